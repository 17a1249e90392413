/*
 * Holds the Reporter through which ad request latencies and failures are reported.
 */
package adtiming;

/** Times ad requests and reports the times. */
public class AdTimer {
    public final Reporter reporter;

    public AdTimer(Reporter reporter) {
        this.reporter = reporter;
    }

    public interface Reporter {
        void reportLatency(long elapsedMillis, int count);

        /**
         * The argument order differs from reportLatency: count comes before elapsedMillis here.
         */
        void reportFailure(int count, long elapsedMillis, Object request, Object response, String reason);
    }
}
