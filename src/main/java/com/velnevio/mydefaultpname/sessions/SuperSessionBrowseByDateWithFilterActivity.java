package com.velnevio.mydefaultpname.sessions;

/** Stand-in: the super sessions by date lies outside this part of the app. */
public class SuperSessionBrowseByDateWithFilterActivity extends android.app.Activity {
}
