package org.meltenor.mobile.data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class AVSQLiteHelper extends SQLiteOpenHelper {
	
	/**
	 * With a null name, SQLiteOpenHelper uses an in-memory database. No context is passed.
	 */
	protected AVSQLiteHelper() {
		super((Context) null, (String) null, 0, (SQLiteDatabase.OpenParams) null);
	}

}
