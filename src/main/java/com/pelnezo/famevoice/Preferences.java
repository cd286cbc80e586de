/*
 * Inflates the settings screen from the preferences XML resource in onCreate, after the superclass
 * call has set up the activity.
 */
package com.pelnezo.famevoice;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: gender, actor category, large images, safe search and the search keyword,
 * kept in the default preferences.
 */
@SuppressWarnings("deprecation")
public class Preferences extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
