package menu;

/** A menu that can be shown and closed. */
public class MenuModel {
    public boolean showing;

    /** A menu that is no submenu is its own root. */
    public MenuModel getRootMenu() {
        return this;
    }

    public void open() {
        showing = true;
    }

    /**
     * Closing only clears showing, whatever allMenusAreClosing says.
     */
    public void close(boolean allMenusAreClosing) {
        showing = false;
    }
}
