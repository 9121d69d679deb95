/*
 * Reads the boost feature's team member roles from the event JSON's boostSettings part; a missing
 * list reads as empty.
 */
package com.velnevio.mydefaultpname.config;

import org.json.JSONObject;

import java.util.List;

public class BoostSettings extends JsonSettings {

	public BoostSettings(JSONObject json) {
		super(json);
	}

	public List<String> getBoostTeamMemberRoles() {
		return list("teamMemberRoles");
	}
}
