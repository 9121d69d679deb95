package com.velnevio.mydefaultpname.screens;

import android.app.Activity;

/** Stand-in for the attendee list, a screen that lies outside this part of the app. */
public class AttendeesActivity extends Activity {
}
