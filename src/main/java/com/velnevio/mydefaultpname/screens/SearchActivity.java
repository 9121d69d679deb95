package com.velnevio.mydefaultpname.screens;

/** Stand-in: the search screen (its "searchOption" extra picks the search) lies outside this part of the app. */
public class SearchActivity extends android.app.Activity {
}
