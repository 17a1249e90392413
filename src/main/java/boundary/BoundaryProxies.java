package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryProxies {
    private BoundaryProxies() {
    }

    /** A proxy of the interface whose calls go to the handler. */
    public static Object castTo(Class<?> type, InvocationHandler handler) {
        // The interface must be visible from this class's loader, otherwise Proxy throws
        // IllegalArgumentException.
        return Proxy.newProxyInstance(BoundaryProxies.class.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
