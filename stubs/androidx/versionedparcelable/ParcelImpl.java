// Stand-in for androidx.versionedparcelable's ParcelImpl: a Parcelable around one value, read back in the order it is written.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no CREATOR field, unlike the library class.
 */
public class ParcelImpl implements Parcelable {
    public final Object value;

    public ParcelImpl(Object value) {
        this.value = value;
    }

    public ParcelImpl(Parcel parcel) {
        this.value = parcel.readValue(ParcelImpl.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
    }
}
