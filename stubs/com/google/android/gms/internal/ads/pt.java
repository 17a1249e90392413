// Stand-in for an ads SDK interface: timing of ad requests.
package com.google.android.gms.internal.ads;

public interface pt {
    void a(long startTime, int maxResults);

    void f(long startTime, String reason, int maxResults);
}
