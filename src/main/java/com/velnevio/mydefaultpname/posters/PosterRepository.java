/*
 * Runs a SearchQuery on the posters table and wraps each row in a PosterData, leaving read errors
 * to the caller as SQLException.
 */
package com.velnevio.mydefaultpname.posters;

import android.content.ContentValues;
import android.content.Context;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.data.EventDatabase;
import com.velnevio.mydefaultpname.data.SearchQuery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PosterRepository {

	private final EventDatabase database;

	public PosterRepository(Context context) {
		// The database comes from the application's current event rather than from the given
		// context, so the application's onCreate must have run first.
		database = EventScribeApplication.getConference().getDatabase();
	}

	public List<PosterData> query(SearchQuery query) throws SQLException {
		List<PosterData> posters = new ArrayList<PosterData>();
		for (ContentValues row : database.select("posters", query)) {
			posters.add(new PosterData(row));
		}
		return posters;
	}
}
