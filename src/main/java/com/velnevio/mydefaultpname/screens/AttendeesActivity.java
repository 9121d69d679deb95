package com.velnevio.mydefaultpname.screens;

/** Stand-in: the attendee list lies outside this part of the app. */
public class AttendeesActivity extends android.app.Activity {
}
