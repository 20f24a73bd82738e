/*
 * Enumerates the side-menu entries, each pairing a label string resource and an icon resource with
 * a loginOnly flag and four audience flags for guest users, registered users, grocery and codes.
 * Any code that decides which entries to show can read these fields straight off the constants.
 */
package com.lorrovia.androidapp.ui.menu;

import com.lorrovia.androidapp.R;

public enum MenuItem {
    /**
     * Arguments follow the constructor order: loginOnly, label, icon, then the guest, registered,
     * grocery and codes flags. LOGIN is the only entry with the registered flag false, and MANAGE
     * and LOGOUT are the only ones with the guest flag false.
     */
    HOME(false, R.string.home, R.drawable.ic_home_icon,true,true, true, true),
    BROWSE_FOOD(false, R.string.browse_food, R.drawable.ic_menu_browse,true,true, false, true),
    FAVORITES(true, R.string.favorite_restaurants, R.drawable.ic_menu_fav,true,true, false, false),
    CART(true, R.string.my_cart ,R.drawable.ic_cart,true,true,true, false),
    HISTORY(true, R.string.order_history,R.drawable.ic_order_history,true,true, true, true),
    CHAT(true, R.string.live_chat,R.drawable.ic_menu_live_chat,true,true, true, true),
    POINTS(true, R.string.my_lorrovia_points,R.drawable.ic_menu_easy_points,true,true, true, true),
    MANAGE(true, R.string.manage_card_menu,R.drawable.ic_menu_settings,false,true, true, true),
    PROFILE(true, R.string.my_profile,R.drawable.ic_menu_profile,true,true, true, true),
    RATE(false, R.string.rate_us,R.drawable.ic_menu_rate_us,true,true, true, true),
    ABOUT(false, R.string.about_us,R.drawable.ic_menu_info,true,true,true, true),
    SHARE(false, R.string.tell_a_friend,R.drawable.ic_share_line_icon, true,true, true, true),
    SETTINGS(true, R.string.settings,R.drawable.ic_menu_settings, true,true,true, true),
    LOGOUT(true, R.string.logout,R.drawable.ic_menu_logout,false,true, true, true),
    LOGIN(true, R.string.login,R.drawable.ic_menu_logout,true,false, true, true);


    public final boolean loginOnly;
    public final int stringResId;
    public final int iconResId;
    /**
     * The four audience flags are public and not final, so assigning one changes the single shared
     * enum constant for every reader in the process.
     */
    public  boolean isGuestUser;
    public  boolean isRegisteredUser;
    public  boolean isGrocery;
    public  boolean isCodes;

    MenuItem(boolean loginOnly, int stringResId, int iconResId, boolean isGuestUser, boolean isRegisteredUser, boolean isGrocery, boolean isCodes) {
        this.loginOnly = loginOnly;
        this.stringResId = stringResId;
        this.iconResId = iconResId;
        this.isGuestUser = isGuestUser;
        this.isRegisteredUser = isRegisteredUser;
        this.isGrocery = isGrocery;
        this.isCodes = isCodes;
    }
}
