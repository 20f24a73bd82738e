/*
 * Drives the pickup home screen: a vertical list whose first five rows are fixed sections
 * (location, top banners, recent orders, favourite choices, filters), followed by paged restaurant
 * rows, with pending-order cards, a cart bar and auto-scrolling carousels around it. reloadContent
 * first lays down placeholder rows and then starts the section loaders, and each loader replaces
 * the row at its fixed index when its response completes. Each Rx observer stores the emitted
 * value in a field in onNext and acts on it only in onComplete, so results pass through those
 * response fields rather than through parameters. Paging, sorting and reloads share pageOffset,
 * sortKey, loadingMore, noRestaurants and restaurantsReady. The lifecycle methods start and remove
 * the timed handlers that poll pending orders and rotate the carousels.
 */
package com.lorrovia.androidapp.ui.pickup.pickuphome;

import app.ui.binding.SwipeListBinding;

import app.list.HomeActionListener;
import app.list.OffersAdapter;
import app.list.ReferralBottomSheet;
import app.list.RestaurantListAdapter;
import app.list.TopRestaurantBottomSheet;
import app.list.TopBannerAdapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.address.picker.LocationPickerListener;
import app.error.ErrorDisplay;
import app.ui.adapters.PendingOrderClickListener;
import app.ui.base.DrawerBaseActivity;
import app.ui.filter.EndlessScrollListener;
import app.ui.adapters.PendingOrderDelegate;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LineIndicatorDecoration;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.SpacingItemDecoration;
import com.lorrovia.androidapp.core.ViewAnimations;
import com.lorrovia.androidapp.core.WrapContentLinearLayoutManager;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.cart.CartListAllData;
import com.lorrovia.androidapp.models.cart.CartListAllResponse;
import com.lorrovia.androidapp.models.pendingorder.PendingOrderData;
import com.lorrovia.androidapp.models.pendingorder.PendingOrderResponse;
import com.lorrovia.androidapp.models.recentorder.RecentOrder;
import com.lorrovia.androidapp.models.recentorder.RecentOrderResponse;
import com.lorrovia.androidapp.models.referral.ReferralStatusResponse;
import com.lorrovia.androidapp.models.restaurantlist.BrandData;
import com.lorrovia.androidapp.models.restaurantlist.BrandsResponse;
import com.lorrovia.androidapp.models.restaurantlist.EveryOneFavorite;
import com.lorrovia.androidapp.models.restaurantlist.EveryOneFavoriteResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceResponse;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;
import com.lorrovia.androidapp.models.restaurantlist.FilterListResponse;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;
import com.lorrovia.androidapp.models.restaurantlist.OffersResponse;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantListResponse;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerData;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerResponse;
import com.lorrovia.androidapp.models.toprestaurant.TopRestaurant;
import com.lorrovia.androidapp.models.toprestaurant.TopRestaurantResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.favorite.FavoritesActivity;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.lorrovia.androidapp.ui.pickup.orderdetails.PickupDetailsActivity;
import com.lorrovia.androidapp.ui.pickup.pickupcart.PickupCartActivity;
import com.lorrovia.androidapp.ui.pickup.pickupfilter.PickupFilterActivity;
import com.lorrovia.androidapp.ui.pickup.pickupmenu.PickupMenuActivity;
import com.lorrovia.androidapp.ui.pickup.pickuprestlist.PickupRestListActivity;
import com.lorrovia.androidapp.ui.pickup.pickupsearch.PickupSearchActivity;
import com.lorrovia.androidapp.ui.profile.ProfileNewActivity;
import com.lorrovia.androidapp.ui.restauranthome.FilterSheetFragment;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.lorrovia.androidapp.ui.restauranthome.TopRestaurantAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.Observable;

import org.json.JSONObject;

import productflavor.MapsActivity;

import retrofit2.Response;

import io.reactivex.disposables.Disposable;

import androidx.appcompat.content.res.AppCompatResources;

import transitions.ActivityTransitions;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.computation;
import static io.reactivex.schedulers.Schedulers.io;

/**
 * Acts as the listener for the list adapter, the location picker, pending-order cards, the filter
 * sheet and the top-restaurant sheet, so most public methods are callbacks that answer or react to
 * those components; constant answers such as isPickupMode and isDeliveryDisabled make the adapter
 * treat this screen as pickup only.
 */
public class PickupHomeActivity extends DrawerBaseActivity implements HomeActionListener, LocationPickerListener, PendingOrderClickListener, FilterSheetFragment.FilterSheetListener, TopRestaurantAdapter.TopRestaurantListener {

    /**
     * Shared by the click handlers, each of which replaces it with a fresh Bundle before logging,
     * so no keys carry over from one event to the next.
     */
    private Bundle analyticsBundle;
    private SwipeListBinding binding;
    private FirebaseAnalytics analytics;
    private RestaurantListAdapter adapter;
    private WrapContentLinearLayoutManager layoutManager;
    private LocationManager locationManager;
    private LocationListener locationListener;
    //Filters
    public final String filterKey = "key_filter";
    /**
     * Value of the last entry picked in the filter sheet; onReset copies it into both sort fields
     * before reloading.
     */
    private String lastFilterValue = "";
    /**
     * Cart entries from the last loadCart; only the first entry drives the cart bar, and any
     * failure while parsing or showing resets it to an empty list.
     */
    private List cartItems;
    //Responses
    private TopBannerResponse topBannersResponse;
    private RecentOrderResponse recentOrdersResponse;
    private TopRestaurantResponse topRestaurantsResponse;
    private FavouriteChoiceResponse favouriteChoicesResponse;
    private EveryOneFavoriteResponse everyoneFavoritesResponse;
    private FilterListResponse filterListResponse;
    private RestaurantListResponse restaurantListResponse;
    private Response cartResponse;
    private Response reorderResponse;
    /**
     * Result of the zipped first-page request: index 0 is the restaurant list, 1 the trending
     * brands and 2 the sponsored offers, matching the order in which loadRestaurantList adds the
     * observables.
     */
    private Object[] responses;
    private ReferralStatusResponse referralStatusResponse;
    /**
     * True only when the referral status call completes with an allow flag of 1; it is reported
     * through isLoggedIn, and any error leaves it false.
     */
    private boolean referralAllowed;
    private Response pendingOrdersResponse;
    //For Load more listener
    private boolean loadingMore = false;
    /**
     * Set once a page request returns no restaurant data; reported through isLastPage and cleared
     * by loadRestaurantList.
     */
    private boolean noRestaurants = false;
    /**
     * Raised in onPause and cleared in onResume; the pending-orders poll checks it before fetching
     * and before rescheduling itself.
     */
    private boolean inBackground;
    /**
     * Offset of the last requested restaurant page; it moves forward and back in steps of 15 and
     * returns to 0 on every full list load.
     */
    private int pageOffset = 0;
    private final Gson gson = new Gson();
    private Location lastLocation;
    //For Sort
    private String sortKey = "relevance";
    private String currentSort = "relevance";
    private boolean firstLoad = true;
    //Tracks the last loaded location to detect changes
    private String lastLoadedLocationId = "";
    /**
     * Counts only sections whose loader replaced the placeholder with non-empty data; empty or
     * failed sections do not add to it.
     */
    private int loadedSections;                     // Sections loaded so far
    private Runnable bannerRunnable;
    /**
     * Each handler here is created on the activity's thread and runs one repeating runnable; the
     * runnable is kept in a field so the lifecycle methods can remove it by reference.
     */
    private final Handler bannerHandler = new Handler();
    /**
     * True while the category tab icons are expanded, so showSearchMode and showFavoritesMode run
     * their collapse or expand animation only on an actual change.
     */
    private boolean gridMode = true;
    /**
     * Armed by the first back press and cleared by a 2000 ms timer; a second press while it is set
     * exits.
     */
    boolean exitPending = false;
    private Runnable secondBannerRunnable;
    private final Handler secondBannerHandler = new Handler();
    private Runnable pendingOrdersRunnable;
    private final Handler pendingOrdersHandler = new Handler();
    private MultiTypeAdapter pendingOrdersAdapter;
    /**
     * Written by setCardView and read back by the adapter through isCardView.
     */
    private boolean promoVisible = true;
    // Set to true only after restaurants + offers + brands are fully loaded
    private boolean restaurantsReady = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetNavigation();
        binding = SwipeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        analytics = FirebaseAnalytics.getInstance(this);

        // The endless scroll listener reads this same layout manager to decide when to page, and
        // the view cache keeps up to 20 off-screen rows bound instead of recycling them.
        adapter = new RestaurantListAdapter(PickupHomeActivity.this);
        layoutManager = new WrapContentLinearLayoutManager(PickupHomeActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.restaurantList.setLayoutManager(layoutManager);
        binding.restaurantList.addItemDecoration(new SpacingItemDecoration(40, false));
        binding.restaurantList.setAdapter(adapter);
        binding.restaurantList.setItemViewCacheSize(20);

        // initLayout raises loadingMore, styles the tabs and runs the first reloadContent, so the
        // placeholders and network calls are already under way before the scroll listener is
        // attached.
        initLayout();

        binding.locationText.setOnClickListener(this::onLocationClicked);

        // Reports whether the list sits at its top, which switches the action button between
        // favorites and search, and requests further rows only through loadMore.
        binding.restaurantList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            protected void onAtTopChanged(boolean favoritesMode) {
                if (favoritesMode) {
                    showFavoritesMode();
                } else {
                    showSearchMode();
                }
            }

            @Override
            public boolean isLastPage() {
                return noRestaurants;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            protected void loadMore() {
                // Paging waits until restaurantsReady is set by the first page. Example: after the
                // first page "0,15", the next call moves the offset to 15 and requests "15,15",
                // and the one after that requests "30,15".
                if (!restaurantsReady) return;
                Log.d("NextLoad", "Load nect page");
                loadingMore = true;
                pageOffset = pageOffset + 15;
                loadRestaurantPage(pageOffset + "," + 15);
            }
        });

        binding.profileButton.setOnClickListener(this::openChat);
        // Pull-to-refresh resets paging and sort to relevance before rebuilding every section.
        binding.swipeRefresh.setOnRefreshListener(PickupHomeActivity.this::reloadAll);
        binding.filterButton.setOnClickListener(this::openFilter);
        binding.categoryTabs.groceryTab.getRoot().setOnClickListener(this::openGrocery);
        binding.categoryTabs.deliveryTab.getRoot().setOnClickListener(this::openFoodDelivery);

        // Pending-order cards use a multi-type adapter with a single delegate for
        // PendingOrderData; they are laid out horizontally and PagerSnapHelper snaps them one card
        // at a time.
        pendingOrdersAdapter = new MultiTypeAdapter(this, this);
        binding.pendingOrdersList.setFocusable(false);
        pendingOrdersAdapter.register(PendingOrderData.class, new PendingOrderDelegate());

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(PickupHomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.pendingOrdersList.setLayoutManager(horizontalLayoutManagaer);

        LineIndicatorDecoration decoration = new LineIndicatorDecoration();
        binding.pendingOrdersList.addItemDecoration(decoration);
        binding.pendingOrdersList.setAdapter(pendingOrdersAdapter);

        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(binding.pendingOrdersList);
        // Location updates are requested last; without the permission this only asks for it, and
        // onRequestPermissionsResult repeats the call once the permission is granted.
        requestLocation();

        binding.languageButton.setOnClickListener(this::onLanguageClicked);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the running instance rebuilds every section, with paging and sort reset.
        reloadAll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 222 comes from openCityPicker. The chosen UserAddress is copied into new
        // location and city models for the session and then sent as the server-side default.
        // Nothing is reloaded here: onActivityResult runs before onResume, and onResume reloads if
        // the session's delivery location id no longer matches lastLoadedLocationId.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 222) {
                UserAddress userAddress = (UserAddress) data.getSerializableExtra("address");
                com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
                location.name = userAddress.getLocationName();
                location.nameAr = userAddress.getLocationNameAr();
                location.value = userAddress.getLocationId();
                location.city = new City();
                location.city.id = userAddress.getLocCityId();
                location.city.name = userAddress.getCityName();
                location.city.nameAr = userAddress.getCityNameAr();

                getUserSession().setLocation(location, true);
                getUserSession().setCity(location.city, true);
                setDefaultAddress(userAddress.getAddressId());
            }

        }
    }

    @Override
    protected void refreshContent() {
        // Overrides the base activity's refresh hook: it sets firstLoad and then rebuilds
        // everything the same way pull-to-refresh does.
        firstLoad = true;
        reloadAll();
    }

    /**
     * Sets the label and leading icon of all three category tabs. The pickup tab alone gets a
     * background tint, its own text colour and an icon tint that differs from the other two, so it
     * stands apart from the delivery and grocery tabs. Glide loads the larger tab images from
     * drawables.
     */
    private void styleSectionHeaders() {
        binding.categoryTabs.deliveryTab.label.setText(getString(2131951905));
        binding.categoryTabs.groceryTab.label.setText(getString(2131952051));
        binding.categoryTabs.pickupTab.label.setText(getString(2131952351));

        Drawable pickupIcon   = DrawableCompat.wrap(AppCompatResources.getDrawable(this, 2131231385));
        DrawableCompat.setTint(pickupIcon, getColor(2131100911));
        Drawable deliveryIcon = DrawableCompat.wrap(AppCompatResources.getDrawable(this, 2131231261));
        DrawableCompat.setTint(deliveryIcon, getColor(2131100883));
        Drawable groceryIcon  = DrawableCompat.wrap(AppCompatResources.getDrawable(this, 2131231268));
        DrawableCompat.setTint(groceryIcon, getColor(2131100883));

        binding.categoryTabs.deliveryTab.label.setCompoundDrawablesRelativeWithIntrinsicBounds(deliveryIcon, null, null, null);
        binding.categoryTabs.groceryTab.label.setCompoundDrawablesRelativeWithIntrinsicBounds(groceryIcon, null, null, null);
        binding.categoryTabs.pickupTab.label.setCompoundDrawablesRelativeWithIntrinsicBounds(pickupIcon, null, null, null);
        binding.categoryTabs.pickupTab.getRoot().setBackgroundTintList(AppCompatResources.getColorStateList(this, 2131099722));
        binding.categoryTabs.pickupTab.label.setTextColor(getColor(2131100889));

        Glide.with(PickupHomeActivity.this).load(ContextCompat.getDrawable(this, 2131231488)).into(binding.categoryTabs.deliveryTab.icon);
        Glide.with(PickupHomeActivity.this).load(ContextCompat.getDrawable(this, 2131231384)).into(binding.categoryTabs.pickupTab.icon);
        Glide.with(PickupHomeActivity.this).load(ContextCompat.getDrawable(this, 2131231491)).into(binding.categoryTabs.groceryTab.icon);
    }

    private void initLayout() {
        // loadingMore is raised before the first load so that the scroll listener cannot request a
        // second page while the first is still pending; onRestaurantsLoaded lowers it.
        loadingMore = true;
        styleSectionHeaders();
        reloadContent();
    }

    /**
     * Three loader rows stand in for restaurants until the first page arrives. The same
     * RestaurantData instance is added three times, so any change to it shows on all three rows.
     */
    private List createRestaurantPlaceholders() {
        List items = new ArrayList<>();
        RestaurantData placeholder = new RestaurantData();
        placeholder.setShowLoader(true);
        items.add(placeholder);
        items.add(placeholder);
        items.add(placeholder);
        return items;
    }

    /**
     * Banner placeholder for list index 1: a type 0 row holding four references to one
     * loader-flagged TopBannerData.
     */
    private RestaurantData createTopBannerPlaceholder() {
        RestaurantData banners = new RestaurantData();
        List<TopBannerData> bannerItems = new ArrayList<>();
        TopBannerData placeholder = new TopBannerData();

        placeholder.setShowLoader(true);
        bannerItems.add(placeholder);
        bannerItems.add(placeholder);
        bannerItems.add(placeholder);
        bannerItems.add(placeholder);

        banners.setRestTopBanners(bannerItems);
        banners.setType(0);
        return banners;
    }

    /**
     * Filter placeholder for index 4: a type 2 row with five references to one loader item.
     */
    private RestaurantData createFilterPlaceholder() {
        RestaurantData filters = new RestaurantData();
        List<FilterListData> filterItems = new ArrayList<>();
        FilterListData placeholder = new FilterListData();

        placeholder.setShowLoader(true);
        filterItems.add(placeholder);
        filterItems.add(placeholder);
        filterItems.add(placeholder);
        filterItems.add(placeholder);
        filterItems.add(placeholder);

        filters.setType(2);
        filters.setFilterListData(filterItems);
        return filters;
    }

    /**
     * Favourite-choices placeholder for index 3: a type 4 row in which both the response and its
     * six shared items are flagged to show a loader.
     */
    private RestaurantData createFavouritePlaceholder() {
        RestaurantData favItems = new RestaurantData();
        FavouriteChoiceResponse favData = new FavouriteChoiceResponse();
        List<FavouriteChoiceData> favChoices = new ArrayList<>();
        FavouriteChoiceData placeholder = new FavouriteChoiceData();

        favData.setShowLoader(true);
        placeholder.setShowLoader(true);

        favChoices.add(placeholder);
        favChoices.add(placeholder);
        favChoices.add(placeholder);
        favChoices.add(placeholder);
        favChoices.add(placeholder);
        favChoices.add(placeholder);

        favData.setFavouriteChoiceData(favChoices);
        favItems.setType(4);
        favItems.setFavChoices(favData);

        return favItems;
    }

    /**
     * Recent-orders placeholder for index 2: a type 1 row in which both the response and its four
     * shared items are flagged as loaders.
     */
    private RestaurantData createRecentOrderPlaceholder() {
        RestaurantData orderItems = new RestaurantData();
        RecentOrderResponse orderData = new RecentOrderResponse();
        List<RecentOrder> recentOrders = new ArrayList<>();
        RecentOrder placeholder = new RecentOrder();

        orderData.setShowLoader(true);
        placeholder.setShowLoader(true);

        recentOrders.add(placeholder);
        recentOrders.add(placeholder);
        recentOrders.add(placeholder);
        recentOrders.add(placeholder);

        orderData.setRecentOrders(recentOrders);
        orderItems.setType(1);
        orderItems.setRecentOrders(orderData);

        return orderItems;
    }

    /**
     * Clears the adapter and lays down the fixed layout the loaders depend on: index 0 is the
     * location row (type -1), 1 banners, 2 recent orders, 3 favourite choices, 4 filters, then
     * three restaurant placeholders from index 5. Each loader later writes to its own fixed index,
     * so inserting or removing a row before index 4 changes which row a later replaceItem reaches.
     */
    private void buildSections() {
        RestaurantData locationPlaceholder = new RestaurantData();
        locationPlaceholder.setType(-1);
        adapter.clearItems();

        List sectionItems = new ArrayList<>();
        sectionItems.add(0, locationPlaceholder);
        sectionItems.add(1, createTopBannerPlaceholder());
        sectionItems.add(2, createRecentOrderPlaceholder());
        sectionItems.add(3, createFavouritePlaceholder());
        sectionItems.add(4, createFilterPlaceholder());
        sectionItems.addAll(createRestaurantPlaceholders());

        adapter.addItems(sectionItems);
    }

    private void onLocationClicked(View view) {
        // Logs the location tap and opens the dialog that showDialogFragment provides.
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List", "Location_clicked");

        analytics.logEvent("Restaurant_List", analyticsBundle);
        showDialogFragment();
    }

    /**
     * Builds the header text from the session. A displayText, when present, takes priority, and
     * its Arabic form is used when the session language is ar. Otherwise the label is the location
     * name followed by ", " and the city name, each in the chosen language: a name X in city Y
     * reads "X, Y", and a missing name gives ", Y". With no location or no city in the session,
     * the picker dialog opens instead.
     */
    private void updateLocationLabel() {
        if (getUserSession().getDeliveryLocation() != null && getUserSession().getSelectedCity() != null) {
            String locationString = "";
            if (getUserSession().getDeliveryLocation().displayText != null) {
                if (getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
                    locationString = getUserSession().getDeliveryLocation().displayTextAr;
                } else {
                    locationString = getUserSession().getDeliveryLocation().displayText;
                }
            } else {
                if (getUserSession().getDeliveryLocation().name != null) {
                    if (getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
                        locationString = getUserSession().getDeliveryLocation().nameAr;
                    } else {
                        locationString = getUserSession().getDeliveryLocation().name;
                    }
                }

                if (getUserSession().getSelectedCity().name != null) {
                    if (getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
                        locationString += (", " + getUserSession().getSelectedCity().nameAr);
                    } else {
                        locationString += (", " + getUserSession().getSelectedCity().name);
                    }
                }
            }

            binding.locationText.setText(locationString);
        } else {
            showDialogFragment();
        }
    }

    /**
     * Opens the pickup cart for the restaurant and branch of the given cart entry; showCart binds
     * it to the view-cart button.
     */
    private void openCart(CartListAllData itemsInCart, View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List_Pickup", "rest_footer_cart");

        analytics.logEvent("rest_cart", analyticsBundle);
        Intent myIntent = new Intent(this, PickupCartActivity.class);
        myIntent.putExtra("restaurant_id", itemsInCart.getRestId());
        myIntent.putExtra("branch_id", itemsInCart.getBranchId());
        startActivity(myIntent);
    }

    /**
     * Registers a listener only when fine location is already granted; otherwise it asks for the
     * permission with request code 200.
     */
    private void requestLocation() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // When GPS is on, the coordinates saved come from the first enabled provider
                    // that has a last-known position, not from the location passed in. If none has
                    // one, the listener stays registered and tries again on the next update. Once
                    // coordinates are stored, the listener removes itself, so each registration
                    // writes the session coordinates at most once.
                    if (isGpsEnabled(PickupHomeActivity.this)) {
                        if (location != null) {
                            if (ContextCompat.checkSelfPermission(PickupHomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(PickupHomeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                            } else {
                                if (locationManager != null) {
                                    // lastLocation keeps the GPS provider's last-known position,
                                    // but the coordinates stored below come from the provider
                                    // loop.
                                    lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                    // First provider that has a last known location
                                    Location providerLocation = null;
                                    for (String provider : locationManager.getProviders(true)) {
                                        providerLocation = locationManager.getLastKnownLocation(provider);
                                        if (providerLocation != null) {
                                            break;
                                        }
                                    }
                                    if (providerLocation == null) {
                                        return;
                                    }
                                    getUserSession().setCoordinates(providerLocation.getLatitude(), providerLocation.getLongitude());
                                    locationManager.removeUpdates(locationListener);

                                    Log.d("get_location", "location");
                                }
                            }
                        }
                    } else {
                        // With GPS off, the gate is isNetworkEnabled, which tests for an active
                        // mobile or Wi-Fi connection rather than for a location provider; the
                        // network provider's last-known position is then stored and the listener
                        // removed.
                        if (isNetworkEnabled(PickupHomeActivity.this)) {
                            if (locationManager != null) {
                                lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                if (lastLocation != null) {
                                    getUserSession().setCoordinates(lastLocation.getLatitude(), lastLocation.getLongitude());
                                    locationManager.removeUpdates(locationListener);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Updates come from the network provider every 1000 ms or every 1 m of movement;
            // onDestroy removes the listener if it is still registered.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, locationListener);
        }
    }

    /**
     * True when the GPS location provider is switched on; it says nothing about whether a position
     * is available.
     */
    private boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True only for an active connection of mobile or Wi-Fi type; any other type, or no active
     * network, gives false.
     */
    private boolean isNetworkEnabled(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = cm.getActiveNetworkInfo();
        if (nInfo != null) {
            int networkType = nInfo.getType();
            if ((networkType ==
                    ConnectivityManager.TYPE_MOBILE) ||
                    (networkType == ConnectivityManager.TYPE_WIFI)) {
                return true;
            }
        }
        return false;
    }

    private void onLanguageClicked(View view) {
        switchLanguage();
    }

    /**
     * Bound to the profile button: it logs the tap, opens ProfileNewActivity and applies the
     * shared enter transition.
     */
    private void openChat(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List", "setting_menu_click");

        analytics.logEvent("Restaurant_List", analyticsBundle);
        startActivity(new Intent(this, ProfileNewActivity.class));
        ActivityTransitions.applyEnterTransition(this);
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            finishAffinity();
        } else {
            exitPending = true;
            Toast.makeText(this, getString(2131952376), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(this::resetExitPending, 2000);
        }
    }

    private void resetExitPending() {
        exitPending = false;
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderLayout;
    }

    /**
     * Placeholders come first so that every later replaceItem has a row to replace, and
     * restaurantsReady is cleared so paging waits for the new first page. Top restaurants are
     * fetched only while the static DialogUtils flag is unset, and the flag is set straight away,
     * so that sheet is requested at most once while the flag stays set. Recent orders start 1000
     * ms after the other loaders.
     */
    void reloadContent() {
        restaurantsReady = false;
        buildSections();
        loadReferralStatus();
        if (!DialogUtils.topRestaurantsShown) {
            loadTopRestaurants();
            DialogUtils.topRestaurantsShown = true;
        }
        loadFavouriteChoices();
        loadFilterList();
        loadRestaurantList();
        new Handler().postDelayed(this::loadRecentOrders, 1000);
        loadTopBanners();
    }

    /**
     * Full reset used by pull-to-refresh, new intents, location changes and the picker: the page
     * offset and both sort fields return to their defaults before reloadContent, and the refresh
     * spinner stops at once rather than when data arrives.
     */
    private void reloadAll() {
        pageOffset = 0;

        //reset persistent sort whenever reloading list
        currentSort = "relevance";
        sortKey = "relevance";

        reloadContent();
        binding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Merges the zipped first-page responses. A sponsored-offers row (type 5) goes at index 5 when
     * there are more than four restaurants, otherwise at the end. A trending-brands row (type 6)
     * then goes at index 11 when the list, now counting the offers row, has more than ten entries,
     * otherwise at the end. Example: 15 restaurants put offers at 5 and brands at 11 of 17 rows; 3
     * restaurants put offers at 3 and brands at 4.
     */
    private void buildRestaurantList() {
        RestaurantListResponse listResponse = (RestaurantListResponse) responses[0];
        BrandsResponse brands = (BrandsResponse) responses[1];
        OffersResponse offers = (OffersResponse) responses[2];

        // A null list stops here, which leaves the placeholders showing and restaurantsReady false
        // until the next rebuild.
        if (listResponse.getRestaurantData() == null) return;
        List data = listResponse.getRestaurantData();

        if (offers.getOffersData() != null && offers.getOffersData().size() > 0) {
            RestaurantData sponsored = new RestaurantData();
            sponsored.setType(5);
            sponsored.setSponsored(offers);

            if (data.size() > 4) {
                data.add(5, sponsored);
            } else {
                data.add(sponsored);
            }
        }

        if (brands.getBrandData() != null && brands.getBrandData().size() > 0) {
            RestaurantData brandSection = new RestaurantData();
            brandSection.setType(6);
            brandSection.setTrendingBrands(brands);

            if (data.size() > 10) {
                data.add(11, brandSection);
            } else {
                data.add(brandSection);
            }
        }

        // The adapter drops its trailing rows now, the merged list is appended 400 ms later, and
        // markRestaurantsReady sets the flag again at 1500 ms, after both timers have fired.
        adapter.removeLastItems();

        new Handler().postDelayed(() -> onRestaurantsLoaded(data), 400);
        new Handler().postDelayed(this::markRestaurantsReady, 1500);
    }

    /**
     * Fetches the referral status for the session user. onComplete reads the allow flag from the
     * stored response, while an error, or an exception while building the call, sets
     * referralAllowed to false.
     */
    private void loadReferralStatus() {
        try {
            createApiService()
                    .getReferralStatus(getUserSession().getUser().apiId)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            referralAllowed = referralStatusResponse.getAllowFlag() == 1;
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((ReferralStatusResponse) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(ReferralStatusResponse r) {
                            referralStatusResponse = r;
                        }

                        @Override
                        public void onError(Throwable t) {
                            referralAllowed = false;
                        }
                    });
        } catch (Exception e) {
            referralAllowed = false;
        }
    }

    @Override
    public boolean isLoggedIn() {
        return referralAllowed;
    }

    @Override
    public void onRetry() {
        ReferralBottomSheet referralSheet = new ReferralBottomSheet();
        referralSheet.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
        referralSheet.show(getSupportFragmentManager(), referralSheet.getTag());
    }

    /**
     * Loads top banners for the user, city and location, then replaces the index 1 placeholder.
     * Only a non-empty list counts toward loadedSections; an empty list, a null list and an error
     * all replace the placeholder with an empty type 0 row, so the loader row goes away.
     */
    private void loadTopBanners() {
        try {
            createApiService()
                    .getTopBanners(
                            getUserSession().getUser().apiId,
                            getUserSession().getSelectedCity().id,
                            getUserSession().getDeliveryLocation().value
                    )
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            if (topBannersResponse.getTopBannerData() != null) {
                                if (topBannersResponse.getTopBannerData().size() > 0) {
                                    RestaurantData banners = new RestaurantData();
                                    banners.setRestTopBanners(topBannersResponse.getTopBannerData());
                                    banners.setType(0);
                                    adapter.replaceItem(1, banners);
                                    loadedSections++;
                                } else {
                                    RestaurantData empty = new RestaurantData();
                                    List<TopBannerData> emptyBanners = new ArrayList<>();
                                    new TopBannerData();
                                    empty.setRestTopBanners(emptyBanners);
                                    empty.setType(0);
                                    adapter.replaceItem(1, empty);
                                }
                            } else {
                                RestaurantData empty = new RestaurantData();
                                empty.setRestTopBanners(new ArrayList<>());
                                empty.setType(0);
                                adapter.replaceItem(1, empty);
                            }
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((TopBannerResponse) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(TopBannerResponse response) {
                            topBannersResponse = response;
                        }

                        @Override
                        public void onError(Throwable t) {
                            RestaurantData empty = new RestaurantData();
                            empty.setRestTopBanners(new ArrayList<>());
                            empty.setType(0);
                            adapter.replaceItem(1, empty);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Runs 1000 ms after the other loaders. It sends the user and location ids as a map and
     * replaces index 2: a non-empty list becomes a type 1 row, while a null or empty list, or an
     * error, becomes a type 1 row with an empty list and an empty message.
     */
    private void loadRecentOrders() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("loc_id", getUserSession().getDeliveryLocation().value);
            createApiService()
                    .getRecentOrders(params)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            if (recentOrdersResponse.getRecentOrders() != null) {
                                if (recentOrdersResponse.getRecentOrders().size() > 0) {
                                    RestaurantData recentOrders = new RestaurantData();
                                    recentOrders.setType(1);
                                    recentOrders.setRecentOrders(recentOrdersResponse);
                                    adapter.replaceItem(2, recentOrders);
                                    loadedSections++;
                                } else {
                                    RestaurantData empty = new RestaurantData();
                                    RecentOrderResponse emptyOrders = new RecentOrderResponse();
                                    emptyOrders.setRecentOrders(new ArrayList<>());
                                    emptyOrders.setMessage("");
                                    empty.setRecentOrders(emptyOrders);
                                    empty.setType(1);
                                    adapter.replaceItem(2, empty);
                                }
                            } else {
                                RestaurantData empty = new RestaurantData();
                                RecentOrderResponse emptyOrders = new RecentOrderResponse();
                                emptyOrders.setRecentOrders(new ArrayList<>());
                                emptyOrders.setMessage("");
                                empty.setRecentOrders(emptyOrders);
                                empty.setType(1);
                                adapter.replaceItem(2, empty);
                            }
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((RecentOrderResponse) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(RecentOrderResponse orders) {
                            recentOrdersResponse = orders;
                        }

                        @Override
                        public void onError(Throwable t) {
                            RestaurantData empty = new RestaurantData();
                            RecentOrderResponse emptyOrders = new RecentOrderResponse();
                            emptyOrders.setRecentOrders(new ArrayList<>());
                            emptyOrders.setMessage("");
                            empty.setRecentOrders(emptyOrders);
                            empty.setType(1);
                            adapter.replaceItem(2, empty);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Second step of a reorder, called by onReorder once prepareReorder has passed. It asks the
     * server to rebuild the cart from the old order, then hides the loader and opens the pickup
     * cart for the order's menu id. The loader that onReorder showed stays up until this call
     * ends, whether it succeeds or fails.
     */
    private void reorder(RecentOrder recentOrder) {
        try {
            analyticsBundle = new Bundle();
            analyticsBundle.putString("Restaurant_List_Pickup", "order_again");
            analytics.logEvent("order_again", analyticsBundle);
            createApiService()
                    .reorderCart(getUserSession().getUser().apiId, recentOrder.getOrderId())
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            binding.loaderLayout.hide();
                            Intent myIntent = new Intent(PickupHomeActivity.this, PickupCartActivity.class);
                            myIntent.putExtra("restaurant_id", recentOrder.getMenuId());
                            startActivity(myIntent);
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((Response) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(Response response) {
                            reorderResponse = response;
                        }

                        @Override
                        public void onError(Throwable t) {
                            binding.loaderLayout.hide();
                            ErrorDisplay.showError(PickupHomeActivity.this, t);
                        }
                    });
        } catch (Exception e) {
            binding.loaderLayout.hide();
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Fetches top restaurants with the session search key and filter value, using empty strings
     * when they are unset. The sheet opens only for error 0 with a non-empty list, and not once
     * the activity is finishing or destroyed, because the response can arrive after the screen has
     * closed. Errors are dropped.
     */
    private void loadTopRestaurants() {
        try {
            String searchKey = getUserSession().getSearchKey() != null ? getUserSession().getSearchKey().toString() : "";
            String filterValue = getUserSession().getFilterValue() != null ? getUserSession().getFilterValue().toString() : "";
            createApiService()
                    .getTopRestaurants(
                            getUserSession().getDeliveryLocation().value,
                            getUserSession().getUser().apiId,
                            "30",
                            "0",
                            searchKey,
                            filterValue)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            if (topRestaurantsResponse.getError().intValue() == 0) {
                                if (topRestaurantsResponse.getRestaurantData() == null) return;
                                if (topRestaurantsResponse.getRestaurantData().size() > 0) {
                                    if (isFinishing() || isDestroyed()) return;
                                    TopRestaurantBottomSheet bottomSheetFragment = new TopRestaurantBottomSheet();
                                    Bundle data = new Bundle();
                                    data.putSerializable("top_rest_list", topRestaurantsResponse);
                                    bottomSheetFragment.setArguments(data);
                                    bottomSheetFragment.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
                                    bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                                }
                            }
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((TopRestaurantResponse) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(TopRestaurantResponse response) {
                            topRestaurantsResponse = response;
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Starts 1000 ms after the favourite-choices call ends. On error 0 with results, it inserts a
     * type 7 row at index 3, moving every row from index 3 down by one; otherwise nothing is
     * inserted.
     */
    private void loadEveryoneFavorites() {
        try {
            String searchKey = getUserSession().getSearchKey() != null ? getUserSession().getSearchKey().toString() : "";
            String filterValue = getUserSession().getFilterValue() != null ? getUserSession().getFilterValue().toString() : "";
            createApiService()
                    .getEveryoneFavorites(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value, searchKey, filterValue)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            if (everyoneFavoritesResponse.getError().intValue() == 0
                                    && !everyoneFavoritesResponse.getResults().isEmpty()) {
                                RestaurantData favorites = new RestaurantData();
                                favorites.setType(7);
                                favorites.setEveryOneFavoriteResponse(everyoneFavoritesResponse);
                                adapter.insertItem(3, favorites);
                            }
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((EveryOneFavoriteResponse) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(EveryOneFavoriteResponse o) {
                            everyoneFavoritesResponse = o;
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * When choices exist, index 3 is replaced with a type 4 row. When there are none, or on error,
     * the placeholder at index 3 is removed after 1000 ms. In every case loadEveryoneFavorites is
     * posted 1000 ms later; both posts go to the main looper with the same delay, so the removal
     * is queued first and runs first.
     */
    private void loadFavouriteChoices() {
        try {
            createApiService()
                    .getFavouriteChoices(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            if (favouriteChoicesResponse.getFavouriteChoiceData().size() > 0) {
                                RestaurantData favChoices = new RestaurantData();
                                favChoices.setType(4);
                                favChoices.setFavChoices(favouriteChoicesResponse);
                                adapter.replaceItem(3, favChoices);
                                loadedSections++;
                            } else {
                                new Handler().postDelayed(() -> {
                                    adapter.removeItem(3);
                                }, 1000);
                            }
                            new Handler().postDelayed(() -> {
                                loadEveryoneFavorites();
                            }, 1000);
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((FavouriteChoiceResponse) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(FavouriteChoiceResponse choiceResponse) {
                            favouriteChoicesResponse = choiceResponse;
                        }

                        @Override
                        public void onError(Throwable t) {
                            new Handler().postDelayed(() -> {
                                adapter.removeItem(3);
                            }, 1000);
                            new Handler().postDelayed(() -> {
                                loadEveryoneFavorites();
                            }, 1000);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public boolean isDeliveryDisabled() {
        return true;
    }

    @Override
    public void onChoiceSelected(FavouriteChoiceData data) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List_Pickup", "Choice_clicked");
        analyticsBundle.putString("Choice_Name", data.getName());

        analytics.logEvent("Choice_clicked", analyticsBundle);
        ArrayList items = new ArrayList<>();

        Intent myIntent = new Intent(this, PickupRestListActivity.class);
        Filter filter = new Filter();
        filter.id = data.getId();
        filter.name = data.getName();
        filter.type = data.getParameter();
        items.add(filter);
        myIntent.putExtra(filterKey, items);
        startActivity(myIntent);
        onContextAttached(this);
    }

    @Override
    public void onFavoriteClick(EveryOneFavorite everyOneFavorite) {
        Intent myIntent = new Intent(this, PickupMenuActivity.class);
        myIntent.putExtra("restaurant_id", everyOneFavorite.getId());
        startActivity(myIntent);
        onContextAttached(this);
    }

    /**
     * Loads the filter options with no user parameters, then places a "Sort by" entry, whose title
     * comes from a string resource, at the head of the returned list before replacing index 4.
     * Errors leave the placeholder in place.
     */
    private void loadFilterList() {
        try {
            createApiService()
                    .getFilterList()
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            RestaurantData filterData = new RestaurantData();
                            filterData.setType(2);

                            filterData.setFilterListData(filterListResponse.getFilterListData());
                            FilterListData filterListData = new FilterListData();
                            filterListData.setTitle(getString(2131952539));
                            filterListData.setValue("Sort by");
                            filterData.getFilterListData().add(0, filterListData);

                            adapter.replaceItem(4, filterData);
                            loadedSections++;
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((FilterListResponse) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(FilterListResponse response) {
                            filterListResponse = response;
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Timer target that buildRestaurantList schedules 1500 ms after building the first page.
     */
    private void markRestaurantsReady() {
        restaurantsReady = true;
    }

    /**
     * Appends the first page and a loader row, then drops the loader when the adapter holds fewer
     * than 20 items. Example, counting five section rows: 15 restaurants plus offers and brands
     * make 22 rows, plus the loader, so the loader stays; 3 restaurants make 10 rows plus the
     * loader, so it is removed.
     */
    private void onRestaurantsLoaded(List list) {
        adapter.addItems(list);
        adapter.addLoader();

        if (adapter.getItemCount() < 20) {
            adapter.removeLoader();
        }

        loadingMore = false;

        restaurantsReady = true;
    }

    /**
     * Starts a fresh first page: it records the location id, resets the offset and the last-page
     * flag, and zips three calls: the restaurant list ("0,15" with the current sort key, search
     * key and filter value), trending brands and sponsored offers. zip emits once, after all three
     * have answered. If any call fails, the error is only logged, so the placeholders stay and
     * paging stays blocked until the next rebuild.
     */
    private void loadRestaurantList() {
        restaurantsReady = false;
        // Track which location this data was loaded for so onResume
        // can detect location changes.
        lastLoadedLocationId = getUserSession().getDeliveryLocation().value;
        pageOffset = 0;
        noRestaurants = false;

        Log.d("NextLoad", "Load rest list");

        String searchKey = getUserSession().getSearchKey() != null ? getUserSession().getSearchKey().toString() : "";
        String sortOrder = getUserSession().getFilterValue() != null ? getUserSession().getFilterValue().toString() : "";

        try {
            List batches = new ArrayList<>();
            // Batch 1 — restaurant list (first 15)
            batches.add(
                    createApiService().getRestaurantList(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value, "0,15", sortKey, searchKey, sortOrder).subscribeOn(computation()).observeOn(mainThread())
            );
            // Batch 2 — trending brands
            batches.add(
                    createApiService().getTrendingBrands(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value).subscribeOn(computation()).observeOn(mainThread())
            );
            // Batch 3 — sponsored offers
            batches.add(
                    createApiService().getSponsoredOffers(getUserSession().getUser().apiId, getUserSession().getSelectedCity().id, getUserSession().getDeliveryLocation().value).subscribeOn(computation()).observeOn(mainThread())
            );
            // Combines the three responses into one array
            Observable.zip(batches, results -> (Object[]) results)
                    .subscribe(new Observer() {

                        @Override
                        public void onComplete() {
                            buildRestaurantList();
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((Object[]) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(Object[] results) {
                            responses = results;
                        }

                        @Override
                        public void onError(Throwable t) {
                            LogUtils.logError("Exception occurred while calling api", t);
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Fetches one more page for limitSuffix, given as offset,count. The result is dropped if a
     * rebuild has cleared restaurantsReady in the meantime. Otherwise the loader row is swapped
     * for the new rows plus a fresh loader, and a null list sets noRestaurants, which is reported
     * through isLastPage.
     */
    private void loadRestaurantPage(String limitSuffix) {
        try {
            if (!restaurantsReady) return;
            String searchKey = getUserSession().getSearchKey() != null ? getUserSession().getSearchKey().toString() : "";
            String sortOrder = getUserSession().getFilterValue() != null ? getUserSession().getFilterValue().toString() : "";
            createApiService().getRestaurantList(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value, limitSuffix, sortKey, searchKey, sortOrder).subscribeOn(io()).observeOn(mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            if (!restaurantsReady) return;
                            adapter.removeLoader();
                            loadingMore = false;
                            if (restaurantListResponse.getRestaurantData() != null) {
                                List responseList = restaurantListResponse.getRestaurantData();
                                adapter.addItems(responseList);
                                adapter.addLoader();
                            } else {
                                noRestaurants = true;
                            }
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((RestaurantListResponse) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(RestaurantListResponse response) {
                            restaurantListResponse = response;
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (!restaurantsReady) return;
                            loadingMore = false;
                            // Stepping back leaves pageOffset on the last page that actually
                            // loaded, so the next loadMore adds 15 and requests the failed page
                            // again.
                            pageOffset = pageOffset - 15;
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public boolean isPickupMode(RestaurantData restaurantData) {
        return true;
    }

    @Override
    public void onRestaurantImageClick(RestaurantData data, ShapeableImageView imageView) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List_Pickup", "rest_list_clicked");
        analyticsBundle.putString("Restaurant_Name", data.getName());

        analytics.logEvent("rest_list_clicked", analyticsBundle);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, "banner_image");
        Intent myIntent = new Intent(this, PickupMenuActivity.class);
        myIntent.putExtra("restaurant_id", data.getId());
        myIntent.putExtra("restaurant_image_url", data.getProfileImages().isEmpty() ? null : data.getProfileImages().get(0));
        myIntent.putExtra("rest_name", data.getName());
        myIntent.putExtra("rest_loc", data.getLocated());
        myIntent.putExtra("rest_cusin", data.getCuisine());
        startActivity(myIntent, options.toBundle());
    }

    @Override
    public void onSearchClick() {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List_Pickup", "Search_clicked");

        analytics.logEvent("Search_clicked", analyticsBundle);
        Intent myIntent = new Intent(this, PickupSearchActivity.class);
        myIntent.putExtra("key_input", "");
        startActivity(myIntent);
        onContextAttached(this);
    }

    @Override
    public void setupOffersList(RecyclerView bannerRecyclerView, OffersAdapter adapter) {
        // removeCallbacks with a null token removes every pending post of that runnable.
        if (secondBannerRunnable != null) {
            secondBannerHandler.removeCallbacks(secondBannerRunnable, null);
        }

        secondBannerRunnable = new Runnable() {
            int scrollPos = 1;

            @Override
            public void run() {
                if (scrollPos == adapter.getItemCount()) {
                    scrollPos = 0;
                }

                if (scrollPos < adapter.getItemCount()) {
                    bannerRecyclerView.smoothScrollToPosition(scrollPos);
                    secondBannerHandler.postDelayed(this, 3000);
                    scrollPos++;
                }
            }
        };

        secondBannerHandler.postDelayed(secondBannerRunnable, 3000);
    }

    @Override
    public void onOfferSelected(OffersData offersData) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List_Pickup", "rest_discount_rest");
        analyticsBundle.putString("Restaurant_Name", offersData.getRestaurantName());

        analytics.logEvent("rest_discount_rest", analyticsBundle);
        Intent myIntent = new Intent(this, PickupMenuActivity.class);
        myIntent.putExtra("restaurant_id", offersData.getRestaurantId());
        myIntent.putExtra("restaurant_image_url", offersData.getImagePath());
        startActivity(myIntent);
        onContextAttached(this);
    }

    @Override
    public void setupScrollListener(TopBannerAdapter trendingBrandsAdapter, LinearLayoutManager layoutManager, RecyclerView bannerRecyclerView) {
        if (bannerRunnable != null) {
            bannerHandler.removeCallbacks(bannerRunnable, null);
        }

        bannerRunnable = new Runnable() {
            int scrollPos = 1;

            @Override
            public void run() {
                if (scrollPos == trendingBrandsAdapter.getItemCount()) {
                    scrollPos = 0;
                }

                if (scrollPos < trendingBrandsAdapter.getItemCount()) {
                    bannerRecyclerView.smoothScrollToPosition(scrollPos);
                    bannerHandler.postDelayed(this, 3000);
                    scrollPos++;
                }
            }
        };

        bannerHandler.postDelayed(bannerRunnable, 3000);
    }

    @Override
    public String getLanguageCode() {
        return getUserSession().getLanguage().getLanguage();
    }

    @Override
    public void onBannerClick(TopBannerData topBannerData) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List_Pickup", "rest_top_banner");
        analyticsBundle.putString("Module", topBannerData.getModule());
        analyticsBundle.putString("Param_value", topBannerData.getParameterValue());

        analytics.logEvent("rest_top_banner", analyticsBundle);
        if (topBannerData.getModule().equalsIgnoreCase("restaurant")) {
            ArrayList items = new ArrayList<>();

            Intent myIntent = new Intent(this, PickupRestListActivity.class);
            Filter filter = new Filter();
            filter.id = topBannerData.getParameterValue();
            filter.name = topBannerData.getTitle();
            filter.type = topBannerData.getParameterName();
            items.add(filter);
            myIntent.putExtra(filterKey, items);
            startActivity(myIntent);
            onContextAttached(this);
        } else if (topBannerData.getModule().equalsIgnoreCase("menu")) {
            Intent myIntent = new Intent(this, PickupMenuActivity.class);
            myIntent.putExtra("restaurant_id", topBannerData.getParameterValue());
            startActivity(myIntent);
            onContextAttached(this);
        }
    }

    @Override
    public void openSearch() {
        Intent myIntent = new Intent(this, MapsActivity.class);
        startActivity(myIntent);
        overridePendingTransition(2130772013, 2130772055);
    }

    @Override
    public void openCityPicker() {
        startActivityForResult(new Intent(this, AddEditAddressActivity.class), 222);
        overridePendingTransition(2130772013, 2130772055);
    }

    @Override
    public void onFilterSheetClick() {
        FilterSheetFragment filterSheetFragment = new FilterSheetFragment(filterListResponse.getFilterListData());
        filterSheetFragment.setStyle(DialogFragment.STYLE_NORMAL, 2132017460);
        filterSheetFragment.show(getSupportFragmentManager(), filterSheetFragment.getTag());
    }

    @Override
    public void onBrandClick(BrandData data) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List_Pickup", "rest_favr_brand");
        analyticsBundle.putString("Name", data.getName());

        analytics.logEvent("rest_favr_brand", analyticsBundle);
        Intent myIntent = new Intent(this, PickupMenuActivity.class);
        myIntent.putExtra("restaurant_id", data.getRestaurantId());
        startActivity(myIntent);
        onContextAttached(this);
    }

    @Override
    public void onFilterSelected(FilterListData data) {
        lastFilterValue = data.getValue();
    }

    @Override
    public void onReset() {
        currentSort = sortKey = lastFilterValue;
        loadingMore = true;
        reloadContent();
    }

    @Override
    public void onFilterTapped(FilterListData data) {
        currentSort = data.getValue();
        sortKey = data.getValue();
        loadingMore = true;
        reloadContent();
    }

    @Override
    public void onApply() {
        sortKey = "relevance";
        currentSort = "relevance";
        loadingMore = true;
        reloadContent();
    }

    @Override
    public String getSelectedSort() {
        return currentSort;
    }

    @Override
    public boolean isReferralAllowed() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (pendingOrdersRunnable != null) {
            pendingOrdersHandler.removeCallbacksAndMessages(pendingOrdersRunnable);
        }

        if (bannerRunnable != null) {
            bannerHandler.removeCallbacks(bannerRunnable, null);
        }
        if (secondBannerRunnable != null) {
            secondBannerHandler.removeCallbacks(secondBannerRunnable, null);
        }

        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        inBackground = true;

        if (pendingOrdersRunnable != null) {
            pendingOrdersHandler.removeCallbacks(pendingOrdersRunnable);
        }

        if (bannerRunnable != null) {
            bannerHandler.removeCallbacks(bannerRunnable, null);
        }

        if (secondBannerRunnable != null) {
            secondBannerHandler.removeCallbacks(secondBannerRunnable, null);
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserSession().setRestaurantMode(true);
        inBackground = false;

        updateLocationLabel();
        loadPendingOrders();

        // The runnable is kept in pendingOrdersRunnable so onPause can remove it, and it
        // reschedules itself only while the screen is in the foreground.
        pendingOrdersHandler.postDelayed((pendingOrdersRunnable = new Runnable() {
            @Override
            public void run() {
                if (!inBackground) {
                    loadPendingOrders();
                    pendingOrdersHandler.postDelayed(this, 30000);
                }
            }
        }), 30000);

        // Compare against the location that was used for the last load
        com.lorrovia.androidapp.models.Location currentLocation = getUserSession().getDeliveryLocation();
        if (!lastLoadedLocationId.equalsIgnoreCase(currentLocation.value)
                || DialogUtils.refreshHome) {
            reloadAll();
        }

        loadCart();
    }

    @Override
    protected void onStop() {
        if (pendingOrdersRunnable != null) {
            pendingOrdersHandler.removeCallbacksAndMessages(pendingOrdersRunnable);
        }

        if (bannerRunnable != null) {
            bannerHandler.removeCallbacks(bannerRunnable, null);
        }

        if (secondBannerRunnable != null) {
            secondBannerHandler.removeCallbacks(secondBannerRunnable, null);
        }

        super.onStop();
    }

    @Override
    public void setCardView(boolean cardView) {
        this.promoVisible = cardView;
        adapter.refreshItems();
    }

    @Override
    public boolean isCardView() {
        return promoVisible;
    }

    @Override
    public void onReorder(RecentOrder recentOrder) {
        try {
            createApiService()
                    .prepareReorder(getUserSession().getUser().apiId, recentOrder.getOrderId())
                    .subscribeOn(io())
                    .observeOn(mainThread(), true, 10)
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            try {
                                JSONObject status = getUserSession().parseResponse(reorderResponse);
                                getUserSession().checkStatus(status);
                                reorder(recentOrder);
                            } catch (Exception e) {
                                binding.loaderLayout.hide();
                                ErrorDisplay.showError(PickupHomeActivity.this, e);
                            }
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((Response) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loaderLayout.show();
                        }

                        public void handleResponse(Response response) {
                            reorderResponse = response;
                        }

                        @Override
                        public void onError(Throwable t) {
                            binding.loaderLayout.hide();
                            ErrorDisplay.showError(PickupHomeActivity.this, t);
                        }
                    });
        } catch (Exception e) {
            binding.loaderLayout.hide();
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void onViewAllOrders() {
        Intent myIntent = new Intent(this, OrderHistoryNewActivity.class);
        myIntent.putExtra("tab", 0);
        startActivity(myIntent);
        onContextAttached(this);
    }

    @Override
    public void onRestaurantClick(TopRestaurant restaurant) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List_Pickup", "top_rest_click");
        analyticsBundle.putString("rest_name", restaurant.getRestaurantName());

        analytics.logEvent("top_rest_click", analyticsBundle);
        Intent myIntent = new Intent(this, PickupMenuActivity.class);
        myIntent.putExtra("restaurant_id", restaurant.getRestaurantId());
        startActivity(myIntent);
        onContextAttached(this);
    }

    @Override
    public void onLocationSaved() {
        updateLocationLabel();
        reloadAll();
    }

    /**
     * Sends the chosen address id as the default to the server. The response and any error are
     * ignored, and when called from onActivityResult the session has already been updated.
     */
    public void setDefaultAddress(String addressId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("address_id", addressId);
            createApiService()
                    .setDefaultAddress(params)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((Response) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(Response response) {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Fetches pending orders. The stored response is parsed to a JSONObject, its status is
     * checked, and its string form is mapped to PendingOrderResponse through Gson. A failure
     * anywhere in that chain, or a request error, hides the card strip.
     */
    public void loadPendingOrders() {
        try {
            createApiService()
                    .getPendingOrders(getUserSession().getUser().apiId)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            try {
                                JSONObject status = getUserSession().parseResponse(pendingOrdersResponse);
                                getUserSession().checkStatus(status);
                                PendingOrderResponse response = gson.fromJson(status + "", PendingOrderResponse.class);
                                showPendingOrders(response);
                            } catch (Exception e) {
                                binding.pendingOrdersList.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNext(Object result) {
                            handleResponse((Response) result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        public void handleResponse(Response response) {
                            pendingOrdersResponse = response;
                        }

                        @Override
                        public void onError(Throwable t) {
                            binding.pendingOrdersList.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * An empty list hides the strip; otherwise its items replace all previous cards.
     */
    private void showPendingOrders(PendingOrderResponse response) {
        if (response.getPendingOrderList().isEmpty()) {
            binding.pendingOrdersList.setVisibility(View.GONE);
            return;
        }
        binding.pendingOrdersList.setVisibility(View.VISIBLE);
        pendingOrdersAdapter.clearItems();
        pendingOrdersAdapter.addItems(response.getPendingOrderList());
        pendingOrdersAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderClicked(PendingOrderData pendingOrderData) {
        DialogUtils.openedPendingOrder = true;
        Intent intent = new Intent(this, PickupDetailsActivity.class);
        intent.putExtra("key_order_id", pendingOrderData.getOrderId());
        startActivity(intent);
    }

    /**
     * Fetches the user's cart and shows the bar for the first entry only, or hides the bar when
     * the cart is empty. Any parsing, status or formatting failure is caught and leaves cartItems
     * empty, and request errors are ignored, so the bar keeps its previous state in both cases.
     */
    private void loadCart() {
        try {
            createApiService().getCartList(getUserSession().getUser().apiId).subscribeOn(io()).observeOn(mainThread()).subscribe(new Observer() {
                @Override
                public void onComplete() {
                    try {
                        JSONObject status = getUserSession().parseResponse(cartResponse);
                        getUserSession().checkStatus(status);
                        CartListAllResponse response = gson.fromJson(status + "", CartListAllResponse.class);
                        cartItems = response.getCartListAllData();
                        if (cartItems.size() > 0) {
                            showCart((CartListAllData) cartItems.get(0));
                        } else {
                            showCart(null);
                        }
                    } catch (Exception e) {
                        cartItems = new ArrayList<>();
                    }
                }

                @Override
                public void onNext(Object result) {
                    handleResponse((Response) result);
                }

                @Override
                public void onSubscribe(Disposable d) {
                }

                public void handleResponse(Response response) {
                    cartResponse = response;
                }

                @Override
                public void onError(Throwable t) {

                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Formats the total with two decimals in an English locale (12.5 becomes 12.50) and uses the
     * singular items string only when the count text equals 1. A total that does not parse as a
     * number throws, and loadCart catches it.
     */
    private void showCart(CartListAllData itemsInCart) {
        if (itemsInCart != null) {
            binding.cartLayout.setVisibility(View.VISIBLE);

            binding.cartTotalText.setText(getString(2131951677, String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(itemsInCart.getTotalAmount()))));
            if (itemsInCart.getTotalItems().equalsIgnoreCase("1")) {
                binding.cartItemsText.setText(getString(2131952586, itemsInCart.getTotalItems()));
            } else {
                binding.cartItemsText.setText(getString(2131952587, itemsInCart.getTotalItems()));
            }

            binding.viewCartButton.setOnClickListener(view -> openCart(itemsInCart, view));

        } else {
            binding.cartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the scroll listener reports favoritesMode false: the action button always
     * switches to search, but the tab icons collapse only if they were expanded.
     */
    private void showSearchMode() {
        binding.actionButton.setOnClickListener(this::openSearch);
        binding.actionButton.setText(R.string.sweep_search);
        if (!gridMode) {
            return;
        }

        ViewAnimations.collapse(binding.categoryTabs.deliveryTab.icon);
        ViewAnimations.collapse(binding.categoryTabs.groceryTab.icon);
        ViewAnimations.collapse(binding.categoryTabs.pickupTab.icon);
        gridMode = false;

        binding.actionButton.setIcon(AppCompatResources.getDrawable(this, 2131231421));
    }

    /**
     * Counterpart for favoritesMode true: the button opens favorites, and the icons expand only if
     * they were collapsed.
     */
    private void showFavoritesMode() {
        binding.actionButton.setOnClickListener(this::openFavorites);
        binding.actionButton.setText(R.string.text_favorites);
        if (gridMode) {
            return;
        }

        ViewAnimations.expand(binding.categoryTabs.deliveryTab.icon);
        ViewAnimations.expand(binding.categoryTabs.groceryTab.icon);
        ViewAnimations.expand(binding.categoryTabs.pickupTab.icon);
        gridMode = true;

        binding.actionButton.setIcon(AppCompatResources.getDrawable(this, 2131231251));
    }

    private void openSearch(View view) {
        Intent myIntent = new Intent(this, PickupSearchActivity.class);
        myIntent.putExtra("key_input", "");
        startActivity(myIntent);
        onContextAttached(this);
    }

    private void openFavorites(View view) {
        // Opens favorites with the pickup flag set.
        Intent myIntent = new Intent(this, FavoritesActivity.class);
        myIntent.putExtra("is_pickup", true);
        startActivity(myIntent);
    }

    private void openFilter(View view) {
        // Opens the filter screen with an empty filter list under filterKey.
        ArrayList items = new ArrayList<>();

        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List_Pickup", "Filter_clicked");

        analytics.logEvent("Restaurant_List_Pickup", analyticsBundle);
        Intent myIntent = new Intent(this, PickupFilterActivity.class);
        myIntent.putExtra(filterKey, items);
        startActivity(myIntent);
        overridePendingTransition(2130772013, 2130772055);
    }

    /**
     * Takes the session out of restaurant mode before opening grocery services; onResume turns it
     * back on when this screen returns.
     */
    private void openGrocery(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List_Pickup", "grocery_click");

        analytics.logEvent("Restaurant_List_Pickup", analyticsBundle);
        getUserSession().setRestaurantMode(false);
        startActivity(new Intent(this, GroceryServicesActivity.class));
    }

    /**
     * Keeps restaurant mode on and opens the delivery home.
     */
    private void openFoodDelivery(View view) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List_Pickup", "food_delivery");

        analytics.logEvent("Restaurant_List_Pickup", analyticsBundle);
        getUserSession().setRestaurantMode(true);
        startActivity(new Intent(this, RestaurantHomeActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        }
    }

    /**
     * Picks the first supported locale whose language differs from the current one, which with two
     * locales toggles between them, then restarts the activity with its own intent and no
     * transition animation.
     */
    private void switchLanguage() {
        Locale locale = getUserSession().getLanguage();
        for (Locale language : (List<Locale>) getUserSession().getSupportedLocales()) {
            if (!language.getLanguage().equalsIgnoreCase(locale.getLanguage())) {
                getUserSession().setLocale(language);
                break;
            }
        }

        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }
}
