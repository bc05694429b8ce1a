/*
 * Pair of a string key and its value, the string-keyed counterpart of the int-keyed entry.
 */
package org.prilarex.model.collection;

public class VSKeyDictionaryEntry {
	private String mKey;
	private Object mValue;

	public VSKeyDictionaryEntry(String key, Object value) {
		super();
		this.mKey = key;
		this.mValue = value;
	}

	public String getKey() {
		return mKey;
	}
	
	public Object getValue() {
		return mValue;
	}
}
