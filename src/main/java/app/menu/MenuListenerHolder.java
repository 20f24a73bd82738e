/*
 * A mutable holder, so bound rows see a listener that is set or replaced later.
 */
package app.menu;

public class MenuListenerHolder {
    private MenuItemListener listener;

    public MenuItemListener getListener() {
        return listener;
    }

    public void setListener(MenuItemListener listener) {
        this.listener = listener;
    }
}
