/*
 * Fixed-capacity dictionary keyed by small ints, stored in an Object array indexed directly by
 * key, where a null slot means absent. The array is created lazily through getValues. mRealSize
 * counts non-null slots, so count needs no scan; put, remove and clear keep it in step. Merging
 * walks another dictionary's iterator, which yields null for empty slots, and both sides must
 * share the same alloc size.
 */
package org.prilarex.model.collection;

import java.util.Iterator;

import org.prilarex.model.VModelOperateException;

public class VIKeyDictionary implements IVIKeyDictionary {	
	final static private int DEFAULT_ALLOC_SIZE = 0; // 默认情况下数组长度为0
	/**
	 * Package-visible so VIKeyDictionaryIterator can read it directly; it stays null until
	 * getValues first allocates it.
	 */
	Object[] mValues;
	int mAllocSize = 0;
	/**
	 * Number of non-null slots, kept in step by put, remove and clear.
	 */
	private int mRealSize;
	
	public VIKeyDictionary() {		
		// With the default capacity of 0, every key fails checkIndex, so such a dictionary can
		// hold nothing.
		mAllocSize = DEFAULT_ALLOC_SIZE;
	} 
	
	public VIKeyDictionary(int maxCount) {
		mAllocSize = maxCount;
	}
	
	private Object[] getValues() {
		if (mValues == null) {
			mValues = new Object[mAllocSize];
		}
		return mValues;
	}
	
	public void clear() {
		if (mValues != null) {
			mRealSize = 0;
			for (int i = 0; i < mAllocSize; i++) {
				mValues[i] = null;
			}
		}
	}
	
	@Override
	public int count() {
		return mRealSize;
	}

	public Object get(int key) {	
		// Throws both for an out-of-range key and for an empty slot, so callers that expect
		// absence should test has first.
		VCollectionUtil.checkIndex(key, mAllocSize);
		Object value = getValues()[key];
		VCollectionUtil.checkNotNull(key, value);
		return value;
	}

	@Override
	public int getAllocSize() {
		return mAllocSize;
	}
	
	public boolean has(int key) {	
		// Before the array exists no key is stored, so false is returned without range-checking
		// the key.
		if (mValues != null) {
			VCollectionUtil.checkIndex(key, mAllocSize);
			if (getValues()[key] != null) {
				return true;
			}			
		}
		return false;
	}
	
	@Override
	public Iterator<VIKeyDictionaryEntry> iterator() {
		return new VIKeyDictionaryIterator(this);
	}
	
	/**
	 * Only another IVIKeyDictionary of the same alloc size can be merged or replaced in.
	 */
	private void checkMatching(IVCollection oCollection) {
		if (!(oCollection instanceof IVIKeyDictionary)) {
			throw new VModelOperateException("collection不匹配");
		}
		
		if (oCollection.getAllocSize() != mAllocSize) {
			throw new VModelOperateException("IVIKeyDictionary长度不匹配");
		}
	}
	
	@Override
	public void merge(IVCollection oCollection) {
		checkMatching(oCollection);
		
		for (VIKeyDictionaryEntry entry : ((IVIKeyDictionary)oCollection)) {
			if (entry != null) {
				put(entry.getKey(), entry.getValue());
			}
		}
	}


	@Override
	public void put(int key, Object value) { // value是非null值的时候,不是null值放入但是原来存在的值为null,因为实际上的元素个数会增加
		VCollectionUtil.checkIndex(key, mAllocSize);
		Object[] values = getValues();
		if (value != null) {
			VCollectionUtil.rejectPrimitive(key, value);
			// The count rises only when an empty slot gets a value; overwriting keeps it
			// unchanged, e.g. put(2,a) then put(2,b) leaves count at 1.
			if (values[key] == null) {
				mRealSize++;
			}
		} else {
			if (values[key] != null) { // 非null变为null,实际上元素个数减少
				mRealSize--;
			}
		}
		values[key] = value;
	}
	
	public void remove(int key) {	
		VCollectionUtil.checkIndex(key, mAllocSize);
		Object[] values = getValues();
		if (values[key] != null) {
			mRealSize--;
			values[key] = null;
		}
	}
	
	@Override
	public void replace(IVCollection oCollection) {
		checkMatching(oCollection);
		// Clearing before the merge makes the result hold exactly the other dictionary's entries.
		clear();
		merge(oCollection);
	}
	
	public void set(int key, Object value) {
		put(key, value);
	}
}
