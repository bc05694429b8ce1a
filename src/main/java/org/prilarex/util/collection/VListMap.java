package org.prilarex.util.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A hash map that also keeps values in a list in put and insert order; values() returns that list.
 */
public class VListMap<K,V> extends HashMap<K, V> {
	 
	private static final long serialVersionUID = 1L;
	private final ArrayList<V> mArrayList = new ArrayList<V>();
	
	@Override
	public void clear(){
		mArrayList.clear();
		super.clear();
	}
	
	public V getFirst(){
		return mArrayList.get(0);
	}
	
	public V getLast(){
		return mArrayList.get(mArrayList.size() - 1);
	}
	
	public V getWithIndex(int index){
		return mArrayList.get(index);
	}
	
	/**
	 * Index must be within 0..size. The list and the key lookup are updated together; a value
	 * already held under key leaves the list.
	 */
	public void insert(int index,K key,V value){
		int oldIndex = containsKey(key) ? mArrayList.indexOf(get(key)) : -1;
		mArrayList.add(index, value);
		if(oldIndex >= 0)
			mArrayList.remove(oldIndex < index ? oldIndex : oldIndex + 1);
		super.put(key, value);
	}
	
	/**
	 * Places the value at the list position of prevKey's value, which moves one place later.
	 */
	public void insert(K prevKey,K key,V value){
		V prev = this.get(prevKey);
		int index = mArrayList.indexOf(prev);
		insert(index, key, value);
	}

	/**
	 * A value already held under key is replaced at its list position.
	 */
	@Override
	public V put(K key, V value) {
		if(containsKey(key))
			mArrayList.set(mArrayList.indexOf(get(key)), value);
		else
			mArrayList.add(value);
		return super.put(key, value);
	}

	/**
	 * Does nothing; add entries with put or insert.
	 */
	@Override
	@Deprecated
	public void putAll(Map<? extends K, ? extends V> arg0) {

	}

	@Override
	public V remove(Object key) {
		// Removes the first list entry equal to the removed value.
		V value = super.remove(key);
		if(value != null)
			mArrayList.remove(value);
		return value;
	}

	@Override
	public Collection<V> values() {
		return mArrayList;
	}
	
}
