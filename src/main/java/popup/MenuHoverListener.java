/*
 * Takes a menu and one of its items, either to cancel pending callbacks or to post delayed work.
 */
package popup;

import menu.MenuModel;
import menus.MenuEntry;

public interface MenuHoverListener {
    void cancelCallbacks(MenuModel menu, MenuEntry item);

    void postDelayed(MenuModel menu, MenuEntry item);
}
