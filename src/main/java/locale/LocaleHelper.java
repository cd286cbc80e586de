/*
 * Sets the app's resources to the JVM default locale, so that strings resolved through that
 * context's resources afterwards follow it.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LocaleHelper {
    private LocaleHelper() {
    }

    /**
     * Applies the default locale to the context's resources.
     */
    @SuppressWarnings("deprecation")
    public static void install(Context context) {
        Resources resources = context.getResources();
        // Works on a copy, so the object returned by getConfiguration is not changed in place.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(Locale.getDefault());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
