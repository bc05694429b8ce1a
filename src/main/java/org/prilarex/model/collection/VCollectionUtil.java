/*
 * Static helpers the collections use to validate keys, indexes and values, reporting failures as
 * VModelOperateException with the offending key or index in the message. The error factories
 * return the exception rather than throw it, so callers write throw around them. The check methods
 * throw directly.
 */
package org.prilarex.model.collection;

import org.prilarex.model.VModelOperateException;

public class VCollectionUtil {
	public static VModelOperateException nullValueError(int key) {
		return new VModelOperateException(key + " 的值为null");
	}

	public static VModelOperateException indexOutOfRangeError(int index, int allocSize) {
		return new VModelOperateException(index + " 超出数组范围" + allocSize);
	}
	
	public static VModelOperateException nullValueError(String key) {
		return new VModelOperateException(key + " 的值为null");
	}
	
	public static void rejectPrimitive(int key, Object value) {// 能够进行类型转换的基本类型都不能放入字典,导致原始数据布呃那个改变
		// Boxed Java numbers and booleans are refused, so a plain int passed to put fails even
		// though it is non-null; wrapper objects such as VInt pass.
		if ((value instanceof Number) || (value instanceof Boolean)) {
			throw invalidPutValueError(key);
		}
	}
	
	public static void rejectPrimitive(String key, Object value) {// 能够进行类型转换的基本类型都不能放入字典,导致原始数据布呃那个改变
		if ((value instanceof Number) || (value instanceof Boolean)) {
			throw invalidPutValueError(key);
		}
	}

	public static VModelOperateException invalidPutValueError(int key) {
		return new VModelOperateException(key + " 的值错误,不能put数字或bool,应该使用VInt,VLong,VFloat,VDouble,VBool等封装类");
	}
	
	public static VModelOperateException invalidPutValueError(String key) {
		return new VModelOperateException(key + " 的值错误,不能put数字或bool,应该使用VInt,VLong,VFloat,VDouble,VBool等封装类");
	}
	
	public static void checkIndex(int index, int allocSize) {
		// The valid range is 0 to allocSize - 1, so with allocSize 0 every index fails; for
		// example, index 0 against size 0 throws.
		if ((index >= allocSize) || (index < 0)) {
			throw indexOutOfRangeError(index, allocSize);
		}
	}
	
	public static void checkNotNull(int key, Object value) {
		if (value == null) {
			throw nullValueError(key);
		}
	}
	
	public static void checkNotNull(String key, Object value) {
		if (value == null) {
			throw nullValueError(key);
		}
	}
}
