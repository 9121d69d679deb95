package com.velnevio.mydefaultpname.screens;

/** Stand-in: the presentations by date lies outside this part of the app. */
public class BrowseByDateActivity extends android.app.Activity {
}
