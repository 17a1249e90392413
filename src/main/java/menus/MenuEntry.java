package menus;

import menu.SubMenuModel;

/** A menu item; its submenu, if it has one, is set when the submenu is made. */
public class MenuEntry {
    /**
     * Null until a SubMenuModel is built for this item.
     */
    public SubMenuModel subMenu;
}
