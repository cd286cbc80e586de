/*
 * Exercises k_2 through an anonymous subclass whose d, e and g do nothing. f looks up a callback
 * stored in the map b under a placement and runs it with the activity only once the main looper
 * runs; for an unknown placement it reports a b_2 through the callback given to the constructor.
 * a, b and c hand their arguments to the object held in field a.
 */
package com.unity3d.scar.adapter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final List<b_2> errors = new ArrayList<>();

    /**
     * Each reported b_2 lands in errors.
     */
    private final k_2 adapter = new k_2(errors::add) {
        public void d(Context context, c2.c_2 metadata, h_2 listener) {
        }

        public void e(Context context, c2.c_2 metadata, i_2 listener) {
        }

        public void g(Context context, RelativeLayout layout, c2.c_2 metadata, int size, int position, g_2 listener) {
        }
    };

    @Test
    public void storedAdIsShownOnTheMainThreadAndAnUnknownPlacementReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<Activity> shown = new ArrayList<>();
        adapter.b.put("p1", a -> shown.add(a));

        // Nothing is shown until the main looper idles, so f posts the call instead of making it
        // directly.
        adapter.f(activity, "interstitial", "p1");
        assertEquals(0, shown.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown.size());
        assertSame(activity, shown.get(0));

        // p2 was never stored, so the report carries the placement, the format passed in and a
        // message that names the placement.
        adapter.f(activity, "rewarded", "p2");
        assertEquals(1, errors.size());
        assertEquals("p2", errors.get(0).placement);
        assertEquals("rewarded", errors.get(0).adFormat);
        assertEquals("Could not find ad for placement 'p2'.", errors.get(0).message);
    }

    @Test
    public void loadCallsGoToTheDelegate() {
        List<String> calls = new ArrayList<>();
        // A recording delegate, so the order and arguments of the forwarded calls can be compared.
        adapter.a = new d2.c_2() {
            public void a(Context context, String placement, c2.d_2 request, d2.b_2 listener) {
                calls.add("a " + placement);
            }

            public void b(Context context, List placements, d2.b_2 listener) {
                calls.add("b " + placements);
            }

            public void c(Context context, boolean gdprApplies, d2.b_2 listener) {
                calls.add("c " + gdprApplies);
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        adapter.a(context, "p1", null, null);
        adapter.b(context, List.of("p1", "p2"), null);
        adapter.c(context, true, null);
        assertEquals(List.of("a p1", "b [p1, p2]", "c true"), calls);
    }
}
