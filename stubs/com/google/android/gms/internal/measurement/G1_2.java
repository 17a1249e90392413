// Stand-in for the SafeParcel reader. A field header's low 16 bits are its id and its high 16 bits its
// size, or 0xFFFF with the size in the next int; an object opens with the header id 20293.
package com.google.android.gms.internal.measurement;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class G1_2 {
    private G1_2() {
    }

    /** Reads an object header and gives the position where the object ends. */
    public static int y(Parcel parcel) {
        int header = parcel.readInt();
        int size = s(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void m(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void x(Parcel parcel, int header) {
        int size = s(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int s(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static void D(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size);
        }
    }

    public static void F(Parcel parcel, int header, int expected) {
        D(parcel, s(parcel, header), expected);
    }

    public static int q(Parcel parcel, int header) {
        F(parcel, header, 4);
        return parcel.readInt();
    }

    public static long r(Parcel parcel, int header) {
        F(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean o(Parcel parcel, int header) {
        F(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static String h(Parcel parcel, int header) {
        return read(parcel, header, parcel::readString);
    }

    public static byte[] d(Parcel parcel, int header) {
        return read(parcel, header, parcel::createByteArray);
    }

    public static Bundle c(Parcel parcel, int header) {
        return read(parcel, header, parcel::readBundle);
    }

    public static IBinder p(Parcel parcel, int header) {
        return read(parcel, header, parcel::readStrongBinder);
    }

    public static Object g(Parcel parcel, int header, Parcelable.Creator creator) {
        return read(parcel, header, () -> creator.createFromParcel(parcel));
    }

    public static ArrayList l(Parcel parcel, int header, Parcelable.Creator creator) {
        return read(parcel, header, () -> parcel.createTypedArrayList(creator));
    }

    /** A list of any values that Parcel.writeList writes. */
    public static ArrayList f(Parcel parcel, int header) {
        return read(parcel, header, () -> parcel.readArrayList(G1_2.class.getClassLoader()));
    }

    /** A list of strings. */
    public static ArrayList j(Parcel parcel, int header) {
        return read(parcel, header, parcel::createStringArrayList);
    }

    /** Reads a field of variable size: null when it is empty, and the position ends past its data. */
    private static <T> T read(Parcel parcel, int header, java.util.function.Supplier<T> reader) {
        int size = s(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = reader.get();
        parcel.setDataPosition(start + size);
        return value;
    }
}
