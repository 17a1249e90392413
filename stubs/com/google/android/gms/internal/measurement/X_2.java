// Stand-in for the measurement client's task that logs an event and hands it to the registered listeners.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class X_2 implements Runnable {
    public final p0_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean notifyListeners;
    public long timestamp;

    public X_2(p0_2 client, String origin, String name, Bundle params, boolean notifyListeners, int kind) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.notifyListeners = notifyListeners;
    }

    @Override
    public void run() {
        timestamp = System.currentTimeMillis();
        List pairs;
        synchronized (client.e) {
            client.logged.add(this);
            pairs = new ArrayList(client.e);
        }
        if (notifyListeners) {
            for (Object pair : pairs) {
                ((m0_2) ((Pair) pair).second).onEvent(origin, name, params, timestamp);
            }
        }
    }
}
