/*
 * Base for list screens: it lays out base_list, passes list clicks to the subclass as the
 * OnItemClickListener, sends filter box text to the adapter's filter, and takes the current event
 * from the application on first use. A subclass must set titleView in setupHeader, hand its
 * adapter to applyListAdapter, call setFilterable(true) only when that adapter is Filterable, and
 * turn the list that filterItems returns into rows in showResults.
 */
package com.velnevio.mydefaultpname.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnevio.eventscribe.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.config.Config;
import com.velnevio.mydefaultpname.data.Conference;
import com.velnevio.mydefaultpname.ui.header.TitleView;

import org.json.JSONObject;

import java.util.List;

/**
 * A screen with a header, a sponsor banner, a filter box and a list. onCreate runs setupHeader;
 * onResume shows what filterItems gives; text typed in the filter box of a searchable list goes,
 * as a String, to the filter of a filterable adapter.
 */
public abstract class BaseListActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Must be assigned by setupHeader, since onCreate reads its title right after calling it.
	 */
	protected TitleView titleView;
	protected ViewGroup bannerLayout;

	private Conference conference;
	private ListView listView;
	/**
	 * While this is false, text typed in the filter box changes nothing.
	 */
	private boolean filterable = false;

	public abstract List filterItems(CharSequence constraint);

	public abstract void showResults(List results);

	public abstract boolean isSortedMode();

	protected abstract boolean isSearchableList();

	public abstract boolean isSearchEnabled();

	public abstract boolean showsFooter();

	protected abstract void setupHeader();

	/** The current event; it comes from the application, so it is there before onCreate. */
	public Conference getConference() {
		// Cached after the first call, so the screen keeps the config it first read even if the
		// config file changes while it stays open.
		if (conference == null) {
			conference = EventScribeApplication.getConference();
		}
		return conference;
	}

	public Config getConfig() {
		return getConference().getConfig();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_list);
		bannerLayout = findViewById(R.id.banner);
		listView = findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		EditText filterBox = findViewById(R.id.filter);
		// Only the visibility depends on isSearchableList; the text listener is attached either
		// way.
		filterBox.setVisibility(isSearchableList() ? View.VISIBLE : View.GONE);
		filterBox.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// When filterable is true, the list's adapter must implement Filterable, since the
				// cast is not checked.
				if (filterable) {
					((Filterable) listView.getAdapter()).getFilter().filter(s.toString());
				}
			}
		});
		// setupHeader is what assigns titleView, so it must run before the title is read.
		setupHeader();
		setTitle(titleView.getTitle());
	}

	@Override
	public void onResume() {
		super.onResume();
		// A null constraint asks for the whole list, and it runs on every resume, so the rows are
		// rebuilt each time the user returns to the screen.
		showResults(filterItems(null));
	}

	protected ImageLoader getBannerLoader() {
		return ImageLoader.getInstance();
	}

	protected DisplayImageOptions getBannerOptions() {
		return DisplayImageOptions.createSimple();
	}

	protected JSONObject getBannerSettings() {
		// An empty JSON object when the config has no banners, so a lookup finds no URL for any
		// category.
		return getConfig().getBanners();
	}

	protected void showBanner(boolean shown) {
		bannerLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	protected void setFilterable(boolean filterable) {
		this.filterable = filterable;
	}

	protected void applyListAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	/** Tells the user that the event data could not be read; it may be called off the main thread. */
	protected void onDatabaseError() {
		// A toast must be shown on the main thread, so the message is posted there from whatever
		// thread calls this.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(BaseListActivity.this, "The event data could not be read.", Toast.LENGTH_LONG).show();
			}
		});
	}
}
