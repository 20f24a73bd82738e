/*
 * Holds the one side-menu listener shared by the row managers, which read it when binding or on
 * click; it may be null.
 */
package com.lorrovia.androidapp.ui.menu;

public class SideMenuState {

    private SideMenuListener mSideMenuListener;

    public SideMenuListener getSideMenuListener() {
        return mSideMenuListener;
    }

    public void setSideMenuListener(SideMenuListener sideMenuListener) {
        mSideMenuListener = sideMenuListener;
    }

}
