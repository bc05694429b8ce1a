package org.meltenor.mobile.data;

public final class R$drawable {
	/**
	 * Resource id of the ic_launcher drawable, as referenced from code.
	 */
	public static int ic_launcher = 0x7f020000;
	
}
