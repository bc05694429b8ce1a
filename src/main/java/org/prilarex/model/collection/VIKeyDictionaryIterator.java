/*
 * Walks every slot of a VIKeyDictionary from 0 up to its alloc size, reading the dictionary's
 * fields directly.
 */
package org.prilarex.model.collection;

import java.util.Iterator;

class VIKeyDictionaryIterator implements Iterator<VIKeyDictionaryEntry> {
	private int mCur;
	final VIKeyDictionary dictionary;
	
	VIKeyDictionaryIterator(VIKeyDictionary object) {
		dictionary = object;
	}
	
	@Override
	public boolean hasNext() {
		return mCur < dictionary.mAllocSize;
	}

	@Override
	public VIKeyDictionaryEntry next() {
		// Empty slots, and a dictionary whose array was never allocated, yield null instead of
		// being skipped, so callers must null-check each entry.
		VIKeyDictionaryEntry entry = ((dictionary.mValues == null) || (dictionary.mValues[mCur] == null)) 
				? null : new VIKeyDictionaryEntry(mCur, dictionary.mValues[mCur]);
		++mCur;
		return entry;
	}
	
	@Override
	public void remove() {
		// 不支持删除
	}
}
