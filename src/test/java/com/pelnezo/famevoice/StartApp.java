/*
 * Prints what the screen shows to standard output and asserts nothing.
 */
package com.pelnezo.famevoice;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import search.ImageSearchServer;

/**
 * Starts the app in its host, Robolectric, which stands in for the device: it starts the
 * stand-in search server, points the imagesearch.endpoint setting at it, launches the activity,
 * feeds the microphone the voice in stubs/voice/voice.wav, presses Acquire and prints what the
 * screen shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static String text(FullscreenActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws Exception {
        ImageSearchServer server = new ImageSearchServer(new File("stubs/search/images"));
        // Set before the activity is built, so the app's search goes to this server.
        System.setProperty("imagesearch.endpoint", server.endpoint());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestSupport.feedMicrophone(TestSupport.readWav(new File("stubs/voice/voice.wav")));

        FullscreenActivity activity = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        System.out.println("Settings line: " + text(activity, R.id.genderText));
        activity.findViewById(R.id.acquireButton).performClick();
        // The info line reads "Loading image..." while the picture loads, so the wait ends only
        // after the dialog has closed and some other text is shown.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()
                && !text(activity, R.id.txt).isEmpty() && !text(activity, R.id.txt).equals("Loading image..."));
        System.out.println("Subtitle:      " + text(activity, R.id.genderText));
        System.out.println("Status:        " + text(activity, R.id.statusText));
        System.out.println("Info:          " + text(activity, R.id.txt));
        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share may start nothing; when it starts a chooser, the text sits in the intent that the
        // chooser wraps under EXTRA_INTENT.
        if (chooser != null) {
            System.out.println("Share text:    " + ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        }
        // Stops this run's own server, which is separate from the one kept by TestSupport.
        server.stop();
    }
}
