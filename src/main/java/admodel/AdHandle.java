package admodel;

import android.content.Context;
import android.os.Bundle;

/** An ad that AdManager made, with what it was made from. */
public final class AdHandle {
    public final Context context;
    public final String format;
    public final Bundle extras;

    /**
     * The references are kept as given, so later changes to the bundle show through extras.
     */
    public AdHandle(Context context, String format, Bundle extras) {
        this.context = context;
        this.format = format;
        this.extras = extras;
    }
}
