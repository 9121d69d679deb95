/*
 * Static helpers that build an explicit Intent for one of the app's screens, copy the given extras
 * onto it and start it from the given context; openUrl instead sends a view intent for a URL to
 * whatever app can handle it. Screen options travel as named extras, such as searchOption, menuId,
 * mode and the browse flags, so each receiving screen must read the same keys.
 */
package com.velnevio.mydefaultpname.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.velnevio.mydefaultpname.MenuActivity;
import com.velnevio.mydefaultpname.screens.AppUsersActivity;
import com.velnevio.mydefaultpname.screens.AttendeesActivity;
import com.velnevio.mydefaultpname.screens.BrowseByDateActivity;
import com.velnevio.mydefaultpname.screens.ExhibitorListActivity;
import com.velnevio.mydefaultpname.screens.MyPlanActivity;
import com.velnevio.mydefaultpname.screens.PhotosActivity;
import com.velnevio.mydefaultpname.screens.PosterPresentersActivity;
import com.velnevio.mydefaultpname.screens.QrScanActivity;
import com.velnevio.mydefaultpname.screens.SearchActivity;
import com.velnevio.mydefaultpname.screens.SpeakerBiosActivity;
import com.velnevio.mydefaultpname.screens.SpeakerSearchActivity;
import com.velnevio.mydefaultpname.screens.TeamMembersActivity;
import com.velnevio.mydefaultpname.screens.WhosWhoActivity;

import java.util.Map;

/** Starts the app's screens with the values they are given as extras. */
public final class IntentLauncher {

	private IntentLauncher() {
	}

	private static void open(Context context, Class<?> screen, Bundle extras) {
		Intent intent = new Intent(context, screen);
		// A null bundle starts the screen with no extras.
		if (extras != null) {
			intent.putExtras(extras);
		}
		// Starting from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, which only
		// openUrl adds, so these helpers expect an Activity.
		context.startActivity(intent);
	}

	private static Bundle searchOption(int option) {
		Bundle extras = new Bundle();
		extras.putInt("searchOption", option);
		return extras;
	}

	/** Opens the menu screen on the menu with that id. */
	public static void startSearchWithOption(Context context, int menuId, Bundle extras) {
		// A new bundle takes the extras so that adding menuId leaves the caller's bundle
		// unchanged; a menuId already in extras is overwritten.
		Bundle menu = new Bundle();
		if (extras != null) {
			menu.putAll(extras);
		}
		menu.putInt("menuId", menuId);
		open(context, MenuActivity.class, menu);
	}

	public static void startSearch(Context context, Bundle extras) {
		open(context, SearchActivity.class, extras);
	}

	/**
	 * Starts the same screen as startSearch with the same extras.
	 */
	public static void openTrackSearch(Context context, Bundle extras) {
		open(context, SearchActivity.class, extras);
	}

	public static void openSearchOption(Context context, int option) {
		open(context, SearchActivity.class, searchOption(option));
	}

	/**
	 * searchOption goes in first, so a map entry keyed "searchOption" replaces it with a String;
	 * values must not be null.
	 */
	public static void openSearchWithMap(Context context, int option, Map<String, String> values) {
		Bundle extras = searchOption(option);
		for (Map.Entry<String, String> value : values.entrySet()) {
			extras.putString(value.getKey(), value.getValue());
		}
		open(context, SearchActivity.class, extras);
	}

	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets this start from any context, such as the application context; Uri.parse
		// does not check the text, and startActivity throws ActivityNotFoundException when no app
		// can view the URL.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void openSocialUrl(Context context, String url) {
		// Social links open the same way as any other URL.
		openUrl(context, url);
	}

	public static void openExhibitorList(Context context, boolean browse, int mode, String value) {
		Bundle extras = new Bundle();
		extras.putBoolean("browse", browse);
		extras.putInt("mode", mode);
		// A null value still goes in as a string extra whose value is null.
		extras.putString("value", value);
		open(context, ExhibitorListActivity.class, extras);
	}

	public static void openBrowseByDate(Context context, Bundle extras, boolean showSessions,
			boolean tabbed, boolean superSessions) {
		// The flags are written into the caller's own bundle, so extras must not be null and is
		// changed for the caller.
		extras.putBoolean("showSessions", showSessions);
		extras.putBoolean("tabbed", tabbed);
		extras.putBoolean("superSessions", superSessions);
		open(context, BrowseByDateActivity.class, extras);
	}

	public static void openSpeakerSearch(Context context, Bundle extras) {
		open(context, SpeakerSearchActivity.class, extras);
	}

	/**
	 * This and the screens below are started with no extras.
	 */
	public static void openMyPlan(Context context) {
		open(context, MyPlanActivity.class, null);
	}

	public static void openQrScan(Context context) {
		open(context, QrScanActivity.class, null);
	}

	public static void openPhotos(Context context) {
		open(context, PhotosActivity.class, null);
	}

	public static void openSpeakerBios(Context context) {
		open(context, SpeakerBiosActivity.class, null);
	}

	public static void openPosterPresenters(Context context) {
		open(context, PosterPresentersActivity.class, null);
	}

	public static void openAttendees(Context context) {
		open(context, AttendeesActivity.class, null);
	}

	public static void openAppUsers(Context context) {
		open(context, AppUsersActivity.class, null);
	}

	public static void openWhosWho(Context context) {
		open(context, WhosWhoActivity.class, null);
	}

	public static void openTeamMembers(Context context) {
		open(context, TeamMembersActivity.class, null);
	}
}
