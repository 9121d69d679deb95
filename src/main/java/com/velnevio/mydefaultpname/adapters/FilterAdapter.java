/*
 * Adapter over row texts that a BaseListActivity filters: the Filter asks the activity for the
 * rows that match, then replaces the adapter's contents with them when the results are published.
 */
package com.velnevio.mydefaultpname.adapters;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.velnevio.eventscribe.R;
import com.velnevio.mydefaultpname.base.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows through each row layout's list_content and filters them with the screen's
 * filterItems. It keeps copies, since filterItems may hand back a list that it later clears.
 */
public class FilterAdapter extends ArrayAdapter<String> {

	private final Filter filter;

	public FilterAdapter(final BaseListActivity activity, int rowLayoutId, List<String> items) {
		// The adapter keeps its own copy, so the caller's list stays unchanged when a filter pass
		// clears and refills the adapter.
		super(activity, rowLayoutId, R.id.list_content, new ArrayList<String>(items));
		filter = new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				// performFiltering runs on the filter's worker thread, so filterItems is called
				// there, and the copy is taken before publishResults sees the list.
				results.values = new ArrayList<String>(activity.filterItems(constraint));
				return results;
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Each pass replaces the rows instead of merging them, so only what filterItems
				// returned for this constraint is shown.
				clear();
				addAll((List<String>) results.values);
			}
		};
	}

	@Override
	public Filter getFilter() {
		return filter;
	}
}
