package work.constraints;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class ConstraintTrackerTest {
    private final List<String> events = new ArrayList<>();
    private final List<Runnable> queued = new ArrayList<>();
    private final Executor executor = queued::add;

    private final ConstraintTracker<String> tracker = new ConstraintTracker<String>(RuntimeEnvironment.getApplication(), () -> executor) {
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
        b0.a_2<String> first = state -> events.add("first " + state);
        b0.a_2<String> second = state -> events.add("second " + state);
        tracker.addListener(first);
        tracker.addListener(second);
        assertEquals(List.of("start", "first idle", "second idle"), events);

        tracker.setState("idle");
        assertEquals(0, queued.size());
        tracker.setState("busy");
        assertEquals(3, events.size());
        queued.get(0).run();
        assertEquals(List.of("first busy", "second busy"), events.subList(3, 5));

        tracker.removeListener(first);
        assertEquals(5, events.size());
        tracker.removeListener(second);
        assertEquals("stop", events.get(5));
    }
}
