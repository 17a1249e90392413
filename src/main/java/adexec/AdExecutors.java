/*
 * Holds one shared cached thread pool for background ad work; the pool creates threads on demand
 * and reuses idle ones.
 */
package adexec;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newCachedThreadPool();

    private AdExecutors() {
    }
}
