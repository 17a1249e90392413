/*
 * Immutable holder of a raw, untyped list of items.
 */
package app.parcel;

import java.util.ArrayList;

public final class BatchList {
    public final ArrayList items;

    public BatchList(ArrayList items) {
        this.items = items;
    }
}
