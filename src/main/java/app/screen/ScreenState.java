/*
 * Immutable set of screen state values, with a shared ParcelCreator as its CREATOR.
 */
package app.screen;

import app.parcel.ParcelCreator;

public final class ScreenState {
    public static final ParcelCreator CREATOR = new ParcelCreator(16);

    public final boolean flag2;
    public final boolean flag3;
    public final String string4;
    public final boolean flag5;
    public final float float6;
    public final int int7;
    public final boolean flag8;
    public final boolean flag9;
    public final boolean flag10;

    /**
     * Six of the nine parameters are booleans in positional order, so a swapped pair compiles
     * silently; check each position against the fields.
     */
    public ScreenState(boolean flag2, boolean flag3, String string4, boolean flag5, float float6, int int7,
            boolean flag8, boolean flag9, boolean flag10) {
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.string4 = string4;
        this.flag5 = flag5;
        this.float6 = float6;
        this.int7 = int7;
        this.flag8 = flag8;
        this.flag9 = flag9;
        this.flag10 = flag10;
    }
}
