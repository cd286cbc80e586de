/*
 * Checks ConstraintTracker's listener lifecycle with a subclass that logs start, stop and each
 * notification. The first listener starts tracking, and each new listener gets the current state
 * at once. A changed state reaches the listeners only after the main looper runs, and removing the
 * last listener stops tracking.
 */
package work.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Runnable::run makes the background executor run inline, yet state changes still wait for the
     * main looper.
     */
    private final ConstraintTracker<String> tracker = new ConstraintTracker<String>(RuntimeEnvironment.getApplication(), new WorkManagerTaskExecutor(Runnable::run)) {
        public String getInitialState() {
            return "idle";
        }

        public void startTracking() {
            events.add("start");
        }

        public void stopTracking() {
            events.add("stop");
        }
    };

    @Test
    public void tracksWhileListenedToAndNotifiesChangesOnTheExecutor() {
        ConstraintListener<String> first = state -> events.add("first " + state);
        ConstraintListener<String> second = state -> events.add("second " + state);
        tracker.addListener(first);
        tracker.addListener(second);
        assertEquals(List.of("start", "first idle", "second idle"), events);

        tracker.setState("idle");
        // Setting the state it already holds posts nothing.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        tracker.setState("busy");
        assertEquals(3, events.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("first busy", "second busy"), events.subList(3, 5));

        tracker.removeListener(first);
        // One listener remains, so tracking goes on.
        assertEquals(5, events.size());
        tracker.removeListener(second);
        assertEquals("stop", events.get(5));
    }
}
