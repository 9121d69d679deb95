/*
 * Wraps the config's "event" object and hands out its presentationSettings and boostSettings parts
 * as their own settings objects, built new on every call and empty when the part is absent.
 */
package com.velnevio.mydefaultpname.config;

import com.velnevio.mydefaultpname.presentations.PresentationSettings;

import org.json.JSONObject;

/** The "event" part of the config: the settings of the event's features. */
public class EventJson extends JsonSettings {

	public EventJson(JSONObject json) {
		super(json);
	}

	public PresentationSettings getPresentationSettings() {
		return new PresentationSettings(json.optJSONObject("presentationSettings"));
	}

	public BoostSettings getBoostSettings() {
		return new BoostSettings(json.optJSONObject("boostSettings"));
	}
}
