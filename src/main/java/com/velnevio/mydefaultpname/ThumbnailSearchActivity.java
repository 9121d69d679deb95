package com.velnevio.mydefaultpname;

import android.app.Activity;

/** Stand-in for the presentation thumbnails search, a screen that lies outside this part of the app. */
public class ThumbnailSearchActivity extends Activity {
}
