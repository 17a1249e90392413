// Stand-in for the measurement client's wrapper around an event listener.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Holds one listener and passes each onEvent call straight through to it, arguments unchanged.
 */
public final class m0_2 {
    public final OnEventListener listener;

    public m0_2(OnEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }

    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestamp);
    }
}
