// Stand-in for the ads SDK's overlay parcel: keeps the values read for each field id.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;

import app.connection.ConnectionInfo;
import app.screen.ScreenState;
import app.status.StatusRecord;

/**
 * Unlike the ads SDK class, which is a SafeParcelable with a CREATOR and writeToParcel, this class
 * implements no Parcelable methods and only holds its constructor arguments.
 */
public final class AdOverlayInfoParcel {
    public final ConnectionInfo connectionInfo;
    public final IBinder binder3;
    public final IBinder binder4;
    public final IBinder binder5;
    public final IBinder binder6;
    public final String string7;
    public final boolean flag8;
    public final String string9;
    public final IBinder binder10;
    public final int int11;
    public final int int12;
    public final String string13;
    public final StatusRecord statusRecord;
    public final String string16;
    public final ScreenState screenState;
    public final IBinder binder18;
    public final String string19;
    public final String string24;
    public final String string25;
    public final IBinder binder26;
    public final IBinder binder27;
    public final IBinder binder28;
    public final boolean flag29;
    public final long long30;

    public AdOverlayInfoParcel(ConnectionInfo connectionInfo, IBinder binder3, IBinder binder4, IBinder binder5,
            IBinder binder6, String string7, boolean flag8, String string9, IBinder binder10, int int11,
            int int12, String string13, StatusRecord statusRecord, String string16, ScreenState screenState,
            IBinder binder18, String string19, String string24, String string25, IBinder binder26,
            IBinder binder27, IBinder binder28, boolean flag29, long long30) {
        this.connectionInfo = connectionInfo;
        this.binder3 = binder3;
        this.binder4 = binder4;
        this.binder5 = binder5;
        this.binder6 = binder6;
        this.string7 = string7;
        this.flag8 = flag8;
        this.string9 = string9;
        this.binder10 = binder10;
        this.int11 = int11;
        this.int12 = int12;
        this.string13 = string13;
        this.statusRecord = statusRecord;
        this.string16 = string16;
        this.screenState = screenState;
        this.binder18 = binder18;
        this.string19 = string19;
        this.string24 = string24;
        this.string25 = string25;
        this.binder26 = binder26;
        this.binder27 = binder27;
        this.binder28 = binder28;
        this.flag29 = flag29;
        this.long30 = long30;
    }
}
