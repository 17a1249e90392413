package hostviews;

import android.content.Context;
import android.view.View;

import cursorviews.PointerIconTarget;

/** The view that hosts the engine's content. */
public class HostView extends View implements PointerIconTarget {
    /**
     * setPointerIcon comes from View, which has had it since API 24.
     */
    public HostView(Context context) {
        super(context);
    }
}
