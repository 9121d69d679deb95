package com.velnevio.mydefaultpname.screens;

import android.app.Activity;

/** Stand-in for the event photos, a screen that lies outside this part of the app. */
public class PhotosActivity extends Activity {
}
