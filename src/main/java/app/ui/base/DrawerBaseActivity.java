/*
 * Hosts each subclass's layout inside a shared frame with a top bar, a side drawer menu and a
 * draggable floating chat button. onCreate inflates the frame and wires the top bar and side menu
 * back to this class, whose listener callbacks turn menu picks into activity launches, choosing
 * targets by the public isGroceryMode and isCodeMode flags. A screen can be started with a
 * follow-up intent under the "intent_key_redirect" extra; onCreate reads it back and
 * finishWithRedirect starts it once the current screen closes. Event-bus subscriptions keep the
 * menu user and cart count current, and a notification counter observed on each resume shows the
 * chat button only while its count is positive.
 */
package app.ui.base;

import com.lorrovia.androidapp.events.EventCartUpdated;
import com.lorrovia.androidapp.events.EventLocationRequired;
import com.lorrovia.androidapp.events.EventLoginRequired;
import com.lorrovia.androidapp.events.EventUserUpdated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.ApiClient;
import api.ApiService;
import app.menu.MenuItem2;
import app.menu.MenuItemListener;
import chat.ChatLauncher;
import app.network.ApiManager;
import app.address.picker.LocationSheetFragment;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.AppActivity;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.NotificationCounter;
import com.lorrovia.androidapp.core.ShareHelper;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.about.AboutActivity;
import com.lorrovia.androidapp.ui.authnew.MobileLoginActivity;
import com.lorrovia.androidapp.ui.card.SavedCardActivity;
import com.lorrovia.androidapp.ui.cart.dining.DiningCartActivity;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryListCartActivity;
import com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivity;
import com.lorrovia.androidapp.ui.easypoints.EasyPointsActivity;
import com.lorrovia.androidapp.ui.favorite.FavoritesActivity;
import com.lorrovia.androidapp.ui.grocerylisting.GroceryListingActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GrocerySearchActivity;
import com.lorrovia.androidapp.ui.homenew.home.HomeActivity;
import com.lorrovia.androidapp.ui.location.LocationSelectionActivity;
import com.lorrovia.androidapp.ui.menu.SideMenuView;
import com.lorrovia.androidapp.ui.order.code.CodeOrderHistoryActivity;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.lorrovia.androidapp.ui.profile.ProfileActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.lorrovia.androidapp.ui.settings.SettingsActivity;
import com.lorrovia.androidapp.ui.topbar.TopBarView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DrawerBaseActivity extends AppActivity implements TopBarView.TopBarListener, MenuItemListener, LoaderLayout.LayoutListener {
    /**
     * Frame views found in onCreate; they stay null before it, so nearly every other method here
     * must run after onCreate.
     */
    private DrawerLayout drawerLayout;
    private SideMenuView sideMenu;
    private FrameLayout contentContainer;
    private TopBarView topBar;
    /**
     * Follow-up intent read from the launching intent in onCreate; null when none was passed,
     * which is what hasRedirect reports.
     */
    private Intent redirectIntent;
    /**
     * When set, the next back press opens the grocery listing instead of normal up navigation, and
     * the flag is cleared in that same press.
     */
    public boolean pendingGroceryReturn = false;
    private BroadcastReceiver notificationReceiver;
    /**
     * Raw screen coordinates at ACTION_DOWN, compared at ACTION_UP to tell a tap from a drag.
     */
    private float downRawX, downRawY;
    private ImageView floatingButton;
    /**
     * Shown only while the chat button is being touched; releasing the button with its centre over
     * this view hides the button.
     */
    private ImageView dropTarget;

    /**
     * Gap between the button's position and the finger at touch-down, kept while dragging so the
     * button does not jump its corner to the finger.
     */
    private float dragOffsetX, dragOffsetY;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Together with isCodeMode, selects targets for BROWSE_FOOD, CART and HISTORY and is passed to
     * the side menu on each user update.
     */
    public boolean isGroceryMode = false;
    public boolean isCodeMode = false;
    /**
     * Sent as the "grocery_id" extra when the menu's CART item opens the grocery cart.
     */
    public String groceryId;

    /**
     * Called from onRetry when the loader layout asks for a retry.
     */
    protected abstract void refreshContent();

    /**
     * This layout gets this activity as its listener 500 ms after onCreate, so it must be
     * available by then.
     */
    protected abstract LoaderLayout getLoaderLayout();

    // Starts firstIntent, carrying redirect as the intent to open once it is done.
    public static void launchWithRedirect(Context context, Intent firstIntent, Intent redirect, boolean clearFirstTop, boolean clearRedirectTop) {
        // NEW_TASK with CLEAR_TASK makes the started activity the only one in a fresh task;
        // setFlags after addFlags leaves exactly these two flags on the intent.
        if (clearFirstTop) {
            firstIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            firstIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (clearRedirectTop) {
            redirect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            redirect.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // The redirect travels as a parcelable extra; a started screen extending this class picks
        // it up in its onCreate.
        firstIntent.putExtra("intent_key_redirect", redirect);
        context.startActivity(firstIntent);
    }

    /**
     * Applied to the top bar's back control on every resume; subclasses override it to hide that
     * control.
     */
    protected boolean canNavigateBack() {
        return true;
    }

    /**
     * Refreshes the shared counter, then observes its value with this activity as lifecycle owner,
     * so updates reach updateBadge only while the activity is active.
     */
    private void observeBadgeCount() {
        NotificationCounter counter = NotificationCounter.getInstance();
        counter.refresh();
        counter.getCount().observe(this, count -> {
            updateBadge(count);
        });
    }

    /**
     * Only the centre of view is tested, against target's full bounds with edges included, in screen
     * coordinates. For example, view at (100,200) sized 40x40 has centre (120,220), which counts as
     * inside a target spanning 100..140 horizontally.
     */
    private boolean overlaps(View view, View target) {
        int[] targetLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);

        // Check if center of view is inside target
        int centerX = viewLocation[0] + view.getWidth() / 2;
        int centerY = viewLocation[1] + view.getHeight() / 2;
        int left = targetLocation[0];
        int right = left + target.getWidth();
        int top = targetLocation[1];
        int bottom = top + target.getHeight();

        return centerX >= left && centerX <= right &&
                centerY >= top && centerY <= bottom;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any content is set so hasRedirect and finishWithRedirect work for the whole
        // life of the screen.
        redirectIntent = getIntent().getParcelableExtra("intent_key_redirect");
        // Calls the superclass version to install the drawer frame, since this class's own
        // overrides place layouts into contentContainer, which is only found after this.
        super.setContentView(R.layout.activity_base_drawer);

        drawerLayout = findViewById(R.id.drawerLayout);
        topBar = findViewById(R.id.topBar);
        sideMenu = findViewById(R.id.sideMenu);
        contentContainer = findViewById(R.id.contentContainer);
        floatingButton = findViewById(R.id.floatingChatButton);
        dropTarget = findViewById(R.id.dropTarget);

        // Top-bar and side-menu clicks come back to the listener methods further down.
        topBar.setTopBarListener(this);
        sideMenu.setListener(this);
        // Handles two local broadcast actions: "registrationComplete" subscribes messaging to the
        // "global" topic, and "pushNotification" shows the message extra as a toast. It is
        // registered in onResume and removed in onPause, so it fires only while the screen is
        // resumed.
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("pushNotification")) {

                    String message = intent.getStringExtra("message");

                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };
        // Posts to the creating thread's looper, so getLoaderLayout is called 500 ms after
        // onCreate returns rather than during it.
        new Handler().postDelayed(() -> {
            attachLayoutListener();

        }, 500);

        // The drawer starts locked closed with the menu icon off; subclasses call
        // setNavigationEnabled(true) to allow it.
        setNavigationEnabled(false);
        // Drag the floating button around; dropping it on the drop target hides it
        floatingButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The layout margins bound where the button may be dragged inside its parent.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                int viewWidth, viewHeight;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The drop target appears as soon as the button is touched, before any
                        // movement.
                        dropTarget.setVisibility(View.VISIBLE);
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();

                        // Example: button at x 300 with finger at raw x 320 gives offset -20, so
                        // moving the finger to 400 places the button at 380.
                        dragOffsetX = view.getX() - event.getRawX();
                        dragOffsetY = view.getY() - event.getRawY();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        viewWidth = view.getWidth();
                        viewHeight = view.getHeight();

                        View viewParent = (View) view.getParent();
                        int parentWidth = viewParent.getWidth();
                        int parentHeight = viewParent.getHeight();

                        // Position is clamped into the parent minus margins; for a 1080-wide
                        // parent, 150-wide button and 16 right margin, x may not exceed 914.
                        float newX = event.getRawX() + dragOffsetX;
                        newX = Math.max(lp.leftMargin, newX); // Don't go off left
                        newX = Math.min(parentWidth - viewWidth - lp.rightMargin, newX); // Don't go off right

                        float newY = event.getRawY() + dragOffsetY;
                        newY = Math.max(lp.topMargin, newY); // Don't go off top
                        newY = Math.min(parentHeight - viewHeight - lp.bottomMargin, newY); // Don't go off bottom

                        // A zero-duration animation moves the button at once on every move event.
                        view.animate()
                                .x(newX)
                                .y(newY)
                                .setDuration(0)
                                .start();
                        return true;


                    case MotionEvent.ACTION_UP:
                        // The drop target hides on release whether this turns out to be a tap or a
                        // drop.
                        dropTarget.setVisibility(View.GONE);

                        float upRawX = event.getRawX();
                        float upRawY = event.getRawY();

                        float deltaX = upRawX - downRawX;
                        float deltaY = upRawY - downRawY;

                        // Under 10 pixels of travel on both axes counts as a tap: moving 6 by 4
                        // clicks, while 12 by 0 goes to the drop test.
                        if (Math.abs(deltaX) < 10 && Math.abs(deltaY) < 10) {
                            // performClick reaches the click listener set at the end of onCreate,
                            // which opens chat.
                            view.performClick();
                        } else {
                            if (overlaps(view, dropTarget)) {
                                // The button stays hidden until updateBadge runs again with a
                                // positive count, such as on the next resume when the observer
                                // receives the current value.
                                view.setVisibility(View.GONE);
                            }
                        }

                        return true;

                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture only hides the drop target; the button keeps its
                        // last position and no click fires.
                        dropTarget.setVisibility(View.GONE);
                        return true;

                    default:
                        // Other actions are not consumed.
                        return false;
                }
            }
        });
        floatingButton.setOnClickListener(this::openChat);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onPostCreate.
        App.getEventBus().unregister(this);
    }

    private void attachLayoutListener() {
        getLoaderLayout().setLayoutListener(this);
    }

    private void openChat(View view) {
        ChatLauncher.start(this, "");
    }

    private void updateBadge(Integer count) {
        // Any count above zero shows the chat button; zero or less hides it.
        if (count > 0) {
            floatingButton.setVisibility(View.VISIBLE);
        } else {

            floatingButton.setVisibility(View.GONE);
        }
    }

    //region Lifecycle
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registering after the subclass's onCreate means sticky user and cart events are
        // delivered at once, filling the menu and cart badge on first display.
        App.getEventBus().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluated on each resume so a subclass's answer can change between visits.
        topBar.setCanNavBack(canNavigateBack());
        observeBadgeCount();
        // One receiver under two filters; the single unregister in onPause removes both.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("pushNotification"));

    }

    @Override
    protected void onPause() {
        // Unregistered before the superclass pause so no broadcast arrives once the screen stops
        // being resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onPause();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }



    //endregion

    //region Content
    @Override
    public void setContentView(int layoutResID) {
        // Replaces any previous content while the drawer frame, top bar and chat button stay in
        // place.
        contentContainer.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, contentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentContainer.removeAllViews();
        contentContainer.addView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Adds alongside existing content, unlike the setContentView variants, which clear it
        // first.
        contentContainer.addView(view, params);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Both setTitle variants mirror the title onto the top bar as well as the window.
        topBar.setTitle(title.toString());
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        topBar.setTitle(titleId);
    }
    //endregion

    //region Navigation
    protected void setScreenTitle(int titleId) {
        // Sets up a plain titled screen: drawer locked, top bar shown, with the menu icon, cart,
        // location and share controls hidden.
        setNavigationEnabled(false);
        setTopBarVisible(true);
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setShowNavCart(false);
        getTopBar().setLocationIconShown(false, "");
        getTopBar().setShowShare(false);
        getTopBar().setTitle(titleId);
    }

    protected void setNavigationEnabled(boolean enabled) {
        // Disabling closes any open drawer and locks it closed so swiping cannot open it; enabling
        // unlocks it and shows the menu icon.
        if (!enabled) {
            drawerLayout.closeDrawers();
        }
        drawerLayout.setDrawerLockMode(enabled
                ? DrawerLayout.LOCK_MODE_UNLOCKED
                : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        topBar.setMenuNavEnabled(enabled);
    }

    protected void setTopBarVisible(boolean visible) {
        topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides all navigation chrome, leaving just the content and chat button.
     */
    protected void resetNavigation() {
        setNavigationEnabled(false);
        setTopBarVisible(false);
    }

    @Override
    public void onNavBackClicked() {
        // The keyboard is hidden before the back handling starts a new screen.
        DialogUtils.hideKeyboard(this);
        onBackPressed();
    }
    //endregion

    //region Redirect
    @Override
    public void onBackPressed() {
        // Parent comes from the activity's declared parent; null when none is declared.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        // navigate back to the grocery listing page
        if (pendingGroceryReturn) {
            pendingGroceryReturn = false;

            // CLEAR_TOP brings an existing grocery listing in this task forward and finishes
            // activities above it.
            Intent homeIntent = new Intent(this, GroceryListingActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
        } else if (upIntent == null) {
            // No declared parent, so the default back behaviour runs.
            super.onBackPressed();

        } else if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
            // When the parent belongs to another task, this screen finishes and the parent's full
            // stack is rebuilt in a new task.
            finish();
            TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
        } else {
            // Otherwise the activity navigates up within its current task.
            NavUtils.navigateUpTo(this, upIntent);
        }
        // Runs after every branch, so the keyboard is hidden whichever way navigation went.
        DialogUtils.hideKeyboard(this);
    }

    public boolean hasRedirect() {
        return redirectIntent != null;
    }

    public void finishWithRedirect() {
        // Finishes first, then starts the redirect if one was given; with none, the screen simply
        // closes.
        finish();
        if (redirectIntent != null) {
            startActivity(redirectIntent);
        }
    }

    public void startWithRedirect(Intent firstIntent, Intent redirect, boolean clearFirstTop, boolean clearRedirectTop) {
        launchWithRedirect(this, firstIntent, redirect, clearFirstTop, clearRedirectTop);
    }

    public void startClassesWithRedirect(Class<?> firstClass, Class<?> redirectClass, boolean clearFirstStack, boolean clearRedirectStack) {
        // Builds explicit intents for the two classes without extras, so the redirect opens a
        // fresh instance of its class.
        Intent firstIntent = new Intent(this, firstClass);
        Intent redirectIntent = new Intent(this, redirectClass);
        startWithRedirect(firstIntent, redirectIntent, clearFirstStack, clearRedirectStack);
    }
    //endregion

    //region Events
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserUpdated(EventUserUpdated event) {
        // The menu is rebuilt with the mode flags as they are when the event arrives; later flag
        // changes show only at the next user event.
        sideMenu.updateMenu(event.getUser(), isGroceryMode, isCodeMode);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCartUpdated(EventCartUpdated event) {
        // Sticky, so a newly registered screen shows the last known cart count immediately.
        topBar.setCartCount(event.getTotalCartCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginRequired(EventLoginRequired event) {
        // Only the resumed screen reacts, so a single login screen opens.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        // After login the user returns to a new instance of this same screen class, without this
        // screen's own extras.
        startClassesWithRedirect(MobileLoginActivity.class, this.getClass(), false, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationRequired(EventLocationRequired event) {

        // Unlike onLoginRequired there is no lifecycle check, so every registered instance that
        // receives the event starts location selection.
        startClassesWithRedirect(LocationSelectionActivity.class, this.getClass(), false, false);
    }
    //endregion

    // Helpers
    public void shareApp() {
        // Sends a fixed text share through the system chooser with a localized title.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/html");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Check this app - QuickBite. I use this app to order food from different restaurants. They have grocery shopping too. Try them: https://quickbite.example/app");
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)));
    }

    public ApiService createApiService() {
        // Builds a new service instance from the app's Retrofit client on each call.
        return ApiClient.getRetrofit(getApplicationContext()).create(ApiService.class);
    }

    public ApiManager getUserSession() {
        // Returns the app-wide manager rather than anything held per screen.
        return App.getApiManager();
    }

    public TopBarView getTopBar() {
        return topBar;
    }

    /**
     * Empty hooks that subclasses may override.
     */
    public void onContextAttached(Context context) {

    }

    public void onContextReady(Context context) {

    }

    public void showDialogFragment() {
        LocationSheetFragment fragment = new LocationSheetFragment();
        // Shown as a bottom-sheet style dialog; getTag() is null on a fragment not yet added, so
        // it is shown without a tag.
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    @Override
    public void onLocationClicked(String option) {
        // Logs a location-change analytics event, then opens the location sheet.
        Bundle mBundle = new Bundle();
        mBundle.putString("Restaurant_List", "rest_location_change");
        FirebaseAnalytics mFirebaseAnalytics =
                FirebaseAnalytics.getInstance(DrawerBaseActivity.this);
        mFirebaseAnalytics.logEvent("rest_location_change", mBundle);

        showDialogFragment();
    }

    @Override
    public void onRestaurantHeaderClicked(String option) {
        // An empty option does nothing; any other value is passed to the grocery search screen as
        // its "grocery_id".
        if (!option.equalsIgnoreCase("")) {
            Intent homeIntent = new Intent(this, GrocerySearchActivity.class);
            homeIntent.putExtra("grocery_id", option);
            startActivity(homeIntent);
        }
    }

    @Override
    public void onLoginClicked() {
        // The drawer closes before the login screen opens so it is not left open on return.
        drawerLayout.closeDrawers();
        Intent homeIntent = new Intent(this, MobileLoginActivity.class);
        startActivity(homeIntent);
    }

    @Override
    public void onItemSelected(MenuItem2 item) {

        // Closing the drawer runs for every item, including ones the switch ignores.
        drawerLayout.closeDrawers();

        switch (item) {
            case HOME:
                // HOME and LOGIN clear the session flag before navigating; LOGOUT also clears the
                // stored user.
                getUserSession().setSessionFlag(false);
                Intent homeIntent = new Intent(this, HomeActivity.class);
                startActivity(homeIntent);
                break;
            case BROWSE_FOOD:
                if (isCodeMode) {
                    startActivity(new Intent(this, CodesHomeActivity.class));
                } else {
                    startActivity(new Intent(this, RestaurantHomeActivity.class));
                }
                break;
            case FAVORITES:
                startActivity(new Intent(this, FavoritesActivity.class));
                break;
            case CART:
                // In grocery mode the cart needs the current groceryId; otherwise the dining cart
                // opens.
                if (isGroceryMode) {
                    Intent cartIntent = new Intent(this, GroceryListCartActivity.class);
                    cartIntent.putExtra("grocery_id", groceryId);
                    startActivity(cartIntent);
                } else {
                    startActivity(new Intent(this, DiningCartActivity.class));
                }
                break;
            case CHAT: {
                ChatLauncher.start(this, "");
                break;
            }
            case HISTORY: {

                // Grocery mode opens history on tab 1 and takes precedence over code mode; normal
                // mode uses tab 0.
                if (isGroceryMode) {
                    Intent myIntent = new Intent(this, OrderHistoryNewActivity.class);
                    myIntent.putExtra("tab", 1);
                    startActivity(myIntent);
                } else {
                    if (isCodeMode) {
                        startActivity(new Intent(this, CodeOrderHistoryActivity.class));

                    } else {
                        Intent myIntent = new Intent(this, OrderHistoryNewActivity.class);
                        myIntent.putExtra("tab", 0);
                        startActivity(myIntent);
                    }
                }
                break;
            }
            case PROFILE:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case POINTS:
                startActivity(new Intent(this, EasyPointsActivity.class));
                break;
            case SHARE:
                shareApp();
                break;
            case RATE:
                ShareHelper.rateApp(this, getPackageName());
                break;
            case ABOUT:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case SETTINGS:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case MANAGE:
                startActivity(new Intent(this, SavedCardActivity.class));
                break;
            case LOGOUT:
                getUserSession().setSessionFlag(false);
                App.getApiManager().setUser(null);
                // Both intents clear their task, so after logout no previous screen remains behind
                // login or home.
                startClassesWithRedirect(MobileLoginActivity.class, HomeActivity.class, true, true);
                break;
            case LOGIN:
                getUserSession().setSessionFlag(false);
                // Login keeps the back stack and returns to home when done.
                startClassesWithRedirect(MobileLoginActivity.class, HomeActivity.class, false, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserClicked(User user) {
        drawerLayout.closeDrawers();
        // Tapping the user header always opens the profile screen, whichever user is passed.
        Intent profileIntent = new Intent(this, ProfileActivity.class);
        startActivity(profileIntent);
    }

    @Override
    public void onRetry() {
        // The loader's retry simply re-runs the subclass's content load.
        refreshContent();
    }

    @Override
    public void onCartClicked() {
        // The top-bar cart always opens the dining cart, unlike the menu CART item, which checks
        // isGroceryMode.
        startActivity(new Intent(this, DiningCartActivity.class));
    }

    @Override
    public void onMenuNavClicked() {
        DialogUtils.hideKeyboard(this);
        // The keyboard is hidden first so it does not cover the opened drawer.
        drawerLayout.openDrawer(sideMenu);
    }
}
