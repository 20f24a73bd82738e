/*
 * Receives side-menu taps, adding menu-item clicks to the header's login and user callbacks.
 */
package com.lorrovia.androidapp.ui.menu;

public interface SideMenuListener extends UserItemView.UserViewListener {
    void onClickMenuItem(MenuItem menuItem);
}
