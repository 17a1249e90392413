// Stand-in for an ads SDK interface: gives the banner ad a manager made.
package com.google.android.gms.internal.ads;

import admodel.AdHandle;

public interface Cw {
    AdHandle b_4();
}
