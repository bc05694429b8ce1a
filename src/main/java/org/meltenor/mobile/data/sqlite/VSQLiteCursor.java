/*
 * Wraps a database cursor and reads the current row's columns left to right, with an index that
 * each getter advances and reset returns to column 0.
 */
package org.meltenor.mobile.data.sqlite;

import android.database.Cursor;

public class VSQLiteCursor {
	
	private final Cursor mCursor;
	
	/**
	 * Next column to read; VSQLiteProcessor.select resets it after every row.
	 */
	private int mIndex;
	
	public VSQLiteCursor(Cursor cursor) {
		mCursor = cursor;
	}
	
	public Cursor getCursor(){
		return mCursor;
	}

	public int getInt(){
		return mCursor.getInt(mIndex++);
	}
	
	public long getLong(){
		return mCursor.getLong(mIndex++);
	}
	
	public String getString(){
		return mCursor.getString(mIndex++);
	}
	
	public void reset(){
		mIndex = 0;
	}
	
}
