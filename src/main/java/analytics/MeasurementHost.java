package analytics;

import android.os.Handler;

/** The service that events are logged to, and the worker that logs them. */
public class MeasurementHost {
    public final AnalyticsService service;
    private final Handler worker;

    public MeasurementHost(AnalyticsService service, Handler worker) {
        this.service = service;
        this.worker = worker;
    }

    /**
     * This is the handler given at construction, and work posted to it runs on its looper's
     * thread.
     */
    public Handler getWorker() {
        return worker;
    }
}
