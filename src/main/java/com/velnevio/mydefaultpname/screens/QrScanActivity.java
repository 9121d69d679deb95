package com.velnevio.mydefaultpname.screens;

import android.app.Activity;

/** Stand-in for the QR code scanner, a screen that lies outside this part of the app. */
public class QrScanActivity extends Activity {
}
