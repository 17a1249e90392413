// Stand-in for an ads SDK flag holder.
package com.google.android.gms.internal.ads;

public final class m8 {
    /** Whether the background-load flag is read at all. */
    public static final I7 j = new I7(Boolean.FALSE);
}
