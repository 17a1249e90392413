// Stand-in for the SafeParcel writer: the layout that G1_2 reads.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class Z1_2 {
    private Z1_2() {
    }

    /** Opens an object or a field of variable size; its size is written by B. */
    public static int w(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void B(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void F(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** A null string is left out. */
    public static void q(Parcel parcel, int id, String value) {
        // The library writer can also record null as an empty field; this one cannot.
        if (value != null) {
            int start = w(parcel, id);
            parcel.writeString(value);
            B(parcel, start);
        }
    }

    /** A null parcelable is left out. */
    public static void p(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = w(parcel, id);
            value.writeToParcel(parcel, flags);
            B(parcel, start);
        }
    }
}
