package com.velnevio.mydefaultpname.screens;

/** Stand-in: the who's who list lies outside this part of the app. */
public class WhosWhoActivity extends android.app.Activity {
}
