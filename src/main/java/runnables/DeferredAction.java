package runnables;

import menu.MenuModel;
import menus.MenuEntry;
import menus.ShownMenuInfo;

/** Runs after the hover delay: closes the menu shown after the hovered one and opens the item's submenu. */
public final class DeferredAction implements Runnable {
    public final ShownMenuInfo next;
    public final MenuEntry item;

    public DeferredAction(Object owner, ShownMenuInfo next, MenuEntry item, MenuModel menu, int kind, boolean flag) {
        this.next = next;
        this.item = item;
    }

    @Override
    public void run() {
        // The following menu closes first, with false, because the rest of the tree stays open.
        if (next != null) {
            next.menu.close(false);
        }
        // An item with no submenu only closes the next menu.
        if (item.subMenu != null) {
            item.subMenu.open();
        }
    }
}
