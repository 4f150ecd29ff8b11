/*
 * Stores rows in one SQLite table behind a content provider that callers reach through a
 * ContentResolver. onCreate only builds the open helper; the database file and its table are
 * created on the first query, insert, update or delete. insert pins the key to 1, while query,
 * update and delete pass the caller's selection straight to SQLite and ignore the URI.
 */
package com.pririra.print.log;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.pririra.print.log.MyUsers.User;

/**
 * Keeps the log flag of MyUsers in SQLite. The table holds one row: each insert replaces it, so
 * the first row a query returns is always the latest value.
 */
public class MyUsersProvider extends ContentProvider {
	private static final String TABLE = "users";
	private SQLiteOpenHelper mHelper;

	@Override
	public boolean onCreate() {
		mHelper = new SQLiteOpenHelper(getContext(), "pririra_log.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (" + User._ID + " INTEGER PRIMARY KEY, "
						+ User.LOG_ENABLE + " TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return mHelper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs,
				null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		// Forcing _ID to 1 makes every insert collide with the stored row, so CONFLICT_REPLACE
		// removes it and writes the new values; copying first leaves the caller's values
		// untouched.
		row.put(User._ID, 1);
		long id = mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, row,
				SQLiteDatabase.CONFLICT_REPLACE);
		// The id appended here is 1 when the write succeeds and -1 when SQLite reports an error.
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return mHelper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return mHelper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is reported for any URI.
		return null;
	}
}
