package com.velnevio.mydefaultpname;

/** Stand-in: the presentation thumbnails search lies outside this part of the app. */
public class ThumbnailSearchActivity extends android.app.Activity {
}
