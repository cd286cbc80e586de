package androidx.work;

import android.util.Log;

/**
 * The library's logger.
 */
public class o_2 {
    private static final int MAX_TAG_LENGTH = 23;
    private static final o_2 LOGGER = new o_2();

    /**
     * The tag with the library's prefix, cut to the length that Android's log accepts.
     */
    public static String f(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public static o_2 c() {
        return LOGGER;
    }

    /**
     * Logs at debug level.
     */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
