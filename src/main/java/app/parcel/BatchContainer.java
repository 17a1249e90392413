/*
 * Immutable holder of a raw, untyped list of events.
 */
package app.parcel;

import java.util.ArrayList;

public final class BatchContainer {
    public final ArrayList events;

    public BatchContainer(ArrayList events) {
        this.events = events;
    }
}
