/*
 * String-keyed dictionary backed by a lazily created HashMap that never stores a null value:
 * putting null removes the key instead. Merging copies another VSKeyDictionary's map entries
 * through put, so the same null and primitive rules apply to them. Replace clears first, so only
 * the other dictionary's entries remain.
 */
package org.prilarex.model.collection;

import java.util.HashMap;
import java.util.Map;

import org.prilarex.model.VModelOperateException;

public class VSKeyDictionary implements IVSKeyDictionary {
	final static private int DEFAULT_ALLOC_SIZE = 20;
	private HashMap<String, Object> mValues;
	/**
	 * Used only as the HashMap's initial capacity; the no-argument constructor leaves it at 0, and
	 * getAllocSize reports 0 regardless.
	 */
	private int mAllocSize;
	
	public VSKeyDictionary() {		
	}
	
	public VSKeyDictionary(int maxCount) {
		mAllocSize = maxCount;
	}
	
	private HashMap<String, Object> getValues() {
		if (mValues == null) {
			mValues = new HashMap<String, Object>(mAllocSize);
		}
		return mValues;
	}
	
	public void clear() {
		getValues().clear();
	}
	
	@Override
	public int count() {
		return getValues().size();
	}

	public Object get(String key) {	
		Object value = getValues().get(key);
		// Because put never stores null, a null here means the key is missing, and that throws.
		VCollectionUtil.checkNotNull(key, value);
		return value;
	}

	@Override
	public int getAllocSize() {
		return 0;
	}
	
	public boolean has(String key) {	
		return getValues().containsKey(key);
	}
	
	/**
	 * Only another VSKeyDictionary can be merged or replaced in; the interface gives no way to
	 * read another kind's entries.
	 */
	private void checkMatching(IVCollection oCollection) {
		if (!(oCollection instanceof VSKeyDictionary)) {
			throw new VModelOperateException("collection类型不匹配");
		}
	}
	
	@Override
	public void merge(IVCollection oCollection) {
		checkMatching(oCollection);
		
		for (Map.Entry<String, Object> entry : ((VSKeyDictionary)oCollection).getValues().entrySet()) {
			put(entry.getKey(), entry.getValue());
		}
	}

	public void put(String key, Object value) {
		// Null keys are dropped without error, so has(null) stays false.
		if (key == null) {
			return;
		}
		if (value == null) {
			getValues().remove(key);
		} else {
			VCollectionUtil.rejectPrimitive(key, value);
			getValues().put(key, value);
		}
	}
	
	public void remove(String key) {	
		getValues().remove(key);
	}
	
	@Override
	public void replace(IVCollection oCollection) {
		checkMatching(oCollection);
		clear();
		merge(oCollection);
	}
}
