package com.velnevio.mydefaultpname.screens;

import android.app.Activity;

/** Stand-in for the My Plan screen, a screen that lies outside this part of the app. */
public class MyPlanActivity extends Activity {
}
