// Stand-in for the measurement client's task that registers a listener wrapper with the bound service.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class b0_2 implements Runnable {
    public final p0_2 client;
    public final m0_2 wrapper;

    public b0_2(p0_2 client, m0_2 wrapper, int kind) {
        this.client = client;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // With no bound service, the wrapper is reached through the client's listener list alone.
        if (client.i != null) {
            try {
                client.i.registerOnMeasurementEventListener(wrapper);
            } catch (RemoteException e) {
                Log.w(client.a, "Failed to register event listener", e);
            }
        }
    }
}
