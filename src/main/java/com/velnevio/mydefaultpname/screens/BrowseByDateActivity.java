package com.velnevio.mydefaultpname.screens;

import android.app.Activity;

/** Stand-in for the presentations by date, a screen that lies outside this part of the app. */
public class BrowseByDateActivity extends Activity {
}
