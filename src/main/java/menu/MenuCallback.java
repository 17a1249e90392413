/*
 * Receives a menu with a closing flag, and answers whether a menu may be removed.
 */
package menu;

public interface MenuCallback {
    void onStateChanged(MenuModel menu, boolean closing);

    boolean canRemove(MenuModel menu);
}
