package analytics;

import android.util.Log;

public final class AnalyticsLog {
    public final Channel errorChannel = new Channel(Log.ERROR);

    /** Writes to android.util.Log at one level. */
    public static final class Channel {
        public final int level;

        public Channel(int level) {
            this.level = level;
        }

        public void log(String value, String message) {
            Log.println(level, "Analytics", message + ": " + value);
        }
    }
}
