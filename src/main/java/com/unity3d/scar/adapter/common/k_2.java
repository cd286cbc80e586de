/*
 * Forwards a, b and c to the object in field a and keeps ads per placement in map b. f looks up
 * the placement's ad and reports a missing one through d. Otherwise it records the ad in c and
 * passes its display to l_2.a inside a Runnable.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class k_2 implements f_2 {
    /**
     * ConcurrentHashMap rejects null keys, so a null placement in f throws instead of reporting an
     * error.
     */
    protected Map<String, c2.a_2> b = new ConcurrentHashMap<>();
    /**
     * Not assigned in this class; a, b and c dereference it, so it must be set before they are
     * called.
     */
    protected d2.c_2 a;
    protected d_2 d;
    protected c2.a_2 c;

    public k_2(d_2 errorHandler) {
        d = errorHandler;
    }

    @Override
    public void a(Context context, final String placement, c2.d_2 request, d2.b_2 listener) {
       a.a(context, placement, request, listener);
    }

    @Override
    public void b(Context context, List placements, d2.b_2 listener) {
       a.b(context, placements, listener);
    }

    @Override
    public void c(Context context, boolean gdprApplies, d2.b_2 listener) {
        a.c(context, gdprApplies, listener);
    }

    @Override
    public void f(final Activity activity, String adFormat, String placement) {
        final c2.a_2 ad = b.get(placement);
        // With no ad, c keeps its previous value.
        if (ad == null) {
            d.handleError(b_2.f(placement, adFormat, "Could not find ad for placement '" + placement + "'."));
            return;
        }

        // The Runnable shows the local ad, so a later call for another placement can't swap it.
        c = ad;
        l_2.a(new Runnable() {
            @Override
            public void run() {
                ad.a(activity);
            }
        });
    }
}
