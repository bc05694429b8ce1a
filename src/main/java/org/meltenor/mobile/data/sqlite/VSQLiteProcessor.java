/*
 * Thin layer over an SQLiteDatabase. Insert, replace and update build ContentValues from parallel
 * key and value arrays. select runs a raw query and hands each row to a reader through one
 * VSQLiteCursor, whose column index is reset between rows. Transaction calls pass straight
 * through, so callers keep the database's own begin, mark successful, end order.
 */
package org.meltenor.mobile.data.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class VSQLiteProcessor {

	private final SQLiteDatabase mDatabase;
	
	public VSQLiteProcessor(SQLiteDatabase database) {
		mDatabase = database;
	}
	
	private ContentValues createContentValues(String[] keys,Object[] params){
		ContentValues contentValues = new ContentValues();
		
		Object obj;
		// keys sets the count, so params must be at least as long. Values that are not Integer,
		// Long or String, null included, are skipped, and that column is left out.
		final int length = keys.length;
		for(int i=0;i<length;i++){
			obj = params[i];
			if(obj instanceof Integer)
				contentValues.put(keys[i], (Integer)obj);
			else if(obj instanceof Long){
				contentValues.put(keys[i], (Long)obj);
			}
			else if(obj instanceof String){
				contentValues.put(keys[i], (String)params[i]);
			}
		}
		
		return contentValues;
	}
	
	public void beginTransaction(){
		mDatabase.beginTransaction();
	}
	
	public void close(){
		mDatabase.close();
	}
	
	public void delete(String table,String whereClause,String[] whereArgs){
		mDatabase.delete(table, whereClause, whereArgs);
	}
	
	public void endTransaction(){
		mDatabase.endTransaction();
	}
	
	public long insert(String table,String[] keys, Object[] params){
		// Returns the new row id, or -1 if SQLiteDatabase.insert fails.
		return mDatabase.insert(table, null, createContentValues(keys,params));
	}
	
	public long replace(String table,String[] keys, Object[] params){
		return mDatabase.replace(table, null, createContentValues(keys,params));
	}
	
	public boolean select(String sql, String[] selectionArgs,IVSQLiteSelectReader reader){
		boolean hasResult = false;
		
		final Cursor cursor = mDatabase.rawQuery(sql, selectionArgs);
		
		VSQLiteCursor vcursor = new VSQLiteCursor(cursor);
		// Any returned row makes the result true whatever the reader returns. For example, a
		// reader that returns true on row 0 stops further reads, but select still returns true.
		// With no rows, the reader is never called.
		if (cursor.moveToNext()){
			int index = 0;
			if(reader != null){
				// the reader returns true to stop reading further rows
				hasResult = reader.readRow(index, vcursor);
				vcursor.reset();
				while(cursor.moveToNext()){
					// The check follows moveToNext, so a true from readRow ends the loop before
					// the next row is read.
					if(hasResult){
						break;
					}
					hasResult = reader.readRow(++index, vcursor);
					vcursor.reset();
				}
			}
			hasResult = true;
		}
		
		cursor.close();
		
		return hasResult;
	}
	
	public void setTransactionSuccessful(){
		mDatabase.setTransactionSuccessful();
	}
	
	public void update(String table,String[] keys, Object[] params,String whereClause, String[] whereArgs){
		mDatabase.update(table, createContentValues(keys,params), whereClause, whereArgs);
	}
	
}
