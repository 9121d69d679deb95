/*
 * Builds screen headers: create ignores both its type and its conference and always returns a new
 * TitleView.
 */
package com.velnevio.mydefaultpname.ui.header;

import com.velnevio.mydefaultpname.data.Conference;

/** Gives a screen its header; every header type of the event shows a plain title. */
public final class TitleFactory {

	private TitleFactory() {
	}

	public static TitleView create(int type, Conference conference) {
		return new TitleView();
	}
}
