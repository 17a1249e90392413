package jobs;

import analytics.MeasurementHost;
import android.os.Bundle;

import app.bridge.ServiceBridge;

/** Logs an event for an app id into the service of the bridge's host. */
public final class LogEventTask implements Runnable {
    public final ServiceBridge bridge;
    public final String appId;
    public final String name;
    public final Bundle params;

    public LogEventTask(ServiceBridge bridge, String appId, String name, Bundle params) {
        this.bridge = bridge;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    /**
     * The bridge's delegate must be a MeasurementHost, or this throws ClassCastException. The
     * origin is always "app", and the time is taken when the task runs, not when it is made.
     */
    @Override
    public void run() {
        ((MeasurementHost) bridge.delegate).service.log(appId, "app", name, params, System.currentTimeMillis());
    }
}
