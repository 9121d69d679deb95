package com.velnevio.mydefaultpname.screens;

import android.app.Activity;

/** Stand-in for the team member list, a screen that lies outside this part of the app. */
public class TeamMembersActivity extends Activity {
}
