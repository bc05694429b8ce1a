/*
 * Empty utility class with no members declared.
 */
package org.prilarex.util;

public class VReflectUtil {
	
}
