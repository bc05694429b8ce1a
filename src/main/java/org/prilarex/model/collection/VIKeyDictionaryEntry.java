/*
 * Pair of an int key and its value that the dictionary iterator builds for each filled slot.
 */
package org.prilarex.model.collection;

public class VIKeyDictionaryEntry {
	private int mKey;
	private Object mValue;

	public VIKeyDictionaryEntry(int key, Object value) {
		super();
		this.mKey = key;
		this.mValue = value;
	}

	public int getKey() {
		return mKey;
	}
	
	public Object getValue() {
		return mValue;
	}
}
