package menus;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** Menus shown one beside the other, in the order they opened. */
public class CascadingPopup {
    public final Handler submenuHandler;
    /**
     * Kept in opening order, so the last entry is the most recently opened menu.
     */
    public final List<ShownMenuInfo> shownMenus = new ArrayList<>();

    public CascadingPopup(Handler submenuHandler) {
        this.submenuHandler = submenuHandler;
    }
}
