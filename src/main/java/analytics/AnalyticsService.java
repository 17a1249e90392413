/*
 * Collects logged analytics events in memory, in call order. Each log call wraps its arguments in
 * an immutable Event and appends it to the events list while holding the instance lock.
 * checkInitialized is a static guard that throws when given a null AnalyticsLog.
 */
package analytics;

import android.os.Bundle;

import java.time.Clock;
import java.util.ArrayList;
import java.util.List;

/** Keeps the events logged to it. */
public class AnalyticsService {
    public final Clock clock = Clock.systemUTC();
    public final AnalyticsLog logger = new AnalyticsLog();
    public final List<Event> events = new ArrayList<>();

    /**
     * Throws IllegalStateException on null; otherwise it does nothing.
     */
    public static void checkInitialized(AnalyticsLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public synchronized void log(String appId, String origin, String name, Bundle params, long timestamp) {
        events.add(new Event(appId, origin, name, params, timestamp));
    }

    public static final class Event {
        public final String appId;
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestamp;

        public Event(String appId, String origin, String name, Bundle params, long timestamp) {
            this.appId = appId;
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestamp = timestamp;
        }
    }
}
