/*
 * Looks up a banner image URL for a category in the banner JSON and, when there is one, replaces
 * the banner layout's contents with a new ImageView that the image loader fills.
 */
package com.velnevio.mydefaultpname.banners;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnevio.mydefaultpname.StringUtils;

import org.json.JSONObject;

/** Puts the event's sponsor banner for a category into the banner layout. */
public class BannerBuilder {

	private final ImageLoader loader;
	private final DisplayImageOptions options;
	private final ViewGroup layout;
	private final JSONObject banners;

	public BannerBuilder(ImageLoader loader, DisplayImageOptions options, ViewGroup layout,
			JSONObject banners) {
		this.loader = loader;
		this.options = options;
		this.layout = layout;
		this.banners = banners;
	}

	/** Returns whether the category has a banner, which is then in the layout. */
	public boolean build(String category) {
		// A null category becomes the key "null"; a missing key gives "", which returns false.
		String url = banners.optString(String.valueOf(category));
		if (!StringUtils.isNotEmpty(url)) {
			return false;
		}
		ImageView banner = new ImageView(layout.getContext());
		// Old views are removed only when a new banner exists, so a category without a URL leaves
		// whatever was shown before.
		layout.removeAllViews();
		layout.addView(banner);
		loader.displayImage(url, banner, options);
		return true;
	}
}
