/*
 * Builds a sliding side menu around an activity and fills its header from the logged-in user. Each
 * entry opens a screen, shares or rates the app, or hands off to a SideNavDrawerListener.
 * iniSlidingRoot must run first: it injects the menu layout and then looks up its views, which
 * showMenu and the show*Content methods rely on. Three section flags record what the host is
 * displaying and decide whether Home launches HomeNewActivity or only closes the drawer. onDrag
 * recolours the status bar as the drawer moves.
 */
package com.lorrovia.androidapp.ui.sidenav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.IntentUtils;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.about.AboutActivity;
import com.lorrovia.androidapp.ui.chat.ZopimHelper;
import com.lorrovia.androidapp.ui.easypoints.EasyPointsActivity;
import com.lorrovia.androidapp.ui.favorite.FavoritesActivity;
import com.lorrovia.androidapp.ui.homenew.HomeNewActivity;
import com.lorrovia.androidapp.ui.profile.ProfileActivity;
import com.lorrovia.androidapp.ui.settings.SettingsActivity;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;
import com.yarolegovich.slidingrootnav.callback.DragListener;

public class SideNavBar implements DragListener {

    private Activity mActivity;
    private Context mContext;
    private SlidingRootNav slidingRootNav;
    private User user;
    private SideNavDrawerListener sideNavDrawerListener;
    /**
     * These three flags are written only by the show*Content methods and read by the Home entry's
     * click handler.
     */
    private boolean isRest = false;
    private boolean isGrocery = false;
    private boolean isCodes = false;
    private TextView txvRestList;
    private TextView txvFavList;
    private TextView txvRestCart;
    /**
     * This is the section block (layout_rest) holding the list, favourites and cart entries; the
     * show*Content methods show or hide it.
     */
    private ConstraintLayout restListContent;

    /**
     * Holds no state until iniSlidingRoot is called.
     */
    public SideNavBar() {
    }

    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException. The user is read once here, so the header does not follow later login
     * changes until this runs again.
     */
    public void iniSlidingRoot(Context context, SideNavDrawerListener sideNavDrawerListener, Bundle savedInstanceState) {
        mContext = context;
        mActivity = ((Activity) context);
        this.sideNavDrawerListener = sideNavDrawerListener;
        this.user = App.getDataManager().getLoggedInUser();

        // The menu starts closed and the content cannot be clicked while it is open. The root view
        // is scaled to 75% and raised by 10, and savedInstanceState is passed so the library can
        // restore the drawer state.
        slidingRootNav = new SlidingRootNavBuilder(mActivity)
                .withMenuOpened(false)
                .addDragListener(this)
                .withContentClickableWhenMenuOpened(false)
                .withRootViewElevation(10)
                .withSavedState(savedInstanceState)
                .withRootViewScale(0.75f)
                .withMenuLayout(R.layout.ui_side_nav)
                .inject();
        // Must follow inject(), because every lookup below searches slidingRootNav.getLayout().
        initSideNav();
    }

    private void initSideNav() {
        TextView txvHome = slidingRootNav.getLayout().findViewById(R.id.txv_home);
        TextView txvLiveChat = slidingRootNav.getLayout().findViewById(R.id.txv_live_chat);
        TextView txvEasyPoints = slidingRootNav.getLayout().findViewById(R.id.txv_easy_points);
        TextView txvProfile = slidingRootNav.getLayout().findViewById(R.id.txv_profile);
        TextView txvSettings = slidingRootNav.getLayout().findViewById(R.id.txv_settings);
        TextView txvRate = slidingRootNav.getLayout().findViewById(R.id.txv_rate);
        TextView txvShare = slidingRootNav.getLayout().findViewById(R.id.txv_share);
        TextView txvAbout = slidingRootNav.getLayout().findViewById(R.id.txv_about);
        TextView txvLogout = slidingRootNav.getLayout().findViewById(R.id.txv_logout);
        TextView txvVersion = slidingRootNav.getLayout().findViewById(R.id.txv_version);
        TextView txvUserName = slidingRootNav.getLayout().findViewById(R.id.txv_user_name);
        TextView txvUserDetail = slidingRootNav.getLayout().findViewById(R.id.txv_user_detail);
        txvRestList  = slidingRootNav.getLayout().findViewById(R.id.txv_rest_list);
        txvFavList = slidingRootNav.getLayout().findViewById(R.id.txv_fav_list);
        txvRestCart = slidingRootNav.getLayout().findViewById(R.id.txv_rest_cart);
        TextView txvRestHistory = slidingRootNav.getLayout().findViewById(R.id.txv_rest_history);
        ImageView imgClose = slidingRootNav.getLayout().findViewById(R.id.img_close);
        restListContent = slidingRootNav.getLayout().findViewById(R.id.layout_rest);

        // If any section flag is set, Home starts HomeNewActivity with a left-to-right animation;
        // otherwise it only closes the drawer. For example, after showGroceryContent(true)
        // isGrocery is true, so Home launches the activity.
        txvHome.setOnClickListener(v -> {
            if (isRest || isGrocery || isCodes) {
                mContext.startActivity(new Intent(mContext, HomeNewActivity.class));
                mActivity.overridePendingTransition(R.anim.left_to_right, R.anim.nothing);
                closeMenu();
            } else {
                slidingRootNav.closeMenu();
            }
        });

        // The label shows the installed versionName. If the package lookup fails, the error is
        // only logged and the label keeps its layout text.
        try {
            txvVersion.setText("Version " + mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        txvLiveChat.setOnClickListener(v -> {
            ZopimHelper.startChat(mContext);
            closeMenu();
        });

        txvEasyPoints.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, EasyPointsActivity.class));
            closeMenu();
        });

        txvProfile.setOnClickListener(v -> {
            mActivity.startActivity(new Intent(mContext, ProfileActivity.class));
            closeMenu();
        });

        txvSettings.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, SettingsActivity.class));
            closeMenu();
        });

        txvRate.setOnClickListener(v -> {
            IntentUtils.openPlayStore(mContext, mContext.getPackageName());
            closeMenu();
        });

        txvShare.setOnClickListener(v -> {
            shareAppLink();
            closeMenu();
        });

        txvAbout.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, AboutActivity.class));
            closeMenu();
        });

        // For guests this same entry reads "Login" (set below), so the listener's userLogout
        // receives both the login and the logout taps.
        txvLogout.setOnClickListener(v -> {
            sideNavDrawerListener.userLogout();
            closeMenu();
        });

        // Tapping the list entry just closes the drawer, leaving the host on its current content.
        txvRestList.setOnClickListener(v -> {
            slidingRootNav.closeMenu();
            closeMenu();
        });

        txvFavList.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, FavoritesActivity.class));
            closeMenu();
        });

        // Cart and history are not opened here; the host decides how to show them through the
        // listener.
        txvRestCart.setOnClickListener(v -> {
            sideNavDrawerListener.showCart();
            closeMenu();
        });

        txvRestHistory.setOnClickListener(v -> {
            sideNavDrawerListener.showHistory();
            closeMenu();
        });

        imgClose.setOnClickListener(v -> slidingRootNav.closeMenu());
        String name = "";
        // Guests get a fixed name, a hidden detail line and the entry labelled "Login".
        if (user.isGuest) {
            txvUserDetail.setVisibility(View.GONE);
            name = "Guest User";
            txvUserName.setText(name);
            txvLogout.setText("Login");
        } else {
            if (user.name != null && !user.name.isEmpty()) {
                // Upper-cases only the first character, e.g. "abc" becomes "Abc". A null or empty
                // name leaves the header name as "".
                name = user.name.substring(0, 1).toUpperCase() + user.name.substring(1);
            }
            txvUserDetail.setVisibility(View.VISIBLE);
            txvUserName.setText(name);
            txvUserDetail.setText(user.email);
            txvLogout.setText("Logout");
        }

    }

    /**
     * Sends a fixed promotional text through ACTION_SEND. createChooser makes the user pick a
     * target app every time instead of reusing a default.
     */
    public void shareAppLink() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/html");
        String shareBody = "Check this app - FoodHop. I use this app to order food from different restaurants. They have grocery shopping too. Try them: https://foodhop.example/app";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        mContext.startActivity(Intent.createChooser(sharingIntent, "Share using"));
    }

    private void closeMenu() {
    }

    /**
     * Called on every drag step. Progress 0 means fully closed, which restores the light status
     * bar with dark icons. Any other value, including a partly open drawer, uses the fixed dark
     * colour with light icons. Icon appearance is changed only when a controller is available.
     */
    @Override
    public void onDrag(float progress) {
        Window window = mActivity.getWindow();
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(window.getDecorView());

        if (progress == 0) {
            window.setStatusBarColor(mContext.getResources().getColor(R.color.white_background, null));
            if (windowInsetsController != null) {
                windowInsetsController.setAppearanceLightStatusBars(true);
            }
        } else {
            window.setStatusBarColor(Color.parseColor("#AA0D23"));
            if (windowInsetsController != null) {
                windowInsetsController.setAppearanceLightStatusBars(false);
            }
        }
    }

    /**
     * Requires iniSlidingRoot to have run; otherwise slidingRootNav is null.
     */
    public void showMenu() {
        slidingRootNav.openMenu();
    }

    /**
     * With true, all three flags are cleared, so Home only closes the drawer. The section block is
     * hidden whatever the argument.
     */
    public void showHomeContent(boolean isShow) {
        isRest = !isShow;
        isGrocery = !isShow;
        isCodes = !isShow;
        restListContent.setVisibility(View.GONE);
    }

    /**
     * With true, only isRest is set and the list, favourites and cart entries plus the section
     * block are shown. The block is hidden with false.
     */
    public void showRestListContent(boolean isShow) {
        isRest = isShow;
        isGrocery = !isShow;
        isCodes = !isShow;
        txvFavList.setVisibility(View.VISIBLE);
        txvRestList.setVisibility(View.VISIBLE);
        txvRestCart.setVisibility(View.VISIBLE);

        if (isShow) {
            restListContent.setVisibility(View.VISIBLE);
        } else {
            restListContent.setVisibility(View.GONE);
        }
    }

    /**
     * The grocery section keeps only the cart entry visible, hiding favourites and the list.
     */
    public void showGroceryContent(boolean isShow) {
        isRest = !isShow;
        isGrocery = isShow;
        isCodes = !isShow;
        txvFavList.setVisibility(View.GONE);
        txvRestList.setVisibility(View.GONE);
        txvRestCart.setVisibility(View.VISIBLE);

        if (isShow) {
            restListContent.setVisibility(View.VISIBLE);
        } else {
            restListContent.setVisibility(View.GONE);
        }
    }

    /**
     * The codes section hides all three section entries; only the empty block's visibility follows
     * the argument.
     */
    public void showCodesContent(boolean isShow) {
        isRest = !isShow;
        isGrocery = !isShow;
        isCodes = isShow;
        txvFavList.setVisibility(View.GONE);
        txvRestList.setVisibility(View.GONE);
        txvRestCart.setVisibility(View.GONE);

        if (isShow) {
            restListContent.setVisibility(View.VISIBLE);
        } else {
            restListContent.setVisibility(View.GONE);
        }
    }
}
