/*
 * Wraps a p0_2 client in a Measurement holder that is made once, at construction.
 */
package connectors;

import com.google.android.gms.internal.measurement.p0_2;

public class AnalyticsApiImpl {
    public final Measurement measurement;

    public AnalyticsApiImpl(p0_2 client) {
        this.measurement = new Measurement(client);
    }

    public static final class Measurement {
        public final p0_2 instance;

        public Measurement(p0_2 instance) {
            this.instance = instance;
        }
    }
}
