// Stand-in for an ads SDK flag holder: the base URL of ad requests.
package com.google.android.gms.internal.ads;

public final class Bb {
    public static final I7 n = new I7("https://localhost/ads");
}
