/*
 * Runs the app's home screen. It fills several single-row horizontal lists (top banners, small
 * banners, a tabbed restaurant list, new restaurants, grocery) and a four-column category icon
 * grid. On each onResume where a delivery location and city are set, it fires parallel RxJava
 * requests for home data, customizer icons, the points summary and pending orders, then re-polls
 * pending orders every 30 seconds through orderHandler until the screen is paused, stopped or
 * destroyed. Responses arrive on the main thread and are kept in fields such as homeResponse and
 * customizeIconResponse, which later tab switches and icon clicks read. A pending order with no
 * active status, or one that fails to parse, leads to a pending-review request whose result shows
 * a rating card. Many click handlers log a Firebase Analytics event before starting another
 * activity.
 */
package com.lorrovia.androidapp.ui.homenew;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;
import com.lorrovia.androidapp.models.customize.CustomizeIconResponse;
import com.lorrovia.androidapp.models.easymeals.SmartMealCheckResponse;
import com.lorrovia.androidapp.models.easypoints.EasyPointsResponse;
import com.lorrovia.androidapp.models.grocery.GroceryBannerData;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.lorrovia.androidapp.models.home.DiscountRestaurantData;
import com.lorrovia.androidapp.models.home.FeaturedRestaurantData;
import com.lorrovia.androidapp.models.home.GroceryPromo;
import com.lorrovia.androidapp.models.home.HomeBannerData;
import com.lorrovia.androidapp.models.home.HomeResponse;
import com.lorrovia.androidapp.models.home.RecentOrderData;
import com.lorrovia.androidapp.models.pendingorder.PendingOrderData;
import com.lorrovia.androidapp.models.pendingorder.PendingOrderResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavRestaurantResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.RestPendingReviewResponse;
import com.lorrovia.androidapp.ui.authnew.LoginSelectionActivity;
import com.lorrovia.androidapp.ui.base.BaseActivity;
import com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivity;
import com.lorrovia.androidapp.ui.coderestaruantlisting.CodeRestaurantActivity;
import com.lorrovia.androidapp.ui.coderestauarantdetail.CodeRestDetailActivity;
import com.lorrovia.androidapp.ui.coderestauarantdetail.CodeRestaurantDetailActivity;
import com.lorrovia.androidapp.ui.customize.CustomizeActivity;
import com.lorrovia.androidapp.ui.customize.DeliveryQuickLinkActivity;
import com.lorrovia.androidapp.ui.customize.DineInQuickLinkActivity;
import com.lorrovia.androidapp.ui.customize.GroceryQuickLinkActivity;
import com.lorrovia.androidapp.ui.easypoints.EasyPointsActivity;
import com.lorrovia.androidapp.ui.giftcard.GiftCardHomeActivity;
import com.lorrovia.androidapp.ui.grocerylisting.GroceryListingActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.GroceryCategoriesActivity;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;
import com.lorrovia.androidapp.ui.home.FavouriteChoiceActivity;
import com.lorrovia.androidapp.ui.home.RestaurantListActivity;
import com.lorrovia.androidapp.ui.homenew.helper.OnStartDragListener;
import com.lorrovia.androidapp.ui.lexbot.LexActivity;
import com.lorrovia.androidapp.ui.location.BottomSheetLocation;
import productflavor.MapsActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.restaurant.reviews.BottomSheetRestRate;
import com.lorrovia.androidapp.ui.sidenav.SideNavBar;
import com.lorrovia.androidapp.ui.sidenav.SideNavDrawerListener;
import productflavor.LiveTrackingActivity;
import com.lorrovia.androidapp.ui.trackorder.OrderAcceptedActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements the click, tab, icon, rating-sheet, location-sheet, drag and side-nav callback
 * interfaces itself, so the views, adapters and sheets it creates all report back to this one
 * object.
 */
public class HomeNewActivity extends BaseActivity implements OnStartDragListener, View.OnClickListener,
        TabLayout.BaseOnTabSelectedListener, CategoryIconsAdapter.IconClickListener, BottomSheetRestRate.BottomSheetRestRateListener,
        BottomSheetLocation.BottomSheetLocationListener, SideNavDrawerListener {

    /**
     * Passed to ErrorHandler when a home or icon request fails, and told to show its contents when
     * one completes.
     */
    private LoaderLayout mHomeLoader;
    private RecyclerView mRcvTopBanner, mRcvRestList, mRcvRestBanner, mRcvNewRestaurants,mRcvGrocery;
    /**
     * Generic adapters that draw each item through a view manager registered for the item's class
     * in initView; mRestListAdapter has a manager registered again on every tab switch.
     */
    private BaseAdapter<HomeNewActivity> mTopBannerAdapter, mRestListAdapter, mRestBannerAdapter,
            mNewRestaurantsAdapter,mGroceryAdapter;
    private TextView mTxvEasyPoints, mTxvDeliveryLocation, mTxvUserName, mTxvReviewText,
            mTxvReviewSubText, mTxvRate,mTxvGroceryTitle,mTxvNoItems,mTxvNewRestaurant;
    /**
     * mCardNoItems replaces the tabbed restaurant list with a message whenever the list for the
     * shown tab is empty.
     */
    private MaterialCardView mCardPendingReview,mCardNoItems;
    private RelativeLayout layoutPoints;
    private SwipeRefreshLayout mRefreshLayout;
    private TabLayout mTabLayout;
    private Bundle bundle;
    /**
     * Latest home payload, assigned in displayData; the tab handler rebuilds the restaurant list
     * from it without a new request.
     */
    private HomeResponse homeResponse;
    /**
     * Set in onNext and read in onComplete of quickMealCheck.
     */
    private SmartMealCheckResponse quickMealCheckResponse;
    private List<GroceryBannerData> groceryBannerDataList = new ArrayList<>();
    /**
     * Read by onGroceryClicked for the first grocery id and the product list.
     */
    private GroceryPromo groceryPromo;
    private ShimmerFrameLayout shimmerFrameLayout;
    private FrameLayout mLayoutContent;
    private MaterialCardView mPendingOrderCard;
    private MaterialButton mBtnTrack;
    private TextView mTxvOrderText;
    private ImageView mImgOrderStatus;
    private ImageView imvClose;
    /**
     * Raw responses are stored in onNext and parsed in onComplete, so the field carries the body
     * from one callback to the other.
     */
    private Response<ResponseBody> mPendingReviewResponse;
    private Response<ResponseBody> mOrderResponse;
    private Response<ResponseBody> mIconResponse;
    private DrawerLayout drawerLayout;
    private SideNavBar sideNavBar;
    private TextView mOpenMenu;
    private User user;
    private ItemTouchHelper mItemTouchHelper;
    private CategoryIconsAdapter mCategoryIconsAdapter;
    private HomeCategoryIconsAdapter homeCategoryIconsAdapter;
    private RecyclerView mRcvCategoryIconsFixed, mRcvCategoryIcons;
    /**
     * Rebuilt as a fresh one-element list before each launch of FavouriteChoiceActivity that
     * passes a filter.
     */
    private List<Filter> selectedFilter = new ArrayList<>();


    /**
     * True only during the 2000 ms window after a first back press; onBackPressed reads it to
     * decide whether to exit.
     */
    boolean doubleBackToExitPressedOnce = false;
    private CustomizeIconResponse customizeIconResponse;
    /**
     * Number of server-provided icons, set in setData; the default branch of onIconClick compares
     * it with 8.
     */
    private int customizeSize;
    /**
     * Holds the latest quick-link sheet so the quick-link cases in onClick can dismiss it.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Parses the JSON objects taken from raw responses into the response model classes.
     */
    private Gson gson = new Gson();
    /**
     * Self-reposting polling task, replaced on each onResume and removed in onPause, onStop and
     * onDestroy.
     */
    private Runnable orderRunnable;
    /**
     * Default false and empty until quickMealCheck completes with a readable response.
     */
    private boolean isSmartMealAvailable = false;
    private String smartMealMessage = "";
    /**
     * Created while the activity is constructed on the main thread, so it uses the main looper and
     * the polling runnable runs there and may touch views.
     */
    private final Handler orderHandler = new Handler();
    private FavRestaurantResponse favRestaurantResponse;
    private BaseAdapter<HomeNewActivity> mFeaturedRestaurantAdapter;

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Binds views, builds the side navigation, wires listeners and creates the adapters before
     * calling initView, which needs the adapters to exist because it registers view managers on
     * them and attaches them to the lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_new);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        contentOnly();
        setSideMenuEnabled(false);
        mRcvTopBanner = findViewById(R.id.rcv_top_banner);
        mRcvRestList = findViewById(R.id.rcv_rest_list);
        mRcvRestBanner = findViewById(R.id.rcv_rest_banner);
        mRcvNewRestaurants = findViewById(R.id.rcv_new_restaurants);
        mRcvGrocery = findViewById(R.id.rcv_grocery);
        mRcvCategoryIconsFixed = findViewById(R.id.rcv_category_icons_fixed);
        layoutPoints = findViewById(R.id.layout_points);
        mTxvEasyPoints = findViewById(R.id.txv_easy_points);
        mTxvDeliveryLocation = findViewById(R.id.txv_delivery_location);
        mTxvUserName = findViewById(R.id.txv_customer_name);
        mRefreshLayout = findViewById(R.id.srl_refresh);
        mTabLayout = findViewById(R.id.tab_layout);
        mTxvGroceryTitle = findViewById(R.id.txv_grocery);
        shimmerFrameLayout = findViewById(R.id.shimmer_layout);
        mHomeLoader = findViewById(R.id.loader_layout_home);
        mLayoutContent = findViewById(R.id.layout_content);
        mTxvNoItems = findViewById(R.id.txv_no_items);
        mTxvNewRestaurant = findViewById(R.id.txv_new_restaurant);
        mCardNoItems = findViewById(R.id.card_no_items);
        mOpenMenu = findViewById(R.id.open_menu);
        LinearLayout botLayout = findViewById(R.id.layout_bot);
        drawerLayout = findViewById(R.id.drawer_layout);
        mPendingOrderCard = findViewById(R.id.card_pending_order);
        mTxvOrderText = findViewById(R.id.txv_order_text);
        mBtnTrack = findViewById(R.id.btn_track);
        mImgOrderStatus = findViewById(R.id.imv_order_status);
        mCardPendingReview = findViewById(R.id.card_pending_review);
        imvClose = findViewById(R.id.imv_close);
        mTxvReviewText = findViewById(R.id.txv_review_text);
        mTxvReviewSubText = findViewById(R.id.txv_review_sub_text);
        mTxvRate = findViewById(R.id.txv_rate);
        MaterialCardView cardFood = findViewById(R.id.layout_food_delivery);

        // The side navigation is set up from the saved state, so the drawer can come back as it
        // was after a recreation.
        sideNavBar = new SideNavBar();
        sideNavBar.iniSlidingRoot(this, this, savedInstanceState);
        sideNavBar.showHomeContent(true);

        // The food-delivery card opens the restaurant list only once a delivery location exists;
        // otherwise the location sheet is shown instead. The slide animation runs in both cases.
        cardFood.setOnClickListener(v -> {
          if (App.getDataManager().getDeliveryLocation()!=null) {
                getDataManager().setIsFoodDelivery(true);
                Intent intent = new Intent(this, RestaurantListActivity.class);
                startActivity(intent);
            } else {
                showLocationSelection();
            }

            Animatoo.animateSlideLeft(this);
        });

        // These four views use onClick(View), which tells them apart by view id.
        layoutPoints.setOnClickListener(this);
        botLayout.setOnClickListener(this);
        mTxvDeliveryLocation.setOnClickListener(this);
        mOpenMenu.setOnClickListener(this);
        // Tab selection drives which restaurant set mRestListAdapter shows; see onTabSelected.
        mTabLayout.addOnTabSelectedListener(this);
        mTopBannerAdapter = new BaseAdapter<>(this, this);
        mRestListAdapter = new BaseAdapter<>(this, this);
        mRestBannerAdapter = new BaseAdapter<>(this, this);
        mNewRestaurantsAdapter = new BaseAdapter<>(this, this);
        mGroceryAdapter = new BaseAdapter<>(this, this);

        // Read once here and read again in onResume, so a login or logout made on another screen
        // is picked up when the user returns.
        user = App.getDataManager().getLoggedInUser();

        initView();
    }

    /**
     * A GridLayoutManager with span 1 and HORIZONTAL orientation lays its items in a single
     * scrolling row, which each list but the icon grid uses. Each adapter is given its item class
     * and view manager before it is attached.
     */
    private void initView() {

        mRcvTopBanner.setFocusable(false);
        mRcvTopBanner.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        mTopBannerAdapter.register(HomeBannerData.class, new HomeTopBannerViewManager());
        mRcvTopBanner.setAdapter(mTopBannerAdapter);

        mRcvRestBanner.setFocusable(false);
        mRcvRestBanner.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        mRestBannerAdapter.register(HomeBannerData.class, new HomeRestBannerViewManager());
        mRcvRestBanner.setAdapter(mRestBannerAdapter);

        mRcvRestList.setFocusable(false);
        mRcvRestList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        mRestListAdapter.register(FeaturedRestaurantData.class, new HomeFeaturedRestaurantViewManager());
        mRcvRestList.setAdapter(mRestListAdapter);

        mRcvNewRestaurants.setFocusable(false);
        mRcvNewRestaurants.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        mNewRestaurantsAdapter.register(FeaturedRestaurantData.class, new HomeNewRestaurantsViewManager());
        mRcvNewRestaurants.setAdapter(mNewRestaurantsAdapter);

        mRcvGrocery.setFocusable(false);
        mRcvGrocery.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        mGroceryAdapter.register(GroceryItem.class, new HomeGroceryItemViewManager());
        mRcvGrocery.setAdapter(mGroceryAdapter);

        mRcvCategoryIconsFixed.setFocusable(false);
        // Four columns, laid out vertically, for the category icons that setData fills.
        mRcvCategoryIconsFixed.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        mCategoryIconsAdapter = new CategoryIconsAdapter(this, this);
        mRcvCategoryIconsFixed.setAdapter(mCategoryIconsAdapter);

        // PagerSnapHelper makes a fling settle on one whole banner at a time.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(mRcvTopBanner);

        // A fresh helper is needed because attaching a SnapHelper to a second RecyclerView
        // detaches it from the first, which would stop the top banners from snapping.
        helper = new PagerSnapHelper();
        helper.attachToRecyclerView(mRcvRestBanner);

        // The swipe spinner is stopped at once because the shimmer serves as the progress display.
        // Only home data and icons are reloaded here; points and pending orders refresh on the
        // next onResume.
        mRefreshLayout.setOnRefreshListener(() -> {
            mRefreshLayout.setRefreshing(false);
            loadHomeData();
            getIcons();
        });
    }



    /**
     * Replaces every section with the new payload and then resets the view to tab 0. homeResponse
     * must be assigned first, because selecting tab 0 below can call onTabSelected, which reads
     * it.
     */
    private void displayData(HomeResponse result) {
        homeResponse = result;
        // The grocery title is hidden and the grocery list emptied on every load; no other code
        // shown fills them.
        mTxvGroceryTitle.setVisibility(View.GONE);
        mGroceryAdapter.clear();
        mGroceryAdapter.notifyDataSetChanged();

         // Same logic as tab 0 in onTabSelected. It is repeated here because select() on a tab
         // that is already selected only calls onTabReselected, which does nothing, so without it
         // a reload while tab 0 is showing would keep the old list.
         if (homeResponse.getResults().getFeaturedrestaurant().getFeaturedRestaurantData().size() > 0) {
            mCardNoItems.setVisibility(View.GONE);
            // Tab 2 registers a different manager for FeaturedRestaurantData on this same adapter,
            // so the featured manager is registered again. Setting the adapter again makes the
            // RecyclerView drop its current item views, so rows are rebuilt with that manager.
            mRestListAdapter.register(FeaturedRestaurantData.class, new HomeFeaturedRestaurantViewManager());
            mRcvRestList.setAdapter(mRestListAdapter);
            mRestListAdapter.clear();
            mRestListAdapter.addAll(homeResponse.getResults().getFeaturedrestaurant().getFeaturedRestaurantData());
            mRestListAdapter.notifyDataSetChanged();
        } else {
            mTxvNoItems.setText("There are no featured restaurants at the moment.");
            mCardNoItems.setVisibility(View.VISIBLE);
            mRestListAdapter.clear();
            mRestListAdapter.notifyDataSetChanged();
        }

       // The new-restaurants header takes its text from the payload and is hidden along with the
       // list when there are no entries.
       if(result.getResults().getNewRestaurants().getFeaturedRestaurantData().size() > 0) {
           mTxvNewRestaurant.setVisibility(View.VISIBLE);
           mTxvNewRestaurant.setText(result.getResults().getNewRestaurants().getTitle());
           mNewRestaurantsAdapter.clear();
           mNewRestaurantsAdapter.addAll(result.getResults().getNewRestaurants().getFeaturedRestaurantData());
           mNewRestaurantsAdapter.notifyDataSetChanged();
       } else {
           mTxvNewRestaurant.setVisibility(View.GONE);
           mNewRestaurantsAdapter.clear();
           mNewRestaurantsAdapter.notifyDataSetChanged();
       }

        // Banner lists have no empty check; an empty list just leaves the row blank.
        mTopBannerAdapter.clear();
        mTopBannerAdapter.addAll(result.getResults().getHomebanners().getHomeBannerData());
        mTopBannerAdapter.notifyDataSetChanged();

        mRestBannerAdapter.clear();
        mRestBannerAdapter.addAll(result.getResults().getHomeBannersSmall().getHomeBannerData());
        mRestBannerAdapter.notifyDataSetChanged();

        // If another tab was showing, this fires onTabSelected for tab 0; if tab 0 was already
        // showing, nothing fires, which is why the list was filled above.
        mTabLayout.getTabAt(0).select();
        // RecyclerViews keep their scroll offset across data changes, so each list is moved back
        // to its first item after a reload.
        mRcvRestList.scrollToPosition(0);
        mRcvRestBanner.scrollToPosition(0);
        mRcvTopBanner.scrollToPosition(0);
        mRcvNewRestaurants.scrollToPosition(0);

        // Bold the text of the first tab
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
        // TabLayout's first child is the strip that holds one view per tab; the TextView inside
        // tab 0's view is made bold directly, because a reselect does not reach onTabSelected,
        // which does the bolding.
        ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(0);
        int childCount = tabView.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = tabView.getChildAt(j);
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(null, Typeface.BOLD);
            }
        }
    }

    /**
     * Maps the order status string to a stage drawable. Statuses "0", "1", "3" and "4" show the
     * card with their own icon; any other value hides the card and asks for pending reviews
     * instead. For example, "4" shows the card with the on-the-way drawable, while "2" hides it.
     * The text and Track button are set in every case.
     */
    private void setPendingOrderData(PendingOrderResponse pendingOrderResponse) {

        switch (pendingOrderResponse.getPendingOrderData().getStatus()) {
            case "0":
                mPendingOrderCard.setVisibility(View.VISIBLE);
                mImgOrderStatus.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_order_processed_smaller, null));
                break;

            case "1":
                mPendingOrderCard.setVisibility(View.VISIBLE);
                mImgOrderStatus.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_order_accepted_smaller, null));
                break;

            case "3":
                mPendingOrderCard.setVisibility(View.VISIBLE);
                mImgOrderStatus.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_order_prepared_smaller, null));
                break;

            case "4":
                mPendingOrderCard.setVisibility(View.VISIBLE);
                mImgOrderStatus.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_order_on_way_smaller, null));
                break;

            default:
                mPendingOrderCard.setVisibility(View.GONE);
                // While polling runs, each poll that returns a non-listed status requests pending
                // reviews again.
                getPendingReview();
                mImgOrderStatus.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_order_delivered_smaller, null));
                break;
        }

        // The Track listener is replaced on each call, so it always tracks the order from the
        // latest poll.
        mTxvOrderText.setText(pendingOrderResponse.getPendingOrderData().getStatusTitle());
        mBtnTrack.setText("Track");
        mBtnTrack.setOnClickListener(view -> trackOrder(pendingOrderResponse.getPendingOrderData()));

    }

    /**
     * Shows only the first review in the response. The close icon hides the card until the next
     * review load shows it again.
     */
    private void setPendingReviews(RestPendingReviewResponse restPendingReviewResponse) {

        mTxvReviewText.setText(restPendingReviewResponse.getRestPendingReview().get(0).getReviewText());
        mTxvReviewSubText.setText(restPendingReviewResponse.getRestPendingReview().get(0).getReviewSubText());
        mCardPendingReview.setVisibility(View.VISIBLE);
        imvClose.setOnClickListener(v -> mCardPendingReview.setVisibility(View.GONE));

        mTxvRate.setOnClickListener(v -> {
            BottomSheetRestRate bottomSheetRestRate = new BottomSheetRestRate();
            bundle = new Bundle();
            bundle.putString("Code_Home_Screen","btn_rate_click");
            mFirebaseAnalytics.logEvent("btn_rate_click", bundle);
            Bundle reviewArgs = new Bundle();
            // The first review goes to the rating sheet as a serialized argument under
            // "pending_review"; the cast needs the element's class to implement Serializable, or
            // the click throws.
            reviewArgs.putSerializable("pending_review", (Serializable) restPendingReviewResponse.getRestPendingReview().get(0));
            bottomSheetRestRate.setArguments(reviewArgs);
            bottomSheetRestRate.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);
            bottomSheetRestRate.show(getSupportFragmentManager(), bottomSheetRestRate.getTag());

        });
    }

    /**
     * UiUtils.isFromCard is a static flag set before the tracking screen starts. A live-track
     * value of exactly 1 opens live tracking, and any other value opens the accepted-order screen;
     * both receive the order id under "key_order_id".
     */
    private void trackOrder(PendingOrderData pendingOrderData) {
        bundle = new Bundle();
        bundle.putString("Home_Screen","btn_track_click");
        mFirebaseAnalytics.logEvent("btn_track_click", bundle);

        UiUtils.isFromCard = true;
        getDataManager().setIsFoodDelivery(true);
        Intent intent;
        if (pendingOrderData.getLiveTrack() == 1) {
            intent = new Intent(this, LiveTrackingActivity.class);
        } else {
            intent = new Intent(this, OrderAcceptedActivity.class);
        }

        intent.putExtra("key_order_id", pendingOrderData.getOrderId());
        startActivity(intent);
    }

    /**
     * Rebuilds the icon grid as seven empty placeholders, then the server icons, then one trailing
     * empty icon. For example, 3 server icons give 11 items: positions 0 to 6 are placeholders, 7
     * to 9 are server icons and 10 is the trailing one. The seven placeholders line up with the
     * fixed cases 0 to 6 in onIconClick.
     */
    private void setData() {
        // Clearing first stops repeated loads (refresh, every onResume) from adding the icons
        // again.
        mCategoryIconsAdapter.clear();
        for (int i = 0; i < 7; i++){
            CustomizeIcon customizeIcon = new CustomizeIcon();
            mCategoryIconsAdapter.add(customizeIcon);
        }
        mCategoryIconsAdapter.addAll(customizeIconResponse.getCustomizeIconList());

        CustomizeIcon customizeIcon = new CustomizeIcon();
        mCategoryIconsAdapter.add(customizeIcon);
        mCategoryIconsAdapter.notifyDataSetChanged();
        // Stored for the default branch of onIconClick, which picks CustomizeActivity or the
        // quick-link sheet based on this count.
        customizeSize = customizeIconResponse.getCustomizeIconList().size();

    }

    private void loadHomeData() {
        try {
            // The request runs on an io thread and its callbacks run on the main thread, so they
            // may update views. Exceptions thrown while the request is being built, including by
            // the data-manager getters, are only printed and no subscription starts.
            getApiService().getHomeData(getDataManager().ensureLogin().apiId, getDataManager().getSelectedCity().id, getDataManager().ensureLocation().value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HomeResponse>() {
                        // onSubscribe is delivered on the thread that calls subscribe, here the
                        // main thread. loadHomeData and getIcons both toggle the same shimmer and
                        // content views, so whichever finishes first reveals the content.
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLayoutContent.setVisibility(View.GONE);
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            shimmerFrameLayout.startShimmer();
                        }

                        @Override
                        public void onNext(HomeResponse homeResponse) {
                            displayData(homeResponse);
                        }

                        // After an error RxJava does not call onComplete, so what the screen shows
                        // is left to ErrorHandler and mHomeLoader.
                        @Override
                        public void onError(Throwable throwable) {
                            ErrorHandler.handleErrorStatus(mHomeLoader, throwable);
                        }

                        // Only reached after a successful onNext, so displayData has already run
                        // when the content is revealed.
                        @Override
                        public void onComplete() {
                            mHomeLoader.showContents();
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            mLayoutContent.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the customizable icons as a raw body, keeps it in mIconResponse, and parses it only
     * once the stream completes.
     */
    private void getIcons() {
        try {
            getApiService().getCustomizer(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLayoutContent.setVisibility(View.GONE);
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            shimmerFrameLayout.startShimmer();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            mIconResponse = response;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorHandler.handleErrorStatus(mHomeLoader, throwable);
                        }

                        @Override
                        public void onComplete() {
                            mHomeLoader.showContents();
                            try {
                                // The body is turned into JSON and checked for an error payload
                                // before Gson maps it; a failure at any of these steps, or in
                                // setData, is reported through handleErrorMessage rather than
                                // onError.
                                JSONObject responseJson = getDataManager().getResponseJson(mIconResponse);
                                getDataManager().ensureNoError(responseJson);
                                customizeIconResponse = gson.fromJson(String.valueOf(responseJson), CustomizeIconResponse.class);

                                setData();
                            } catch (Exception e) {
                                ErrorHandler.handleErrorMessage(HomeNewActivity.this, e);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no loading UI; a network failure (empty onError) leaves the order card as it was, and
     * polling tries again 30 seconds later.
     */
    @Override
    public void getPendingOrders() {

        try {
            getApiService().getPendingOrder(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            // Kept for onComplete, which parses it after the stream ends.
                            mOrderResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject json = getDataManager().getResponseJson(mOrderResponse);
                                getDataManager().ensureNoError(json);
                                PendingOrderResponse pendingOrderResponse = gson.fromJson(String.valueOf(json), PendingOrderResponse.class);

                                setPendingOrderData(pendingOrderResponse);
                            } catch (Exception e) {
                                // Any parse or error-payload failure is taken to mean there is no
                                // active order: the order card is hidden and pending reviews are
                                // requested in its place.
                                getPendingReview();
                                mPendingOrderCard.setVisibility(View.GONE);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when there is no active order to show. Network errors are ignored, while a bad or
     * error response hides both the review and order cards.
     */
    public void getPendingReview() {
        try {
            getApiService().getRestaurantPendingReview(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            mPendingReviewResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject json = getDataManager().getResponseJson(mPendingReviewResponse);
                                getDataManager().ensureNoError(json);
                                RestPendingReviewResponse restPendingReviewResponse = gson.fromJson(String.valueOf(json), RestPendingReviewResponse.class);

                                setPendingReviews(restPendingReviewResponse);
                            } catch (Exception e) {
                                // Hiding the order card here as well means the top area is cleared
                                // when neither an order nor a review is available.
                                mCardPendingReview.setVisibility(View.GONE);
                                mPendingOrderCard.setVisibility(View.GONE);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches whether smart meals are available for the current login and location, and the message
     * that goes with it.
     */
    private void quickMealCheck() {
        try {
            getApiService().quickMealCheck(getDataManager().ensureLogin().apiId, getDataManager().ensureLocation().value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SmartMealCheckResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SmartMealCheckResponse smartMealCheckResponse) {
                            quickMealCheckResponse = smartMealCheckResponse;

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Only a status of exactly 1 counts as available. If the response
                                // or its nested object is missing, the exception is swallowed and
                                // the earlier values stay.
                                isSmartMealAvailable = quickMealCheckResponse.getSmartMealCheck().getStatus() == 1;
                                smartMealMessage = quickMealCheckResponse.getSmartMealCheck().getMessage();
                            } catch (Exception ignored) {

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the points row only when the total amount string is not "0". The check compares text,
     * not numbers, so "0" hides the row while "0.00" or "12" shows it. Errors are ignored and the
     * row keeps its last visibility.
     */
    private void loadPointSummary() {
        try {
            getApiService().getUserEasyPoint(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EasyPointsResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(EasyPointsResponse easyPointsResponse) {
                            if (!easyPointsResponse.getEasyPointsData().getTotalPointsAmount().equalsIgnoreCase("0")) {
                                layoutPoints.setVisibility(View.VISIBLE);
                                // The amount is inserted into a formatted string resource.
                                mTxvEasyPoints.setText(getString(R.string.aed_cr, easyPointsResponse.getEasyPointsData().getTotalPointsAmount()));
                            } else {
                                layoutPoints.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every return to the screen, and is also called directly by locationChanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reset each time home comes to the front; the handlers that leave for food screens set it
        // back to true before starting them.
        getDataManager().setIsFoodDelivery(false);
        // Nothing is loaded until both a delivery location and a city are chosen; otherwise only
        // the location sheet is shown.
        if (getDataManager().getDeliveryLocation() != null && getDataManager().getSelectedCity() != null) {
            // Builds "location, city". For example, location "North" and city "East" give "North,
            // East"; with no city name it is just "North".
            String deliveryLocation = getDataManager().getDeliveryLocation().name != null ? getDataManager().getDeliveryLocation().name : "";
            deliveryLocation += getDataManager().getSelectedCity().name != null ? ", " + getDataManager().getSelectedCity().name : "";
            mTxvDeliveryLocation.setText(deliveryLocation);

            user = App.getDataManager().getLoggedInUser();
            if (user.isGuest) {
                // Html.fromHtml(String) is deprecated from API 24, so newer devices use the
                // overload that takes flags. Both forms underline the prompt.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mTxvUserName.setText(Html.fromHtml("<u>Login or SignUp</u>", Html.FROM_HTML_MODE_COMPACT));
                } else {
                    mTxvUserName.setText(Html.fromHtml("<u>Login or SignUp</u>"));
                }
                mTxvUserName.setTextSize(14);
                // The login link is set only in the guest state.
                mTxvUserName.setOnClickListener(v -> startActivity(new Intent(this, LoginSelectionActivity.class)));
            } else {
                // Capitalises only the first character, so "alex" becomes "Alex"; a null or empty
                // name shows as an empty label.
                String customerName = user.name != null && !user.name.isEmpty() ? user.name.substring(0, 1).toUpperCase() + user.name.substring(1) : "";
                mTxvUserName.setText(customerName);
                // Turning clickability off stops a listener left over from an earlier guest visit
                // from firing on touch.
                mTxvUserName.setClickable(false);
            }

            // All these requests start at once, and their callbacks arrive in no fixed order.
            loadHomeData();
            getIcons();
            loadPointSummary();
            hideItem();
            getPendingOrders();
            // Stop any polling started by an earlier call before starting a new one
            orderHandler.removeCallbacks(orderRunnable, null);
            // The runnable re-posts itself after each run, so after the direct call at resume,
            // polls happen at about 30, 60 and 90 seconds, and so on, until it is removed. On the
            // first resume orderRunnable is still null, and removing a null runnable removes
            // nothing.
            orderRunnable = new Runnable() {
                @Override
                public void run() {
                    getPendingOrders();
                    orderHandler.postDelayed(this, 30000);
                }
            };

            orderHandler.postDelayed(orderRunnable, 30000);
        } else {
            showLocationSelection();
        }
    }

    /**
     * Reuses onResume so a new location refreshes the label and all data and restarts polling.
     */
    @Override
    public void locationChanged() {
        onResume();
    }

    /**
     * The map screen slides up from the bottom while this screen keeps still underneath.
     */
    @Override
    public void openMapScreen() {
        startActivity(new Intent(this, MapsActivity.class));
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
    }

    /**
     * The four quick-link ids get this listener only in loadBottomSheetCustomize, so
     * bottomSheetDialog is already set when those cases run; each case dismisses the sheet after
     * starting its screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_bot:
                startLexActivity(v);
                break;
            case R.id.layout_points:
                bundle = new Bundle();
                bundle.putString("Home_Screen","home_easy_points_icon");
                mFirebaseAnalytics.logEvent("home_easy_points_icon", bundle);
                startActivity(new Intent(this, EasyPointsActivity.class));
                Animatoo.animateSlideLeft(this);
                break;
            case R.id.open_menu:
                sideNavBar.showMenu();
                break;
            case R.id.txv_delivery_location:
                bundle = new Bundle();
                bundle.putString("Home_Screen","home_delivery_location");
                mFirebaseAnalytics.logEvent("home_delivery_location", bundle);
                showLocationSelection();
                break;
            case R.id.layout_customize_delivery:
                startActivity(new Intent(this, DeliveryQuickLinkActivity.class));
                Animatoo.animateSlideLeft(this);
                bottomSheetDialog.dismiss();
                break;
            case R.id.layout_customize_dine_in:
                startActivity(new Intent(this, DineInQuickLinkActivity.class));
                Animatoo.animateSlideLeft(this);
                bottomSheetDialog.dismiss();
                break;
            case R.id.layout_customize_grocery:
                startActivity(new Intent(this, GroceryQuickLinkActivity.class));
                Animatoo.animateSlideLeft(this);
                bottomSheetDialog.dismiss();
                break;
            case R.id.layout_customize:
                startActivity(new Intent(this, CustomizeActivity.class));
                Animatoo.animateSlideLeft(this);
                bottomSheetDialog.dismiss();
                break;

        }
    }

    private void startLexActivity(View v) {
        // Centre of the tapped view in its parent's coordinates; the width is halved with integer
        // division first. For example, x 100 and width 81 give 100 + 40 = 140.
        int revealX = (int) (v.getX() + v.getWidth() / 2);
        int revealY = (int) (v.getY() + v.getHeight() / 2);

        Intent intent = new Intent(this, LexActivity.class);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", revealX);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", revealY);

        // ActivityCompat.startActivity with null options behaves like a plain startActivity.
        ActivityCompat.startActivity(this, intent, null);
        // Zero resources turn off the system transition for this start.
        overridePendingTransition(0, 0);
    }

    /**
     * Swaps the content of the shared restaurant list to match the tab: 0 featured, 1 discounts, 2
     * favourites, 3 recent orders. Each non-empty set registers its item class's manager, attaches
     * the adapter again and refills it; an empty set shows a tab-specific message card.
     * homeResponse must already be set by displayData. Positions above 3 change nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        bundle = new Bundle();
        bundle.putString("Home_Screen","tab_selected");
        // Reads the position from the layout, which TabLayout updates before calling listeners, so
        // it matches the tab argument.
        bundle.putString("Tab_Position", String.valueOf(mTabLayout.getSelectedTabPosition()));
        mFirebaseAnalytics.logEvent("tab_selected", bundle);

        switch (mTabLayout.getSelectedTabPosition()){
            case 0:
                if (homeResponse.getResults().getFeaturedrestaurant().getFeaturedRestaurantData().size() > 0) {
                    mCardNoItems.setVisibility(View.GONE);
                    mRestListAdapter.register(FeaturedRestaurantData.class, new HomeFeaturedRestaurantViewManager());
                    mRcvRestList.setAdapter(mRestListAdapter);
                    mRestListAdapter.clear();
                    mRestListAdapter.addAll(homeResponse.getResults().getFeaturedrestaurant().getFeaturedRestaurantData());
                    mRestListAdapter.notifyDataSetChanged();
                } else {
                    mTxvNoItems.setText("There are no featured restaurants at the moment.");
                    mCardNoItems.setVisibility(View.VISIBLE);
                    mRestListAdapter.clear();
                    mRestListAdapter.notifyDataSetChanged();
                }
                break;

            case 1:
                // Discount data uses its own item class and the offer manager.
                if (homeResponse.getResults().getDiscountrestaurant().getDiscountRestaurantData().size() > 0) {
                    mCardNoItems.setVisibility(View.GONE);
                    mRestListAdapter.register(DiscountRestaurantData.class, new HomeOfferRestaurantViewManager());
                    mRcvRestList.setAdapter(mRestListAdapter);
                    mRestListAdapter.clear();
                    mRestListAdapter.addAll(homeResponse.getResults().getDiscountrestaurant().getDiscountRestaurantData());
                    mRestListAdapter.notifyDataSetChanged();
                } else {
                    mTxvNoItems.setText("No offers are available to display currently.");
                    mCardNoItems.setVisibility(View.VISIBLE);
                    mRestListAdapter.clear();
                    mRestListAdapter.notifyDataSetChanged();
                }
                break;

            case 2:
                // Favourites use the same item class as featured restaurants but a different
                // manager, which is why case 0 and displayData register the featured manager
                // again.
                if (homeResponse.getResults().getFavouriteRestaurant().getFeaturedRestaurantData().size() > 0) {
                    mCardNoItems.setVisibility(View.GONE);
                    mRestListAdapter.register(FeaturedRestaurantData.class, new HomeFavoriteRestaurantViewManager());
                    mRcvRestList.setAdapter(mRestListAdapter);
                    mRestListAdapter.clear();
                    mRestListAdapter.addAll(homeResponse.getResults().getFavouriteRestaurant().getFeaturedRestaurantData());
                    mRestListAdapter.notifyDataSetChanged();
                } else {
                    mTxvNoItems.setText("No restaurants are marked as Favorite.");
                    mCardNoItems.setVisibility(View.VISIBLE);
                    mRestListAdapter.clear();
                    mRestListAdapter.notifyDataSetChanged();
                }
                break;

            case 3:
                if (homeResponse.getResults().getRecentorders().getRecentOrderData().size() > 0) {
                    mCardNoItems.setVisibility(View.GONE);
                    mRestListAdapter.register(RecentOrderData.class, new HomeRecentRestaurantViewManager());
                    mRcvRestList.setAdapter(mRestListAdapter);
                    mRestListAdapter.clear();
                    mRestListAdapter.addAll(homeResponse.getResults().getRecentorders().getRecentOrderData());
                    mRestListAdapter.notifyDataSetChanged();
                } else {
                    mTxvNoItems.setText("No orders have been placed in the past.");
                    mCardNoItems.setVisibility(View.VISIBLE);
                    mRestListAdapter.clear();
                    mRestListAdapter.notifyDataSetChanged();
                }
                break;

        }

        // The bold style is applied to the selected tab's TextView by position; onTabUnselected
        // sets the same view back to normal.
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
        ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
        int childCount = tabView.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = tabView.getChildAt(j);
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(null, Typeface.BOLD);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
        ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(tab.getPosition());
        int childCount = tabView.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = tabView.getChildAt(j);
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(null, Typeface.NORMAL);
            }
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Handles the seven fixed icon positions that setData puts first. Positions 0 and 4 need a
     * delivery location and show the location sheet otherwise; the slide animation runs either
     * way. Positions 1 and 2 open grocery listings with fixed service ids, and positions 5 and 6
     * open FavouriteChoiceActivity with a prepared choice or filter.
     */
    @Override
    public void onIconClick(int position) {
        bundle = new Bundle();
        bundle.putString("Home_Screen","home_icon_click");
        bundle.putString("Icon_Position", String.valueOf(position));
        mFirebaseAnalytics.logEvent("home_icon_click", bundle);

        switch (position) {
            case 0:
                if (App.getDataManager().getDeliveryLocation() != null) {
                    Intent intent = new Intent(this, GroceryServicesActivity.class);
                    startActivity(intent);
                } else {
                    showLocationSelection();
                }
                Animatoo.animateSlideLeft(this);

                break;

            case 1:
                Intent intent = new Intent(this, GroceryListingActivity.class);
                intent.putExtra(GroceryListingActivity.serviceIdKey, "18");
                intent.putExtra(GroceryListingActivity.fromHomeKey, true);
                startActivity(intent);
                Animatoo.animateSlideLeft(this);

                break;

            case 2:
                // intent, declared in case 1, stays in scope for the rest of the switch block;
                // each later case assigns it before using it.
                intent = new Intent(this, GroceryListingActivity.class);
                intent.putExtra(GroceryListingActivity.serviceIdKey, "16");
                intent.putExtra(GroceryListingActivity.fromHomeKey, true);
                startActivity(intent);
                Animatoo.animateSlideLeft(this);

                break;

            case 3:
                startActivity(new Intent(this, GiftCardHomeActivity.class));
                Animatoo.animateSlideLeft(this);
                break;

            case 4:
                if (App.getDataManager().getDeliveryLocation() != null) {
                    intent = new Intent(this, CodesHomeActivity.class);
                    startActivity(intent);
                } else {
                    showLocationSelection();
                }
                Animatoo.animateSlideLeft(this);
                break;

            case 5:
                getDataManager().setIsFoodDelivery(true);
                FavouriteChoiceData data = new FavouriteChoiceData();
                // The label follows the app locale: Arabic when the language code is "ar", English
                // otherwise. The id stays the same either way.
                if (getDataManager().getAppLocale().getLanguage().equalsIgnoreCase("ar")){
                    data.setName("كعكة عيد الميلاد");
                }
                else {
                    data.setName("Birthday Cake");
                }
                data.setId("141");
                intent = new Intent(this, FavouriteChoiceActivity.class);
                intent.putExtra("choice_id", data);
                startActivity(intent);
                Animatoo.animateSlideLeft(this);
                break;
            case 6:
                getDataManager().setIsFoodDelivery(true);
                // A new one-element list holds a single deals-type filter, passed under
                // "key_filter".
                selectedFilter = new ArrayList<>();
                Filter filter = new Filter();
                filter.id = "1";
                if (getDataManager().getAppLocale().getLanguage().equalsIgnoreCase("ar")){
                    filter.name = "إظهار العروض الترويجية فقط";
                }
                else {
                    filter.name = "Show only promotions";
                }

                filter.type = "deals";
                selectedFilter.add(filter);
                intent =new Intent(this, FavouriteChoiceActivity.class);
                intent.putExtra("key_filter", (Serializable) selectedFilter);
                startActivity(intent);
                Animatoo.animateSlideLeft(this);
                break;


            // Any position past the fixed seven. With 8 or more server icons the full customize
            // screen opens directly; with fewer the quick-link sheet opens. For example, 5 icons
            // show the sheet and 8 open CustomizeActivity.
            default:
                if (customizeSize >= 8) {
                    intent = new Intent(this, CustomizeActivity.class);
                    startActivity(intent);
                    Animatoo.animateSlideLeft(this);
                } else {
                    loadBottomSheetCustomize();
                }
                break;
        }
    }

    /**
     * Routes a server-defined icon by its module and then its parameter, matched without regard to
     * case. Combinations not listed do nothing.
     */
    @Override
    public void onCustomIconClick(CustomizeIcon customizeIcon) {

        // Grocery icons open categories, with the icon's parameter value used as the grocery id.
        if (customizeIcon.getModule().equalsIgnoreCase("grocery")){
            Intent intent = new Intent(this, GroceryCategoriesActivity.class);
            intent.putExtra("grocery_id", customizeIcon.getParameterValue());
            intent.putExtra(GroceryCategoriesActivity.fromHomeKey, true);
            startActivity(intent);
            Animatoo.animateSlideLeft(this);
        }
        else if (customizeIcon.getModule().equalsIgnoreCase("food-delivery")){

            // Restaurant icons open the menu directly; cuisine icons open the choice list with a
            // one-element cuisines filter built from the icon's value and name.
            if (customizeIcon.getParameter().equalsIgnoreCase("restaurants")){
                getDataManager().setIsFoodDelivery(true);
                Intent intent = new Intent(this, RestaurantMenuActivity.class);
                intent.putExtra("restaurant_id", customizeIcon.getParameterValue());
                intent.putExtra("restaurant_image_url", customizeIcon.getImageName());
                startActivity(intent);
                Animatoo.animateSlideLeft(this);
            }
            else if (customizeIcon.getParameter().equalsIgnoreCase("cuisines")){
                getDataManager().setIsFoodDelivery(true);
                selectedFilter = new ArrayList<>();
                Intent intent =new Intent(this, FavouriteChoiceActivity.class);
                Filter filter = new Filter();
                filter.id = customizeIcon.getParameterValue();
                filter.name = customizeIcon.getName();
                filter.type = "cuisines";
                selectedFilter.add(filter);
                intent.putExtra("key_filter", (Serializable) selectedFilter);
                startActivity(intent);
                Animatoo.animateSlideLeft(this);
            }

        }
        else if (customizeIcon.getModule().equalsIgnoreCase("codes-dine")){

            // A location icon is passed as a SearchList tagged "location_id", so the listing
            // screen filters by that id.
            if (customizeIcon.getParameter().equalsIgnoreCase("location")){
                SearchList searchList = new SearchList();
                searchList.setName(customizeIcon.getName());
                searchList.setParameter("location_id");
                searchList.setId(customizeIcon.getParameterValue());

                Intent intent = new Intent(this, CodeRestaurantActivity.class);
                intent.putExtra(CodeRestaurantActivity.KEY_SEARCH_DATA, searchList);
                startActivity(intent);
                Animatoo.animateSlideLeft(this);
            }
            else if (customizeIcon.getParameter().equalsIgnoreCase("restaurants")){

                // A restaurant icon becomes a CodeBranch carrying both the branch id and the
                // restaurant id.
                CodeBranch codeBranch = new CodeBranch();
                codeBranch.setId(customizeIcon.getBranchId());
                codeBranch.setRestId(customizeIcon.getParameterValue());

                Intent intent = new Intent(this, CodeRestaurantDetailActivity.class);
                intent.putExtra(CodeRestDetailActivity.KEY_REST_DETAILS, codeBranch);
                startActivity(intent);

            }
        }
    }

    /**
     * Builds a top-to-bottom two-colour gradient from hex strings given without "#". For example,
     * "FF0000" and "0000FF" give red at the top fading to blue at the bottom. Text that
     * Color.parseColor cannot read makes it throw IllegalArgumentException.
     */
    @Override
    public Drawable getDrawable(String topColor, String bottomColor) {

        int[] colors = {Color.parseColor("#" + topColor), Color.parseColor("#" + bottomColor)};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        // A zero radius gives square corners.
        gradient.setCornerRadius(0f);

        return gradient;
    }


    /**
     * Exits only on a second back press within two seconds. For example, presses 1.5 s apart exit,
     * while presses 2.5 s apart show the toast again.
     */
    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is made on the main thread, so the flag is reset there, on the same thread
        // that reads it.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    private void hideItem() {

    }

    /**
     * Polling stops whenever the screen leaves the foreground; onResume starts it again. Removing
     * the runnable before super keeps a poll from firing during the transition.
     */
    @Override
    protected void onPause() {
        orderHandler.removeCallbacks(orderRunnable, null);
        super.onPause();
    }

    /**
     * Removing the runnable again here and in onStop is harmless, since removing a runnable that
     * is not queued does nothing.
     */
    @Override
    protected void onDestroy() {
        orderHandler.removeCallbacks(orderRunnable, null);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        orderHandler.removeCallbacks(orderRunnable, null);
        super.onStop();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * Clears the stored user before sending the user to the login selection screen through the
     * base redirect helper, with this class passed as the second screen.
     */
    @Override
    public void userLogout() {
        App.getDataManager().setLoggedInUser(null);
        startActivityWithRedirect(LoginSelectionActivity.class, HomeNewActivity.class, true, true);
    }

    /**
     * Logs the banner's module and parameter, then routes by module, ignoring case. Other modules
     * are only logged.
     */
    public void onTopBannerClicked(HomeBannerData data) {

        bundle = new Bundle();
        bundle.putString("Home_Screen","home_top_banner");
        bundle.putString("Module", data.getModule());
        bundle.putString("Param_Value", data.getParameterValue());
        mFirebaseAnalytics.logEvent("home_top_banner", bundle);


        // For top banners, "restaurant" means a filtered restaurant list: the banner's parameter
        // value, title and parameter name become the filter's id, name and type.
        if (data.getModule().equalsIgnoreCase("restaurant")) {
            getDataManager().setIsFoodDelivery(true);
            selectedFilter = new ArrayList<>();
            Intent intent = new Intent(this, FavouriteChoiceActivity.class);
            Filter filter = new Filter();
            filter.id = data.getParameterValue();
            filter.name = data.getTitle();
            filter.type = data.getParameterName();
            selectedFilter.add(filter);
            intent.putExtra("key_filter", (Serializable) selectedFilter);
            startActivity(intent);
            Animatoo.animateSlideLeft(this);
        } else if (data.getModule().equalsIgnoreCase("menu")) {
            // "menu" banners open one restaurant's menu by id.
            getDataManager().setIsFoodDelivery(true);
            Intent intent = new Intent(this, RestaurantMenuActivity.class);
            intent.putExtra("restaurant_id", data.getParameterValue());
            startActivity(intent);
            Animatoo.animateSlideLeft(this);
        } else if (data.getModule().equalsIgnoreCase("grocery")) {
            // The grocery listing starts with only the from-home flag, whose key comes from
            // GroceryCategoriesActivity.
            Intent intent = new Intent(this, GroceryListingActivity.class);
            intent.putExtra(GroceryCategoriesActivity.fromHomeKey, true);
            startActivity(intent);
            Animatoo.animateSlideLeft(this);
        }

    }

    /**
     * Unlike the top banner, a "restaurant" small banner opens the restaurant's menu directly
     * instead of a filtered list.
     */
    public void onSmallBannerClicked(HomeBannerData data) {

        bundle = new Bundle();
        bundle.putString("Home_Screen","small_banner_click");
        bundle.putString("Module", data.getModule());
        mFirebaseAnalytics.logEvent("small_banner_click", bundle);


        if (data.getModule().equalsIgnoreCase("restaurant")) {
            getDataManager().setIsFoodDelivery(true);
            Intent intent = new Intent(this, RestaurantMenuActivity.class);
            intent.putExtra("restaurant_id", data.getParameterValue());
            startActivity(intent);
            Animatoo.animateSlideLeft(this);
        } else if (data.getModule().equalsIgnoreCase("grocery")) {
            // Grocery small banners open categories for the banner's parameter value.
            Intent intent = new Intent(this, GroceryCategoriesActivity.class);
            intent.putExtra("grocery_id", data.getParameterValue());
            intent.putExtra(GroceryCategoriesActivity.fromHomeKey, true);
            startActivity(intent);
            Animatoo.animateSlideLeft(this);
        } else if (data.getModule().equalsIgnoreCase("codes")) {

        }

    }

    /**
     * The four restaurant click handlers differ only in item type and event name: each sets
     * food-delivery mode, logs the restaurant name, and opens the menu with the id and image path.
     */
    public void onFeaturedRestaurantClicked(FeaturedRestaurantData data) {
        getDataManager().setIsFoodDelivery(true);
        bundle = new Bundle();
        bundle.putString("Home_Screen","home_featured_rest");
        bundle.putString("Rest_Name", data.getRestaurantName());
        mFirebaseAnalytics.logEvent("home_featured_rest", bundle);

        Intent intent = new Intent(this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id", data.getRestaurantId());
        intent.putExtra("restaurant_image_url", data.getImagePath());
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    /**
     * Called for items in the discounts tab.
     */
    public void onOfferRestaurantClicked(DiscountRestaurantData data) {
        getDataManager().setIsFoodDelivery(true);
        bundle = new Bundle();
        bundle.putString("Home_Screen","home_offer_rest");
        bundle.putString("Rest_Name", data.getRestaurantName());
        mFirebaseAnalytics.logEvent("home_offer_rest", bundle);

        Intent intent = new Intent(this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id", data.getRestaurantId());
        intent.putExtra("restaurant_image_url", data.getImagePath());
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    /**
     * Called for items in the recent-orders tab.
     */
    public void onRecentRestaurantClicked(RecentOrderData data) {
        getDataManager().setIsFoodDelivery(true);
        bundle = new Bundle();
        bundle.putString("Home_Screen","home_recent_rest");
        bundle.putString("Rest_Name", data.getRestaurantName());
        mFirebaseAnalytics.logEvent("home_recent_rest", bundle);

        Intent intent = new Intent(this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id", data.getRestaurantId());
        intent.putExtra("restaurant_image_url", data.getImagePath());
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    /**
     * Called for items in the favourites tab.
     */
    public void onFavoriteRestaurantClicked(FeaturedRestaurantData data) {
        getDataManager().setIsFoodDelivery(true);
        bundle = new Bundle();
        bundle.putString("Home_Screen","home_fav_rest");
        bundle.putString("Rest_Name", data.getRestaurantName());
        mFirebaseAnalytics.logEvent("home_fav_rest", bundle);

        Intent intent = new Intent(this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id", data.getRestaurantId());
        intent.putExtra("restaurant_image_url", data.getImagePath());
        startActivity(intent);
        Animatoo.animateSlideLeft(this);

    }

    /**
     * Needs groceryPromo to be set and to hold at least one item, because the first item's grocery
     * id opens the categories screen. The whole list is passed too, as a Serializable extra.
     */
    public void onGroceryClicked() {
        Intent intent = new Intent(this, GroceryCategoriesActivity.class);
        intent.putExtra("grocery_id", groceryPromo.getGroceryItems().get(0).getGroceryId());
        intent.putExtra("grocery_products", (Serializable) groceryPromo.getGroceryItems());
        intent.putExtra("category_title", groceryPromo.getTitle());
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    private void loadBottomSheetCustomize() {

        // Inflated without a parent, then handed to a new dialog, which replaces the one held in
        // the field.
        View bottomSheetCustomize = getLayoutInflater().inflate(R.layout.ui_bottom_sheet_customize, null);

        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(bottomSheetCustomize);

        // After setContentView the inflated view sits inside the dialog's bottom-sheet container;
        // making that container transparent lets the layout's own background show.
        View parent = (View) bottomSheetCustomize.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
        // The white navigation bar helper is used only on API 27 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            UiUtils.setWhiteNavigationBar(bottomSheetDialog);
        }

        // The behaviour is attached to that container, so it must be looked up from the parent
        // rather than from the inflated view. Forcing STATE_EXPANDED opens the sheet at full
        // height instead of at its peek height.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parent);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        LinearLayout layoutDelivery = bottomSheetCustomize.findViewById(R.id.layout_customize_delivery);
        LinearLayout layoutDineIn = bottomSheetCustomize.findViewById(R.id.layout_customize_dine_in);
        LinearLayout layoutGrocery = bottomSheetCustomize.findViewById(R.id.layout_customize_grocery);
        LinearLayout layoutCustomize = bottomSheetCustomize.findViewById(R.id.layout_customize);


        // All four rows go to onClick, which starts the matching screen and dismisses this dialog.
        layoutDelivery.setOnClickListener(this);
        layoutDineIn.setOnClickListener(this);
        layoutGrocery.setOnClickListener(this);
        layoutCustomize.setOnClickListener(this);

        bottomSheetDialog.show();
    }

    @Override
    public void showHistory() {

    }

    @Override
    public void showCart() {

    }
}
