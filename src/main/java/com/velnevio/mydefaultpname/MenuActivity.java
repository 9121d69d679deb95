/*
 * Shows one of several browse menus, chosen by the integer "menuId" intent extra. Some menus are
 * fixed lists of section labels; others are distinct values loaded from presentation, poster and
 * booth data. onCreate reads labels, settings and the intent's filters, then calls the base
 * onCreate. setupHeader picks the title, row layout and banner, and filterItems rebuilds the
 * shared listItems for the current menu and narrows it by a typed constraint. showResults wraps
 * the result in a filterable or a plain adapter, and onItemClick maps the tapped string back to a
 * destination by comparing it with the same labels, forwarding the schedule-code, sort and
 * build-code filters.
 */
package com.velnevio.mydefaultpname;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.velnevio.eventscribe.R;
import com.velnevio.mydefaultpname.adapters.FilterAdapter;
import com.velnevio.mydefaultpname.banners.BannerBuilder;
import com.velnevio.mydefaultpname.base.BaseListActivity;
import com.velnevio.mydefaultpname.booths.BoothDao;
import com.velnevio.mydefaultpname.config.BoostSettings;
import com.velnevio.mydefaultpname.data.DataFactory;
import com.velnevio.mydefaultpname.data.SearchQuery;
import com.velnevio.mydefaultpname.labels.LabelProvider;
import com.velnevio.mydefaultpname.navigation.IntentLauncher;
import com.velnevio.mydefaultpname.posters.PosterData;
import com.velnevio.mydefaultpname.posters.PosterRepository;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationRepository;
import com.velnevio.mydefaultpname.presentations.PresentationSettings;
import com.velnevio.mydefaultpname.sessions.SuperSessionBrowseByDateWithFilterActivity;
import com.velnevio.mydefaultpname.ui.header.TitleFactory;
import com.velnevio.mydefaultpname.utils.DataType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * menuId is the one switch every override consults, so the id sets in isSortedMode,
 * isSearchableList, showResults and setupHeader must be kept in step; if isSearchableList and
 * showResults diverged, a searchable menu would get a plain ArrayAdapter.
 */
public class MenuActivity extends BaseListActivity {

	/**
	 * Both come from the event JSON in onCreate; presentationSettings gates the super-session and
	 * browse-by-day options, boostSettings supplies the roles for the team-member entry.
	 */
	PresentationSettings presentationSettings;
	BoostSettings boostSettings;
	
	/**
	 * Read from the "isMultiField" extra; when true, addTrackNames splits each presentation's
	 * track on commas, and the flag is forwarded to the track search on click.
	 */
	public boolean isMultiField = false;

	public String attendeesLabel = null;

	/**
	 * Built in showResults; onItemClick reads the tapped string from it, so a click resolves to
	 * the row as shown after filtering.
	 */
	private ListAdapter listAdapter = null;

	/**
	 * Taken from the "menuId" extra, defaulting to 0, which falls to the default branch of every
	 * switch: no rows, an empty title, no banner category and no banner.
	 */
	private int menuId = 0;

	/**
	 * Filled from LabelProvider indices in onCreate; onItemClick matches the tapped text against
	 * these with equals, so the strings added in filterItems and the ones compared on click must
	 * be identical, and when two labels are equal the first matching branch wins.
	 */
	private String speakerBiosLabel = null;
	private String appUsersLabel = null;
	private String happeningNowLabel = null;
	private String posterPresentersLabel = null;
	private String presentationsWithNotesLabel = null;
	private String notesLabel = null;
	private String exhibitorsLabel = null;
	private String exhibitorCategoryLabel = null;
	private String exhibitorProductLabel = null;
	/**
	 * Cleared and refilled by each filterItems call; with no constraint this field itself is
	 * returned, so a later call clears and refills the list already handed to the adapter.
	 */
	private List<String> listItems = new ArrayList<String>();

	// poster session names in row order, used to resolve clicks on the sessions menu
	private ArrayList<String> posterSessionNames = null;

	private LabelProvider labels = null;

	private String topicsLabel = null;

	/**
	 * Set in onCreate only for the menus listed there; null for all others.
	 */
	private String bannerCategory = null;

	private PresentationRepository presentationRepository = null;
	private PosterRepository posterRepository = null;

	/**
	 * Default row for the fixed menus; setupHeader switches it for menus 9, 11, 20, 22 and 23, and
	 * showResults reads it when building the adapter.
	 */
	private int rowLayoutId = R.layout.menu_list_row;
	/**
	 * Each schedule-code filter is null when its extra is absent, otherwise a list joined by
	 * "@@@"; sortFilter and forceStrictSession are never applied here, only forwarded to the next
	 * screen on click.
	 */
	private String scheduleCodeAppFilter = null;
	private String scheduleCode2Filter = null;
	private String scheduleCode3Filter = null;
	private String sortFilter = null;
	private String forceStrictSession = null;
	private String buildCodeFilter = null;

	private void applyBuildCodeFilter(SearchQuery query) {
		if (StringUtils.isNotEmpty(buildCodeFilter)) {
			query.putList("buildCodeFilter",
					Arrays.asList(buildCodeFilter.split("@@@")));
		}
	}

	/**
	 * Passes buildCodeFilter through unsplit, even when null, plus a single key/value pair; the
	 * "All Posters" row of menu 18 calls this with a null key and value.
	 */
	private void openSearch(int optionId, String key, String val) {
		Bundle extras = new Bundle();
		extras.putInt("searchOption", optionId);
		extras.putString("buildCodeFilter", buildCodeFilter);
		extras.putString(key, val);

		IntentLauncher.startSearch(this, extras);
	}

	private void addCourseNames() throws SQLException {
		List<String> scheduleCodeAppFilterList = Collections.emptyList();
		List<String> scheduleCode2FilterList = Collections.emptyList();
		List<String> scheduleCode3FilterList = Collections.emptyList();
		
		if (StringUtils.isNotEmpty(scheduleCodeAppFilter)) {
			scheduleCodeAppFilterList = Arrays.asList(scheduleCodeAppFilter.split("@@@"));
		}
		if (StringUtils.isNotEmpty(scheduleCode2Filter)) {
			scheduleCode2FilterList = Arrays.asList(scheduleCode2Filter.split("@@@"));
		}
		if (StringUtils.isNotEmpty(scheduleCode3Filter)) {
			scheduleCode3FilterList = Arrays.asList(scheduleCode3Filter.split("@@@"));
		}
		
		// All presentations are loaded and filtered in memory, so the cost grows with the whole
		// presentation table, not with the number of matches.
		List<Presentation> presentations = presentationRepository.findAll();

		for (Presentation presentationData : presentations) {
			if (StringUtils.isNotEmpty(presentationData.getCourseName())) {
				if (
						(scheduleCode2FilterList.size() <= 0 || scheduleCode2FilterList.contains(presentationData.getScheduleCode2())) &&
						(scheduleCode3FilterList.size() <= 0 || scheduleCode3FilterList.contains(presentationData.getScheduleCode3())) &&
						(scheduleCodeAppFilterList.size() <= 0 || scheduleCodeAppFilterList.contains(presentationData.getScheduleCodeApp()))
					) {
					
					if (!listItems.contains(presentationData.getCourseName())) {
						listItems.add(presentationData.getCourseName());
					}
				}
			}
		}
	}

	/**
	 * Names are appended in the order the query returns them, with no de-duplication or sorting
	 * here; the second query argument is passed as null.
	 */
	private void addBoothNames() throws SQLException {
		BoothDao boothDao = (BoothDao) DataFactory.create(DataType.BOOTH, getConference());
		SearchQuery query = new SearchQuery();
		query.put("appEventID", EventScribeApplication.getAccount().getAppEventID());

		List<String> boothsList = boothDao.query(query,
				null);

		for (String name : boothsList) {
			listItems.add(name);
		}
	}

	/**
	 * The sort on posterStartTimeUNIX is added after the posterDate sort from createPosterQuery,
	 * so it follows that one.
	 */
	private void addPosterDates() throws SQLException {
		SearchQuery dates = createPosterQuery("posterDate");
		dates.addSort("posterStartTimeUNIX");
		applyBuildCodeFilter(dates);

		for (PosterData poster : posterRepository.query(dates)) {
			listItems.add(poster.getPosterDate());
		}
	}

	/**
	 * listItems and posterSessionNames are appended in the same loop, so after filterItems clears
	 * listItems, row i and posterSessionNames.get(i) name the same session; onItemClick for menu
	 * 18 relies on this.
	 */
	private void addPosterSessionNames() throws SQLException {
		SearchQuery sessions = createPosterQuery("session");
		applyBuildCodeFilter(sessions);

		for (PosterData poster : posterRepository.query(sessions)) {
			listItems.add(poster.getPosterSessionName());
			posterSessionNames.add(poster.getPosterSessionName());
		}
	}

	private void addPosterTopics() throws SQLException {
		SearchQuery topics = createPosterQuery("topic");
		applyBuildCodeFilter(topics);

		// Topics may hold the HTML entity for an apostrophe, which is turned back into a plain
		// apostrophe before display.
		for (PosterData data : posterRepository.query(topics)) {
			listItems.add(data.getTopic().replace("&#39;", "'"));
		}
	}

	/**
	 * Reads the schedule filters straight from the intent rather than from the fields, and the
	 * field name from the "field" extra. It skips null, empty and whitespace-only values and keeps
	 * those containing theFilter, ignoring case, then sorts the list case-insensitively. Example:
	 * values "Alpha", " ", "beta" with filter "a" keep "Alpha" and "beta", in that order;
	 * duplicates are not removed.
	 */
	private void addFieldValues(String theFilter) {
		String codeAppFilter = getIntent().getStringExtra("scheduleCodeApp");
		String codeTwoFilter = getIntent().getStringExtra("scheduleCode2");
		String codeThreeFilter = getIntent().getStringExtra("scheduleCode3");
		List<String> fieldValues = presentationRepository.findByField(
			getIntent().getStringExtra("field"), codeAppFilter,codeTwoFilter, codeThreeFilter);
		int total = fieldValues.size();
		for (int x = 0; x < total; x++) {
			if (StringUtils.isNotEmpty(fieldValues.get(x))) {
				if (!fieldValues.get(x).trim().equals("")) {
					if (TextUtils.isEmpty(theFilter)
							|| fieldValues
									.get(x)
									.toLowerCase()
									.contains(
											theFilter.toLowerCase())) {
						listItems.add(fieldValues.get(x));
					}
				}
			}
		}
		Collections.sort(listItems,String.CASE_INSENSITIVE_ORDER);
	}

	/**
	 * Uses the same schedule-code filter rule as addCourseNames, but over presentations that have
	 * tracks; each track name is trimmed and added at most once.
	 */
	private void addTrackNames() throws SQLException {
		List<String> scheduleCodeAppFilterList = Collections.emptyList();
		List<String> scheduleCode2FilterList = Collections.emptyList();
		List<String> scheduleCode3FilterList = Collections.emptyList();
		
		if (StringUtils.isNotEmpty(scheduleCodeAppFilter)) {
			scheduleCodeAppFilterList = Arrays.asList(scheduleCodeAppFilter.split("@@@"));
		}
		if (StringUtils.isNotEmpty(scheduleCode2Filter)) {
			scheduleCode2FilterList = Arrays.asList(scheduleCode2Filter.split("@@@"));
		}
		if (StringUtils.isNotEmpty(scheduleCode3Filter)) {
			scheduleCode3FilterList = Arrays.asList(scheduleCode3Filter.split("@@@"));
		}
		
		List<Presentation> presentations = presentationRepository
				.findWithTracks();

		for (Presentation presentationData : presentations) {
			if (!((scheduleCode2FilterList.size() <= 0 || scheduleCode2FilterList
					.contains(presentationData.getScheduleCode2()))
					&& (scheduleCode3FilterList.size() <= 0 || scheduleCode3FilterList
							.contains(presentationData.getScheduleCode3())) && (scheduleCodeAppFilterList
					.size() <= 0 || scheduleCodeAppFilterList
					.contains(presentationData.getScheduleCodeApp())))) {
				continue;
			}
			// Example: a track "Cardio, Imaging" yields "Cardio" and "Imaging" as separate rows.
			if (isMultiField) {
				String[] tracks = presentationData.getTrack().split(",");
				for (String track : tracks) {
					track = track.trim();
					if (!listItems.contains(track)) {
						listItems.add(track);
					}
				}
			} else {
				// The raw track value is only a gate: when it is already listed the presentation
				// is skipped. Otherwise the nested track name is split on "@@@", so "Cardio@@@
				// Imaging" yields "Cardio" and "Imaging".
				if (!listItems.contains(presentationData.getTrack())) {
					String[] tracks = presentationData.getPresentationData()
							.getTrackName().split("@@@");
					for (String track : tracks) {
						track = track.trim();
						if (!listItems.contains(track)) {
							listItems.add(track);
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a distinct query scoped to the account's appEventID that selects and sorts by the one
	 * named poster field and adds a filter on that field with an empty-string argument; callers
	 * then append their own sort or build-code filter.
	 */
	private SearchQuery createPosterQuery(String fieldAndSort) {
		SearchQuery query = new SearchQuery();
		query.put("appEventID", EventScribeApplication.getAccount().getAppEventID());
		query.addField(fieldAndSort);
		query.addSort(fieldAndSort);
		query.addFilter(fieldAndSort, "");
		query.setDistinct(true);
		return query;
	}

	/**
	 * Rebuilds the rows for menuId, then narrows them by constraint. Menus 9, 10 and 22 sort their
	 * rows, matching isSortedMode; the other data menus keep query order.
	 */
	@Override
	public List filterItems(CharSequence constraint) {
		listItems.clear();
		try {
			switch (menuId) {
			// "Exhibit Floorplan" is added only when an expo map URL is configured and the
			// showExhibitorMap resource is false; onItemClick matches the same literal.
			case 5:
				listItems.add(exhibitorsLabel);
				listItems.add(exhibitorCategoryLabel);
				listItems.add(exhibitorProductLabel);
				if (StringUtils.isNotEmpty(getConfig().getPhoneExpoMap())
						&& !getResources().getBoolean(R.bool.showExhibitorMap)) {
					listItems.add("Exhibit Floorplan");
				}
				break;
			// Every entry is gated by config; the team-member entry depends on the account having
			// one of the boost team-member roles.
			case 1:
				if (getConfig().showSpeakerBios() && getConfig().hasPresentations()) {
					listItems.add(speakerBiosLabel);
				}
				if (getConfig().showPosterPresenters() && getConfig().hasPosters()) {
					listItems.add(posterPresentersLabel);
				}
				if (getConfig().hasAppUsers() && EventScribeApplication.getAccount().hasAppUserAccess(getConfig().getAppUserAccessLevels())) {
					listItems.add(appUsersLabel);
				}
				if (getConfig().hasAttendees()) {
					listItems.add(attendeesLabel);
				}
				if (StringUtils.hasValue(getConfig().getWhosWhoMode())) {
					listItems.add(getConfig().getWhosWhoLabel());
				}
				if (EventScribeApplication.getAccount().hasTeamMemberAccess(boostSettings.getBoostTeamMemberRoles())) {
					listItems.add(getConfig().getTeamMemberBrowseByLabel());
				}
				break;
			case 2:
				if (getConfig().showHappeningNow()) {
					listItems.add(happeningNowLabel);
				}
				listItems.add(getConfig().getLabelPresentationSection());
				listItems.add(getConfig().getLabelMyPlan());
				break;
			// The entries appear in the order added here. presentationsWithNotesLabel is always
			// added because onCreate gives it a default, while notesLabel appears only when its
			// label is non-empty.
			case 4:
				if (presentationSettings.isSuperSessionsEnabled()) {
					listItems.add(presentationSettings
							.getBrowseBySuperSessionLabel());
				}
				if (getConfig().hasSearchByDate()) {
					listItems.add(getConfig().getLabelSearchByDay());
				}
				if (getConfig().showCourses()) {
					listItems.add(getConfig().getLabelSearchByCourse());
				}
				if (getConfig().showTracks()) {
					listItems.add(getConfig().getLabelSearchByTrack());
				}
				listItems.add(getConfig().getLabelPresentationTitles());
				if (getConfig().showBrowseByPresentationNumber()) {
					listItems.add(getConfig().getLabelBrowseByPresentationNumber());
				}
				listItems.add(getConfig().getLabelSearchBySpeaker());
				if (getConfig().showThumbsPage()) {
					listItems.add("Presentation Thumbnails");
				}
				listItems.add(presentationsWithNotesLabel);
				if (StringUtils.isNotEmpty(notesLabel)) {
					listItems.add(notesLabel);
				}
				break;
			// The photo entry falls back to R.string.photos when no photo label is set;
			// onItemClick accepts either string.
			case 14:
				if (!StringUtils.isBlank(getConfig().getLabelTwitter())) {
					listItems.add(getConfig().getLabelTwitter());
				}
				if (StringUtils.isNotEmpty(getConfig().getLinkedInURL()) && StringUtils.isNotEmpty(labels.getLabel(14))) {
					listItems.add(labels.getLabel(14));
				}
				if (!StringUtils.isBlank(getConfig().getLabelFacebook())) {
					listItems.add(getConfig().getLabelFacebook());
				}
				if (!getConfig().suppressCamera()) {
					String label = StringUtils.isNotEmpty(getConfig().getLabelPhoto()) ? getConfig().getLabelPhoto() : getString(R.string.photos);
					listItems.add(label);
				}
				if (StringUtils.isNotEmpty(getConfig().getInstagramURL()) && StringUtils.isNotEmpty(labels.getLabel(20))) {
					listItems.add(labels.getLabel(20));
				}

				break;
			case 20:
				addPosterTopics();
				break;
			// Menus 12 and 21 list the same poster dates; they differ only in the search option
			// sent on click (7 against 11).
			case 12:
			case 21:
				addPosterDates();
				break;
			case 18:
				addPosterSessionNames();
				break;
			case 11:
				SearchQuery tracks = createPosterQuery("track");
				applyBuildCodeFilter(tracks);

				for (PosterData poster : posterRepository.query(tracks)) {
					listItems.add(poster.getPosterTrack());
				}
				break;
			case 6:
				addBoothNames();
				break;
			// The constraint is applied inside addFieldValues and again at the end of this method;
			// the second pass keeps the same rows.
			case 22:
				addFieldValues((String) constraint);
				break;
			case 9:
				addTrackNames();
				Collections.sort(listItems,String.CASE_INSENSITIVE_ORDER);
				break;
			case 10:
				addCourseNames();
				Collections.sort(listItems,String.CASE_INSENSITIVE_ORDER);
				break;
			case 23:
				addAuthorNames();
				break;
			default:
				break;
			}
		} catch (SQLException e) {
			onDatabaseError();
		}
		
		// An empty or null constraint returns listItems itself, not a copy.
		if (!StringUtils.isNotEmpty(constraint)) {
			return listItems;
		}
		String theFilter = constraint.toString();
		List<String> found = new ArrayList<String>();
		// Case-insensitive substring match: "card" keeps "Cardiology" and "Scorecard".
		for (String s : listItems) {
			if (s.toLowerCase().contains(theFilter.toLowerCase())) {
				found.add(s);
			}
		}
		return found;
	}
	
	/**
	 * Same filter rule as addTrackNames, over presentations with authors; each authors display
	 * string is added once, in the order findWithAuthors returns, without sorting.
	 */
	private void addAuthorNames() throws SQLException {
		List<String> scheduleCodeAppFilterList = Collections.emptyList();
		List<String> scheduleCode2FilterList = Collections.emptyList();
		List<String> scheduleCode3FilterList = Collections.emptyList();
		
		if (StringUtils.isNotEmpty(scheduleCodeAppFilter)) {
			scheduleCodeAppFilterList = Arrays.asList(scheduleCodeAppFilter.split("@@@"));
		}
		if (StringUtils.isNotEmpty(scheduleCode2Filter)) {
			scheduleCode2FilterList = Arrays.asList(scheduleCode2Filter.split("@@@"));
		}
		if (StringUtils.isNotEmpty(scheduleCode3Filter)) {
			scheduleCode3FilterList = Arrays.asList(scheduleCode3Filter.split("@@@"));
		}
		
		List<Presentation> presentations = presentationRepository.findWithAuthors();

		for (Presentation presentationData : presentations) {
			if (!((scheduleCode2FilterList.size() <= 0 || scheduleCode2FilterList
					.contains(presentationData.getScheduleCode2()))
					&& (scheduleCode3FilterList.size() <= 0 || scheduleCode3FilterList
							.contains(presentationData.getScheduleCode3())) && (scheduleCodeAppFilterList
					.size() <= 0 || scheduleCodeAppFilterList
					.contains(presentationData.getScheduleCodeApp())))) {
				continue;
			}
			if (!listItems.contains(presentationData.getAuthorsDisplay())) {
				listItems.add(presentationData.getAuthorsDisplay());
			}
		}
	}

	/**
	 * True for menus 22, 9 and 10, whose rows filterItems sorts; setupHeader also uses this to
	 * decide on the banner.
	 */
	@Override
	public boolean isSortedMode() {
		return menuId == 22 || menuId == 9
				|| menuId == 10;
	}

	/**
	 * Menus 22, 9, 11, 10 and 23; showResults gives exactly these a FilterAdapter.
	 */
	@Override
	protected boolean isSearchableList() {
		return menuId == 22 || menuId == 9
				|| menuId == 11 || menuId == 10
				|| menuId == 23;
	}

	@Override
	public boolean isSearchEnabled() {
		return false;
	}

	@Override
	public void showResults(List results) {
		if (menuId == 22 || menuId == 9
				|| menuId == 11 || menuId == 10
				|| menuId == 23) {
			// rowLayoutId must already hold the layout chosen in setupHeader; if this ran first,
			// the default menu_list_row would be used.
			listAdapter = new FilterAdapter(this, rowLayoutId, results);
			setFilterable(true);
		} else {
			// Each string is bound to the R.id.list_content view inside the row layout.
			listAdapter = new ArrayAdapter(this, rowLayoutId,
					R.id.list_content, results);
			setFilterable(false);
		}
		applyListAdapter(listAdapter);
	}

	/**
	 * Besides the title, this sets rowLayoutId for menus 9, 11, 20, 22 and 23, which showResults
	 * reads.
	 */
	@Override
	protected void setupHeader() {
		titleView = TitleFactory.create(16, getConference());
		String tempTitle = "";
		switch (menuId) {
			case 1:
				tempTitle = labels.getLabel(0);
				break;
			case 4:
				tempTitle = getConfig().getLabelPresentationSection();
				break;
			case 2:
				tempTitle = getConfig().getLabelEducationSection();
				break;
			case 14:
				tempTitle = getConfig().getLabelSocial();
				break;
			case 11:
				rowLayoutId = R.layout.poster_track_row;
				tempTitle = getConfig().getLabelPosterTrack();
				break;
			case 22:
				rowLayoutId = R.layout.poster_track_row;
				tempTitle = "";
				break;
			case 12:
				tempTitle = getConfig().getLabelBrowseByPosterDay();
				break;
			case 6:
				tempTitle = exhibitorsLabel;
				break;
			case 20:
				rowLayoutId = R.layout.poster_track_row;
				tempTitle = topicsLabel;
				break;
			case 18:
				tempTitle = getConfig().getLabelBrowseByPosterSession();
				break;
			case 23:
				rowLayoutId = R.layout.recycler_presenter_row;
				tempTitle = "";
				break;
			case 5:
				tempTitle = labels.getLabel(10);
				break;
			case 9:
				rowLayoutId = R.layout.poster_track_row;
				tempTitle = getConfig().getLabelSearchByTrack();
				break;
			case 10:
				tempTitle = getConfig().getLabelSearchByCourse();
				break;
			case 8:
				tempTitle = exhibitorProductLabel;
				break;
			case 7:
				tempTitle = exhibitorCategoryLabel;
				break;
			default:
				tempTitle = "";
				break;
		}

		titleView.setTitle(tempTitle);

		// The banner uses the category chosen in onCreate; menus with no category there (5, 6,
		// 14, ...) still get a banner if they match this test.
		if (isSortedMode()||(menuId == 1 || menuId == 9 || menuId == 4 || menuId == 2)) {
			// Reached for menus 1, 2, 4, 9, 10 and 22 (isSortedMode covers 9, 10 and 22), all of
			// which get a category in onCreate; other menus with a category, such as 11 or 23,
			// show no banner.
			BannerBuilder bannerBuilder = new BannerBuilder(getBannerLoader(), getBannerOptions(), bannerLayout, getBannerSettings());
			showBanner(bannerBuilder.build(bannerCategory));
		}
	}

	@Override
	public boolean showsFooter() {
		return false;
	}

	/**
	 * Repositories, labels, settings, intent filters, menuId and bannerCategory are all set before
	 * super.onCreate, so every field that filterItems, setupHeader and showResults read is ready
	 * by the time the base class starts.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		presentationRepository = new PresentationRepository(
				getApplicationContext(), getConference());
		posterRepository = new PosterRepository(getApplicationContext());
		labels = new LabelProvider(getConfig().getLabels());
		presentationSettings = getConfig().getEventJson().getPresentationSettings();
		boostSettings = getConfig().getEventJson().getBoostSettings();

		speakerBiosLabel = labels.getLabel(3);
		attendeesLabel = labels.getLabel(16);
		appUsersLabel = labels.getLabel(5);
		posterPresentersLabel = labels.getLabel(4);
		// Notes and happening-now labels fall back to defaults when unset, so they are never null
		// when compared on click; the results of getLabel(33) and getLabel(35) are not stored.
		presentationsWithNotesLabel = StringUtils.valueOrDefault(labels.getLabel(21), getString(R.string.presentations_with_notes));
		notesLabel = labels.getLabel(23);
		exhibitorsLabel = labels.getLabel(7);
		exhibitorCategoryLabel = labels.getLabel(8);
		exhibitorProductLabel = labels.getLabel(9);
		labels.getLabel(33);
		topicsLabel = labels.getLabel(34);
		labels.getLabel(35);
		happeningNowLabel = StringUtils.valueOrDefault(labels.getLabel(36), "Happening Now");

		isMultiField = getIntent().getBooleanExtra("isMultiField", false);
		scheduleCodeAppFilter = getIntent().getStringExtra("scheduleCodeApp");
		scheduleCode2Filter = getIntent().getStringExtra("scheduleCode2");
		scheduleCode3Filter = getIntent().getStringExtra("scheduleCode3");
		sortFilter = getIntent().getStringExtra("sortFilter");
		forceStrictSession = getIntent().getStringExtra("FORCESTRICTSESSION");
		buildCodeFilter = getIntent().getStringExtra("buildCodeFilter");

		// Read after the filters and before the banner switch below, which depends on it.
		menuId = getIntent().getIntExtra("menuId", 0);
		
		// banner category shown for this menu
		switch (menuId) {
			case 1:
				bannerCategory = "People";
				break;
			case 11:
			case 12:
			case 18:
			case 20:
			case 21:
				bannerCategory = "Posters";
				break;
			case 2:
			case 4:
			case 9:
			case 10:
			case 22:
			case 23:
				bannerCategory = "Presentations";
				break;
			default:
				break;
		}
		
		super.onCreate(savedInstanceState);
		
		// Menu 6 still loads whatever booths exist; the toast only warns that exhibitor data has
		// not finished downloading.
		if (menuId == 6 && !EventScribeApplication.getAccount().isExhibitorsDownloaded()) {
			Toast.makeText(this, "Event Information is still being downloaded.  Please be patient.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Routes a tap by menuId. Fixed menus compare the tapped text with their labels; data menus
	 * pass the tapped value to a search with a numeric option.
	 */
	@Override
	public void onItemClick(AdapterView<?> l, View view, int position, long id) {
		String selected = (String) listAdapter.getItem(position);

		HashMap<String, String> searchMap = new HashMap<String, String>();

		switch (menuId) {
		// Happening Now opens search option 5, Presentations search option 4 and My Plan its own
		// screen; an unmatched string does nothing.
		case 2:
			if (getConfig().getLabelPresentationSection().equals(selected)) {
				IntentLauncher.startSearchWithOption(this,
						4, null);
			} else if (getConfig().getLabelMyPlan().equals(selected)) {
				IntentLauncher.openMyPlan(this);
			} else if (happeningNowLabel.equals(selected)) {
				IntentLauncher.openSearchOption(this,
						5);
			}
			break;
		case 6:
			// A booth name opens the exhibitor list in mode 2 with that name, the same mode menu
			// 5's category entry uses with a null value.
			IntentLauncher.openExhibitorList(this, true, 2,
					selected);
			break;
		case 5:
			if (exhibitorsLabel.equals(selected)) {
				IntentLauncher.startSearchWithOption(this,
						6, null);
			} else if (exhibitorCategoryLabel.equals(selected)) {
				IntentLauncher.openExhibitorList(this, true,
						2, null);
			} else if (exhibitorProductLabel.equals(selected)) {
				IntentLauncher.openExhibitorList(this, true, 1,
						null);
			} else if ("Exhibit Floorplan".equals(selected)) {
				IntentLauncher.openUrl(MenuActivity.this, getConfig()
						.getPhoneExpoMap());
			}
			break;
		case 9:
			// Only non-empty filters are put into the bundle, so the track search receives no key
			// at all for an absent filter.
			Bundle extras = new Bundle();
			extras.putInt("searchOption", 7);
			extras.putString("trackName", selected);
			extras.putBoolean("isMultiField", isMultiField);

			if (StringUtils.isNotEmpty(scheduleCode2Filter)) {
				extras.putString("scheduleCode2", scheduleCode2Filter);
			}
			if (StringUtils.isNotEmpty(scheduleCodeAppFilter)) {
				extras.putString("scheduleCodeApp", scheduleCodeAppFilter);
			}
			if (StringUtils.isNotEmpty(scheduleCode3Filter)) {
				extras.putString("scheduleCode3", scheduleCode3Filter);
			}
			if (StringUtils.isNotEmpty(sortFilter)) {
				extras.putString("sortFilter", sortFilter);
			}
			if (StringUtils.isNotEmpty(forceStrictSession)) {
				extras.putString("FORCESTRICTSESSION", forceStrictSession);
			}
			IntentLauncher.openTrackSearch(this, extras);
			break;
		case 10:
			// The course search gets option 11 and a map holding the course name plus any
			// non-empty filters, the same keys menu 22 sends.
			searchMap.put("courseName", selected);
			if (StringUtils.isNotEmpty(scheduleCode2Filter)) {
				searchMap.put("scheduleCode2", scheduleCode2Filter);
			}
			if (StringUtils.isNotEmpty(scheduleCode3Filter)) {
				searchMap.put("scheduleCode3", scheduleCode3Filter);
			}
			if (StringUtils.isNotEmpty(scheduleCodeAppFilter)) {
				searchMap.put("scheduleCodeApp", scheduleCodeAppFilter);
			}
			if (StringUtils.isNotEmpty(sortFilter)) {
				searchMap.put("sortFilter", sortFilter);
			}
			if (StringUtils.isNotEmpty(forceStrictSession)) {
				searchMap.put("FORCESTRICTSESSION", forceStrictSession);
			}

			IntentLauncher.openSearchWithMap(this, 11, searchMap);
			break;
		case 4:
			// Branches are tested in order, so if two configured labels are equal the earlier
			// destination wins; the course branch also rechecks showCourses. Browse by day passes
			// scheduleCodeApp even when it is null.
			if (getConfig().getLabelSearchByDay().equals(selected)) {
				Bundle dateExtras = new Bundle();
				dateExtras.putString("scheduleCodeApp", scheduleCodeAppFilter);
				IntentLauncher.openBrowseByDate(this, dateExtras,
						getConfig().showSessions(),
						presentationSettings.isTabbedBrowseByDayEnabled(),
						presentationSettings.isSuperSessionsEnabled());
			} else if (getConfig().getLabelPresentationTitles().equals(selected)) {
				IntentLauncher.openSearchOption(this,
						0);
			} else if (selected.equals(getConfig().getLabelSearchByCourse())
					&& getConfig().showCourses()) {
				IntentLauncher.startSearchWithOption(this,
						10, null);
			} else if (getConfig().getLabelBrowseByPresentationNumber().equals(selected)) {
				IntentLauncher.openSearchOption(this,
						12);
			} else if (getConfig().getLabelSearchBySpeaker().equals(selected)) {
				IntentLauncher.openSpeakerSearch(this, null);
			} else if (getConfig().getLabelSearchByTrack().equals(selected)) {
				IntentLauncher.startSearchWithOption(this,
						9, null);
			} else if ("Presentation Thumbnails".equals(selected)) {

				Intent intent = new Intent(MenuActivity.this,
						ThumbnailSearchActivity.class);
				startActivity(intent);
			} else if (presentationsWithNotesLabel.equals(selected)) {
				IntentLauncher.openSearchOption(this,
						6);
			} else if (notesLabel.equals(selected)) {
				IntentLauncher.openSearchOption(this,
						2);
			} else if ("QR Scan Presentation".equals(selected)) {
				IntentLauncher.openQrScan(MenuActivity.this);
			} else if (presentationSettings.getBrowseBySuperSessionLabel().equals(
					selected)) {
				// The super-session screen receives an empty "bundle" extra.
				Bundle superSessionFilterExtras = new Bundle();
				Intent i = new Intent(MenuActivity.this,
						SuperSessionBrowseByDateWithFilterActivity.class);
				i.putExtra("bundle", superSessionFilterExtras);
				startActivity(i);
			}
			break;
		case 14:
			// Instagram and LinkedIn are matched by label indices 20 and 14, the same ones
			// filterItems adds only when their URLs are set.
			if (getConfig().getLabelFacebook().equals(selected)) {
				IntentLauncher.openSocialUrl(this,getConfig().getFacebookURL());
			} else if (getConfig().getLabelTwitter().equals(selected)) {
				IntentLauncher.openSocialUrl(this,getConfig().getTwitterURL());
			} else if (getConfig().getLabelPhoto().equals(selected) || getString(R.string.photos).equals(selected)) {
				IntentLauncher.openPhotos(MenuActivity.this);
			} else if (labels.getLabel(20).equals(selected)) {
				IntentLauncher.openUrl(getApplicationContext(), getConfig().getInstagramURL());
			} else if (labels.getLabel(14).equals(selected)) {
				IntentLauncher.openUrl(getApplicationContext(), getConfig().getLinkedInURL());
			}
			break;
		case 1:
			// Each branch rechecks its config flag at click time, except the team-member entry,
			// which matches on its label alone.
			if (speakerBiosLabel.equals(selected) && getConfig().showSpeakerBios()) {
				IntentLauncher.openSpeakerBios(MenuActivity.this);
			} else if (posterPresentersLabel.equals(selected) && getConfig().showPosterPresenters()) {
				IntentLauncher.openPosterPresenters(MenuActivity.this);
			} else if (attendeesLabel.equals(selected) && getConfig().hasAttendees()) {
				IntentLauncher.openAttendees(MenuActivity.this);
			} else if (appUsersLabel.equals(selected) && getConfig().hasAppUsers()) {
				IntentLauncher.openAppUsers(MenuActivity.this);
			} else if (selected.equals(getConfig().getWhosWhoLabel()) && getConfig().hasWhosWho()) {
			 	IntentLauncher.openWhosWho(MenuActivity.this);
			} else if (selected.equals(getConfig().getTeamMemberBrowseByLabel())) {
				IntentLauncher.openTeamMembers(MenuActivity.this);

			}
			break;
		case 11:
			openSearch(3, "posterTrack", selected);
			break;
		case 20:
			openSearch(10, "topic", selected);
			break;
		case 12:
			openSearch(7, "posterDate", selected);
			break;
		case 21:
			openSearch(11, "posterDate", selected);
			break;
		case 18:
			// The session is looked up by row position in posterSessionNames rather than from the
			// adapter; the literal "All Posters" opens the unfiltered poster search, option 2.
			String val = posterSessionNames.get(position);
			if (val.equals("All Posters")) {
				openSearch(2, null, null);
			} else {
				openSearch(8, "posterSession", val);
			}
			break;
		case 22:
			// Sends the intent's field name and the tapped value to search option 13, with the
			// same optional filter keys as menu 10.
			searchMap.put("fieldName", getIntent().getStringExtra("field"));
			searchMap.put("fieldValue", selected);
			if (StringUtils.isNotEmpty(scheduleCode2Filter)) {
				searchMap.put("scheduleCode2", scheduleCode2Filter);
			}
			if (StringUtils.isNotEmpty(scheduleCode3Filter)) {
				searchMap.put("scheduleCode3", scheduleCode3Filter);
			}
			if (StringUtils.isNotEmpty(scheduleCodeAppFilter)) {
				searchMap.put("scheduleCodeApp", scheduleCodeAppFilter);
			}
			if (StringUtils.isNotEmpty(sortFilter)) {
				searchMap.put("sortFilter", sortFilter);
			}
			if (StringUtils.isNotEmpty(forceStrictSession)) {
				searchMap.put("FORCESTRICTSESSION", forceStrictSession);
			}

			IntentLauncher.openSearchWithMap(this, 13, searchMap);
			break;

		default:
			if ("QR Scan Presentation".equals(selected)) {
				IntentLauncher.openQrScan(MenuActivity.this);
			}
			break;

		}

	}

	/**
	 * Recreated before super.onResume because addPosterSessionNames only appends; a fresh list
	 * keeps the positions of any load that follows aligned with the rows.
	 */
	@Override
	public void onResume() {
		posterSessionNames = new ArrayList<String>();
		super.onResume();
	}

}
