/*
 * Reads booth names from the booths table through a SearchQuery that the caller builds, adding the
 * name field and an optional sort to it.
 */
package com.velnevio.mydefaultpname.booths;

import android.content.ContentValues;

import com.velnevio.mydefaultpname.data.EventDatabase;
import com.velnevio.mydefaultpname.data.SearchQuery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BoothDao {

	private final EventDatabase database;

	public BoothDao(EventDatabase database) {
		this.database = database;
	}

	/** The names of the booths that the query selects; orderBy, when given, sorts them. */
	public List<String> query(SearchQuery query, String orderBy) throws SQLException {
		// The field and sort go into the caller's query itself, so passing the same query again
		// adds them a second time.
		query.addField("name");
		if (orderBy != null) {
			query.addSort(orderBy);
		}
		List<String> names = new ArrayList<String>();
		for (ContentValues row : database.select("booths", query)) {
			// The names come in database order unless orderBy was given.
			names.add(row.getAsString("name"));
		}
		return names;
	}
}
