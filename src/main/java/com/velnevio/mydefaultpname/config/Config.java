/*
 * Typed getters over the event's config JSON: each reads one key through JsonSettings, so an
 * absent text is "", an absent flag is false, and absent labels, banners or lists are empty rather
 * than null. EventJson wraps the nested "event" object in the same way, so feature settings can be
 * read even when the config leaves them out. Every getter reads the JSON on each call and keeps
 * nothing.
 */
package com.velnevio.mydefaultpname.config;

import com.velnevio.mydefaultpname.StringUtils;

import org.json.JSONObject;

import java.util.List;

/** The event's config JSON, as the event download leaves it in the app's files. */
public class Config extends JsonSettings {

	public Config(JSONObject json) {
		super(json);
	}

	/**
	 * An empty JSON object when the config has no labels.
	 */
	public JSONObject getLabels() {
		return part("labels");
	}

	/** Sponsor banner URLs by category, such as "People" or "Presentations". */
	public JSONObject getBanners() {
		return part("banners");
	}

	public EventJson getEventJson() {
		// An absent "event" object gives null here, which the EventJson constructor turns into an
		// empty object.
		return new EventJson(json.optJSONObject("event"));
	}

	public List<String> getAppUserAccessLevels() {
		// Values are read as text, so a number in the array becomes its string form, such as 5
		// becoming "5".
		return list("appUserAccessLevels");
	}

	public boolean hasWhosWho() {
		// Only a whosWhoMode with a non-space character counts, so " " gives false.
		return StringUtils.hasValue(getWhosWhoMode());
	}

	public String getPhoneExpoMap() {
		// Like every text getter here, this gives "" rather than null for an absent key, so
		// callers need no null check.
		return text("phoneExpoMap");
	}

	public String getWhosWhoMode() {
		return text("whosWhoMode");
	}

	public String getWhosWhoLabel() {
		return text("whosWhoLabel");
	}

	public String getTeamMemberBrowseByLabel() {
		return text("teamMemberBrowseByLabel");
	}

	public String getLabelEducationSection() {
		return text("labelEducationSection");
	}

	public String getLabelPresentationSection() {
		return text("labelPresentationSection");
	}

	public String getLabelMyPlan() {
		return text("labelMyPlan");
	}

	public String getLabelSearchByDay() {
		return text("labelSearchByDay");
	}

	public String getLabelSearchByCourse() {
		return text("labelSearchByCourse");
	}

	public String getLabelSearchByTrack() {
		return text("labelSearchByTrack");
	}

	public String getLabelPresentationTitles() {
		return text("labelPresentationTitles");
	}

	public String getLabelBrowseByPresentationNumber() {
		return text("labelBrowseByPresentationNumber");
	}

	public String getLabelSearchBySpeaker() {
		return text("labelSearchBySpeaker");
	}

	public String getLabelSocial() {
		return text("labelSocial");
	}

	public String getLabelTwitter() {
		return text("labelTwitter");
	}

	public String getTwitterURL() {
		return text("twitterURL");
	}

	public String getLabelFacebook() {
		return text("labelFacebook");
	}

	public String getFacebookURL() {
		return text("facebookURL");
	}

	public String getLinkedInURL() {
		return text("linkedInURL");
	}

	public String getInstagramURL() {
		return text("instagramURL");
	}

	public String getLabelPhoto() {
		return text("labelPhoto");
	}

	public String getLabelPosterTrack() {
		return text("labelPosterTrack");
	}

	public String getLabelBrowseByPosterDay() {
		return text("labelBrowseByPosterDay");
	}

	public String getLabelBrowseByPosterSession() {
		return text("labelBrowseByPosterSession");
	}

	public boolean showSpeakerBios() {
		// Like the other flags, optBoolean reads true or the string "true" as true, and a missing
		// key or any other value as false.
		return flag("showSpeakerBios");
	}

	public boolean hasPresentations() {
		return flag("hasPresentations");
	}

	public boolean showPosterPresenters() {
		return flag("showPosterPresenters");
	}

	public boolean hasPosters() {
		return flag("hasPosters");
	}

	public boolean hasAppUsers() {
		return flag("hasAppUsers");
	}

	public boolean hasAttendees() {
		return flag("hasAttendees");
	}

	public boolean showHappeningNow() {
		return flag("showHappeningNow");
	}

	public boolean hasSearchByDate() {
		return flag("hasSearchByDate");
	}

	public boolean showSessions() {
		return flag("showSessions");
	}

	public boolean showCourses() {
		return flag("showCourses");
	}

	public boolean showTracks() {
		return flag("showTracks");
	}

	public boolean showBrowseByPresentationNumber() {
		return flag("showBrowseByPresentationNumber");
	}

	public boolean showThumbsPage() {
		return flag("showThumbsPage");
	}

	public boolean suppressCamera() {
		return flag("suppressCamera");
	}
}
