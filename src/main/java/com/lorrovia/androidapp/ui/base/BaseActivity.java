/*
 * Provides a shared screen shell for activities: a drawer layout with a top bar and a side menu,
 * into which each subclass's content is placed through overridden setContentView methods. The
 * activity is its own listener for top bar and side menu taps and turns them into navigation, with
 * isGrocery, isCodes and mGroceryId choosing among grocery, codes and dining targets. It also
 * carries an optional redirect intent between screens, listens on the app event bus from
 * onPostCreate to onDestroy, and handles local push broadcasts while resumed. Subclasses must call
 * super.onCreate before setting content, since the container view is looked up there.
 */
package com.lorrovia.androidapp.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.CoachMarksHelper;
import com.lorrovia.androidapp.core.IntentUtils;
import com.lorrovia.androidapp.core.LocaleActivity;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.data.DataManager;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.events.EventCartUpdated;
import com.lorrovia.androidapp.events.EventLocationRequired;
import com.lorrovia.androidapp.events.EventLoginRequired;
import com.lorrovia.androidapp.events.EventUserUpdated;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.about.AboutActivity;
import com.lorrovia.androidapp.ui.authnew.LoginSelectionActivity;
import com.lorrovia.androidapp.ui.card.SavedCardActivity;
import com.lorrovia.androidapp.ui.cart.dining.DiningCartActivity;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryListCartActivity;
import com.lorrovia.androidapp.ui.chat.ZopimHelper;
import com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivity;
import com.lorrovia.androidapp.ui.easypoints.EasyPointsActivity;
import com.lorrovia.androidapp.ui.favorite.FavoritesActivity;
import com.lorrovia.androidapp.ui.grocerylisting.GroceryListingActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GrocerySearchActivity;
import com.lorrovia.androidapp.ui.home.RestaurantListActivity;
import com.lorrovia.androidapp.ui.homenew.HomeNewActivity;
import com.lorrovia.androidapp.ui.location.BottomSheetLocation;
import com.lorrovia.androidapp.ui.location.CitySelectionActivity;
import app.menu.MenuItem2;
import app.menu.MenuItemListener;
import com.lorrovia.androidapp.ui.menu.SideMenuView;
import com.lorrovia.androidapp.ui.order.code.CodeOrderHistoryActivity;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.lorrovia.androidapp.ui.profile.ProfileActivity;
import com.lorrovia.androidapp.ui.settings.SettingsActivity;
import com.lorrovia.androidapp.ui.topbar.TopBarView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends LocaleActivity implements TopBarView.TopBarListener, MenuItemListener {

    /**
     * Grocery id put on the grocery cart intent when the side menu CART item is chosen while
     * isGrocery is set.
     */
    public String mGroceryId;
    private DrawerLayout mMenuDrawer;
    private TopBarView mTopBarView;
    private FrameLayout mContainerView;
    private SideMenuView mSideMenuView;
    /**
     * Intent to start once this screen completes, read from the launching intent's
     * INTENT_KEY_REDIRECT extra; null when none was sent.
     */
    private Intent mRedirectIntent;
    /**
     * When set, back navigation goes to the grocery listing instead of the normal parent;
     * onBackPressed clears it again.
     */
    public boolean isOrderSummaryVisible = false;
    /**
     * isGrocery and isCodes switch side menu targets in onItemSelected and are passed to the side
     * menu on each user update; when both are set, the grocery branch is checked first for CART
     * and HISTORY.
     */
    public boolean isGrocery = false;
    public boolean isCodes = false;
    private static final String INTENT_KEY_REDIRECT = "intent_key_redirect";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Read before any content is set, so hasRedirect and finishRedirect work from the first
        // callback on; the extra is written by startActivityWithRedirect.
        mRedirectIntent = intent.getParcelableExtra(INTENT_KEY_REDIRECT);
        // The super call installs the shell layout; this class's own setContentView overrides
        // would instead add into the container, which is still null at this point.
        super.setContentView(R.layout.activity_base);
        mMenuDrawer = findViewById(R.id.drl_menu_drawer);
        mTopBarView = findViewById(R.id.tbv_top_bar);
        mSideMenuView = findViewById(R.id.smv_side_menu);
        mContainerView = findViewById(R.id.frl_base_container);
        mTopBarView.setTopBarListener(this);
        mSideMenuView.setListener(this);

        // Built once per instance and registered in onResume under two filters, so onReceive tells
        // the two actions apart by their action string.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals(REGISTRATION_COMPLETE)) {
                    // registration done: subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic(TOPIC_GLOBAL);

                } else if (intent.getAction().equals(PUSH_NOTIFICATION)) {
                    // new push notification is received

                    String message = intent.getStringExtra("message");

                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();


                }
            }
        };
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registered after the subclass's onCreate has run, so sticky user and cart events,
        // delivered at once on registration, find the views created and any isGrocery or isCodes
        // value already set.
        App.getEventBus().register(this);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The back arrow shows only when this activity is not the root of its task; this is worked
        // out again on each resume.
        mTopBarView.setCanNavBack(canNavBack());

        // register FCM registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter(REGISTRATION_COMPLETE));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter(PUSH_NOTIFICATION));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getEventBus().unregister(this);
    }

    @Override
    protected void onPause() {
        // unregister FCM push receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);

        super.onPause();

    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mTopBarView.setTitle(title.toString());
    }

    public DataManager getDataManager() {
        return App.getDataManager();
    }

    public ApiService getApiService() {
        // Builds the service from the client for the application context on every call; this class
        // keeps no instance of it.
        return ApiClient.getClient(getApplicationContext()).create(ApiService.class);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        mTopBarView.setTitle(titleId);
    }

    protected boolean canNavBack() {
        return !isTaskRoot();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Replaces any earlier content rather than stacking it; the top bar and side menu sit
        // outside the container and stay in place.
        mContainerView.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mContainerView, true);
    }

    @Override
    public void setContentView(View view) {
        mContainerView.removeAllViews();
        mContainerView.addView(view);
    }

    /**
     * Starts intent with redirectIntent attached as an extra; a started BaseActivity reads it in
     * onCreate and opens it later through finishRedirect. The clear flags start each target in a
     * fresh task, dropping the existing back stack. Example: LOGOUT passes true for both, so the
     * login screen replaces the stack, and after login Home replaces it again.
     */
    public static void startActivityWithRedirect(Context context, Intent intent, Intent redirectIntent,
            boolean clearTask, boolean clearTaskRedirect) {

        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        if (clearTaskRedirect) {
            redirectIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        intent.putExtra(INTENT_KEY_REDIRECT, redirectIntent);
        context.startActivity(intent);
    }

    public void startActivityWithRedirect(Intent intent, Intent redirectIntent, boolean clearTask,
            boolean clearTaskRedirect) {
        startActivityWithRedirect(this, intent, redirectIntent, clearTask, clearTaskRedirect);
    }

    public void startActivityWithRedirect(Class<? extends Activity> activityClass, Class<? extends Activity> redirectClass,
            boolean clearTask, boolean clearTaskRedirect) {

        Intent intent = new Intent(BaseActivity.this, activityClass);
        Intent redirectIntent = new Intent(BaseActivity.this, redirectClass);

        startActivityWithRedirect(intent, redirectIntent, clearTask, clearTaskRedirect);
    }

    public Intent getRedirectIntent() {
        return mRedirectIntent;
    }

    public boolean hasRedirect() {
        return mRedirectIntent != null;
    }

    /**
     * Finishes first, then starts the redirect if there is one; with no redirect this only closes
     * the screen.
     */
    public void finishRedirect() {
        finish();
        if (mRedirectIntent != null) {
            startActivity(mRedirectIntent);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContainerView.removeAllViews();
        mContainerView.addView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Adds the view next to the existing content, unlike setContentView, which clears the
        // container first.
        mContainerView.addView(view, params);
    }

    protected SideMenuView getSideMenuView() {
        return mSideMenuView;
    }

    protected DrawerLayout getMenuDrawer() {
        return mMenuDrawer;
    }

    public TopBarView getTopBarView() {
        return mTopBarView;
    }

    protected void setTopBarEnabled(boolean topBarEnabled) {
        mTopBarView.setVisibility(topBarEnabled ? View.VISIBLE : View.GONE);
    }

    protected void setSideMenuEnabled(boolean sideMenuEnabled) {
        // An open drawer is closed first, then the drawer is locked shut so a swipe cannot open
        // it; the top bar menu button is disabled to match.
        if (!sideMenuEnabled) {
            mMenuDrawer.closeDrawers();
        }
        mMenuDrawer.setDrawerLockMode(
                sideMenuEnabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mTopBarView.setMenuNavEnabled(sideMenuEnabled);
    }

    /**
     * Shows the top bar with only a title: the side menu, cart, location and share controls are
     * all turned off.
     */
    protected void titleOnly(int titleStringRes) {
        setSideMenuEnabled(false);
        setTopBarEnabled(true);
        getTopBarView().setMenuNavEnabled(false);
        getTopBarView().setShowNavCart(false);
        getTopBarView().setLocationIconShown(false, "");
        getTopBarView().setShowShare(false);
        getTopBarView().setTitle(titleStringRes);
    }

    /**
     * Hides both the top bar and the side menu, so the container fills the whole screen.
     */
    protected void contentOnly() {
        setSideMenuEnabled(false);
        setTopBarEnabled(false);
    }

    private void showCoachMarks() {
        CoachMarksHelper helper = new CoachMarksHelper();

        // item at position 2 of the side menu is the featured restaurants entry
        View view =
                UiUtils.findItemView((RecyclerView) findViewById(R.id.smv_side_menu), 2);

        // Nothing is shown when no view is found for that menu row.
        if (view != null) {
            helper.addStep(view, getString(R.string.view_featured_restaurants));
            helper.show(BaseActivity.this, "SideMenu", true,
                    helper.getButtonParams(BaseActivity.this, true, false));
        }
    }

    @Override
    public void onBackPressed() {

        // The parent comes from the parent activity declared for this activity; it is null when
        // none is declared, and then the default back behaviour runs.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        // The order summary case wins over parent navigation: the flag is reset and the grocery
        // listing is brought forward with CLEAR_TOP, which finishes any activities above an
        // existing instance of it.
        if (isOrderSummaryVisible) {
            isOrderSummaryVisible = false;
            upIntent = new Intent(this, GroceryListingActivity.class);
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(upIntent);

        } else if (upIntent == null) {
            super.onBackPressed();
        } else if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
            finish();
            TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
        } else {
            NavUtils.navigateUpTo(this, upIntent);
        }

        // The keyboard is hidden on every branch.
        UiUtils.hideKeyboard(this);
    }

    @Override
    public void onNavBackClicked() {
        UiUtils.hideKeyboard(this);
        // Top bar back follows the same rules as the system back key.
        onBackPressed();
    }

    @Override
    public void onMenuNavClicked() {
        UiUtils.hideKeyboard(this);
        mMenuDrawer.openDrawer(mSideMenuView);
    }

    public void shareAppLink() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/html");
        share.putExtra(Intent.EXTRA_TEXT,
                "Check this app - FoodOrder. I use this app to order food from different restaurants. They have grocery shopping too. Try them: https://foodorder.example/app");
        startActivity(Intent.createChooser(share, "Share using"));
    }

    @Override
    public void onLocationClicked(String screenName) {
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Restaurant_List", "rest_location_change");
        mFirebaseAnalytics.logEvent("rest_location_change", bundle);

        showLocationSelection();

    }

    @Override
    public void onRestaurantHeaderClicked(String groceryId) {
        // An empty id opens nothing.
        if (!groceryId.equalsIgnoreCase("")) {
            Intent intent = new Intent(BaseActivity.this, GrocerySearchActivity.class);
            intent.putExtra("grocery_id", groceryId);
            startActivity(intent);
        }
    }

    @Override
    public void onCartClicked() {
        startActivity(new Intent(BaseActivity.this, DiningCartActivity.class));
    }

    // Side menu callbacks

    @Override
    public void onItemSelected(MenuItem2 item) {
        // The drawer is closed before any target starts, so it is not still open on return.
        mMenuDrawer.closeDrawers();

        switch (item) {
            case HOME:
                // HOME, LOGIN and LOGOUT reset the food delivery flag before leaving.
                getDataManager().setIsFoodDelivery(false);
                startActivity(new Intent(BaseActivity.this, HomeNewActivity.class));
                break;
            case BROWSE_FOOD:
                if (isCodes) {
                    startActivity(new Intent(BaseActivity.this, CodesHomeActivity.class));
                } else {
                    startActivity(new Intent(BaseActivity.this, RestaurantListActivity.class));
                }
                break;
            case FAVORITES:
                startActivity(new Intent(BaseActivity.this, FavoritesActivity.class));
                break;
            case CART:
                // The grocery cart needs the grocery id from mGroceryId; the dining cart takes no
                // extras.
                if (isGrocery) {

                    Intent i = new Intent(BaseActivity.this, GroceryListCartActivity.class);
                    i.putExtra("grocery_id", mGroceryId);
                    startActivity(i);
                } else {
                    startActivity(new Intent(BaseActivity.this, DiningCartActivity.class));
                }
                break;
            case CHAT:
                ZopimHelper.startChat(BaseActivity.this);
                break;
            case HISTORY:
                if (isGrocery) {
                    Intent i = new Intent(BaseActivity.this, OrderHistoryNewActivity.class);
                    // The tab extra picks the history tab: 1 for grocery, 0 otherwise; codes
                    // orders have their own history screen.
                    i.putExtra("tab", 1);
                    startActivity(i);
                } else if (isCodes) {
                    startActivity(new Intent(BaseActivity.this, CodeOrderHistoryActivity.class));
                } else {
                    Intent i = new Intent(BaseActivity.this, OrderHistoryNewActivity.class);
                    i.putExtra("tab", 0);
                    startActivity(i);
                }
                break;
            case PROFILE:
                startActivity(new Intent(BaseActivity.this, ProfileActivity.class));
                break;
            case POINTS:
                startActivity(new Intent(BaseActivity.this, EasyPointsActivity.class));
                break;
            case RATE:
                IntentUtils.openPlayStore(BaseActivity.this, getPackageName());
                break;
            case ABOUT:
                startActivity(new Intent(BaseActivity.this, AboutActivity.class));
                break;
            case SETTINGS:
                startActivity(new Intent(BaseActivity.this, SettingsActivity.class));
                break;
            case MANAGE:
                startActivity(new Intent(BaseActivity.this, SavedCardActivity.class));
                break;
            case LOGOUT:
                getDataManager().setIsFoodDelivery(false);
                // The user is cleared before the login screen starts; both login and the Home
                // redirect clear the task, so no screen from the signed-in session stays on the
                // back stack.
                App.getDataManager().setLoggedInUser(null);
                startActivityWithRedirect(LoginSelectionActivity.class, HomeNewActivity.class, true, true);
                break;
            case LOGIN:
                getDataManager().setIsFoodDelivery(false);
                // A plain login keeps the current stack and goes on to Home after login.
                startActivityWithRedirect(LoginSelectionActivity.class, HomeNewActivity.class, false, false);
                break;
            case SHARE:
                shareAppLink();
                break;
        }
    }

    @Override
    public void onLoginClicked() {
        mMenuDrawer.closeDrawers();
        startActivity(new Intent(BaseActivity.this, LoginSelectionActivity.class));
    }

    @Override
    public void onUserClicked(User user) {
        mMenuDrawer.closeDrawers();
        startActivity(new Intent(BaseActivity.this, ProfileActivity.class));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserUpdated(EventUserUpdated event) {
        mSideMenuView.updateMenu(event.getUser(), isGrocery, isCodes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRequired(EventLoginRequired event) {
        // Only the resumed screen reacts, so a single login screen opens.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        // The redirect target is this screen's own class, so after login a new instance of the
        // current screen opens.
        startActivityWithRedirect(LoginSelectionActivity.class, this.getClass(), false, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationRequired(EventLocationRequired event) {
        // After a city is chosen, the redirect opens a new instance of this screen's class.
        startActivityWithRedirect(CitySelectionActivity.class, this.getClass(), false, false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCartUpdated(EventCartUpdated cartUpdated) {
        // Sticky, so a newly created screen shows the latest cart count without waiting for the
        // next change.
        mTopBarView.setCartCount(cartUpdated.getTotalCartCount());
    }

    public void showLocationSelection() {
        BottomSheetLocation bottomSheetDialogFragment = new BottomSheetLocation();
        bottomSheetDialogFragment.setStyle(BottomSheetLocation.STYLE_NORMAL, R.style.BottomDialogStyle);
        bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
    }

    public void openScreenTransition(Context mContext) {

    }

    public void closeScreenTransition(Context mContext) {

    }

    /**
     * Created in onCreate and registered only between onResume and onPause.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Local broadcast actions the receiver handles, plus the messaging topic joined once
     * registration completes.
     */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String TOPIC_GLOBAL = "global";

}
