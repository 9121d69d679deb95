package com.velnevio.mydefaultpname.screens;

import android.app.Activity;

/** Stand-in for the search screen (its "searchOption" extra picks the search), which lies outside this part of the app. */
public class SearchActivity extends Activity {
}
