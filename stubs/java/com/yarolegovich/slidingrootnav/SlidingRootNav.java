// Stand-in for SlidingRootNav (com.yarolegovich:sliding-root-nav, not served by the registry).
// Written from its caller: the navigation handle that SlidingRootNavBuilder.inject() returns.
package com.yarolegovich.slidingrootnav;

import android.view.ViewGroup;

public interface SlidingRootNav {

    /** The layout holding both the menu and the activity's content. */
    ViewGroup getLayout();

    void openMenu();

    void closeMenu();
}
