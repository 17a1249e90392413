package stores;

import android.content.Context;

/** A store bound to a context. */
public class ContextStore {
    /**
     * Fixed at construction; the store never rebinds to another context.
     */
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
