/*
 * Immutable boolean wrapper with only the two instances TRUE and FALSE, returned by pack, so
 * instances can be compared by reference.
 */
package org.prilarex.model.base;

/**
 * 布尔类型成员(由静态工厂指定单例实现对单个实例的使用)
 *
 */
public class VBool implements IVPackable {
	
	/**
	 * 常量 - true
	 */
	public static final VBool TRUE = new VBool(true);
	
	/**
	 * 常量 - false
	 */
	public static final VBool FALSE = new VBool(false);
	
	/**
	 * 返回VBool实体
	 * @param b
	 * @return
	 */
	public static VBool pack(boolean b) {
	    return b ? TRUE : FALSE;
	}
	
	private final boolean mValue;
	
	private VBool(boolean value) {
		mValue = value;
	}
	
	@Override
	public String toPostfixFormatString() {
		return this.toString();
	}
	
	@Override
	public String toPrefixFormatString() {
		// Prefix form puts base_b_ before the text, as in base_b_true.
		return "base_b_" + this.toString();
	}
	
	@Override
	public String toString() {
		return this.mValue ? "true" : "false";
	}
	
	/**
	 * 内部布尔值
	 * @return
	 */
	public boolean value() {
		return this.mValue;
	}
}
