/*
 * Hosts the app's single full-screen screen, which records voice, runs a background analysis task
 * and shows its result in two graphs, an image switcher and several text views. onCreate builds
 * the about dialog, the ad and consent managers, the typeface and the image switcher, then resets
 * the views from the saved gender and category preferences; when the activity is launched with the
 * TEST_LOOP action, it runs a timed test script or a preview instead. The acquire button checks
 * the microphone permission, and both that path and the grant callback go through
 * scheduleAnalysis, which waits for any earlier task to cancel before startAnalysis bundles the
 * views and preferences into an AnalysisViews and executes a VoiceRecordTask. The share, wiki and
 * image actions read the current task's result name, and changing a preference resets the views
 * and drops the task.
 */
package com.pelnezo.famevoice;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jjoe64.graphview.LineGraphView;

import locale.LocaleHelper;
import preview.PreviewTask;
import progress.ProgressDialog;

public class FullscreenActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener, DialogInterface.OnClickListener {

    /**
     * One-element array used as a mutable box for the recording flag; the same array object is
     * handed to every AnalysisViews, so the activity and the task share one flag. Its Boolean slot
     * starts as null, which is why onCreate assigns false before anything runs.
     */
    private Boolean[] recording = new Boolean[1];

    /**
     * Current analysis, null until the first start and set back to null by resetViews; every
     * handler that reads it checks for null first.
     */
    private VoiceRecordTask analysisTask;
    /**
     * A single dialog reused for every task: scheduleAnalysis shows it with cancel disabled while
     * it waits, and startAnalysis re-enables cancel before passing it to the new task.
     */
    private ProgressDialog progressDialog;

    /**
     * Activity-level filters created in onCreate; resetViews fills both from preferences to build
     * the gender label, and startAnalysis also updates the gender value.
     */
    private ActorFilter.ActorGender gender;
    private ActorFilter.ActorCategory category;

    /**
     * Built once in onCreate, shown by showAbout, hidden by the test script and dismissed in
     * onDestroy.
     */
    private AlertDialog aboutDialog = null;

    private AdManager adManager = null;
    private ConsentManager consentManager = null;

    /**
     * Set in onCreate from the build fingerprint and passed as the test flag for analyses the user
     * starts.
     */
    private boolean isEmulator = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs after super.attachBaseContext, so the activity already has its base context when
        // the locale helper is installed on it.
        LocaleHelper.install(this);
    }

    public void onAcquireClick(View view) {
        logScreen("onAcquireClick");

        // checkPermission returns 0 when the permission is already granted and 1 when it only
        // showed the explanation dialog. In the second case the analysis starts later from
        // onRequestPermissionsResult, if the user grants the permission.
        if (checkPermission(this, Manifest.permission.RECORD_AUDIO) != 1) {
            scheduleAnalysis(isEmulator);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with a cancelled result is handled; every other activity result
        // is ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_CANCELED) {
            // result of user not installing Google Play...
            Toast.makeText(this, "Google Play Services must be installed.",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isEmulator = Build.FINGERPRINT.startsWith("generic");

        // Wrapping the text lets Linkify attach URL spans; showAbout later sets a
        // LinkMovementMethod so those spans respond to taps.
        SpannableString s = new SpannableString(getText(R.string.about_description));
        Linkify.addLinks(s, Linkify.WEB_URLS);

        AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenActivity.this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(R.string.app_name);
        builder.setMessage(s);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }
        );
        builder.setCancelable(true);
        aboutDialog = builder.create();

        SharedPreferences sPref = getSharedPreferences(getString(R.string.preferences_file), MODE_PRIVATE);
        sPref.getBoolean(getString(R.string.preferences_firstrun_key), false);

        // The completion callback is empty, so nothing here waits for ad initialisation before
        // AdManager is built below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Nothing is recording until startAnalysis first runs.
        recording[0] = false;

        // The layout must be set before the findViewById calls below, which would return null
        // otherwise.
        setContentView(R.layout.fullscreen_content);

        adManager = new AdManager(this);
        // ConsentManager takes the ad manager, so the ad manager is created first, and both must
        // exist before initState calls requestConsentUpdate.
        consentManager = new ConsentManager(this, adManager);

        progressDialog = new ProgressDialog(this);

        // The font is loaded from the app's assets and applied recursively to every text view
        // under the container.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "ComicRelief.ttf");
        FrameLayout stackView = findViewById(R.id.fullscreen_container);
        applyTypeface(stackView, myTypeface);

        // These objects must exist before initState, because resetViews writes their value fields.
        gender = new ActorFilter.ActorGender();
        category = new ActorFilter.ActorCategory();

        // Create ImageSwitcher views
        ImageSwitcher imageSwitcher = findViewById(R.id.imageSwitcher);
        // Two ImageViews are added so the switcher has a current and a next child to animate
        // between when a drawable is set.
        for (int i = 0; i < 2; i++)
            imageSwitcher.addView(new ImageView(this));
        // Declare the animations and initialize them
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        in.setDuration(1000);
        imageSwitcher.setInAnimation(in);
        Animation out = AnimationUtils.loadAnimation(this,android.R.anim.slide_out_right);
        out.setDuration(1000);
        imageSwitcher.setOutAnimation(out);

        // Runs after the views, managers and filters are ready, since it touches all three.
        initState();

        // support for automation scripts via intent
        Intent intent = getIntent();
        if (intent != null && intent.getAction() != null && intent.getAction().equals("com.google.intent.action.TEST_LOOP")) {
            // A missing extra defaults to 0, which runs the test script; 1 runs the preview, and
            // any other value does nothing.
            int scenario = intent.getIntExtra("scenario", 0);

            switch (scenario) {
                case 1 :
                    runPreviewScript();
                    break;
                case 0 :
                    runTestScript();
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Cancels through both the AsyncTask API and the task's own cancelTask, so the task's
        // cleanup is asked for as well as the thread interrupt.
        if (analysisTask != null) {
            analysisTask.cancel(true);
            analysisTask.cancelTask();
        }

        // aboutDialog is built in onCreate, so it is non-null here.
        aboutDialog.dismiss();
        consentManager.onResume();
        super.onDestroy();
    }

    public void onImageClick(View view) {
        logScreen("onImageClick");

        // Loads the next image only when a task exists and has a result name; otherwise a dialog
        // explains there is no image yet.
        if (analysisTask != null && analysisTask.getResultName() != "") {
            ImageSwitcher imageSwitcher = findViewById(R.id.imageSwitcher);
            // The switcher is cleared before the task loads the next image.
            imageSwitcher.setImageDrawable(null);
            analysisTask.loadNextImage();
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenActivity.this);
            builder.setTitle(R.string.tweet_URL);
            builder.setMessage(R.string.tweet_noimage);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }
            );
            builder.setCancelable(true);
            builder.create().show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The listener is registered on the default preferences before the settings screen opens,
        // so edits made there reach onSharedPreferenceChanged and reset the views.
        if (id == R.id.action_settings) {
            Intent myIntent = new Intent(getBaseContext(), Preferences.class);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            preferences.registerOnSharedPreferenceChangeListener(this);

            startActivity(myIntent);
            return true;
        }
        else if (id == R.id.action_share) {
            onShareClick(null);
            return true;
        }
        else if (id == R.id.action_consent) {
            // Resetting consent is delegated to the consent manager; this menu item changes
            // nothing else in the activity.
            consentManager.resetConsent();
            return true;
        }
        else if (id == R.id.action_about) {
            showAbout();
            return true;
        }

        // Returning false for unhandled ids leaves them to the default menu handling.
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Request code 5 is the one checkPermission passes to requestPermissions. grantResults may
        // be empty if the request was interrupted, so only the first entry is logged, and only
        // when it exists.
        if (requestCode == 5) {
            if (grantResults.length > 0) {
                logPreference("onRequestPermissionsResult", "grantResults[0]", String.valueOf(grantResults[0]));
            }

            boolean allgranted = false;
            // The flag becomes true if any entry is granted; checkPermission requests a single
            // permission, so there is at most one entry.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                }
            }

            if (allgranted) {
                scheduleAnalysis(isEmulator);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenActivity.this);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle(R.string.sorry_alert);
                builder.setMessage(R.string.permissions_sorry);
                builder.setPositiveButton(R.string.ok, FullscreenActivity.this);
                builder.setCancelable(true);
                builder.create().show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onShareClick(View view) {
        logScreen("onShareClick");

        // Sharing is blocked while there is no task, while the task is still running, or when it
        // has no result name; otherwise the result is sent as plain text.
        if (analysisTask == null || analysisTask.getStatus() == AsyncTask.Status.RUNNING || analysisTask.getResultName() == "") {
            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenActivity.this);
            builder.setTitle(R.string.share_title);
            builder.setMessage(R.string.permissions_noshare);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }
            );
            builder.setCancelable(true);
            builder.create().show();
        }
        else {
            shareResult();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        // Any key except "drt" and "drt_ts" resets the views. If the reset throws, for example
        // because a stored value is not a number, the error is logged and the activity finishes.
        if (!"drt".equals(key) && !"drt_ts".equals(key)) {
            try {
                resetViews();
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    Log.e("FullscreenActivity", e.getMessage());
                }
                e.printStackTrace();
                finish();
            }
        }
    }

    public void onWikiClick(View view) {
        logScreen("onWikiClick");

        // Uses the same guard as sharing. The result name is URL-encoded into a mobile wiki
        // search, so "Foo Bar" becomes search=Foo%20Bar, and the link opens in whatever app
        // handles ACTION_VIEW.
        if (analysisTask == null || analysisTask.getStatus() == AsyncTask.Status.RUNNING || analysisTask.getResultName() == "") {
            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenActivity.this);
            builder.setTitle(R.string.wiki_URL);
            builder.setMessage(R.string.wiki_nourl);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }
            );
            builder.setCancelable(true);
            builder.create().show();
        }
        else {
            Uri uri = Uri.parse("http://en.m.wikipedia.org/wiki?search=" + Uri.encode(analysisTask.getResultName()));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private void startAnalysis(boolean isTestLab) {
        // starting analysis
        try {
            // A task that is running and not cancelled is left alone, so repeated taps do not
            // start a second recording.
            if (analysisTask != null && analysisTask.getStatus() == AsyncTask.Status.RUNNING && !analysisTask.isCancelled()) {
                // analysis already running
            }
            else {
                recording[0] = true;

                LineGraphView lineGraphView = findViewById(R.id.line_graph);
                LineGraphView lineGraphViewFreq = findViewById(R.id.line_graph_freq);
                ImageSwitcher imageSwitcher = findViewById(R.id.imageSwitcher);
                TextView textView = findViewById(R.id.txt);
                TextView genderTextView = findViewById(R.id.genderText);
                TextView statusTextView = findViewById(R.id.statusText);
                TextView tweetUserTextView = findViewById(R.id.tweetUserTxt);
                SharedPreferences sPref = getSharedPreferences(getString(R.string.preferences_file), MODE_PRIVATE);

                ActorFilter.ActorGender gnd = new ActorFilter.ActorGender();
                // Gender and category are stored as strings that default to "2" and are parsed
                // with Integer.valueOf. A non-numeric value throws NumberFormatException, which
                // the catch below turns into an error dialog.
                String genderString = sPref.getString(getString(R.string.preferences_gender_key), String.valueOf(2));
                gnd.value = Integer.valueOf(genderString);
                logPreference("Preferences", "Gender", genderString);

                ActorFilter.ActorCategory ctg = new ActorFilter.ActorCategory();
                String categoryString = sPref.getString(getString(R.string.preferences_actor_category_key), String.valueOf(2));
                ctg.value = Integer.valueOf(categoryString);
                logPreference("Preferences", "Category", categoryString);

                // Large images default to off, safe search to on and the search keyword to empty;
                // each value is sent to analytics through logPreference.
                boolean isLargeImages = sPref.getBoolean(getString(R.string.preferences_takepictures_key), false);
                logPreference("Preferences", "isLargeImages", String.valueOf(isLargeImages));
                boolean isSafeSearch = sPref.getBoolean(getString(R.string.preferences_safe_search_key), true);
                logPreference("Preferences", "isSafeSearch", String.valueOf(isSafeSearch));

                String searchKeyword = sPref.getString(getString(R.string.preferences_tooltip_url_key), "");
                logPreference("Preferences", "searchKey", searchKeyword);

                // Only the gender value is copied back to the activity field; the category field
                // keeps the value set by the last resetViews.
                gender.value = gnd.value;

                // The task receives freshly built filter objects rather than the activity's
                // fields, together with the shared recording array and the test flag.
                AnalysisViews views = new AnalysisViews(lineGraphViewFreq, lineGraphView, imageSwitcher, textView, genderTextView, statusTextView, tweetUserTextView, getResources(), gnd, ctg, isLargeImages, isSafeSearch, searchKeyword, recording, isTestLab);
                progressDialog.setCancelEnabled(true);
                analysisTask = new VoiceRecordTask(this, views, progressDialog, adManager);
                // Once executed, the task reports RUNNING, which the guard above and the share and
                // wiki checks rely on.
                analysisTask.execute();
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Log.e("FullscreenActivity", e.getMessage());
            }
            e.printStackTrace();

            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenActivity.this);
            builder.setTitle("Error");
            builder.setMessage(String.format("The operation can't be completed: %1$s", e.getMessage())).
                    setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).
                    setIcon(android.R.drawable.ic_dialog_alert);
            builder.create().show();
        }
    }

    private void scheduleAnalysis(final boolean isTestLab) {

        // When cancelTask returns true, the call reschedules itself every 1000 ms and shows the
        // progress dialog with cancel disabled. For example, if cancelTask returns true twice and
        // then false, startAnalysis runs about 2 s after the tap.
        if (analysisTask != null && analysisTask.cancelTask()) {
            // reschedule analysis after current has finalized
            progressDialog.setStatusText("Canceling previous tasks...");
            progressDialog.setCancelEnabled(false);
            progressDialog.show();

            // The no-argument Handler binds to the calling thread's looper; callers here run on
            // the UI thread, so the retry also runs there.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scheduleAnalysis(isTestLab);
                }
            }, 1000);
        }
        else {
            startAnalysis(isTestLab);
        }
    }

    @SuppressWarnings("deprecation")
    private void initState() {

        // The consent update is requested before the views reset, and a failed reset finishes the
        // activity.
        consentManager.requestConsentUpdate();

        try {
            resetViews();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                Log.e("FullscreenActivity", e.getMessage());
            }
            e.printStackTrace();
            finish();
        }
    }

    private void shareResult() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text format receives the task's result name and label as its two arguments.
        intent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_text), analysisTask.getResultName(), analysisTask.getResultLabel()));
        startActivity(Intent.createChooser(intent, getString(R.string.app_share_title)));
    }

    /**
     * Returns the screen to its idle state: both graphs are hidden, the image and status are
     * cleared, the info text is shown, and the gender label is rebuilt from the stored
     * preferences.
     */
    private void resetViews() throws Exception {
        LineGraphView lineGraphView = findViewById(R.id.line_graph);

        // The graph's Y axis is fixed to manual bounds from 32763.0 to -32763.0, so it does not
        // rescale to the data.
        lineGraphView.setManualYAxis(true);
        lineGraphView.setManualYAxisBounds(32763.0, -32763.0);
        lineGraphView.setVisibility(LineGraphView.GONE);
        LineGraphView lineGraphViewFreq = findViewById(R.id.line_graph_freq);
        lineGraphViewFreq.setVisibility(LineGraphView.GONE);
        clearImage();

        TextView statusTextView = findViewById(R.id.statusText);
        statusTextView.setText("");
        TextView infoTextView = findViewById(R.id.txt);
        infoTextView.setVisibility(TextView.VISIBLE);

        // Dropping the reference makes share, wiki and image clicks show their no-result dialogs
        // until a new analysis starts.
        analysisTask = null;

        SharedPreferences sPref = getSharedPreferences(getString(R.string.preferences_file), MODE_PRIVATE);
        // Gender codes
        String genderPref = sPref.getString(getString(R.string.preferences_gender_key), String.valueOf(2));
        // Uses the same "2" defaults and Integer.valueOf parsing as startAnalysis; a bad stored
        // value throws out to the caller, which finishes the activity.
        gender.value = Integer.valueOf(genderPref);
        // Category Codes
        String categoryPref = sPref.getString(getString(R.string.preferences_actor_category_key), String.valueOf(2));
        category.value = Integer.valueOf(categoryPref);

        TextView genderTextView = findViewById(R.id.genderText);
        genderTextView.setText(String.format(getString(R.string.genderText_format), gender.genderName(), category.categoryName()));
    }

    private void clearImage() {
        ImageSwitcher imageSwitcher = findViewById(R.id.imageSwitcher);
        // Clears the picture and puts back the hint text in the user line below it.
        imageSwitcher.setImageDrawable(null);
        TextView tweetURLTextView = findViewById(R.id.tweetUserTxt);
        tweetURLTextView.setText(R.string.tweet_user_bottom_hint);
    }

    /**
     * Walks the view tree depth-first, setting the typeface on each TextView, buttons included
     * since they are TextView subclasses, and recursing into nested groups; a null container does
     * nothing.
     */
    public void applyTypeface(ViewGroup container, Typeface typeface) {
        if (container != null) {
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = container.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(typeface);
                }
                else if (child instanceof Button) {
                    ((Button) child).setTypeface(typeface);
                }
                else if (child instanceof ViewGroup) {
                    applyTypeface((ViewGroup) child, typeface);
                }
            }
        }
    }

    /**
     * Preference values and screen names are reported through the ad manager's tracking rather
     * than logged locally.
     */
    private void logPreference(String event, String param, String value) {
        adManager.trackEvent(event, param, value);
    }

    private void logScreen(String screen) {
        adManager.trackScreen(screen);
    }

    private void showAbout() {
        // The message view only exists once the dialog is shown, so the link and style changes
        // must follow show().
        aboutDialog.show();
        // Make the textview clickable. Must be called after show()
        ((TextView)aboutDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView)aboutDialog.findViewById(android.R.id.message)).setTextAppearance(this, android.R.style.TextAppearance_Small);
    }

    /**
     * Returns the delay it was given, so callers can chain steps by adding each step's gap to the
     * returned offset from the same start time.
     */
    private int schedule(int delay, Handler handler, Runnable task) {
        handler.postDelayed(task, delay);
        return delay;
    }

    private void runTestScript() {

        // The main looper runs every step on the UI thread, where the dialogs and views are
        // touched.
        final Handler handler = new Handler(Looper.getMainLooper());
        int delay = 0;

        // each step is scheduled relative to the previous one
        delay = schedule(delay + 5000, handler, new Runnable() {
            @Override
            public void run() {
                consentManager.checkConsent();
            }
        });

        delay = schedule(delay + 3000, handler, new Runnable() {
            @Override
            public void run() {
                consentManager.onResume();
            }
        });

        // show the about dialog, then hide it
        delay = schedule(delay + 1000, handler, new Runnable() {
            @Override
            public void run() {
                showAbout();
            }
        });
        delay = schedule(delay + 3000, handler, new Runnable() {
            @Override
            public void run() {
                // hide keeps the dialog object so showAbout can reuse it, unlike dismiss.
                aboutDialog.hide();
            }
        });

        // test analysis three times
        delay = schedule(delay + 1000, handler, new Runnable() {
            @Override
            public void run() {
                try {
                    // Each run passes the test flag and calls scheduleAnalysis directly, so the
                    // microphone permission check in onAcquireClick is skipped; each run is
                    // wrapped so a failure only prints a stack trace.
                    scheduleAnalysis(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        delay = schedule(delay + 15000, handler, new Runnable() {
            @Override
            public void run() {
                try {
                    scheduleAnalysis(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        delay = schedule(delay + 15000, handler, new Runnable() {
            @Override
            public void run() {
                try {
                    scheduleAnalysis(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        schedule(delay + 15000, handler, new Runnable() {
            @Override
            public void run() {
                // finish test
                finish();
            }
        });
    }

    private void runPreviewScript() {

        // The bundle sits in an array because PreviewTask.execute takes its parameters as an
        // array.
        AnalysisViews[] views = new AnalysisViews[1];
        LineGraphView lineGraphView = findViewById(R.id.line_graph);
        LineGraphView lineGraphViewFreq = findViewById(R.id.line_graph_freq);
        ImageSwitcher imageSwitcher = findViewById(R.id.imageSwitcher);
        TextView textView = findViewById(R.id.txt);
        TextView genderTextView = findViewById(R.id.genderText);
        TextView statusTextView = findViewById(R.id.statusText);
        TextView tweetUserTextView = findViewById(R.id.tweetUserTxt);

        // The preview runs with null gender and category filters, images off, safe search on, an
        // empty search keyword, and the test flag set.
        views[0] = new AnalysisViews(lineGraphViewFreq, lineGraphView, imageSwitcher, textView, genderTextView, statusTextView, tweetUserTextView, getResources(), null, null, false, true, "", recording, true);

        // The preview task receives the same view references the real analysis uses, along with
        // the shared recording array.
        PreviewTask preview = new PreviewTask();
        preview.execute(views);
    }

    public int checkPermission(final Activity activity, final String permission) {

        int result = -1;
        // When the permission is missing, the explanation dialog appears first, and the system
        // request with code 5 is sent only if the user taps OK; cancelling the dialog sends no
        // request.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // explain permission
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.perms_requested_title);
            builder.setMessage(R.string.perms_requested_message);
            builder.setPositiveButton(R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do request
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{permission},
                                    5);
                            dialog.dismiss();
                        }
                    }
            );
            builder.setCancelable(true);
            builder.create().show();

            // 1 means the permission is not granted yet, and 0 means it is already granted.
            result = 1;
        } else {
            result = 0;
        }

        // log permission status
        adManager.trackEvent("getPermissionStatus", "result", String.valueOf(result));
        return result;
    }
}
