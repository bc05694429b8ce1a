package org.meltenor.mobile.data.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class AVSQLiteHelper extends SQLiteOpenHelper {
	
	/**
	 * With a null name, SQLiteOpenHelper uses an in-memory database, at version 1. No context is
	 * passed.
	 */
	protected AVSQLiteHelper() {
		super(null, null, 1, new SQLiteDatabase.OpenParams.Builder().build());
	}

}
