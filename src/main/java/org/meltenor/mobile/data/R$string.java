package org.meltenor.mobile.data;

public final class R$string {
	/**
	 * Resource id of the app_name string, as referenced from code.
	 */
	public static int app_name = 0x7f040000;

}
