package app.menu;

import com.lorrovia.androidapp.R;

/**
 * {@link MenuItem2} represents different menu/tab items in the application.
 */
public enum MenuItem2 {
    HOME(false, R.string.item_home, R.drawable.ic_home,
            true, true, true, true),

    BROWSE_FOOD(false, R.string.item_browse_food, R.drawable.ic_cart,
            true, true, false, true),

    /*
     * Requires login
     */
    FAVORITES(true, R.string.item_favorites, R.drawable.ic_heart,
            true, true, false, false),

    /*
     * Requires login
     */
    CART(true, R.string.item_cart, R.drawable.ic_eats_logo,
            true, true, true, false),

    /*
     * Requires login
     */
    HISTORY(true, R.string.item_history, R.drawable.ic_reload,
            true, true, true, true),

    /*
     * Requires login
     */
    CHAT(true, R.string.item_chat, R.drawable.ic_chat,
            true, true, true, true),

    /*
     * Requires login
     */
    POINTS(true, R.string.item_points, R.drawable.ic_dollar,
            true, true, true, true),

    /*
     * Requires login
     */
    MANAGE(true, R.string.item_manage, R.drawable.ic_tune,
            false, true, true, true),

    /*
     * Requires login
     */
    PROFILE(true, R.string.item_profile, R.drawable.ic_tab_user,
            true, true, true, true),

    /*
     * Doesn't need login
     */
    RATE(false, R.string.item_rate, R.drawable.ic_star,
            true, true, true, true),

    /*
     * About doesn't need user to login
     */
    ABOUT(false, R.string.item_about, R.drawable.ic_info,
            true, true, true, true),

    /*
     * Sharing app doesn't need login
     */
    SHARE(false, R.string.item_share, R.drawable.ic_share,
            true, true, true, true),

    /*
     * Requires login
     */
    SETTINGS(true, R.string.item_settings, R.drawable.ic_tune,
            true, true, true, true),

    /*
     * Logout can only happen when user is logged in
     */
    LOGOUT(true, R.string.item_logout, R.drawable.ic_ends,
            false, true, true, true),

    LOGIN(true, R.string.item_login, R.drawable.ic_ends,
            true, false, true, true);

    /**
     * Defines if this menu item requires login or not.
     */
    public final boolean needsLogin;

    /**
     * Resource ID of this item title.
     * Eg. You can pass resource id of {@link R.string#item_home}
     */
    public final int titleResId;

    /**
     * Resource ID of this item icon.
     * Eg. You can pass resource id of {@link R.drawable#ic_home}
     */
    public final int iconResId;

    /**
     * Defines if this item shows in top toolbar.
     */
    public boolean showsInToolbar;

    /**
     * Defines if this item shows in menu (sidebar) or not
     */
    public boolean showsInMenu;

    /**
     * Defines if this item shows in bottom tabs or not
     */
    public boolean showsInTabs;

    /**
     * Defines if this item shows in sidebar.
     */
    public boolean showsInSidebar;

    MenuItem2(boolean needsLogin, int titleResId, int iconResId, boolean showsInToolbar,
              boolean showsInMenu, boolean showsInTabs, boolean showsInSidebar) {
        this.needsLogin = needsLogin;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.showsInToolbar = showsInToolbar;
        this.showsInMenu = showsInMenu;
        this.showsInTabs = showsInTabs;
        this.showsInSidebar = showsInSidebar;
    }

}
