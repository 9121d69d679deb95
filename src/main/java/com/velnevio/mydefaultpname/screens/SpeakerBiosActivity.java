package com.velnevio.mydefaultpname.screens;

/** Stand-in: the speaker bios lies outside this part of the app. */
public class SpeakerBiosActivity extends android.app.Activity {
}
