/*
 * Growable list backed by an ArrayList that is created lazily with mAllocSize as its initial
 * capacity. That capacity is only a sizing hint and does not limit how many values are added. Most
 * operations delegate to the ArrayList, so their index errors come from it rather than from
 * VCollectionUtil.
 */
package org.prilarex.model.collection;

import java.util.ArrayList;
import java.util.Iterator;

import org.prilarex.model.VModelOperateException;

public class VList implements IVList {
	final static private int DEFAULT_ALLOC_SIZE = 20; // 数组如果经常超出大小,则需要手动指定数组大小
	private int mAllocSize;
	private ArrayList<Object> mValues;
	
	public VList() {		
		mAllocSize = DEFAULT_ALLOC_SIZE;
	}
	
	public VList(int size) {		
		mAllocSize = size;
	}
	
	private ArrayList<Object> getValues() {
		if (mValues == null) {
			mValues = new ArrayList<Object>(mAllocSize);
		}
		return mValues;
	}
	
	@Override
	public void add(Object value) {
		getValues().add(value);
	}
	
	public void clear() {
		getValues().clear();
	}
	

	@Override
	public int count() {
		return getValues().size();
	}

	public Object get(int index) {	
		// Before any allocation the list is empty, so any index is reported against size 0 without
		// creating the backing list.
		if (mValues == null) {
			throw VCollectionUtil.indexOutOfRangeError(index, 0);
		}
		return getValues().get(index);
	}

	@Override
	public int getAllocSize() {
		return mAllocSize;
	}
	
	public void insert(int index, Object value) {		
		getValues().add(index, value);
	}
	
	@Override
	public Iterator<Object> iterator() {	
		return getValues().iterator();
	}

	@Override
	public void merge(IVCollection oCollection) {
		// Only another IVList is accepted; its values are appended in iteration order after the
		// existing ones.
		if (!(oCollection instanceof IVList)) {
			throw new VModelOperateException("collection类型不匹配");
		}
		
		for (Object item : ((IVList)oCollection)) {
			add(item);
		}
	}
	

	public void remove(int index) {	
		getValues().remove(index);
	}
	
	public void remove(Object object) {	
		getValues().remove(object);
	}

	@Override
	public void replace(IVCollection oCollection) {
		if (!(oCollection instanceof IVList)) {
			throw new VModelOperateException("collection类型不匹配");
		}
		
		clear();
		merge(oCollection);
	}

	public void set(int index, Object value) {
		getValues().set(index, value);
	}

}
