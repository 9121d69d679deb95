/*
 * Reads the signed-in account's values from its JSON through the JsonSettings helpers, so a key
 * the file leaves out reads as "", false or an empty list.
 */
package com.velnevio.mydefaultpname;

import com.velnevio.mydefaultpname.config.JsonSettings;

import org.json.JSONObject;

import java.util.List;

/** The signed-in account, as sign-in leaves it in the app's files. */
public class Account extends JsonSettings {

	public Account(JSONObject json) {
		super(json);
	}

	public String getAppEventID() {
		return text("appEventID");
	}

	public boolean isExhibitorsDownloaded() {
		return flag("exhibitorsDownloaded");
	}

	/**
	 * True when the account's accessLevels share at least one value with the given list, so an
	 * empty given list gives false.
	 */
	public boolean hasAppUserAccess(List<String> accessLevels) {
		return holdsAny("accessLevels", accessLevels);
	}

	public boolean hasTeamMemberAccess(List<String> roles) {
		return holdsAny("roles", roles);
	}
}
