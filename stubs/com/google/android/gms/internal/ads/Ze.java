// Stand-in for an ads SDK interface: the ad delegate of a host.
package com.google.android.gms.internal.ads;

public interface Ze {
    void a0();
}
