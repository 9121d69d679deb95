package com.velnevio.mydefaultpname.screens;

/** Stand-in: the team member list lies outside this part of the app. */
public class TeamMembersActivity extends android.app.Activity {
}
