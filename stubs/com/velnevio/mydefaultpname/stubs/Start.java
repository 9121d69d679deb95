package com.velnevio.mydefaultpname.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velnevio.eventscribe.R;
import com.velnevio.mydefaultpname.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device that hosts the app: runs MenuActivity under Robolectric as the app
 * starts it, on an event that EventServer installs, and prints what the screen shows.
 * mvn -q test -Dtest=Start -Dmenu=4 [-Devent=folder] [-Dextras="key=value;..."] [-Dfilter=text] [-Dtap=row]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Installs the event, if given, and opens the menu; true and false extras are booleans. */
	public static MenuActivity launch(File event, Integer menuId, String... extras) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		if (event != null) {
			EventServer.install(app, event);
		}
		Intent intent = new Intent(app, MenuActivity.class);
		if (menuId != null) {
			intent.putExtra("menuId", menuId.intValue());
		}
		for (String extra : extras) {
			String[] pair = extra.split("=", 2);
			if (pair[1].matches("true|false")) {
				intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
			} else {
				intent.putExtra(pair[0], pair[1]);
			}
		}
		return Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
	}

	public static List<String> rows(MenuActivity activity) {
		ListAdapter adapter = ((ListView) activity.findViewById(R.id.list)).getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			rows.add((String) adapter.getItem(i));
		}
		return rows;
	}

	/** Types into the filter box and lets the list's filter finish. */
	public static void filter(MenuActivity activity, String text) {
		((EditText) activity.findViewById(R.id.filter)).setText(text);
		for (int round = 0; round < 3; round++) {
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				shadowOf(looper).idle();
			}
		}
	}

	/** Taps the row and gives what that started, or null. */
	public static Intent tap(MenuActivity activity, int row) {
		((ListView) activity.findViewById(R.id.list)).performItemClick(null, row, row);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static boolean bannerShown(MenuActivity activity) {
		return activity.findViewById(R.id.banner).getVisibility() == View.VISIBLE;
	}

	@Test
	public void start() throws Exception {
		String extras = System.getProperty("extras", "");
		MenuActivity activity = launch(new File(System.getProperty("event", EventServer.SAMPLE_EVENT.getPath())),
				Integer.getInteger("menu"), extras.isEmpty() ? new String[0] : extras.split(";"));
		if (System.getProperty("filter") != null) {
			filter(activity, System.getProperty("filter"));
		}
		System.out.println("title: " + activity.getTitle() + "\nbanner: " + (bannerShown(activity) ? "shown" : "none"));
		List<String> rows = rows(activity);
		for (int i = 0; i < rows.size(); i++) {
			System.out.println("row " + i + ": " + rows.get(i));
		}
		Intent started = Integer.getInteger("tap") == null ? null : tap(activity, Integer.getInteger("tap"));
		if (started != null) {
			System.out.println("started: " + (started.getComponent() != null ? started.getComponent().getClassName()
					: started.getAction() + " " + started.getData()) + " " + started.getExtras());
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
