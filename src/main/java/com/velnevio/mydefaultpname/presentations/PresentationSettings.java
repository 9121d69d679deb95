/*
 * Reads the presentation feature's switches from the event JSON: whether super sessions and a
 * tabbed browse by day are on, and the super session label; absent keys read as false or "".
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.config.JsonSettings;

import org.json.JSONObject;

public class PresentationSettings extends JsonSettings {

	public PresentationSettings(JSONObject json) {
		super(json);
	}

	public boolean isSuperSessionsEnabled() {
		return flag("superSessionsEnabled");
	}

	public String getBrowseBySuperSessionLabel() {
		return text("browseBySuperSessionLabel");
	}

	public boolean isTabbedBrowseByDayEnabled() {
		return flag("tabbedBrowseByDay");
	}
}
