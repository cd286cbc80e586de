/*
 * Shows a non-cancellable two-button dialog asking whether ads may be personalised, and stores the
 * choice as a boolean under one key in a private preferences file. The presence of that key counts
 * as an answer: checkConsent skips the dialog when the key exists, resetConsent removes the key
 * and asks again, and onClick writes it. Each step is reported to the AdManager, and at most one
 * dialog is kept in the dialog field.
 */
package com.pelnezo.famevoice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Asks the user's consent for personalised ads and keeps the answer in the app's preferences.
 */
public class ConsentManager implements DialogInterface.OnClickListener {

    private final Activity activity;
    private final AdManager adManager;
    private final SharedPreferences preferences;
    private final String key;
    private AlertDialog dialog = null;

    public ConsentManager(Activity activity, AdManager adManager) {
        this.activity = activity;
        this.adManager = adManager;
        preferences = activity.getSharedPreferences(activity.getString(R.string.preferences_file), Context.MODE_PRIVATE);
        key = activity.getString(R.string.preferences_consent_key);
    }

    /**
     * Reads the stored answer and asks when there is none.
     */
    public void requestConsentUpdate() {
        adManager.trackEvent("Consent", "stored", String.valueOf(preferences.contains(key)));
        checkConsent();
    }

    /**
     * Shows the consent question unless an answer is stored or the question is open already.
     */
    public void checkConsent() {
        // Checking isShowing stops a second call from stacking a duplicate dialog over an open
        // one.
        if (preferences.contains(key) || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setPositiveButton(R.string.consent_personalized, this)
                .setNegativeButton(R.string.consent_non_personalized, this)
                .setCancelable(false)
                .create();
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any button other than the positive one, here only the negative, stores false.
        boolean personalized = which == DialogInterface.BUTTON_POSITIVE;
        preferences.edit().putBoolean(key, personalized).apply();
        adManager.trackEvent("Consent", "personalized", String.valueOf(personalized));
    }

    /**
     * Forgets the answer and asks again.
     */
    public void resetConsent() {
        preferences.edit().remove(key).apply();
        checkConsent();
    }

    /**
     * Closes the question if it is still open.
     */
    public void onResume() {
        // Dismissing stores no answer, so the next checkConsent call shows the question again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
