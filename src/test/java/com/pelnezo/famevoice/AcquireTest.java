/*
 * Runs whole analyses through the real activity under Robolectric. setUp starts a stub image
 * search server, grants microphone permission and feeds a recorded voice to the microphone. Each
 * test then presses the acquire button and waits on the info text. The tests check the chosen
 * actor, the search query built from the settings, the status and label text, the graphs, picture
 * switching, the share and lookup intents, and the three ways an analysis ends in a message.
 */
package com.pelnezo.famevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import search.ImageSearchServer;

@RunWith(RobolectricTestRunner.class)
public class AcquireTest {
    private ImageSearchServer server;
    private FullscreenActivity activity;
    private TextView info;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.searchServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Each test gets this input unless it feeds the microphone again before calling acquire.
        TestSupport.feedMicrophone(TestSupport.readWav(new File("stubs/voice/voice.wav")));
    }

    private void acquire(final String expectedStart) throws Exception {
        activity = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        info = activity.findViewById(R.id.txt);
        activity.findViewById(R.id.acquireButton).performClick();
        // Waits until the analysis, search and download have written the expected prefix to the
        // info text.
        TestSupport.waitFor(() -> info.getText().toString().startsWith(expectedStart));
    }

    private String picture() {
        // Keeps only the file name after the server's /images/ path, such as baloo_the_bear_2.png.
        return info.getText().toString().replaceFirst(".*/images/", "");
    }

    @Test
    public void voiceIsMatchedToTheNearestActorAndItsPictureShown() throws Exception {
        acquire("Picture: ");
        // Either of the actor's two stored pictures may arrive first.
        assertTrue(picture(), picture().matches("baloo_the_bear(_2)?\\.png"));
        // With default settings, safe search gives safe=medium, large images off gives
        // imgSize=medium, and the name is encoded with +.
        assertTrue(server.lastQuery, server.lastQuery.contains("&safe=medium&imgSize=medium&q=Baloo+the+Bear&"));
        String status = ((TextView) activity.findViewById(R.id.statusText)).getText().toString();
        // Gender, category and the frequency label; the sample voice measures between 64 and 69.9
        // Hz.
        assertTrue(status, status.matches("Any, Any, 6[4-9]\\.\\d Hz"));
        assertEquals("Looking for Baloo the Bear…", ((TextView) activity.findViewById(R.id.genderText)).getText().toString());
        ImageSwitcher switcher = activity.findViewById(R.id.imageSwitcher);
        // The switcher alternates between its two ImageViews, so either one may hold the picture.
        assertTrue(((ImageView) switcher.getChildAt(0)).getDrawable() != null || ((ImageView) switcher.getChildAt(1)).getDrawable() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_graph).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_graph_freq).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nextPictureDownloadsTheNextSearchResult() throws Exception {
        acquire("Picture: ");
        String first = picture();
        // Clicking the switcher asks for the next search result, which must be a different file
        // from the first.
        activity.findViewById(R.id.imageSwitcher).performClick();
        TestSupport.waitFor(() -> info.getText().toString().startsWith("Picture: ") && !picture().equals(first));
        assertTrue(picture().matches("baloo_the_bear(_2)?\\.png"));
    }

    @Test
    public void shareSendsTheResult() throws Exception {
        acquire("Picture: ");
        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("My voice sounds like Baloo the Bear \\(6[4-9]\\.\\d Hz\\)"));
    }

    @Test
    public void wikiLooksTheResultUp() throws Exception {
        acquire("Picture: ");
        activity.findViewById(R.id.wikiButton).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Here the name is percent-encoded with %20, unlike the + used in the image query.
        assertEquals("http://en.m.wikipedia.org/wiki?search=Baloo%20the%20Bear", view.getData().toString());
    }

    @Test
    public void settingsChangeTheFilterAndTheSearch() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("actor_category", "0").putBoolean("safe_search", false)
                .putBoolean("large_images", true).putString("search_keyword", "rap star").commit();
        acquire("Picture: ");
        // Baloo is a character: among celebrities Lil Wayne (60 Hz) is nearest.
        assertEquals("lil_wayne.png", picture());
        // The keyword follows the encoded name, with %20 for its space.
        assertTrue(server.lastQuery, server.lastQuery.contains("&safe=off&q=Lil+Wayne%20rap%20star&"));
    }

    @Test
    public void noVoiceEndsInAMessage() throws Exception {
        // With no input, every frame stays below the voice threshold, so the median is NaN and the
        // no-voice text appears.
        TestSupport.feedMicrophone(new short[0]);
        acquire("No voice was heard");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noActorNearEndsInAMessage() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("gender", "0").commit();
        acquire("No one's voice is near 6");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cancelledDialogEndsInAMessage() throws Exception {
        activity = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        info = activity.findViewById(R.id.txt);
        activity.findViewById(R.id.acquireButton).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Cancelling fires the dialog's cancel callback, which cancels the task; onCancelled then
        // writes the abandoned text.
        progress.cancel();
        TestSupport.waitFor(() -> info.getText().toString().equals("Analysis abandoned"));
        assertFalse(progress.isShowing());
    }
}
