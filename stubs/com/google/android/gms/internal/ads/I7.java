// Stand-in for an ads SDK flag: a named setting with a value.
package com.google.android.gms.internal.ads;

public final class I7 {
    public volatile Object value;

    public I7(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
