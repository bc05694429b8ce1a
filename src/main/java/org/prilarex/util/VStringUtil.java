/*
 * Treats a string as empty when it is null or equals "".
 */
package org.prilarex.util;

public class VStringUtil {

	public static boolean isEmpty(String value){
		return value != null ? value.equals("") : true;
	}
	
}
