/*
 * Pairs one config snapshot with the shared event database; it keeps both as given, so a newer
 * config needs a new Conference.
 */
package com.velnevio.mydefaultpname.data;

import com.velnevio.mydefaultpname.config.Config;

/** The current event: its config and the database its data is downloaded into. */
public class Conference {

	private final Config config;
	private final EventDatabase database;

	public Conference(Config config, EventDatabase database) {
		this.config = config;
		this.database = database;
	}

	public Config getConfig() {
		return config;
	}

	public EventDatabase getDatabase() {
		return database;
	}
}
