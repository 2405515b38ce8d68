/*
 * Stand-in for Crashlytics, the crash reporting service (not served). Keys set for crash reports
 * are only logged; nothing is sent.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void setString(String key, String value) {
        Log.i("Crashlytics", key + " = " + value);
    }
}
