/*
 * Immutable event with a binary payload, a name, a tag, extras and a timestamp, with a shared
 * ParcelCreator as its CREATOR.
 */
package app.parcel;

import android.os.Bundle;

public final class PayloadEvent {
    public static final ParcelCreator CREATOR = new ParcelCreator(2);

    public final long id;
    /**
     * The array is kept by reference, so its bytes can still change through any other reference to
     * it.
     */
    public final byte[] payload;
    public final String name;
    public final Bundle extras;
    public final int type;
    public final long timestamp;
    public final String tag;

    public PayloadEvent(long id, byte[] payload, String name, Bundle extras, int type, long timestamp,
            String tag) {
        this.id = id;
        this.payload = payload;
        this.name = name;
        this.extras = extras;
        this.type = type;
        this.timestamp = timestamp;
        this.tag = tag;
    }
}
