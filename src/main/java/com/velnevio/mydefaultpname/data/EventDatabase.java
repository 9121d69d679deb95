/*
 * SQLite store named event.db that creates the presentations, posters and booths tables when the
 * database is first made, and runs every read through a SearchQuery. select copies each row into
 * ContentValues, so callers get plain values that outlive the cursor, and turns Android's
 * unchecked SQL errors into the checked java.sql.SQLException that the repositories declare.
 */
package com.velnevio.mydefaultpname.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** The event data that the download stores: presentations, posters and booths. */
public class EventDatabase extends SQLiteOpenHelper {

	public EventDatabase(Context context) {
		super(context, "event.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column but posterStartTimeUNIX is TEXT, so schedule codes and dates compare as
		// strings.
		db.execSQL("CREATE TABLE presentations (title TEXT, room TEXT, courseName TEXT, track TEXT,"
				+ " trackName TEXT, authorsDisplay TEXT, scheduleCodeApp TEXT, scheduleCode2 TEXT,"
				+ " scheduleCode3 TEXT)");
		db.execSQL("CREATE TABLE posters (appEventID TEXT, posterDate TEXT,"
				+ " posterStartTimeUNIX INTEGER, session TEXT, topic TEXT, track TEXT, buildCode TEXT)");
		db.execSQL("CREATE TABLE booths (appEventID TEXT, name TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The rows of a query on the table; a database that cannot be read gives SQLException. */
	public List<ContentValues> select(String table, SearchQuery query) throws SQLException {
		List<ContentValues> rows = new ArrayList<ContentValues>();
		// try-with-resources closes the cursor even when copying a row fails; the SQL text comes
		// from toSql and each value is bound from getArgs.
		try (Cursor cursor = getReadableDatabase().rawQuery(query.toSql(table), query.getArgs())) {
			while (cursor.moveToNext()) {
				ContentValues row = new ContentValues();
				DatabaseUtils.cursorRowToContentValues(cursor, row);
				rows.add(row);
			}
		} catch (android.database.SQLException e) {
			// The cause is kept inside the checked exception.
			throw new SQLException(e);
		}
		return rows;
	}
}
