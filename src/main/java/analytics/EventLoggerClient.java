/*
 * Logs events into an AnalyticsService without an app id: each call is forwarded with a null appId
 * along with its origin, name, params and timestamp.
 */
package analytics;

import android.os.Bundle;

public class EventLoggerClient {
    public final AnalyticsService service;

    public EventLoggerClient(AnalyticsService service) {
        this.service = service;
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean fromClient, boolean notifyListeners,
            long timestamp) {
        service.log(null, origin, name, params, timestamp);
    }
}
