package com.velnevio.mydefaultpname.screens;

/** Stand-in: the My Plan screen lies outside this part of the app. */
public class MyPlanActivity extends android.app.Activity {
}
