/*
 * Holds a fixed menu and a callback; only the callback field is not final, so it can be replaced
 * later.
 */
package menuview;

import menu.MenuCallback;
import menu.MenuModel;

public class ActionPresenter {
    public final MenuModel menu;
    public MenuCallback callback;

    public ActionPresenter(MenuModel menu, MenuCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
