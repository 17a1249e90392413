/*
 * Wraps one menu held in CascadingPopup's shown list; DeferredAction closes its menu.
 */
package menus;

import menu.MenuModel;

public final class ShownMenuInfo {
    public final MenuModel menu;

    public ShownMenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
