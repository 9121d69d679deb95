package com.velnevio.mydefaultpname.screens;

import android.app.Activity;

/** Stand-in for the speaker bios, a screen that lies outside this part of the app. */
public class SpeakerBiosActivity extends Activity {
}
