/*
 * Key-value bag of arbitrary objects with one reserved key for a main payload, backed by a
 * HashMap, so a later put under the same key replaces the earlier value. put and putMainData
 * return this so that calls can chain.
 */
package org.prilarex.mobile.ui;

import java.util.HashMap;

public class VTransitiveData {
	private static final String TAG_MAIN_DATA = "mainData";

	private HashMap<String, Object> mValues;

	public VTransitiveData() {
		mValues = new HashMap<String, Object>();
	}

	public void clear() {
		mValues.clear();
	}

	public boolean containsKey(Object key) {
		return mValues.containsKey(key);
	}

	public boolean containsValue(Object value) {
		return mValues.containsValue(value);
	}

	public Object get(Object key) {
		return mValues.get(key);
	}

	public Object getMainData() {
		return mValues.get(TAG_MAIN_DATA);
	}

	public VTransitiveData put(String key, Object data) {
		mValues.put(key, data);
		return this;
	}

	public VTransitiveData putMainData(Object data) {
		return put(TAG_MAIN_DATA, data);
	}

	public Object remove(Object key) {
		return mValues.remove(key);
	}

}
