/*
 * Creates ads as AdHandle values wrapped twice: createAd returns a Result whose payload Wrapper
 * holds the handle. The handle records the context, format and extras passed to createAd, and
 * takes the context argument rather than adContext.
 */
package jobs;

import admodel.AdHandle;
import android.content.Context;
import android.os.Bundle;

/** Makes ads for its context. */
public class AdManager {
    public final Context adContext;

    public AdManager(Context adContext) {
        this.adContext = adContext;
    }

    public Result createAd(Context context, Object size, String format, Object unitId, Object request, int flags,
            Object listener, Bundle extras, Object options) {
        return new Result(new Wrapper(new AdHandle(context, format, extras)));
    }

    public static final class Result {
        public final Wrapper payload;

        public Result(Wrapper payload) {
            this.payload = payload;
        }
    }

    public static final class Wrapper {
        private final Object value;

        public Wrapper(Object value) {
            this.value = value;
        }

        /**
         * Returns Object, so callers cast the value to AdHandle to read it.
         */
        public Object unwrap() {
            return value;
        }
    }
}
