/*
 * Wraps one presentations row; the named getters read its columns, and get reads any column by
 * name, with getAsString giving text even for a numeric column.
 */
package com.velnevio.mydefaultpname.presentations;

import android.content.ContentValues;

/** A row of the presentations table; it is its own presentation data. */
public class Presentation {

	private final ContentValues values;

	public Presentation(ContentValues values) {
		this.values = values;
	}

	/** The value of the named presentation field, or null when there is no such field. */
	public String get(String field) {
		return values.getAsString(field);
	}

	/**
	 * Returns this same object, not a copy.
	 */
	public Presentation getPresentationData() {
		return this;
	}

	public String getCourseName() {
		return get("courseName");
	}

	public String getTrack() {
		return get("track");
	}

	/** The presentation's track names, "@@@"-separated. */
	public String getTrackName() {
		// The names sit in one string, so "A@@@B" holds the tracks A and B.
		return get("trackName");
	}

	public String getAuthorsDisplay() {
		return get("authorsDisplay");
	}

	public String getScheduleCodeApp() {
		return get("scheduleCodeApp");
	}

	public String getScheduleCode2() {
		return get("scheduleCode2");
	}

	public String getScheduleCode3() {
		return get("scheduleCode3");
	}
}
