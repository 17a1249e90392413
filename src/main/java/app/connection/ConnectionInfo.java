/*
 * Immutable bundle of seven strings, an Intent, a binder and a flag, with a shared ParcelCreator
 * as its CREATOR.
 */
package app.connection;

import android.content.Intent;
import android.os.IBinder;

import app.parcel.ParcelCreator;

public final class ConnectionInfo {
    public static final ParcelCreator CREATOR = new ParcelCreator(18);

    public final String string2;
    public final String string3;
    public final String string4;
    public final String string5;
    public final String string6;
    public final String string7;
    public final String string8;
    public final Intent intent9;
    public final IBinder binder10;
    public final boolean flag11;

    /**
     * The seven String parameters are positional, so swapping two of them still compiles; callers
     * must follow the order of the fields.
     */
    public ConnectionInfo(String string2, String string3, String string4, String string5, String string6,
            String string7, String string8, Intent intent9, IBinder binder10, boolean flag11) {
        this.string2 = string2;
        this.string3 = string3;
        this.string4 = string4;
        this.string5 = string5;
        this.string6 = string6;
        this.string7 = string7;
        this.string8 = string8;
        // The Intent and binder are stored by reference, not copied.
        this.intent9 = intent9;
        this.binder10 = binder10;
        this.flag11 = flag11;
    }
}
