package com.velnevio.mydefaultpname.screens;

/** Stand-in: the exhibitor list lies outside this part of the app. */
public class ExhibitorListActivity extends android.app.Activity {
}
