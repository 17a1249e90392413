// Stand-in for the measurement client: its listeners, the service it is bound to (if any), and the
// events logged through it. Tasks run in the order they are handed in.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class p0_2 {
    public final String a = "MeasurementClient";
    /** Pairs of a listener and its wrapper. */
    public final List e = new ArrayList();
    public volatile Service i;
    public final List<X_2> logged = new ArrayList<>();

    public synchronized void b(Runnable task) {
        task.run();
    }

    /** The measurement service the client is bound to. */
    public interface Service {
        void registerOnMeasurementEventListener(m0_2 listener) throws RemoteException;
    }
}
