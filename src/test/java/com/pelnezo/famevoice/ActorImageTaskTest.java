/*
 * Checks ActorImageTask against a local ImageSearchServer: which actor a frequency maps to under
 * the gender and category filters, which actor tables the constructor rejects, and how image URLs
 * rotate or fall back. It also checks what the info view reports on failure or cancelling. The
 * tests share state through the static fields ActorImageTask.actors and
 * ActorImageTask.searchEndpoint, so setUp points the search back at the server before each test
 * and tearDown clears the table afterwards. Some tests call doInBackground and showResult directly
 * on the test thread; the others use execute and drive the main looper with TestSupport.waitFor.
 */
package com.pelnezo.famevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import progress.ProgressDialog;

import search.ImageSearchServer;

@RunWith(RobolectricTestRunner.class)
public class ActorImageTaskTest {
    private ImageSearchServer server;
    private String images;

    @Before
    public void setUp() throws Exception {
        // searchServer reassigns searchEndpoint on every call, which undoes tests that point the
        // search at an empty path, a silent socket or a refused port.
        server = TestSupport.searchServer();
        images = server.endpoint().replace("customsearch/v1/", "images/");
    }

    @After
    public void tearDown() {
        // The table is static, so a table set by one test would otherwise carry into the next.
        ActorImageTask.actors = null;
    }

    private static AnalysisViews views(int gender, int category) {
        return views(gender, category, new TextView(RuntimeEnvironment.getApplication()));
    }

    private static AnalysisViews views(int gender, int category, TextView info) {
        Context context = RuntimeEnvironment.getApplication();
        ImageSwitcher switcher = new ImageSwitcher(context);
        switcher.addView(new ImageView(context));
        switcher.addView(new ImageView(context));
        ActorFilter.ActorGender g = new ActorFilter.ActorGender();
        g.value = gender;
        ActorFilter.ActorCategory c = new ActorFilter.ActorCategory();
        c.value = category;
        return new AnalysisViews(null, null, switcher, info, new TextView(context), new TextView(context),
                new TextView(context), context.getResources(), g, c, false, true, "", new Boolean[]{false}, false);
    }

    /**
     * Asks findActor again with the same frequency and the views' gender filter and keeps only the
     * name, so the table lookup is tested without any search or download.
     */
    private static String nearest(int gender, int category, double frequency) throws Exception {
        AnalysisViews views = views(gender, category);
        return new ActorImageTask(views, null, frequency).findActor(frequency, views.gender).name;
    }

    @Test
    public void nearestActorPassesTheFilterWithin20Percent() throws Exception {
        // At 66.7 the filters 2/2 pick Baloo the Bear while category 0 picks Lil Wayne, so the
        // category changes the match at the same frequency.
        assertEquals("Baloo the Bear", nearest(2, 2, 66.7));
        assertEquals("Lil Wayne", nearest(2, 0, 66.7));
        // Equal distances pick the higher score.
        assertEquals("Baloo the Bear", nearest(2, 2, 64.0));
        assertEquals("Kate Moss", nearest(0, 2, 110.0));
        assertEquals("Donald Duck", nearest(2, 2, 500.0));
        try {
            // Gender 0 admits no actor near 66.7, so the lookup throws instead of moving further
            // away to find one.
            nearest(0, 2, 66.7);
            fail();
        } catch (NoMatchException expected) {
        }
        try {
            // 500.0 still matched Donald Duck, but nothing lies close enough to 510.0.
            nearest(2, 2, 510.0);
            fail();
        } catch (NoMatchException expected) {
        }
    }

    /**
     * fail() throws AssertionError, which is an Error, so the catch of Exception doesn't swallow
     * it; only a thrown Exception whose message starts with the given text passes.
     */
    private static void assertTableRejected(String message, ActorFilter... table) {
        ActorImageTask.actors = table;
        try {
            new ActorImageTask(views(2, 2), null, 100.0);
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        }
    }

    @Test
    public void malformedTablesAreRejected() {
        // Two equal frequencies count as not increasing, so the frequencies must rise strictly.
        assertTableRejected("Actors not sorted increasingly",
                new ActorFilter("A", 100.0, 1, 0, "u"), new ActorFilter("B", 100.0, 1, 0, "u"));
        // 60.0 then 80.0 do rise, but they are too far apart for the constructor.
        assertTableRejected("There is a gap",
                new ActorFilter("A", 60.0, 1, 0, "u"), new ActorFilter("B", 80.0, 1, 0, "u"));
        // A repeated name fails even with rising frequencies and different URLs.
        assertTableRejected("Duplicated Actor: A",
                new ActorFilter("A", 100.0, 1, 0, "u"), new ActorFilter("A", 101.0, 1, 0, "v"));
    }

    @Test
    public void picturesRotateThroughTheSearchResults() throws Exception {
        ActorImageTask task = new ActorImageTask(views(2, 2), null, 68.0);
        // Both steps run on the test thread, so no executor or looper is needed before reading the
        // URL.
        task.showResult(task.doInBackground());
        String first = task.getImageUrl();
        assertTrue(first, first.matches(".*/images/baloo_the_bear(_2)?\\.png"));
        task.loadImage();
        String second = task.getImageUrl();
        assertNotEquals(first, second);
        assertTrue(second, second.matches(".*/images/baloo_the_bear(_2)?\\.png"));
        // A second loadImage returns to the first URL, so the two search results alternate.
        task.loadImage();
        assertEquals(first, task.getImageUrl());
    }

    @Test
    public void withoutSearchResultsTheStoredUrlIsUsed() throws Exception {
        // The none/ path yields no search results, so doInBackground falls back to the URL stored
        // in the table.
        ActorImageTask.searchEndpoint = server.endpoint().replace("customsearch/v1/", "none/");
        ActorImageTask characters = new ActorImageTask(views(2, 1), null, 82.0);
        // At 82.0, category 1 gives Darth Vader's stored URL and category 2 gives James Earl
        // Jones's.
        assertEquals("https://upload.wikimedia.org/wikipedia/en/7/76/Darth_Vader.jpg", characters.doInBackground().getUrl());
        ActorImageTask any = new ActorImageTask(views(2, 2), null, 82.0);
        assertEquals("https://upload.wikimedia.org/wikipedia/commons/1/14/James_Earl_Jones_2010.jpg", any.doInBackground().getUrl());
    }

    @Test
    public void aSearchThatFindsNothingEndsInAMessage() throws Exception {
        AnalysisViews views = views(2, 2);
        new ActorImageTask(views, null, 91.0).execute();
        TestSupport.waitFor(() -> views.infoView.getText().length() > 0);
        assertEquals("No image found (Please check your connection)", views.infoView.getText().toString());
        // lastQuery shows that 91.0 with filters 2/2 searched for Andre Agassi before failing.
        assertTrue(server.lastQuery, server.lastQuery.contains("q=Andre+Agassi"));
    }

    @Test
    public void downloadFallsBackToTheThumbnail() throws Exception {
        ActorFilter actor = new ActorFilter("Master Yoda", 100.0, 1, 1, "u");
        AnalysisViews views = views(2, 2);
        // The first URL is missing but the thumbnail exists, so the download returns a drawable
        // from the second URL.
        assertNotNull(new DownloadImageTask(views, new SearchResult(actor, 100.0, images + "gone.png", images + "master_yoda.png")).doInBackground());

        DownloadImageTask failing = new DownloadImageTask(views, new SearchResult(actor, 100.0, images + "gone.png", images + "gone_too.png"));
        assertNull(failing.doInBackground());
        failing.showDrawable(null);
        TestSupport.waitFor(() -> views.infoView.getText().length() > 0);
        // The message quotes the first URL, not the thumbnail.
        assertEquals("The picture could not be loaded (FileNotFound): " + images + "gone.png", views.infoView.getText().toString());
    }

    @Test
    public void cancellingTheDialogDuringASearchReturnsAtOnce() throws Exception {
        AnalysisViews views = views(2, 2);
        ProgressDialog dialog = new ProgressDialog(RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port; this socket accepts the task's connection but
        // never replies, so the search blocks.
        try (ServerSocket silent = new ServerSocket(0)) {
            ActorImageTask.searchEndpoint = "http://localhost:" + silent.getLocalPort() + "/";
            new ActorImageTask(views, dialog, 68.0).execute();
            Socket request = silent.accept();
            // Reading one byte waits until the request has arrived, so cancelling happens while
            // the search is actually under way.
            request.getInputStream().read();
            // The search server never answers; it hangs up after a few seconds.
            ScheduledExecutorService hangUp = Executors.newSingleThreadScheduledExecutor();
            hangUp.schedule(() -> {
                silent.close();
                request.close();
                return null;
            }, 3, TimeUnit.SECONDS);

            long start = System.currentTimeMillis();
            dialog.cancel();
            shadowOf(Looper.getMainLooper()).idle();
            // Cancelling must end the task within 1.5 seconds, well before the 3-second hang-up,
            // so the message cannot come from the socket closing.
            assertTrue(System.currentTimeMillis() - start < 1500);
            TestSupport.waitFor(() -> views.infoView.getText().length() > 0);
            assertEquals("Analysis abandoned", views.infoView.getText().toString());
            hangUp.shutdownNow();
        }
    }

    @Test
    public void selfCheckShowsAFailedSearchOnTheMainThread() throws Exception {
        final List<Thread> setters = new ArrayList<>();
        // Records the thread of each setText call; TextView's one-argument setText also ends in
        // this overload.
        TextView info = new TextView(RuntimeEnvironment.getApplication()) {
            @Override
            public void setText(CharSequence text, BufferType type) {
                setters.add(Thread.currentThread());
                super.setText(text, type);
            }
        };
        AnalysisViews views = views(2, 2, info);
        // Clears the calls made while the view and the views were built, so only calls from the
        // self-check remain.
        setters.clear();
        ActorImageTask.searchEndpoint = TestSupport.unreachable();
        ActorImageTask.actors = new ActorFilter[]{new ActorFilter("Darth Vader", 105.0, 1, 1, images + "gone.png")};
        Thread check = new Thread(() -> {
            try {
                ActorImageTask.selfCheckAllSafeUrls(true, views);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        check.start();
        check.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No image found (Please check your connection)", info.getText().toString());
        // Exactly one setText, made on the main thread, shows that the message was posted rather
        // than set from the checking thread.
        assertEquals(List.of(Looper.getMainLooper().getThread()), setters);
        assertTrue(ShadowLog.getLogsForTag("ActorDb").stream().anyMatch(l -> l.msg.endsWith("alternative search FAILED too (overquota or no connection)")));
    }
}
