/*
 * Immutable holder of a flag and two binders, all set once at construction.
 */
package app.binding;

import android.os.IBinder;

public final class BinderPair {
    public final boolean flag;
    public final IBinder first;
    public final IBinder second;

    public BinderPair(boolean flag, IBinder first, IBinder second) {
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
