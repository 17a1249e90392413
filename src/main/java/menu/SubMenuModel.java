package menu;

import menus.MenuEntry;

/** The submenu of an item; its root is its parent's root. */
public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuEntry item;

    public SubMenuModel(MenuModel parentMenu, MenuEntry item) {
        this.parentMenu = parentMenu;
        this.item = item;
        // Links the item back to this submenu, replacing any submenu it already had.
        item.subMenu = this;
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
