/*
 * Plain mutable holder for menu screen flags and a MenuItemListener; getters return exactly what
 * the setters stored, and are false or null until set.
 */
package com.lorrovia.androidapp.ui.restaurant.menu;

public class RestaurantMenuState {
    /**
     * Defaults to false, so the menu counts as closed until setOpen(true) is called.
     */
    private boolean isOpen;
    private MenuItemListener mMenuItemListener;
    private boolean mRestOrderActive;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public MenuItemListener getMenuItemListener() {
        return mMenuItemListener;
    }

    public void setMenuItemListener(MenuItemListener menuItemListener) {
        this.mMenuItemListener = menuItemListener;
    }

    public boolean isRestOrderActive() {
        return mRestOrderActive;
    }

    public void setRestOrderActive(boolean restOrderActive) {
        this.mRestOrderActive = restOrderActive;
    }
}
