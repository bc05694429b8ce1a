package org.meltenor.mobile.data;

public final class R {

	/**
	 * Declares no attribute ids.
	 */
	public static final class attr {
	}

	public static final class drawable {
		/**
		 * Resource id of the ic_launcher drawable, as referenced from code.
		 */
		public static int ic_launcher = 0x7f020000;

	}

	public static final class layout {
		/**
		 * Resource id of the main layout, as referenced from code.
		 */
		public static int main = 0x7f030000;

	}

	public static final class string {
		/**
		 * Resource id of the app_name string, as referenced from code.
		 */
		public static int app_name = 0x7f040000;

	}
}
