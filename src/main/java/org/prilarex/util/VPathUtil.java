/*
 * Joins path parts with slashes. getDirectory appends each part and adds a slash only where one is
 * missing, so ("a","b/") gives "a/b/". getPath treats all but the last part as a directory and
 * then appends the last part unchanged.
 */
package org.prilarex.util;

public class VPathUtil {
	
	private static final String SLASH = "/";
	
	public static String getDirectory(String... paths){
		final int length = paths.length;
		String reult = "";
		for(int i=0;i<length;i++){
			reult += paths[i];
			if(!reult.endsWith(SLASH)){
				reult += SLASH;
			}
		}
		return reult;
	}
	
	public static String getPath(String... paths){
		final int length = paths.length;
		// At least one part is required, because with none this array length is -1 and the
		// constructor throws.
		final String[] dir = new String[length - 1];
		for(int i=0;i<length-1;i++){
			dir[i] = paths[i];
		}
		return getDirectory(dir) + paths[length-1];
	}
	
}
