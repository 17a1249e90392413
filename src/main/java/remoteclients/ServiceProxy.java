package remoteclients;

import android.os.IBinder;

/** A remote service and the interface it answers to. */
public class ServiceProxy {
    /**
     * Calls go to this binder; descriptor names the interface expected on the other side.
     */
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
