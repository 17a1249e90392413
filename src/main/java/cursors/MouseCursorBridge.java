package cursors;

import cursorviews.CursorIdMap;

/** Sets the mouse cursor on a view by name. */
public class MouseCursorBridge {
    /** The cursor ids by name, built on first use. */
    public static CursorIdMap cursorIds;

    public final Object viewDelegate;

    /**
     * The delegate is kept untyped and is not checked when the bridge is made.
     */
    public MouseCursorBridge(Object viewDelegate) {
        this.viewDelegate = viewDelegate;
    }
}
