/*
 * Contract for ordered collections that append values and can be iterated.
 */
package org.prilarex.model.collection;

public interface IVList extends Iterable<Object>, IVCollection { 
	// 把VByte,VShort,VInt,VLong,VString等型对象进行保存,其它类型需要用户自行使用VBinary等VPackable对象包装后保存
	abstract public void add(Object value);	// 末尾添加一个值
}
