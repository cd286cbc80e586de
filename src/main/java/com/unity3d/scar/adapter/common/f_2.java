/*
 * Declares seven operations, each taking an Android Context or Activity along with placements,
 * metadata or a listener; one also takes a RelativeLayout with banner size and vertical position
 * values.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

public interface f_2 {
    void a(Context context, String placement, c2.d_2 request, d2.b_2 listener);

    void b(Context context, List placements, d2.b_2 listener);

    void c(Context context, boolean gdprApplies, d2.b_2 listener);

    void d(Context context, c2.c_2 metadata, h_2 listener);

    void e(Context context, c2.c_2 metadata, i_2 listener);

    /**
     * Shows the ad stored for the given placement.
     */
    void f(Activity activity, String adFormat, String placement);

    void g(Context context, RelativeLayout layout, c2.c_2 metadata, int unityBannerSize, int verticalPosition, g_2 listener);
}
