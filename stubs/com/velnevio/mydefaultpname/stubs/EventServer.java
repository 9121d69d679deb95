package com.velnevio.mydefaultpname.stubs;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velnevio.mydefaultpname.EventScribeApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;

/**
 * Stand-in for the event server and its sign-in: installs a folder of event files into the app
 * as sign-in and the event download would. account.json (the signed-in account) and config.json
 * (the event config) go into the app's files; rows.json maps each table of the event database
 * to the rows that replace its own.
 */
public final class EventServer {

	public static final File SAMPLE_EVENT = new File("stubs/sample-event");

	private EventServer() {
	}

	public static void install(Context context, File folder) throws IOException, JSONException {
		for (String name : new String[] {EventScribeApplication.ACCOUNT_FILE, EventScribeApplication.CONFIG_FILE}) {
			Files.copy(new File(folder, name).toPath(), new File(context.getFilesDir(), name).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		JSONObject tables = new JSONObject(new String(Files.readAllBytes(new File(folder, "rows.json").toPath()), "UTF-8"));
		SQLiteDatabase db = EventScribeApplication.getConference().getDatabase().getWritableDatabase();
		for (Iterator<String> names = tables.keys(); names.hasNext();) {
			String table = names.next();
			JSONArray rows = tables.getJSONArray(table);
			db.delete(table, null, null);
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				ContentValues values = new ContentValues();
				for (Iterator<String> fields = row.keys(); fields.hasNext();) {
					String field = fields.next();
					values.put(field, row.getString(field));
				}
				db.insertOrThrow(table, null, values);
			}
		}
	}
}
