/*
 * Declares one method that takes the Activity an implementation works with.
 */
package c2;

import android.app.Activity;

/**
 * An ad loaded for a placement, shown with a.
 */
public interface a_2 {
    void a(Activity activity);
}
