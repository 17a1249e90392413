// Stand-in for the ads SDK's flag set: keeps the context the flags are read for.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class M7 {
    /** Whether ad loads go to the background executor. */
    public static final I7 Sa = new I7(Boolean.FALSE);

    public static volatile Context context;

    public static void a(Context context) {
        M7.context = context.getApplicationContext();
    }
}
