/*
 * Drives FullscreenActivity under Robolectric through start-up, the ads consent dialog, the
 * microphone permission request, the messages shown before any result, the settings and about
 * screens, a cancelled Play Services result and two scripted test-loop runs. Most assertions read
 * ShadowAlertDialog's latest dialog, so each check must come before the next dialog replaces it.
 * Tests that analyse a voice first call TestSupport.searchServer so that the search has a server,
 * and tearDown clears the static actor table that one test installs.
 */
package com.pelnezo.famevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.ListPreference;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.stream.Collectors;

import search.ImageSearchServer;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    @After
    public void tearDown() {
        ActorImageTask.actors = null;
    }

    private static FullscreenActivity start() {
        // setup() takes the activity through create, start and resume, so the views and any
        // first-start dialog exist on return.
        return Robolectric.buildActivity(FullscreenActivity.class).setup().get();
    }

    private static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails here if the latest dialog was already dismissed.
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void startShowsLayoutInAssetFontWithSettingsLine() {
        FullscreenActivity activity = start();
        TextView genderText = activity.findViewById(R.id.genderText);
        assertEquals("Gender: Any, category: Any", genderText.getText().toString());
        // Any typeface other than the default shows that the asset font was applied.
        assertNotSame(Typeface.DEFAULT, genderText.getTypeface());
    }

    @Test
    public void consentIsAskedAtFirstStartOnlyAndAgainAfterReset() {
        start();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ads", shadowOf(consent).getTitle().toString());
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the handler for the declined choice before the second start.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the latest dialog lets the null check below prove that the second start showed
        // no consent dialog.
        ShadowAlertDialog.reset();

        FullscreenActivity activity = start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The consent menu item asks again even though the choice was remembered.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_consent));
        assertEquals("Ads", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void withoutPermissionTheRequestIsExplainedAndADenialRegretted() {
        FullscreenActivity activity = start();
        // No permission is granted in this test, so Acquire shows an explanation instead of
        // recording.
        activity.findViewById(R.id.acquireButton).performClick();
        assertTrue(latestMessage().startsWith("To find whose voice is like yours"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the explanation requests the permission with code 5, the code that the result
        // calls below reuse.
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);

        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Without the microphone your voice can't be analysed.", latestMessage());
    }

    @Test
    public void grantedPermissionStartsTheAnalysis() throws Exception {
        TestSupport.searchServer();
        FullscreenActivity activity = start();
        activity.onRequestPermissionsResult(5, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        TextView info = activity.findViewById(R.id.txt);
        // The test checks only that some info text appears, which shows that a granted result
        // starts an analysis.
        TestSupport.waitFor(() -> info.getText().length() > 0);
    }

    @Test
    public void withoutResultPictureShareAndWikiExplain() {
        FullscreenActivity activity = start();
        activity.findViewById(R.id.imageSwitcher).performClick();
        assertEquals("There is no picture yet: press Acquire and speak first.", latestMessage());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        assertEquals("There is nothing to share yet: press Acquire and speak first.", latestMessage());
        activity.findViewById(R.id.wikiButton).performClick();
        assertEquals("There is no one to look up yet: press Acquire and speak first.", latestMessage());
        // The wiki button only showed the message and started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsScreenChangesTheGenderLine() {
        FullscreenActivity activity = start();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Preferences.class.getName(), started.getComponent().getClassName());

        Preferences preferences = Robolectric.buildActivity(Preferences.class, started).setup().get();
        ((ListPreference) preferences.findPreference("gender")).setValue("1");
        // The first activity's line follows the stored gender change while that activity keeps
        // running.
        assertEquals("Gender: Male, category: Any", ((TextView) activity.findViewById(R.id.genderText)).getText().toString());
    }

    @Test
    public void aboutShowsTheAboutDialog() {
        FullscreenActivity activity = start();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_about));
        assertTrue(latestMessage().startsWith("Speak a few seconds"));
    }

    @Test
    public void cancelledPlayServicesResultFinishes() {
        FullscreenActivity activity = start();
        // Request code 1001 came back cancelled, so the activity shows a toast and finishes.
        activity.onActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertEquals("Google Play Services must be installed.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private static FullscreenActivity startTestLoop(int scenario) {
        // This action with a scenario extra makes the activity run a scripted sequence without
        // user input.
        Intent intent = new Intent("com.google.intent.action.TEST_LOOP").putExtra("scenario", scenario);
        ActivityController<FullscreenActivity> controller = Robolectric.buildActivity(FullscreenActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void testLoopScenario0RunsThreeAnalysesThenFinishes() throws Exception {
        TestSupport.searchServer();
        FullscreenActivity activity = startTestLoop(0);
        // Runs 58 looper seconds, each followed by 100 ms of real time.
        for (int second = 0; second < 58; second++) {
            // Each scripted second gives the analyses' background work real time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        TestSupport.waitFor(activity::isFinishing);
        // Counts the analyses through AdManager's log lines; scenario 0 must make exactly three.
        long analyses = ShadowLog.getLogsForTag("AdManager").stream().filter(l -> l.msg.startsWith("event VoiceRecordTask: frequency")).count();
        assertEquals(3, analyses);
    }

    @Test
    public void testLoopScenario1LogsFailingUrlsWithTheirAlternative() throws Exception {
        ImageSearchServer server = TestSupport.searchServer();
        String images = server.endpoint().replace("customsearch/v1/", "images/");
        String unreachable = TestSupport.unreachable() + "baloo.png";
        // Baloo's stored URL is refused, Yoda's loads and Darth Vader's returns 404.
        ActorImageTask.actors = new ActorFilter[]{
                new ActorFilter("Baloo the Bear", 90.0, 1, 1, unreachable),
                new ActorFilter("Master Yoda", 100.0, 1, 1, images + "master_yoda.png"),
                new ActorFilter("Darth Vader", 105.0, 1, 1, images + "gone.png"),
        };
        startTestLoop(1);
        // Waits for two alternative lines, one for each failing actor.
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("ActorDb").stream().filter(l -> l.msg.contains("consider alternative")).count() == 2);
        String log = ShadowLog.getLogsForTag("ActorDb").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        // A 404 is logged with an empty reason; a refused connection is logged with response 0.
        assertTrue(log, log.contains("FAILED for Actor:Darth Vader, reason: , response: 404, URL: " + images + "gone.png"));
        assertTrue(log, log.contains("FAILED, consider alternative: " + images + "darth_vader.png"));
        assertTrue(log, log.contains("FAILED for Actor:Baloo the Bear, reason: Connection refused, response: 0, URL: " + unreachable));
        assertTrue(log, log.contains("FAILED, consider alternative: " + images + "baloo_the_bear"));
        // An actor whose URL loads is not logged at all.
        assertFalse(log, log.contains("Master Yoda"));
    }
}
