package org.meltenor.mobile.data;

public final class R$layout {
	/**
	 * Resource id of the main layout, as referenced from code.
	 */
	public static int main = 0x7f030000;

}
