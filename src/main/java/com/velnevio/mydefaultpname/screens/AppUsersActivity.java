package com.velnevio.mydefaultpname.screens;

/** Stand-in: the app user list lies outside this part of the app. */
public class AppUsersActivity extends android.app.Activity {
}
