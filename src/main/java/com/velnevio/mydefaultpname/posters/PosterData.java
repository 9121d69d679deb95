/*
 * Read-only view of one posters row; each getter gives null when that column was not selected or
 * holds NULL, and getAsString turns a number into its text.
 */
package com.velnevio.mydefaultpname.posters;

import android.content.ContentValues;

/** A row of the posters table, holding the fields that its query read. */
public class PosterData {

	private final ContentValues values;

	public PosterData(ContentValues values) {
		this.values = values;
	}

	public String getPosterDate() {
		return values.getAsString("posterDate");
	}

	public String getPosterSessionName() {
		return values.getAsString("session");
	}

	public String getTopic() {
		return values.getAsString("topic");
	}

	public String getPosterTrack() {
		return values.getAsString("track");
	}
}
