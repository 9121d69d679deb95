package com.velnevio.mydefaultpname.screens;

import android.app.Activity;

/** Stand-in for the poster presenters, a screen that lies outside this part of the app. */
public class PosterPresentersActivity extends Activity {
}
