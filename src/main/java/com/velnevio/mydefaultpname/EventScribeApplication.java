/*
 * Keeps one application instance and one event database for the whole process, and builds the
 * account and the event config anew from JSON files in the app's files directory on every call.
 * The static getters reach the files and the database through instance, so they work only after
 * onCreate has run.
 */
package com.velnevio.mydefaultpname;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velnevio.mydefaultpname.config.Config;
import com.velnevio.mydefaultpname.data.Conference;
import com.velnevio.mydefaultpname.data.EventDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Holds the event database; the account and the event config are read from the files that
 * sign-in and the event download leave in the app's files, so each call sees the latest ones.
 */
public class EventScribeApplication extends Application {

	public static final String ACCOUNT_FILE = "account.json";
	public static final String CONFIG_FILE = "config.json";

	private static EventScribeApplication instance;
	private EventDatabase database;

	@Override
	public void onCreate() {
		super.onCreate();
		// getAccount and getConference read instance, so it must be set before anything can call
		// them.
		instance = this;
		database = new EventDatabase(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static Account getAccount() {
		// A missing account file gives null JSON, which JsonSettings turns into an empty object,
		// so this gives an account with no values instead of null.
		return new Account(readJson(ACCOUNT_FILE));
	}

	public static Conference getConference() {
		// Each call builds a new Config from the file, but every Conference shares the one
		// database.
		return new Conference(new Config(readJson(CONFIG_FILE)), instance.database);
	}

	private static JSONObject readJson(String name) {
		File file = new File(instance.getFilesDir(), name);
		try {
			// A missing file gives null instead of an error, while a file that exists but cannot
			// be read or parsed becomes an unchecked IllegalStateException naming the file.
			return file.exists() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : null;
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("Unreadable " + name, e);
		}
	}
}
