/*
 * Shows the food-delivery restaurant list for the saved delivery location and sends taps on its
 * rows, banners, bottom bar and top icons to the menu, cart, search, filter, favourites and
 * order-tracking screens. loadRestaurants fires eight API calls at once and zips their results
 * into one array. displayRestaurant then merges that array into a single adapter list, placing
 * banner, choice, recent-order, brand, sponsored and easy-meal rows among the restaurants. A
 * scroll listener fetches further slices of 20 through loadNextPage, guarded by the shared
 * isLoading, isLastPage and currentPage fields. setData refreshes the cart badge and polls the
 * pending order every 30 seconds, falling back to a pending-review card; onPause, onStop and
 * onDestroy cancel that polling.
 */
package com.lorrovia.androidapp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.errors.EmptyStatus;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.Restaurant;
import com.lorrovia.androidapp.models.easymeals.SmartMealCheckResponse;
import com.lorrovia.androidapp.models.pendingorder.PendingOrderData;
import com.lorrovia.androidapp.models.pendingorder.PendingOrderResponse;
import com.lorrovia.androidapp.models.recentorder.RecentOrder;
import com.lorrovia.androidapp.models.recentorder.RecentOrderResponse;
import com.lorrovia.androidapp.models.restaurantlist.BrandData;
import com.lorrovia.androidapp.models.restaurantlist.BrandsResponse;
import com.lorrovia.androidapp.models.restaurantlist.CartCount;
import com.lorrovia.androidapp.models.restaurantlist.CartCountResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceResponse;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;
import com.lorrovia.androidapp.models.restaurantlist.OffersResponse;
import com.lorrovia.androidapp.models.restaurantlist.RestPendingReview;
import com.lorrovia.androidapp.models.restaurantlist.RestPendingReviewResponse;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantListResponse;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerData;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerResponse;
import com.lorrovia.androidapp.ui.authnew.LoginSelectionActivity;
import com.lorrovia.androidapp.ui.base.BaseActivity;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;
import com.lorrovia.androidapp.ui.cart.dining.DiningCartActivity;
import com.lorrovia.androidapp.ui.easymeals.EasyMealsActivity;
import com.lorrovia.androidapp.ui.favorite.FavoritesActivity;
import com.lorrovia.androidapp.ui.home.filters.RestFilterConfig;
import com.lorrovia.androidapp.ui.home.filters.RestaurantFilterActivity;
import com.lorrovia.androidapp.ui.home.search.RestaurantSearchActivity;
import com.lorrovia.androidapp.ui.homenew.HomeNewActivity;
import com.lorrovia.androidapp.ui.location.BottomSheetLocation;
import productflavor.MapsActivity;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.restaurant.reviews.BottomSheetRestRate;
import com.lorrovia.androidapp.ui.sidenav.SideNavBar;
import com.lorrovia.androidapp.ui.sidenav.SideNavDrawerListener;
import productflavor.LiveTrackingActivity;
import com.lorrovia.androidapp.ui.trackorder.OrderAcceptedActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as the listener for the list adapter, the bottom navigation, view clicks, the rating and
 * location bottom sheets and the side navigation, so those components call back into this activity
 * rather than holding their own logic.
 */
public class RestaurantListActivity extends BaseActivity
        implements RestaurantListAdapter.AdapterInteractionListener, BottomNavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener , BottomSheetRestRate.BottomSheetRestRateListener, BottomSheetLocation.BottomSheetLocationListener, SideNavDrawerListener {

    private RecyclerView mRestList;
    private TextView mTotalRestaurant;
    private RestaurantListAdapter mRestaurantListAdapter;
    private LoaderLayout mListLoaderLayout;
    private BottomNavigationView bottomNavigationView;
    BottomNavigationItemView itemView;
    BottomNavigationMenuView menuView;
    View notificationBadge;
    TextView txvCartCount;
    /**
     * Held for the adapter's row callbacks through getRestCount and the other listener methods.
     */
    List<Restaurant> list = new ArrayList<>();
    private ShimmerFrameLayout shimmerFrameLayout;
    private Bundle bundle;
    private FirebaseAnalytics mFirebaseAnalytics;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Mirrors the rows built for the first slice only. displayRestaurant clears and refills it,
     * while loadNextPage appends to the adapter alone.
     */
    private List<RestaurantData> restaurantList = new ArrayList<>();
    /**
     * Replaced in initView by a vertical manager, and that same instance is handed to the
     * pagination listener so both read one scroll position.
     */
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    /**
     * Offset of the first restaurant requested; the first slice is always asked for as "0,20".
     */
    private static final int PAGE_START = 0;
    /**
     * Filters handed to the filter screen. A banner click replaces them, and so does a filter
     * result in onActivityResult.
     */
    List<Filter> selectedFilter = new ArrayList<>();
    public static final String KEY_FILTER = "key_filter";
    public static final String KEY_FILTERS_CONFIG = "key_filters_config";
    /**
     * isLoading, isLastPage and currentPage are read by the scroll listener and written by
     * loadMoreItems, loadNextPage and loadRestaurants. currentPage is an item offset that moves in
     * steps of 20.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int currentPage = PAGE_START;
    private RestFilterConfig mFilterConfig;
    /**
     * Request code matched in onActivityResult to take back the chosen filters.
     */
    private int CODE_FILTER = 99;
    private MaterialCardView mCardPendingReview, mPendingOrderCard;
    private ImageView imvClose, mImgOrderStatus;
    private TextView mTxvReviewText, mTxvReviewSubText, mTxvRate;
    private TextView mTxvOrderText;
    private MaterialButton mBtnTrack;
    private CartCountResponse mCartCountResponse;
    private Gson gson = new Gson();
    /**
     * Raw responses are kept in fields because onNext stores them and onComplete parses them
     * later.
     */
    private Response<ResponseBody> mPendingReviewResponse, similarOrderResponse, mOrderResponse, quickMealCheckResponse;
    private SideNavBar sideNavBar;
    /**
     * Delivery location value used by the last loadRestaurants; onResume compares it with the
     * current location to decide whether to reload.
     */
    private String locationId = "";
    /**
     * Holds the zipped array between the observer's onNext and onComplete.
     */
    private Object[] responses;
    /**
     * Set from the quick-meal check in displayRestaurant; onMealClicked opens the meals screen
     * only when it is true and shows smartMealMessage otherwise.
     */
    private boolean isSmartMealAvailable = false;
    private String smartMealMessage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView. The activity transitions it enables are used by the
        // shared-element launch in onRestaurantClicked.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_list);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        getTopBarView().setLocationIconShown(true, "restaurant");
        getTopBarView().setShowNavCart(false);
        getTopBarView().setMenuNavEnabled(false);
        getTopBarView().setLangShown(true, "");
        getTopBarView().setShowFilter(true);
        getTopBarView().setShowLangBtn(true);
        setSideMenuEnabled(false);
        ImageView imvSearch = findViewById(R.id.imv_search);
        ImageView imvFilter = findViewById(R.id.imv_filter);
        Space space = findViewById(R.id.top_bar_space);
        // Built from the English names; onResume rebuilds the text with Arabic names when the app
        // locale is Arabic.
        String location = App.getDataManager().getDeliveryLocation().name + ", " + getDataManager().getSelectedCity().name; //get saved location
        getTopBarView().setRestCurrentLocation(location);
        getTopBarView().setCanNavBack(false);
        // The view with id imv_search is given the favourite icon, and onClick sends it to
        // FavoritesActivity.
        imvSearch.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite_border_footer, null));
        space.setVisibility(View.GONE);
        imvSearch.setOnClickListener(this);
        imvFilter.setOnClickListener(this);

        mRefreshLayout = findViewById(R.id.srl_rest_list_refresh);
        mListLoaderLayout = findViewById(R.id.ldl_home_list_loader);
        mRestList = findViewById(R.id.rcv_home_items);
        mTotalRestaurant = findViewById(R.id.total_restaurant);
        mCardPendingReview = findViewById(R.id.card_pending_review);
        imvClose = findViewById(R.id.imv_close);
        mTxvReviewText = findViewById(R.id.txv_review_text);
        mTxvReviewSubText = findViewById(R.id.txv_review_sub_text);
        mTxvRate = findViewById(R.id.txv_rate);
        mPendingOrderCard = findViewById(R.id.card_pending_order);
        mTxvOrderText = findViewById(R.id.txv_order_text);
        mBtnTrack = findViewById(R.id.btn_track);
        mImgOrderStatus = findViewById(R.id.imv_order_status);
        TextView txvLangChange = findViewById(R.id.txv_lang_change);
        mListLoaderLayout.showContents();

        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        bottomNavigationView = findViewById(R.id.bottom_nav);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // A longer pull than the default is needed before doRefresh fires.
        mRefreshLayout.setDistanceToTriggerSync(500);
        // Turning off change animations lets rows rebind without a cross-fade when the adapter is
        // notified. The cast assumes the RecyclerView still has its default item animator.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRestList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        txvLangChange.setOnClickListener(v -> setLocale());
        // The list stays hidden behind the shimmer until the zipped load completes.
        mRefreshLayout.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // On the first start with an Arabic system language and a non-Arabic app locale, all setup
        // waits for the dialog answer. Otherwise both branches run the same setup.
        if (UiUtils.isFirstStart) {
            Locale systemLocale = Locale.getDefault();
            if (systemLocale.getLanguage().equalsIgnoreCase("ar") && !App.getDataManager().getAppLocale().getLanguage().equalsIgnoreCase(systemLocale.getLanguage())) {
                showDialog(this, "do you want to switch to Arabic", null);
            } else {
                // loadRestaurants runs before initView creates the adapter and badge views. This
                // works because results are posted to the main thread and so arrive only after
                // onCreate returns.
                sideNavBar = new SideNavBar();
                sideNavBar.iniSlidingRoot(this, this, savedInstanceState);
                sideNavBar.showRestListContent(true);
                loadRestaurants();
                setData();
                initView();
            }
        } else {
            sideNavBar = new SideNavBar();
            sideNavBar.iniSlidingRoot(this, this, savedInstanceState);
            sideNavBar.showRestListContent(true);
            loadRestaurants();
            setData();
            initView();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must answer. Yes restarts the activity in the
     * other locale through setLocale. No runs the same setup as onCreate, with no saved state.
     * Both answers clear isFirstStart so the prompt is not shown again.
     */
    private void showDialog(Context context, String message, final UiUtils.ConfirmCallback confirmCallback) {
        new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogStyle))
                .setTitle("Attention")
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("Yes", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    setLocale();
                    UiUtils.isFirstStart = false;
                })
                .setNegativeButton("No", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    sideNavBar = new SideNavBar();
                    sideNavBar.iniSlidingRoot(this, this, null);
                    sideNavBar.showRestListContent(true);
                    loadRestaurants();
                    setData();
                    initView();
                    UiUtils.isFirstStart = false;
                })
                .show();
    }
    /**
     * Switches to the first locale option whose language differs from the current one; with two
     * options this swaps them. The activity then finishes and relaunches with its own intent, with
     * both transitions set to none, so the new language takes effect without a visible animation.
     */
    private void setLocale() {
        Locale currentLocale = getDataManager().getAppLocale();
        for (Locale locale : getDataManager().getLocaleOptions()) {
            if (!locale.getLanguage().equalsIgnoreCase(currentLocale.getLanguage())) {
                getDataManager().setAppLocale(locale);
                break;
            }
        }
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        getDataManager().setIsFoodDelivery(true);
    }

    /**
     * Clears isFirstStart, which lets onResume load from now on. It must run before any badge or
     * list update, since addCartCountBadge and displayRestaurant use the views and adapter created
     * here.
     */
    private void initView() {
        UiUtils.isFirstStart = false;
        menuView = ((BottomNavigationMenuView) bottomNavigationView.getChildAt(0));
        // The cart badge is attached to the third bottom-navigation item (index 2).
        itemView = (BottomNavigationItemView) menuView.getChildAt(2);
        notificationBadge = LayoutInflater.from(this).inflate(R.layout.ui_badge_count, menuView, false);
        txvCartCount = notificationBadge.findViewById(R.id.txv_cart_count);
        mRestaurantListAdapter = new RestaurantListAdapter(this, this);

        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRestList.setLayoutManager(linearLayoutManager);
        mRestList.setAdapter(mRestaurantListAdapter);
        // Each trigger moves the offset on by 20 before requesting. From the start this gives
        // "20,20", then "40,20" and so on. isLoading stays true until loadNextPage answers, which
        // stops a second request for the same slice.
        mRestList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 20;
                loadNextPage(currentPage + ",20");
            }

            @Override
            protected void removeFooter() {
                mRestaurantListAdapter.removeLoadingFooter();
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        mRefreshLayout.setOnRefreshListener(() -> RestaurantListActivity.this.doRefresh());
    }

    /**
     * Resets paging and empties the adapter before reloading, so the reloaded first slice does not
     * pile on top of old rows.
     */
    private void doRefresh() {
        currentPage = PAGE_START;
        mRestaurantListAdapter.getRestaurant().clear();
        mRestaurantListAdapter.notifyDataSetChanged();
        loadRestaurants();
        // The pull spinner is dismissed at once, because the shimmer shown by the load's
        // onSubscribe stands in as the progress display.
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * The array elements are cast by position, so they must match the order in which
     * loadRestaurants adds its requests. Index 0 is the list, followed by brands, favourites,
     * banners, offers, cart count, quick-meal check and recent orders at index 7.
     */
    private void displayRestaurant(Object[] responseObjects) {

        mRestaurantListAdapter.getRestaurant().clear();
        restaurantList.clear();
        List<RestaurantData> restaurantDataList;
        RestaurantListResponse restaurantListResponse = (RestaurantListResponse) responseObjects[0];
        BrandsResponse brandsResponse = (BrandsResponse)responseObjects[1];
        FavouriteChoiceResponse favouriteChoiceResponse = (FavouriteChoiceResponse) responseObjects[2];
        TopBannerResponse topBannerResponse = (TopBannerResponse)responseObjects[3];
        OffersResponse offersResponse = (OffersResponse)responseObjects[4];
        CartCountResponse cartCountResponse = (CartCountResponse)responseObjects[5];
        SmartMealCheckResponse smartMealCheckResponse = (SmartMealCheckResponse)responseObjects[6];
        RecentOrderResponse recentOrderResponse = (RecentOrderResponse)responseObjects[7];

        isSmartMealAvailable = smartMealCheckResponse.getSmartMealCheck().getStatus() == 1;
        smartMealMessage = smartMealCheckResponse.getSmartMealCheck().getMessage();
        restCount = restaurantListResponse.getRestaurantCount();
        // The badge shows totalItems of the first cart-count entry; with no entry, "0" hides it.
        if (cartCountResponse.getCartCount().size() > 0) {
            addCartCountBadge(((CartCount) cartCountResponse.getCartCount().get(0)).getTotalItems());
        } else {
            addCartCountBadge("0");
        }
        restaurantDataList = restaurantListResponse.getRestaurantData();
        // A null restaurant list shows the no-data status and skips every extra row. onComplete
        // still swaps the shimmer for the list area afterwards.
        if (restaurantDataList == null) {
            mListLoaderLayout.showStatus(EmptyStatus.NO_DATA);
            return;
        }else {
            // The first restaurant is flagged to show the count, which the adapter reads through
            // getRestCount.
            restaurantDataList.get(0).setShowCount(true);
            if (topBannerResponse.getTopBannerData().size() > 0) {
                RestaurantData topBannerData = new RestaurantData();
                topBannerData.setRestTopBanners(topBannerResponse.getTopBannerData());
                topBannerData.setType(3); // for banners
                restaurantDataList.add(0, topBannerData);
            }
            if (favouriteChoiceResponse.getFavouriteChoiceData().size() > 0) {
                RestaurantData choiceData = new RestaurantData();
                choiceData.setType(1); // for choice
                choiceData.setFavChoices(favouriteChoiceResponse);
                // Recent orders are inserted at the same index as choices afterwards, so they land
                // above them. Banners, when present, keep index 0.
                if (topBannerResponse.getTopBannerData().size() > 0) {
                    restaurantDataList.add(1, choiceData);
                }else {
                    restaurantDataList.add(0, choiceData);
                }
            }
            if (recentOrderResponse.getRecentOrders().size() > 0) {
                RestaurantData recentOrderData = new RestaurantData();
                recentOrderData.setType(6); // for recent order
                recentOrderData.setRecentOrders(recentOrderResponse);
                if (topBannerResponse.getTopBannerData().size() > 0) {
                    restaurantDataList.add(1, recentOrderData);
                }else {
                    restaurantDataList.add(0, recentOrderData);
                }
            }
            if (brandsResponse.getBrandData().size() > 0) {
                RestaurantData brandData = new RestaurantData();
                brandData.setType(2); // for brands
                brandData.setTrendingBrands(brandsResponse);
                // Brands go at index 6 when there are more than five rows; otherwise they go at
                // the end.
                if (restaurantDataList.size() > 5) {
                    restaurantDataList.add(6, brandData);
                }else {
                    restaurantDataList.add(brandData);
                }
            }
            if (offersResponse.getOffersData().size() > 0) {
                RestaurantData sponsoredData = new RestaurantData();
                sponsoredData.setType(4); // for sponsored
                sponsoredData.setSponsored(offersResponse);
                // Likewise, the sponsored row goes at index 15 when there are more than 14 rows,
                // else at the end.
                if (restaurantDataList.size() > 14) {
                    restaurantDataList.add(15, sponsoredData);
                }else {
                    restaurantDataList.add(sponsoredData);
                }
            }
            // Inserted last at index 1, it shifts every earlier placement down one. Trace 20
            // restaurants with all extras: the banner goes at 0 (size 21), choice at 1 and recent
            // at 1 (size 23), brands at 6, sponsored at 15. Then easy meals at 1 gives banner,
            // meals, recent, choice, three restaurants and brands at index 7, with sponsored at
            // 16.
            if (isSmartMealAvailable) {
                RestaurantData smartMealData = new RestaurantData();
                smartMealData.setType(5); // for easy meals
                smartMealData.setSmartMealCheck(smartMealCheckResponse.getSmartMealCheck());
                restaurantDataList.add(1, smartMealData);
            }
        }
        restaurantList.addAll(restaurantDataList);
        mRestaurantListAdapter.addAll(restaurantDataList);
        mRestaurantListAdapter.notifyDataSetChanged();
        // The loading footer lets the pagination listener fetch more. When the adapter holds fewer
        // than 20 items after adding it, the footer is removed straight away.
        mRestaurantListAdapter.addLoadingFooter();
        if (mRestaurantListAdapter.getItemCount() < 20) {
            mRestaurantListAdapter.removeLoadingFooter();
        }
        mRestList.scrollToPosition(0);
    }

    /**
     * Removes the badge before adding it again, so repeated updates never attach two copies. A
     * count of "0" leaves it removed.
     */
    private void addCartCountBadge(String cartCount) {
        if (!cartCount.equalsIgnoreCase("0")) {
            itemView.removeView(notificationBadge);
            txvCartCount.setVisibility(View.VISIBLE);
            txvCartCount.setText(cartCount);
            itemView.addView(notificationBadge);
        } else {
            itemView.removeView(notificationBadge);
        }
    }
    /**
     * Restaurant total from the last first-slice response, exposed to the adapter.
     */
    private String restCount;
    @Override
    public String getRestCount() {
        return restCount;
    }

    /**
     * Opens the menu of the branch a recent order came from.
     */
    @Override
    public void openRestDetails(RecentOrder recentOrder) {
        Intent intent = new Intent(this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id", recentOrder.getBranchId());
        intent.putExtra("restaurant_image_url", recentOrder.getRestImage());
        startActivity(intent);
        openScreenTransition(this);
    }

    /**
     * Marks the screen as unpaused so the pending-order runnable keeps rescheduling, and refreshes
     * the top-bar location text on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDataManager().setIsFoodDelivery(true);
        UiUtils.isPaused = false;
        Location location = getDataManager().getDeliveryLocation();
        LinearLayout layout = findViewById(R.id.ll_location_layout_rest);
        layout.setHorizontalGravity(Gravity.START);
        layout.setPaddingRelative(18, 0, 0, 0);
        String cityName = getDataManager().getSelectedCity().name;
        String curLocation = location.name;
        if (getDataManager().getAppLocale().getLanguage().equalsIgnoreCase("ar")) {
            // The Arabic name is used only when it is present, non-empty and not the literal text
            // "null"; otherwise the English name stays.
            if (getDataManager().getSelectedCity().nameAr != null && !getDataManager().getSelectedCity().nameAr.isEmpty())
                cityName = getDataManager().getSelectedCity().nameAr;
            if (location.nameAr != null && !location.nameAr.isEmpty() && !location.nameAr.equalsIgnoreCase("null"))
                curLocation = location.nameAr;
        }
        String currentLocation = curLocation + ", " + cityName; //get saved location
        getTopBarView().setRestCurrentLocation(currentLocation);
        getTopBarView().setCanNavBack(false);
        Space space = findViewById(R.id.top_bar_space);
        space.setVisibility(View.GONE);
        // The list is reloaded only when the delivery location id differs from the one last
        // loaded, or when UiUtils.locationChanged is set. Otherwise only the cart count and
        // pending orders are refreshed. While the first-start prompt is pending, isFirstStart is
        // still true and loading and setData are skipped: the list is not set up until the answer.
        if (locationId.equalsIgnoreCase(location.value) && !UiUtils.locationChanged) {
            if (!UiUtils.isFirstStart) setData();
        } else {
            if (!UiUtils.isFirstStart) loadRestaurants();
            if (!UiUtils.isFirstStart) setData();
        }
    }

    /**
     * Fetches the cart count and pending order once, then starts the 30-second poll. The earlier
     * runnable is removed first, so calls from onCreate, onResume, locationChanged and
     * onActivityResult replace the poller instead of stacking new ones.
     */
    private void setData() {
        getRestCartCount();
        getPendingOrders();
        orderHandler.removeCallbacks(orderRunnable);
        orderRunnable = new Runnable() {
            @Override
            public void run() {
                // When paused, the runnable neither fetches nor reposts itself, so polling stops
                // until setData runs again.
                if (!UiUtils.isPaused) {
                    getPendingOrders();
                    orderHandler.postDelayed(this, 30000);
                }
            }
        };
        orderHandler.postDelayed(orderRunnable, 30000);
    }

    @Override
    public void onRestaurantClicked(RestaurantData restaurant, View select, ArrayList<Pair<View, String>> list) {
        bundle = new Bundle();
        bundle.putString("Restaurant_List", "rest_list_clicked");
        bundle.putString("Restaurant_Name", restaurant.getName());
        mFirebaseAnalytics.logEvent("rest_list_clicked", bundle);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                list.get(0), list.get(1), list.get(2), list.get(3));
        Intent intent = new Intent(this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id", restaurant.getId());
        intent.putExtra("restaurant_image_url", restaurant.getLogo());
        intent.putExtra("rest_name", restaurant.getName());
        intent.putExtra("rest_loc", restaurant.getLocated());
        intent.putExtra("rest_cusin", restaurant.getCuisine());
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onChoiceClicked(FavouriteChoiceData favouriteChoiceData) {
        bundle = new Bundle();
        bundle.putString("Restaurant_List", "Choice_clicked");
        bundle.putString("Choice_Name", favouriteChoiceData.getName());
        mFirebaseAnalytics.logEvent("Restaurant_List", bundle);
        Intent intent = new Intent(this, FavouriteChoiceActivity.class);
        intent.putExtra("choice_id", favouriteChoiceData);
        startActivity(intent);
        openScreenTransition(this);
    }

    @Override
    public void onBannerClick(TopBannerData homeBanner) {
        bundle = new Bundle();
        bundle.putString("Restaurant_List", "rest_top_banner");
        bundle.putString("Module", homeBanner.getModule());
        bundle.putString("Param_value", homeBanner.getParameterValue());
        mFirebaseAnalytics.logEvent("rest_top_banner", bundle);
        if (homeBanner.getModule().equalsIgnoreCase("restaurant")) {
            selectedFilter = new ArrayList<>();
            Intent intent = new Intent(this, FavouriteChoiceActivity.class);
            Filter filter = new Filter();
            filter.id = homeBanner.getParameterValue();
            filter.name = "";
            filter.type = homeBanner.getParameterName();
            selectedFilter.add(filter);
            intent.putExtra(KEY_FILTER, (Serializable) selectedFilter);
            startActivity(intent);
            openScreenTransition(this);
        } else if (homeBanner.getModule().equalsIgnoreCase("menu")) {
            Intent intent = new Intent(this, RestaurantMenuActivity.class);
            intent.putExtra("restaurant_id", homeBanner.getParameterValue());
            startActivity(intent);
            openScreenTransition(this);
        }
    }

    @Override
    public void onDiscountClick(OffersData offer) {
        bundle = new Bundle();
        bundle.putString("Restaurant_List", "rest_discount_rest");
        bundle.putString("Restaurant_Name", offer.getRestaurantName());
        mFirebaseAnalytics.logEvent("rest_discount_rest", bundle);
        Intent intent = new Intent(this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id",offer.getRestaurantId());
        intent.putExtra("restaurant_image_url", offer.getImagePath());
        startActivity(intent);
        openScreenTransition(this);
    }

    @Override
    public void onFilterClicked() {
        bundle = new Bundle();
        bundle.putString("Restaurant_List", "Filter_clicked");
        mFirebaseAnalytics.logEvent("Restaurant_List", bundle);
        Intent intent = new Intent(this, RestaurantFilterActivity.class);
        intent.putExtra(KEY_FILTER, (Serializable) selectedFilter);
        startActivity(intent);
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
    }

    @Override
    public void onBrandClicked(BrandData brandData) {
        bundle = new Bundle();
        bundle.putString("Restaurant_List", "rest_favr_brand");
        bundle.putString("Name", brandData.getName());
        mFirebaseAnalytics.logEvent("rest_favr_brand", bundle);
        Intent intent = new Intent(this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id", brandData.getRestaurantId());
        intent.putExtra("restaurant_image_url", brandData.getImagePath());
        startActivity(intent);
        openScreenTransition(this);
    }

    @Override
    public void onSearchClicked() {
        bundle = new Bundle();
        bundle.putString("Restaurant_List", "Search_clicked");
        mFirebaseAnalytics.logEvent("Restaurant_List", bundle);
        Intent intent = new Intent(this, RestaurantSearchActivity.class);
        intent.putExtra("key_input", "");
        startActivity(intent);
        openScreenTransition(this);
    }

    @Override
    public void onMealClicked() {
        if (isSmartMealAvailable) {
            startActivity(new Intent(this, EasyMealsActivity.class));
            openScreenTransition(this);
        }else {
            UiUtils.showAlertDialog(this, smartMealMessage, null);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_cart:
                bundle = new Bundle();
                bundle.putString("Restaurant_List", "rest_footer_cart");
                mFirebaseAnalytics.logEvent("rest_footer_cart", bundle);
                startActivity(new Intent(this, DiningCartActivity.class));
                openScreenTransition(this);
                break;
            // The item with id nav_fav opens search, and its analytics name says search.
            case R.id.nav_fav:
                bundle = new Bundle();
                bundle.putString("Restaurant_List", "rest_search_icon");
                mFirebaseAnalytics.logEvent("rest_search_icon", bundle);
                onSearchClicked();
                break;
            case R.id.nav_history:
                bundle = new Bundle();
                bundle.putString("Restaurant_List", "rest_footer_history");
                mFirebaseAnalytics.logEvent("rest_footer_history", bundle);
                Intent intent = new Intent(this, OrderHistoryNewActivity.class);
                intent.putExtra("tab", 0);
                startActivity(intent);
                openScreenTransition(this);
                break;
            case R.id.nav_home:
                bundle = new Bundle();
                bundle.putString("Restaurant_List", "rest_footer_home");
                mFirebaseAnalytics.logEvent("rest_footer_home", bundle);
                // The food-delivery flag is cleared before returning home, and this activity
                // finishes so home does not stack above it.
                getDataManager().setIsFoodDelivery(false);
                startActivity(new Intent(this, HomeNewActivity.class));
                finish();
                closeScreenTransition(this);
                break;
            case R.id.nav_more:
                bundle = new Bundle();
                bundle.putString("Restaurant_List", "rest_footer_more");
                mFirebaseAnalytics.logEvent("rest_footer_more", bundle);
                // The side menu exists only after setup has run in onCreate or in the dialog's No
                // branch.
                sideNavBar.showMenu();
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_filter:
                bundle = new Bundle();
                bundle.putString("Restaurant_List", "rest_filter_icon");
                mFirebaseAnalytics.logEvent("rest_filter_icon", bundle);
                onFilterClicked();
                break;
            case R.id.imv_search:
                bundle = new Bundle();
                bundle.putString("Restaurant_List", "rest_footer_favorite");
                mFirebaseAnalytics.logEvent("rest_footer_favorite", bundle);
                startActivity(new Intent(this, FavoritesActivity.class));
                openScreenTransition(this);
                break;
        }
    }

    /**
     * Shows the first pending review only. The close and rate listeners are rebound on each call,
     * and rating passes that review to the rating bottom sheet.
     */
    private void setPendingReviews(RestPendingReviewResponse reviewResponse) {
        mTxvReviewText.setText(((RestPendingReview) reviewResponse.getRestPendingReview().get(0)).getReviewText());
        mTxvReviewSubText.setText(((RestPendingReview) reviewResponse.getRestPendingReview().get(0)).getReviewSubText());
        mCardPendingReview.setVisibility(View.VISIBLE);
        imvClose.setOnClickListener(v -> mCardPendingReview.setVisibility(View.GONE));
        mTxvRate.setOnClickListener(view -> {
            BottomSheetRestRate bottomSheetRate = new BottomSheetRestRate();
            bundle = new Bundle();
            bundle.putString("Code_Home_Screen", "btn_rate_click");
            mFirebaseAnalytics.logEvent("btn_rate_click", bundle);

            Bundle args = new Bundle();
            args.putSerializable("pending_review", (Serializable) reviewResponse.getRestPendingReview().get(0));
            bottomSheetRate.setArguments(args);
            bottomSheetRate.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);
            bottomSheetRate.show(getSupportFragmentManager(), bottomSheetRate.getTag());
        });
    }

    /**
     * All eight requests run in parallel, each on its own new thread, and are observed on the main
     * thread. Observable.zip waits for one emission from each and passes them on as one array in
     * the order added. If any request errors, onError runs and onComplete does not, so
     * displayRestaurant is skipped.
     */
    private void loadRestaurants() {
        locationId = getDataManager().getDeliveryLocation().value;
        // Every load starts again from the first slice, so paging restarts from there too.
        currentPage = PAGE_START;
        isLastPage = false;
        try {
            HashMap<String , Object> map = new HashMap<>();
            // The recent-orders call takes its parameters as a map rather than as separate
            // arguments.
            map.put("api_id", getDataManager().ensureLogin().apiId);
            List<Observable<?>> requests = new ArrayList<>();

            // The first slice is always offset 0 with 20 items, matching PAGE_START and the step
            // used by the scroll listener.
            requests.add(getApiService().getRestaurantsList(getDataManager().ensureLogin().apiId, getDataManager().getDeliveryLocation().value, "0,20")
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()));

            requests.add(getApiService().getBrandList(getDataManager().ensureLogin().apiId, getDataManager().getDeliveryLocation().value)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()));

            requests.add(getApiService().getFavouriteList(getDataManager().ensureLogin().apiId, getDataManager().getDeliveryLocation().value)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()));

            requests.add(getApiService().getRestTopBanners(getDataManager().ensureLogin().apiId, getDataManager().getSelectedCity().id, getDataManager().getDeliveryLocation().value)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()));

            requests.add(getApiService().getOfferBanners(getDataManager().ensureLogin().apiId, getDataManager().getSelectedCity().id, getDataManager().getDeliveryLocation().value)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()));

            requests.add(getApiService().getRestaurantCartCount(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()));

            // The quick-meal check takes its location from ensureLocation, while the other calls
            // read getDeliveryLocation directly.
            requests.add(getApiService().quickMealCheck(getDataManager().ensureLogin().apiId, getDataManager().ensureLocation().value)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()));

            requests.add(getApiService().getRecentOrders(map)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()));

            // onSubscribe runs at subscribe time, before any result, so the shimmer shows at once
            // for each load, including loads from refresh, resume and results.
            Observer<Object[]> observer = new Observer<Object[]>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mListLoaderLayout.showContents();
                    mRefreshLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.startShimmer();
                }

                @Override
                public void onNext(Object[] response) {
                    responses = response;
                }

                @Override
                public void onError(Throwable e) {
                    // The error handler updates the loader layout; the shimmer is not stopped
                    // here.
                    ErrorHandler.handleErrorStatus(mListLoaderLayout, e);
                }

                @Override
                public void onComplete() {
                    displayRestaurant(responses);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            };

            // The combiner returns the argument array unchanged, so index order equals request
            // order.
            Observable.zip(requests, args -> args)
                    .subscribe(observer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The badge is updated only in onComplete from the stored response. An error leaves the
     * current badge unchanged.
     */
    private void getRestCartCount() {
        try {
            getApiService().getRestaurantCartCount(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CartCountResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(CartCountResponse response) {
                            mCartCountResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            if (mCartCountResponse.getCartCount().size() > 0) {
                                addCartCountBadge(((CartCount) mCartCountResponse.getCartCount().get(0)).getTotalItems());
                            } else {
                                addCartCountBadge("0");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Runnable orderRunnable;
    /**
     * A Handler built with no arguments posts to the looper of the thread creating the activity,
     * here the main thread. Both the repeated poll and its cancellation use it.
     */
    private final Handler orderHandler = new Handler();

    @Override
    public void getPendingOrders() {
        try {
            getApiService()
                    .getPendingOrder(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            mOrderResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = getDataManager()
                                        .getResponseJson(mOrderResponse);
                                getDataManager().ensureNoError(jsonObject);
                                PendingOrderResponse pendingOrderResponse = gson.fromJson(String.valueOf(jsonObject), PendingOrderResponse.class);
                                setPendingOrderData(pendingOrderResponse);
                            } catch (Exception e) {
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
     * Statuses 0, 1, 3 and 4 show the order card with the processed, accepted, prepared and
     * on-the-way icons. Any other status, including 2, hides the card and looks for a pending
     * review instead. The title and track button are set in every case, even when the card is
     * hidden.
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
                getPendingReview();
                mImgOrderStatus.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_order_delivered_smaller, null));
                break;
        }
        mTxvOrderText.setText(pendingOrderResponse.getPendingOrderData().getStatusTitle());
        mBtnTrack.setText(getString(R.string.track));
        mBtnTrack.setOnClickListener(view -> trackOrder(pendingOrderResponse.getPendingOrderData()));
    }

    /**
     * Sets the shared isFromCard flag before launching. A liveTrack value of 1 opens live
     * tracking, and any other value opens the order-accepted screen, each given the order id.
     */
    private void trackOrder(PendingOrderData pendingOrderData) {
        UiUtils.isFromCard = true;
        bundle = new Bundle();
        bundle.putString("Rest_list_Screen", "btn_track_click");
        mFirebaseAnalytics.logEvent("btn_track_click", bundle);
        Intent intent;
        if (pendingOrderData.getLiveTrack() == 1) {
            intent = new Intent(this, LiveTrackingActivity.class);
        }else {
            intent = new Intent(this, OrderAcceptedActivity.class);
        }
        intent.putExtra("key_order_id", pendingOrderData.getOrderId());
        startActivity(intent);
    }

    /**
     * On any parse or error-check failure both cards are hidden, so a failed review lookup also
     * clears an order card already on screen.
     */
    public void getPendingReview() {
        try {
            getApiService().getRestaurantPendingReview(getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            mPendingReviewResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = getDataManager()
                                        .getResponseJson(mPendingReviewResponse);
                                getDataManager().ensureNoError(jsonObject);
                                RestPendingReviewResponse restPendingReviewResponse = gson.fromJson(String.valueOf(jsonObject), RestPendingReviewResponse.class);
                                setPendingReviews(restPendingReviewResponse);
                            } catch (Exception e) {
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
     * The argument is the "offset,count" text built by the scroll listener, for example "20,20".
     */
    private void loadNextPage(String lastItemId) {
        try {
            getApiService().getRestaurantsList(getDataManager().ensureLogin().apiId, getDataManager().getDeliveryLocation().value, lastItemId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RestaurantListResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RestaurantListResponse restaurantListResponse) {
                            // The old footer is removed and isLoading cleared before the rows are
                            // added, so the listener can trigger the next slice.
                            mRestaurantListAdapter.removeLoadingFooter();
                            isLoading = false;
                            List<RestaurantData> restaurantDataList = new ArrayList<>();
                            if (restaurantListResponse.getRestaurantData() != null) {
                                restaurantDataList = restaurantListResponse.getRestaurantData();
                                mRestaurantListAdapter.addAll(restaurantDataList);
                                mRestaurantListAdapter.addLoadingFooter();
                            } else {
                                // A null slice marks the end; no footer is re-added, and
                                // isLastPage stops the listener from asking again until a full
                                // reload resets it.
                                isLastPage = true;
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Rolling the offset back 20 makes the next scroll request the same
                            // slice again instead of skipping it.
                            currentPage -= 20;
                            isLoading = false;
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void orderAgainValidate(String orderID, String restId) {
        try {
            getApiService().placeSimilarOrderForRestaurantValidate(getDataManager().ensureLogin().apiId, orderID)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shows progress over the list and stops any shimmer that was still
                            // running.
                            mListLoaderLayout.showProgressOverContent();
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(Response<ResponseBody> validateResponse) {
                            similarOrderResponse = validateResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mListLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = getDataManager()
                                        .getResponseJson(similarOrderResponse);
                                getDataManager().ensureNoError(jsonObject);
                                orderAgain(orderID, restId);
                            } catch (Exception e) {
                                ErrorHandler.handleErrorMessage(RestaurantListActivity.this, e);
                                mListLoaderLayout.showContents();
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the order is placed, onComplete clears the progress and opens the restaurant cart for
     * restId; this step does not check the response JSON.
     */
    private void orderAgain(String orderID, String restId) {
        try {
            getApiService().placeSimilarOrderForRestaurant(getDataManager().ensureLogin().apiId, orderID)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<ResponseBody> orderResponse) {
                            similarOrderResponse = orderResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mListLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            mListLoaderLayout.showContents();
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            Intent intent = new Intent(RestaurantListActivity.this, RestaurantCartActivity.class);
                            intent.putExtra("restaurant_id", restId);
                            startActivity(intent);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 333 && resultCode == RESULT_OK && data != null) {
            setData();
            loadRestaurants();
        } else if (requestCode == CODE_FILTER && resultCode == RESULT_OK && data != null) {
            selectedFilter = (List<Filter>) data.getSerializableExtra(KEY_FILTER);
            setData();
            loadRestaurants();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        UiUtils.isPaused = true;
        orderHandler.removeCallbacks(orderRunnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        orderHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        orderHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        getDataManager().setIsFoodDelivery(false);
        Intent intent = new Intent(this, HomeNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        closeScreenTransition(this);
    }

    @Override
    public void locationChanged() {
        onResume();
        setData();
    }

    @Override
    public void openMapScreen() {
        startActivity(new Intent(this, MapsActivity.class));
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
    }

    @Override
    public void userLogout() {
        App.getDataManager().setLoggedInUser(null);
        startActivityWithRedirect(LoginSelectionActivity.class, HomeNewActivity.class, true, true);
    }

    @Override
    public void showCart() {
        startActivity(new Intent(this, DiningCartActivity.class));
        openScreenTransition(this);
    }

    @Override
    public void showHistory() {
        OrderHistoryNewActivity.exitRequested = true;
        Intent intent = new Intent(this, OrderHistoryNewActivity.class);
        intent.putExtra("tab", 0);
        startActivity(intent);
        openScreenTransition(this);
    }

}
