package com.velnevio.mydefaultpname.screens;

import android.app.Activity;

/** Stand-in for the who's who list, a screen that lies outside this part of the app. */
public class WhosWhoActivity extends Activity {
}
