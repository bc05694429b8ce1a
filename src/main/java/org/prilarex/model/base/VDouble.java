/*
 * Immutable double wrapper created by pack or parsed by valueOf, with plain, postfix and prefix
 * text forms.
 */
package org.prilarex.model.base;

/**
 * 指定的封装类型
 *
 */
public class VDouble implements IVPackable {
    
    /**
     * 返回指定的VDouble的实体
     * @param d
     * @return
     */
    public static VDouble pack(double d) {
        return new VDouble(d);
    }
    
    /**
     * 返回指定的VDouble实例
     * @param str
     * @return
     */
    public static VDouble valueOf(String str) {
        // Double.parseDouble reads the postfix form, which equals toString, so it round-trips; an
        // unparsable string throws NumberFormatException.
        return new VDouble(Double.parseDouble(str));
    }

	private final double mValue;
	
	private VDouble(double value) {
		mValue = value;
	}
	
	@Override
	public String toPostfixFormatString() {
		return this.toString();
	}
	
	@Override
	public String toPrefixFormatString() {
		return "base_d_" + this.toString();
	}
	
	@Override
	public String toString() {
		return String.valueOf(this.mValue);
	}
	
	/**
	 * 内部double值
	 * @return
	 */
	public double value() {
		return this.mValue;
	}
}
