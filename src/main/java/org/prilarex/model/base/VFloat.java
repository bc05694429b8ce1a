/*
 * Immutable float wrapper whose postfix text ends in F; valueOf accepts text with or without that
 * suffix.
 */
package org.prilarex.model.base;

/**
 * 指定的封装类型
 *
 */
public class VFloat implements IVPackable {
    
	/**
	 * 返回指定的VFloat实体
	 * @param f
	 * @return
	 */
    public static VFloat pack(float f) {
        return new VFloat(f);
    }
	
    /**
     * 返回指定的VFloat实例
     * @param str
     * @return
     */
    public static VFloat valueOf(String str) {
        // Strips one trailing F or f before parsing, so postfix output such as 2.5F reads back as
        // 2.5; unparsable text throws NumberFormatException.
        if(str.endsWith("F") || str.endsWith("f")) {
            return new VFloat(Float.parseFloat(str.substring(0, str.length() - 1)));
        } else {
            return new VFloat(Float.parseFloat(str));
        }
    }

	private final float mValue;
	
	private VFloat(float value) {
		mValue = value;
	}
	
	@Override
	public String toPostfixFormatString() {
		return this.toString() + "F";
	}
	
	@Override
	public String toPrefixFormatString() {
		// Prefix form is base_f_ followed by the plain text.
		return "base_f_" + this.toString();
	}
	
	@Override
	public String toString() {
		return String.valueOf(this.mValue);
	}
	
	/**
	 * 内部float值
	 * @return
	 */
	public float value() {
		return this.mValue;
	}
}
