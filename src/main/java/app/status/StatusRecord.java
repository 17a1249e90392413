/*
 * Immutable status record with a shared ParcelCreator as its CREATOR.
 */
package app.status;

import app.parcel.ParcelCreator;

public final class StatusRecord {
    public static final ParcelCreator CREATOR = new ParcelCreator(-1);

    public final String string2;
    public final int int3;
    public final int int4;
    public final boolean flag5;
    public final boolean flag6;

    /**
     * The two int parameters and the two boolean parameters are each positional pairs, so swapping
     * either pair compiles silently.
     */
    public StatusRecord(String string2, int int3, int int4, boolean flag5, boolean flag6) {
        this.string2 = string2;
        this.int3 = int3;
        this.int4 = int4;
        this.flag5 = flag5;
        this.flag6 = flag6;
    }
}
