/*
 * Passes each event's origin, name, params and timestamp unchanged to the owner's delegate. The
 * delegate is cast to EventConsumer on every event, so it must be one.
 */
package listeners;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.m0_2;

import app.bridge.ServiceBridge;
import dispatch.EventConsumer;

/** Hands the events it receives to its owner's consumer. */
public final class EventListenerAdapter implements m0_2.OnEventListener {
    public final ServiceBridge owner;

    public EventListenerAdapter(ServiceBridge owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        ((EventConsumer) owner.delegate).onEvent(origin, name, params, timestamp);
    }
}
