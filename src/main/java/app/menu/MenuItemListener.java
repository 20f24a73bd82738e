package app.menu;

/**
 * {@link MenuItemListener} is used to capture click events in menu.
 * You need to listen to these events so you can handle them
 */
public interface MenuItemListener extends UserCardView.UserCardListener {
    /**
     * Called when a menu item is selected
     *
     * @param item selected item
     */
    void onItemSelected(MenuItem2 item);
}
