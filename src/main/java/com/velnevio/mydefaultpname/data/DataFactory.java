/*
 * Maps a data type to its access object over the conference's database; only BOOTH is handled, any
 * other type throws IllegalArgumentException, and callers must cast the returned Object.
 */
package com.velnevio.mydefaultpname.data;

import com.velnevio.mydefaultpname.booths.BoothDao;
import com.velnevio.mydefaultpname.utils.DataType;

/** Gives the data access object for a kind of event data. */
public final class DataFactory {

	private DataFactory() {
	}

	public static Object create(DataType type, Conference conference) {
		switch (type) {
			case BOOTH:
				return new BoothDao(conference.getDatabase());
			default:
				throw new IllegalArgumentException("No data access for " + type);
		}
	}
}
