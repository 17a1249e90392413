// Stand-in for an ads SDK interface: a report about an ad event.
package com.google.android.gms.internal.ads;

public interface pf {
    void m(String source, int code, String detail, boolean flag);
}
