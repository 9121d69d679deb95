/*
 * Looks up a label by its number used as a text key in the labels JSON, so 12 reads the key "12";
 * labels must not be null.
 */
package com.velnevio.mydefaultpname.labels;

import org.json.JSONObject;

/** The event's numbered labels; a label the event does not set reads as "". */
public class LabelProvider {

	private final JSONObject labels;

	public LabelProvider(JSONObject labels) {
		this.labels = labels;
	}

	public String getLabel(int number) {
		return labels.optString(String.valueOf(number));
	}
}
