/*
 * Gives one shared static instance whose FlagReader reads ad flags.
 */
package adconfig;

import com.google.android.gms.internal.ads.I7;

/** Where the ad flags are read. */
public final class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();

    public final FlagReader flags = new FlagReader();

    public static final class FlagReader {
        /**
         * Returns the flag's own s() result unchanged, typed as Object.
         */
        public Object read(I7 flag) {
            return flag.s();
        }
    }
}
