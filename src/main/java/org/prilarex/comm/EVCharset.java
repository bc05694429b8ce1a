/*
 * Charset choices for communication text: UTF-8 or GBK.
 */
package org.prilarex.comm;

public enum EVCharset {
	UTF_8,
	GBK
}
