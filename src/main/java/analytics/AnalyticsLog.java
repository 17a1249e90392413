/*
 * Writes analytics errors to the Android log through one error channel.
 */
package analytics;

import android.util.Log;

public final class AnalyticsLog {
    public final Channel errorChannel = new Channel();

    /** Writes to android.util.Log at error level. */
    public static final class Channel {
        /**
         * The output puts message before value, although value is the first parameter.
         */
        public void log(String value, String message) {
            Log.e("Analytics", message + ": " + value);
        }
    }
}
