/*
 * Carries a channel name across a Parcel.
 */
package app.channel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChannelInfo implements Parcelable {
    /**
     * Reads back the single string that writeToParcel writes; if fields are added, the reads and
     * writes must stay in the same order.
     */
    public static final Parcelable.Creator<ChannelInfo> CREATOR = new Parcelable.Creator<ChannelInfo>() {
        @Override
        public ChannelInfo createFromParcel(Parcel parcel) {
            return new ChannelInfo(parcel.readString());
        }

        @Override
        public ChannelInfo[] newArray(int size) {
            return new ChannelInfo[size];
        }
    };

    public final String name;

    public ChannelInfo(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
