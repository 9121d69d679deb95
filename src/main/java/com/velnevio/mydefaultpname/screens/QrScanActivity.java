package com.velnevio.mydefaultpname.screens;

/** Stand-in: the QR code scanner lies outside this part of the app. */
public class QrScanActivity extends android.app.Activity {
}
