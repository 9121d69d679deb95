package com.velnevio.mydefaultpname.screens;

/** Stand-in: the event photos lies outside this part of the app. */
public class PhotosActivity extends android.app.Activity {
}
