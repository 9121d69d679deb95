/*
 * Reads presentation rows from the conference's database, either all of them or only those with a
 * set value in one field, and wraps each as a Presentation. findByField reads every presentation
 * and filters them in memory on the three schedule codes, collecting the distinct values of one
 * field in the order first met.
 */
package com.velnevio.mydefaultpname.presentations;

import android.content.ContentValues;
import android.content.Context;

import com.velnevio.mydefaultpname.StringUtils;
import com.velnevio.mydefaultpname.data.Conference;
import com.velnevio.mydefaultpname.data.EventDatabase;
import com.velnevio.mydefaultpname.data.SearchQuery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PresentationRepository {

	private final EventDatabase database;

	public PresentationRepository(Context context, Conference conference) {
		database = conference.getDatabase();
	}

	public List<Presentation> findAll() throws SQLException {
		return find(new SearchQuery());
	}

	public List<Presentation> findWithTracks() throws SQLException {
		// Keeps the presentations whose track is neither empty nor NULL.
		return findWithValue("track");
	}

	public List<Presentation> findWithAuthors() throws SQLException {
		return findWithValue("authorsDisplay");
	}

	/**
	 * The values of the named field, each once, of the presentations whose schedule codes pass
	 * the "@@@"-separated filters; an empty filter passes every code. A database that cannot be
	 * read gives no values.
	 */
	public List<String> findByField(String field, String scheduleCodeApp, String scheduleCode2,
			String scheduleCode3) {
		List<String> values = new ArrayList<String>();
		try {
			for (Presentation presentation : findAll()) {
				// All three filters must pass: with scheduleCodeApp "A@@@B", presentations coded
				// A, C and B keep the first and third.
				if (passes(scheduleCodeApp, presentation.getScheduleCodeApp())
						&& passes(scheduleCode2, presentation.getScheduleCode2())
						&& passes(scheduleCode3, presentation.getScheduleCode3())
						&& !values.contains(presentation.get(field))) {
					// The contains check keeps each value once, in first-met order, and a null
					// value is kept at most once as well.
					values.add(presentation.get(field));
				}
			}
		} catch (SQLException e) {
			// A read error gives an empty list, never a part of the values.
			values.clear();
		}
		return values;
	}

	private static boolean passes(String filter, String code) {
		// An empty or null filter passes any code; otherwise the code must equal one split part
		// exactly, so "A@@@B" passes "B" but not "AB", and a null code never passes.
		return !StringUtils.isNotEmpty(filter) || Arrays.asList(filter.split("@@@")).contains(code);
	}

	private List<Presentation> findWithValue(String field) throws SQLException {
		SearchQuery query = new SearchQuery();
		// Comparing with "" drops empty and NULL values alike, since NULL never compares as true.
		query.addFilter(field, "");
		return find(query);
	}

	private List<Presentation> find(SearchQuery query) throws SQLException {
		List<Presentation> presentations = new ArrayList<Presentation>();
		for (ContentValues row : database.select("presentations", query)) {
			presentations.add(new Presentation(row));
		}
		return presentations;
	}
}
