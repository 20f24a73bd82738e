/*
 * Callbacks the host activity supplies so the side menu can hand off login/logout, cart and
 * history.
 */
package com.lorrovia.androidapp.ui.sidenav;

public interface SideNavDrawerListener {

    void userLogout();

    void showCart();

    void showHistory();

}
