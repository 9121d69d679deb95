package com.velnevio.mydefaultpname.screens;

import android.app.Activity;

/** Stand-in for the app user list, a screen that lies outside this part of the app. */
public class AppUsersActivity extends Activity {
}
