package org.prilarex.model.base;

/**
 * 指定的封装类型
 *
 */
public class VInt implements IVPackable {
    
	/**
	 * 返回指定的VInt实体
	 * @param i
	 * @return
	 */
    public static VInt pack(int i) {
        return new VInt(i);
    }
	
	/**
	 * 返回指定的VInt实例
	 * @param str
	 * @return
	 */
	public static VInt valueOf(String str) {
	    // Decimal by default.
	    return VInt.valueOf(str, 10);
	}

	/**
	 * 返回指定的VInt实例
	 * @param str
	 * @param radix		进制数
	 * @return
	 */
	public static VInt valueOf(String str, int radix) {
	    // Throws NumberFormatException for bad digits or values outside the int range; unlike
	    // VLong, no suffix is stripped.
	    return new VInt(Integer.parseInt(str, radix));
	}

	private final int mValue;
	
	private VInt(int value) {
		mValue = value;
	}
	
	@Override
	public String toPostfixFormatString() {
		return this.toString();
	}
	
	@Override
	public String toPrefixFormatString() {
		// For example, 42 gives base_i_42.
		return "base_i_" + this.toString();
	}
	
	@Override
	public String toString() {
		return String.valueOf(this.mValue);
	}
	
	/**
	 * 内部int的值
	 * @return
	 */
	public int value() {
		return this.mValue;
	}
}
