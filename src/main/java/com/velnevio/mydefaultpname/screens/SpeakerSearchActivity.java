package com.velnevio.mydefaultpname.screens;

/** Stand-in: the speaker search lies outside this part of the app. */
public class SpeakerSearchActivity extends android.app.Activity {
}
