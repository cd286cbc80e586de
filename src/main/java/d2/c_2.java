/*
 * Declares three calls that each take a Context and a d2.b_2 listener, plus a placement and
 * request, a raw List, or a boolean.
 */
package d2;

import android.content.Context;

import java.util.List;

/**
 * The delegate to which the adapter forwards its load and sign-in calls.
 */
public interface c_2 {
    void a(Context context, String placement, c2.d_2 request, b_2 listener);

    void b(Context context, List placements, b_2 listener);

    void c(Context context, boolean gdprApplies, b_2 listener);
}
