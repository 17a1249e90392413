/*
 * Moves an event's attribution parameters across a Parcel as one Bundle, written and read in the
 * same single step.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The parameters an event is attributed with. */
public final class Attribution implements Parcelable {
    public static final Parcelable.Creator<Attribution> CREATOR = new Parcelable.Creator<Attribution>() {
        @Override
        public Attribution createFromParcel(Parcel parcel) {
            // Reads with this class's class loader, so that custom Parcelable values inside the
            // Bundle can be rebuilt.
            return new Attribution(parcel.readBundle(Attribution.class.getClassLoader()));
        }

        @Override
        public Attribution[] newArray(int size) {
            return new Attribution[size];
        }
    };

    /**
     * Stored as given; the field is final but the Bundle itself stays mutable.
     */
    public final Bundle params;

    public Attribution(Bundle params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(params);
    }
}
