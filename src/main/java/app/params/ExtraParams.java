/*
 * Carries a Bundle of extra parameters across a Parcel.
 */
package app.params;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtraParams implements Parcelable {
    public static final Parcelable.Creator<ExtraParams> CREATOR = new Parcelable.Creator<ExtraParams>() {
        @Override
        public ExtraParams createFromParcel(Parcel parcel) {
            // The Bundle is read with this class's class loader, so that Parcelable values inside
            // it can be resolved when unparcelled.
            return new ExtraParams(parcel.readBundle(ExtraParams.class.getClassLoader()));
        }

        @Override
        public ExtraParams[] newArray(int size) {
            return new ExtraParams[size];
        }
    };

    public final Bundle extras;

    public ExtraParams(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay the only write, matching the single readBundle in CREATOR.
        dest.writeBundle(extras);
    }
}
