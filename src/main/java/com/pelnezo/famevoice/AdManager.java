/*
 * Writes analytics events and screen names as info lines to the Android log under one tag, and
 * prefixes each screen name with the owning activity's simple class name.
 */
package com.pelnezo.famevoice;

import android.app.Activity;
import android.util.Log;

/**
 * Records the app's analytics events and screens. No analytics service is part of the app, so
 * they go to the log.
 */
public class AdManager {
    private static final String TAG = "AdManager";

    private final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void trackEvent(String event, String param, String value) {
        // String concatenation prints a null param or value as "null".
        Log.i(TAG, "event " + event + ": " + param + " = " + value);
    }

    public void trackScreen(String screen) {
        Log.i(TAG, "screen " + activity.getClass().getSimpleName() + "/" + screen);
    }
}
