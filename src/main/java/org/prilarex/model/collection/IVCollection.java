/*
 * Common contract for the model collections: capacity, element count, and copying or merging in
 * another collection.
 */
package org.prilarex.model.collection;

public interface IVCollection {
	abstract public int getAllocSize();	
	abstract public int count(); // 实际元素个数,用来描述每个成员是否是空,不是只元素存在类型位的个数
	abstract public void replace(IVCollection oCollection);
	abstract public void merge(IVCollection oCollection); // 合并另外一个集合到自己集合
}
