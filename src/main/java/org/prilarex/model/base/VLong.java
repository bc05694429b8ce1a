/*
 * Immutable long wrapper whose postfix text ends in L; valueOf parses decimal by default or a
 * given radix, with or without that suffix.
 */
package org.prilarex.model.base;

/**
 * 指定的封装类型
 *
 */
public class VLong implements IVPackable {
    
    /**
     * 指定的VLong实例
     * @param l
     * @return
     */
    public static VLong pack(long l) {
        return new VLong(l);
    }

    /**
	 * 获得VLong实例
	 * @param str
	 * @return
	 */
	public static VLong valueOf(String str) {
	    return VLong.valueOf(str, 10);
	}
	
	/**
	 * 指定的VLong实例
	 * @param str
	 * @param radix			进制数
	 * @return
	 */
	public static VLong valueOf(String str, int radix) {
	    // One trailing L or l is removed first because Long.parseLong rejects it, so 42L and 42
	    // both give 42 in radix 10; other bad input throws NumberFormatException.
	    if(str.endsWith("L") || str.endsWith("l")) {
	        return new VLong(Long.parseLong(str.substring(0, str.length() - 1), radix));
	    } else {
	        return new VLong(Long.parseLong(str, radix));
	    }
    }

	private final long mValue;
	
	private VLong(long value) {
		mValue = value;
	}
	
	@Override
	public String toPostfixFormatString() {
		return this.toString() + "L";
	}
	
	@Override
	public String toPrefixFormatString() {
		return "base_l_" + this.toString();
	}
	
	@Override
	public String toString() {
		return String.valueOf(this.mValue);
	}
	
	/**
	 * 内部long
	 * @return
	 */
	public long value() {
		return this.mValue;
	}
}
