/*
 * Robolectric tests of MenuActivity, whose integer menuId extra picks which menu it lists. Each
 * test launches a menu on an installed event, reads its rows, taps rows and checks the Intent that
 * starts: either the target screen and its extras, or the URL of a link. The event helper copies
 * the sample event to a temp folder with config.json or account.json swapped, to show how settings
 * and the account change a menu. Each launch that is given an event reinstalls that event's files
 * and rows first.
 */
package com.velnevio.mydefaultpname;

import static com.velnevio.mydefaultpname.stubs.EventServer.SAMPLE_EVENT;
import static com.velnevio.mydefaultpname.stubs.Start.bannerShown;
import static com.velnevio.mydefaultpname.stubs.Start.filter;
import static com.velnevio.mydefaultpname.stubs.Start.launch;
import static com.velnevio.mydefaultpname.stubs.Start.rows;
import static com.velnevio.mydefaultpname.stubs.Start.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velnevio.mydefaultpname.screens.*;
import com.velnevio.mydefaultpname.sessions.SuperSessionBrowseByDateWithFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/**
	 * Extras are "key=value" strings, and Start.launch sends true and false as booleans and every
	 * other value as a string.
	 */
	private static MenuActivity open(int menuId, String... extras) throws Exception {
		return launch(SAMPLE_EVENT, menuId, extras);
	}

	/** The sample event with its config or account replaced when given. */
	private static File event(String config, String account) throws Exception {
		// Overrides go into a fresh temp copy, so SAMPLE_EVENT itself never changes and each call
		// starts from the sample files.
		File folder = Files.createTempDirectory("event").toFile();
		for (String name : new String[] {"config.json", "account.json", "rows.json"}) {
			Files.copy(new File(SAMPLE_EVENT, name).toPath(), new File(folder, name).toPath());
		}
		// null keeps the sample file, while any string replaces the whole file, so "{}" gives a
		// config with no keys at all.
		if (config != null) {
			Files.write(new File(folder, "config.json").toPath(), config.getBytes());
		}
		if (account != null) {
			Files.write(new File(folder, "account.json").toPath(), account.getBytes());
		}
		return folder;
	}

	private static void assertRows(MenuActivity activity, String... rows) {
		// The whole list is compared in order, so a missing, extra or reordered row fails; passing
		// no rows asserts an empty list, which rows() also returns when the list has no adapter.
		assertEquals(Arrays.asList(rows), rows(activity));
	}

	/** The tap started the screen with these "key=value" extras. */
	private static void assertOpens(Intent intent, Class<?> screen, String... extras) {
		// An implicit Intent, such as a link view, has no component, so this helper only fits taps
		// that start a named screen; links are checked through getDataString instead.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		for (String extra : extras) {
			// Splitting at the first '=' keeps any later '=' in the value; comparing through
			// String.valueOf lets booleans and ints match their text and makes an absent extra
			// match "null".
			String[] pair = extra.split("=", 2);
			assertEquals(extra, pair[1], String.valueOf(intent.getExtras().get(pair[0])));
		}
	}

	private static void assertOpensSearch(Intent intent, String... extras) {
		assertOpens(intent, SearchActivity.class, extras);
	}

	@Test
	public void peopleListsTheSectionsThatTheEventAndAccountAllow() throws Exception {
		MenuActivity people = open(1);
		assertEquals("People", people.getTitle());
		assertRows(people, "Speaker Bios", "Poster Presenters", "App Users", "Attendees", "Who's Who", "Team Members");
		// Row 2 is App Users. The guest account below loses it along with Team Members, and a
		// config of "{}" removes every row.
		assertOpens(tap(people, 2), AppUsersActivity.class);
		assertRows(launch(event(null, "{\"accessLevels\": [\"guest\"], \"roles\": [\"guest\"]}"), 1),
				"Speaker Bios", "Poster Presenters", "Attendees", "Who's Who");
		assertRows(launch(event("{}", null), 1));
	}

	@Test
	public void educationOpensTheSectionMyPlanAndHappeningNow() throws Exception {
		MenuActivity education = open(2);
		assertEquals("Education", education.getTitle());
		assertRows(education, "Happening Now", "Presentations", "My Plan");
		// Row 0, Happening Now, is search option 5, while row 1 reopens MenuActivity itself as
		// menu 4, the presentations menu.
		assertOpensSearch(tap(education, 0), "searchOption=5");
		assertOpens(tap(education, 1), MenuActivity.class, "menuId=4");
	}

	@Test
	public void presentationsListsTheConfiguredWaysToBrowse() throws Exception {
		MenuActivity presentations = open(4, "scheduleCodeApp=APP");
		assertRows(presentations, "Super Sessions", "By Day", "By Course", "By Track", "Titles", "By Number",
				"By Speaker", "Presentation Thumbnails", "Presentations with Notes", "My Notes");
		assertOpens(tap(presentations, 0), SuperSessionBrowseByDateWithFilterActivity.class);
		// The scheduleCodeApp given at launch reaches By Day unchanged, along with three boolean
		// flags; row 9, My Notes, is search option 2.
		assertOpens(tap(presentations, 1), BrowseByDateActivity.class,
				"scheduleCodeApp=APP", "showSessions=true", "tabbed=true", "superSessions=true");
		assertOpensSearch(tap(presentations, 9), "searchOption=2");
		// With an empty config the menu keeps three rows, and the first two have no label.
		assertRows(launch(event("{}", null), 4), "", "", "Presentations with Notes");
	}

	@Test
	public void exhibitorsOpenBoothsListsAndTheFloorplan() throws Exception {
		MenuActivity exhibitors = open(5);
		assertRows(exhibitors, "Booths", "Exhibitor Categories", "Exhibitor Products", "Exhibit Floorplan");
		// Row 0 opens menu 6 inside this same activity; row 2 sends mode 1 and no value extra,
		// which reads as "null".
		assertOpens(tap(exhibitors, 0), MenuActivity.class, "menuId=6");
		assertOpens(tap(exhibitors, 2), ExhibitorListActivity.class,
				"browse=true", "mode=1", "value=null");
		// The floorplan is a link, so only its data URL is checked, not a component.
		Intent floorplan = tap(exhibitors, 3);
		assertEquals("http://localhost:8080/expo-map.pdf", floorplan.getDataString());
	}

	@Test
	public void boothsListTheAccountsEventAndWarnUntilDownloaded() throws Exception {
		MenuActivity booths = open(6);
		// Booth 200 comes before Booth 100, so the order is not an ascending sort of the labels.
		assertRows(booths, "Booth 200", "Booth 100");
		// A tap sends its row's label as value, with mode 2.
		assertOpens(tap(booths, 1), ExhibitorListActivity.class,
				"browse=true", "mode=2", "value=Booth 100");
		// The sample account raises no toast, but an account with appEventID E2 makes the menu
		// warn that the event is still downloading.
		assertNull(ShadowToast.getTextOfLatestToast());
		launch(event(null, "{\"appEventID\": \"E2\"}"), 6);
		assertEquals("Event Information is still being downloaded.  Please be patient.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tracksPassTheScheduleCodesAndSplitByMode() throws Exception {
		// The expected order puts "ethics" between "Cardiology" and "Medical Imaging", which a
		// case-sensitive sort would not do.
		assertRows(open(9), "Cardiology", "ethics", "Medical Imaging", "Nursing");
		MenuActivity tracks = open(9, "isMultiField=true", "scheduleCodeApp=APP@@@X", "scheduleCode3=M");
		assertRows(tracks, "Cardiology", "ethics", "Imaging");
		// The tap sends the shown row name and passes the launch extras through unchanged, while
		// scheduleCode2, which was never given, arrives absent.
		assertOpensSearch(tap(tracks, 2), "searchOption=7", "trackName=Imaging", "isMultiField=true",
				"scheduleCodeApp=APP@@@X", "scheduleCode3=M", "scheduleCode2=null");
	}

	@Test
	public void coursesListEachPassingCourseOnce() throws Exception {
		// "advanced ethics" ahead of "Cardiology 101" again shows an order that ignores case.
		assertRows(open(10), "advanced ethics", "Cardiology 101");
		MenuActivity courses = open(10, "scheduleCode2=X@@@Z");
		// scheduleCode2 narrows the list to Cardiology 101 and is passed on to the search with the
		// course name.
		assertRows(courses, "Cardiology 101");
		assertOpensSearch(tap(courses, 0), "searchOption=11", "courseName=Cardiology 101", "scheduleCode2=X@@@Z");
	}

	@Test
	public void posterTracksKeepTheBuildCodes() throws Exception {
		assertRows(open(11), "Cardiology", "Oncology");
		MenuActivity tracks = open(11, "buildCodeFilter=P1@@@P3");
		// buildCodeFilter narrows the tracks to Oncology and reaches search option 3 unchanged.
		assertRows(tracks, "Oncology");
		assertOpensSearch(tap(tracks, 0), "searchOption=3", "posterTrack=Oncology", "buildCodeFilter=P1@@@P3");
	}

	@Test
	public void posterDaysAreOrderedAndOpenTheirSearch() throws Exception {
		MenuActivity days = open(12);
		assertRows(days, "2026-05-01", "2026-05-02", "2026-05-03");
		assertOpensSearch(tap(days, 1), "searchOption=7", "posterDate=2026-05-02");
		// Menu 21 opens the same first date as search option 11, where menu 12 uses option 7.
		assertOpensSearch(tap(open(21), 0), "searchOption=11", "posterDate=2026-05-01");
	}

	@Test
	public void socialListsTheConfiguredNetworks() throws Exception {
		MenuActivity social = open(14);
		assertEquals("Social", social.getTitle());
		assertRows(social, "Twitter", "LinkedIn", "Facebook", "Photos", "Instagram");
		// Row 1 is a link and row 3 a screen; a config that sets only suppressCamera and
		// linkedInURL shows no networks.
		assertEquals("http://localhost:8080/social/linkedin", tap(social, 1).getDataString());
		assertOpens(tap(social, 3), PhotosActivity.class);
		assertRows(launch(event("{\"suppressCamera\": true, \"linkedInURL\": \"x\"}", null), 14));
	}

	@Test
	public void posterSessionsOpenTheSessionOrAllPosters() throws Exception {
		MenuActivity sessions = open(18);
		assertRows(sessions, "All Posters", "Session A", "Session B");
		Intent all = tap(sessions, 0);
		assertOpensSearch(all, "searchOption=2");
		// assertOpens would read a missing extra as "null", so hasExtra is needed to prove that
		// All Posters sends no posterSession.
		assertFalse(all.hasExtra("posterSession"));
		assertOpensSearch(tap(sessions, 2), "searchOption=8", "posterSession=Session B");
	}

	@Test
	public void posterTopicsShowApostrophes() throws Exception {
		MenuActivity topics = open(20);
		assertEquals("Poster Topics", topics.getTitle());
		assertRows(topics, "Genetics", "Women's Health");
		// The apostrophe survives into both the row and the topic extra.
		assertOpensSearch(tap(topics, 1), "searchOption=10", "topic=Women's Health");
	}

	@Test
	public void fieldValuesListTheNamedFieldOfPassingPresentations() throws Exception {
		// The field extra names the presentation field to list, and scheduleCodeApp=WEB then keeps
		// only Hall A.
		assertRows(open(22, "field=room"), "Hall A", "Hall B");
		MenuActivity rooms = open(22, "field=room", "scheduleCodeApp=WEB");
		assertRows(rooms, "Hall A");
		assertOpensSearch(tap(rooms, 0), "searchOption=13", "fieldName=room", "fieldValue=Hall A",
				"scheduleCodeApp=WEB");
	}

	@Test
	public void authorsAreListedOnceInQueryOrderAndOpenNothing() throws Exception {
		MenuActivity authors = open(23, "scheduleCode2=X@@@Y");
		assertRows(authors, "A. Smith, B. Jones", "C. Lee");
		// Two authors joined in one string stay a single row, and the tap starts nothing, so tap
		// returns null.
		assertNull(tap(authors, 0));
	}

	@Test
	public void titleFollowsTheMenu() throws Exception {
		MenuActivity categories = open(7);
		assertEquals("Exhibitor Categories", categories.getTitle());
		assertRows(categories);
		assertEquals("Exhibitor Products", open(8).getTitle());
		// A null menuId puts no extra in the Intent, and the menu then has an empty title and no
		// rows.
		MenuActivity none = launch(SAMPLE_EVENT, null);
		assertEquals("", none.getTitle());
		assertRows(none);
	}

	@Test
	public void filterKeepsMatchingRowsAndTapsTheShownRow() throws Exception {
		MenuActivity courses = open(10);
		// Matching ignores case, and tapping row 0 opens the filtered row, not advanced ethics;
		// clearing the text brings every row back.
		filter(courses, "CARD");
		assertRows(courses, "Cardiology 101");
		assertOpensSearch(tap(courses, 0), "courseName=Cardiology 101");
		filter(courses, "");
		assertRows(courses, "advanced ethics", "Cardiology 101");
		MenuActivity rooms = open(22, "field=room");
		filter(rooms, "b");
		assertRows(rooms, "Hall B");
	}

	@Test
	public void bannerShowsTheCategorySponsor() throws Exception {
		// The sample config shows a banner on menus 1 and 10 but not on 14; a banners map keyed
		// only by People shows it on menu 1 and hides it on menu 4.
		assertTrue(bannerShown(open(1)));
		assertTrue(bannerShown(open(10)));
		assertFalse(bannerShown(open(14)));
		File peopleOnly = event("{\"banners\": {\"People\": \"http://localhost:8080/people.png\"}}", null);
		assertTrue(bannerShown(launch(peopleOnly, 1)));
		assertFalse(bannerShown(launch(peopleOnly, 4)));
	}

	@Test
	public void unreadableDatabaseIsReported() throws Exception {
		// open(1) installs the sample event so the database exists. launch(null, 11) skips
		// installing, so the dropped posters table stays gone, and the poster tracks menu shows no
		// rows and reports the read failure.
		open(1).getConference().getDatabase().getWritableDatabase().execSQL("DROP TABLE posters");
		assertRows(launch(null, 11));
		assertEquals("The event data could not be read.", ShadowToast.getTextOfLatestToast());
	}
}
