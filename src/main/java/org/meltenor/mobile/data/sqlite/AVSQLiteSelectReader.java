/*
 * Abstract base for row readers that adds nothing to the interface.
 */
package org.meltenor.mobile.data.sqlite;

public abstract class AVSQLiteSelectReader implements IVSQLiteSelectReader {
	
}
