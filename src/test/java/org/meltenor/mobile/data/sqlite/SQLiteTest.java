/*
 * Tests VSQLiteProcessor against a one-table database opened through an AVSQLiteHelper subclass,
 * with a new database set up before each test. Rows are read through a callback that gets a
 * zero-based row index and a cursor read column by column in select order. Returning true from the
 * callback stops the read.
 */
package org.meltenor.mobile.data.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SQLiteTest {

	/**
	 * Only onCreate does work, making the news table with id as primary key; onUpgrade does
	 * nothing.
	 */
	static class NewsDb extends AVSQLiteHelper {
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE news (id INTEGER PRIMARY KEY, title TEXT, size INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * Column names in the same order as every value array passed to insert and replace.
	 */
	private static final String[] KEYS = {"id", "title", "size"};

	private VSQLiteProcessor db;

	@Before
	public void openDatabase() {
		db = new VSQLiteProcessor(new NewsDb().getWritableDatabase());
	}

	/**
	 * Only rows with size > 0 are read, ordered by id. With stopAfter 0 the check row + 1 ==
	 * stopAfter never holds, so every row is read; with 1 it stops after row 0.
	 */
	private List<String> rows(int stopAfter) {
		List<String> rows = new ArrayList<>();
		db.select("SELECT id, title, size FROM news WHERE size > ? ORDER BY id", new String[] {"0"}, (row, cursor) -> {
			rows.add(row + ":" + cursor.getInt() + "," + cursor.getString() + "," + cursor.getLong());
			return row + 1 == stopAfter;
		});
		return rows;
	}

	@Test
	public void processorWritesAndReadsRowByRow() {
		assertEquals(1, db.insert("news", KEYS, new Object[] {1, "a", 10L}));
		db.insert("news", KEYS, new Object[] {2, "b", 20L});
		db.insert("news", KEYS, new Object[] {3, "c", 30L});
		// replace overwrites row 2 as a whole, so the update and delete below leave rows 1 and 2
		// only.
		db.replace("news", KEYS, new Object[] {2, "B", 21L});
		db.update("news", new String[] {"title"}, new Object[] {"A"}, "id = ?", new String[] {"1"});
		db.delete("news", "id = ?", new String[] {"3"});
		assertEquals(List.of("0:1,A,10", "1:2,B,21"), rows(0));
		assertEquals(List.of("0:1,A,10"), rows(1));

		// A second insert with primary key 1 returns -1 instead of throwing.
		assertEquals(-1, db.insert("news", KEYS, new Object[] {1, "dup", 5L}));
		// select returns false when no row matches and true when any does; a null callback is
		// accepted.
		assertFalse(db.select("SELECT id FROM news WHERE id > ?", new String[] {"5"}, null));
		assertTrue(db.select("SELECT id FROM news", null, null));
	}

	@Test
	public void transactionsCommitOnlyWhenMarkedSuccessful() {
		// This transaction ends without being marked successful, so its row is rolled back and
		// only kept survives.
		db.beginTransaction();
		db.insert("news", KEYS, new Object[] {1, "lost", 1L});
		db.endTransaction();
		db.beginTransaction();
		db.insert("news", KEYS, new Object[] {2, "kept", 2L});
		db.setTransactionSuccessful();
		db.endTransaction();
		assertEquals(List.of("0:2,kept,2"), rows(0));
		db.close();
	}
}
