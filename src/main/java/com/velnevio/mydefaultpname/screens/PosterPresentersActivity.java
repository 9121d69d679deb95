package com.velnevio.mydefaultpname.screens;

/** Stand-in: the poster presenters lies outside this part of the app. */
public class PosterPresentersActivity extends android.app.Activity {
}
