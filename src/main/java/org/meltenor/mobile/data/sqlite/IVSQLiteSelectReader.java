/*
 * Callback handed each result row by index; returning true stops reading.
 */
package org.meltenor.mobile.data.sqlite;

public interface IVSQLiteSelectReader {
	public boolean readRow(int row,VSQLiteCursor cursor);
}
