/*
 * Base for every settings wrapper: it holds one JSONObject that is never null, and its helpers
 * turn absent values into defaults rather than errors.
 */
package com.velnevio.mydefaultpname.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A part of the event's JSON; a text it leaves out reads as "", a flag as false, a list as empty. */
public class JsonSettings {

	protected final JSONObject json;

	public JsonSettings(JSONObject json) {
		// A null object becomes an empty one, so the helpers below need no null checks.
		this.json = json != null ? json : new JSONObject();
	}

	protected String text(String key) {
		return json.optString(key);
	}

	protected boolean flag(String key) {
		return json.optBoolean(key);
	}

	protected JSONObject part(String key) {
		JSONObject part = json.optJSONObject(key);
		return part != null ? part : new JSONObject();
	}

	protected List<String> list(String key) {
		List<String> values = new ArrayList<String>();
		JSONArray array = json.optJSONArray(key);
		// A missing value, or one that is not an array, gives an empty list.
		for (int i = 0; array != null && i < array.length(); i++) {
			values.add(array.optString(i));
		}
		return values;
	}

	/** True when the list under key holds one of the values given. */
	protected boolean holdsAny(String key, List<String> values) {
		List<String> held = list(key);
		// retainAll works on the fresh copy that list builds, so the JSON stays unchanged; held
		// ["a", "b"] against values ["b"] leaves ["b"] and gives true.
		held.retainAll(values);
		return !held.isEmpty();
	}
}
