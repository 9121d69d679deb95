package com.velnevio.mydefaultpname.sessions;

import android.app.Activity;

/** Stand-in for the super sessions by date, a screen that lies outside this part of the app. */
public class SuperSessionBrowseByDateWithFilterActivity extends Activity {
}
