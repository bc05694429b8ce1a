/*
 * Maps charset enum values to Java charset names; any other value, including null, falls back to
 * UTF-8.
 */
package org.prilarex.comm;

public class VCharset {
	public static String toCharsetName(EVCharset charset){
		if (charset == EVCharset.UTF_8){
			return "UTF-8";
		}
		else if (charset == EVCharset.GBK){
			return "GBK";
		}
		return "UTF-8";
	}
	
	public static String getConfigCharsetName(IVCommConfig config){
		return toCharsetName(config.getCharset());
	}
}
