/*
 * Lists pickup restaurants for the user's delivery location, either unfiltered or narrowed by
 * filters passed in the intent, or by one cuisine filter built from a chosen favourite. The
 * filters list is the shared state: its size picks which of the two loaders runs from onCreate,
 * pull to refresh, refreshContent and onActivityResult, and both loaders feed the same response
 * handling. The filters appear as a row of removable items. When none are left, or when the user
 * types text with no filters, the screen starts PickupSearchActivity with the text and finishes.
 * The two loaders share restaurantRequest, so each new request disposes the previous one.
 */
package com.lorrovia.androidapp.ui.pickup.pickuprestlist;

import app.list.HomeActionListener;
import app.list.OffersAdapter;
import app.list.TopBannerAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.error.EmptyListState;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import app.ui.filter.FilterItemBinder;
import app.ui.filter.FilterListener;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.SpacingItemDecoration;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.recentorder.RecentOrder;
import com.lorrovia.androidapp.models.restaurantlist.BrandData;
import com.lorrovia.androidapp.models.restaurantlist.EveryOneFavorite;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantListResponse;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerData;
import com.lorrovia.androidapp.ui.pickup.pickupmenu.PickupMenuActivity;
import com.lorrovia.androidapp.ui.pickup.pickupsearch.PickupSearchActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.Disposable;

import adapters.RestaurantAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

public class PickupRestListActivity extends DrawerBaseActivity implements View.OnClickListener, HomeActionListener,
        FilterListener {
    private RecyclerView restList;
    private LoaderLayout loaderLayout;
    private SwipeRefreshLayout swipeRefresh;
    private RestaurantAdapter restaurantAdapter;
    private TextInputEditText searchInput;
    private TextView headerText;
    private TextView emptyView;
    private RecyclerView filterList;
    private MultiTypeAdapter filterAdapter;
    /**
     * Raw list of Filter objects taken from the intent. Each entry's type decides which query
     * parameter its id feeds in loadFilteredRestaurants.
     */
    private List filters = new ArrayList<>();
    /**
     * Rebuilt on each restaurant image click for the analytics event.
     */
    private Bundle eventBundle;
    private FirebaseAnalytics analytics;
    /**
     * Starts empty and is rewritten on every text change. Both loaders and the search screen
     * hand-off use it.
     */
    private String searchText = "";
    /**
     * When present, it replaces any filters passed in the intent with one cuisine filter.
     */
    private FavouriteChoiceData favouriteChoice;
    /**
     * Set when any request completes. Once true, a response without restaurant data no longer sets
     * the loader layout's empty state, but emptyView is still shown.
     */
    private boolean restaurantsLoaded = false;
    /**
     * The latest restaurant subscription. Each new request disposes it in onSubscribe, and
     * onDestroy disposes it again.
     */
    private Disposable restaurantRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurants_list);
        analytics = FirebaseAnalytics.getInstance(this);
        // The title uses the location's nameAr when the session language is "ar" (ignoring case),
        // and name otherwise.
        Location location = App.getApiManager().getDeliveryLocation();
        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        setNavigationEnabled(false);
        getTopBar().setLocationIconShown(true, "");
        if (getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
            getTopBar().setTitle(location.nameAr);
        } else {
            getTopBar().setTitle(location.name);
        }
        headerText = findViewById(R.id.head_text);
        // The search icon in the top bar; its clicks reach onClick below.
        ImageView view = getTopBar().findViewById(R.id.iv_right_search);
        TextView backText = getTopBar().findViewById(R.id.tv_back);
        backText.setOnClickListener(this::onBackClicked);
        Space cartSpace = getTopBar().findViewById(R.id.space_right);
        cartSpace.setVisibility(View.GONE);
        swipeRefresh = findViewById(R.id.rest_sw_refresh);
        loaderLayout = findViewById(R.id.loader_layout);
        restList = findViewById(R.id.rest_list);
        searchInput = findViewById(R.id.tiet_search);
        emptyView = findViewById(R.id.no_restaurants);
        filterList = findViewById(R.id.filter_list);
        view.setOnClickListener(this);
        // One of the two extras is required: with no "key_filter" list and no "choice_id", filters
        // is null when the iterator below is created.
        favouriteChoice = (FavouriteChoiceData) getIntent().getSerializableExtra("choice_id");
        filters = (List) getIntent().getSerializableExtra("key_filter");

        // A chosen favourite overrides any passed filters. Example: a choice with id "12" and name
        // "Pizza" becomes the single filter {id "12", name "Pizza", type "cuisines"}, so the
        // filtered loader sends ids ["12"].
        if (favouriteChoice != null) {
            filters = new ArrayList<>();
            Filter filter = new Filter();
            filter.id = favouriteChoice.getId();
            filter.name = favouriteChoice.getName();
            filter.type = "cuisines";
            filters.add(filter);
        }
        // Drops every filter named "all" (ignoring case). Removing through the iterator avoids a
        // ConcurrentModificationException. If every filter is "all", the list ends empty and the
        // unfiltered loader runs.
        ListIterator iterator = filters.listIterator();
        while (iterator.hasNext()) {
            Filter filter = (Filter) iterator.next();
            if (filter.name.equalsIgnoreCase("all")) iterator.remove();
        }
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Read from the field on every keystroke. With filters present, each change starts
                // a new filtered request, and the previous one is disposed in onSubscribe.
                searchText = searchInput.getText().toString();
                if (filters.size() > 0) {
                    loadFilteredRestaurants();
                } else {
                    // With no filters, the first non-empty text moves to the search screen with
                    // that text, and this activity finishes with no transition animation on either
                    // side. Clearing the field to empty does nothing.
                    if (searchText.length() > 0) {
                        Intent intent = new Intent(PickupRestListActivity.this, PickupSearchActivity.class);
                        intent.putExtra("key_input", searchText);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        // Both constructor arguments are this activity.
        restaurantAdapter = new RestaurantAdapter(this, this);
        restList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        restList.setNestedScrollingEnabled(false);
        restList.setAdapter(restaurantAdapter);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration((int) (40), false);
        restList.addItemDecoration(itemDecoration);

        // One span with horizontal orientation lays the filter items out in a single scrolling
        // row.
        filterList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        filterAdapter = new MultiTypeAdapter(this, this);
        FilterItemBinder filterItemBinder = new FilterItemBinder();
        // The binder is registered for Filter.class, so MultiTypeAdapter renders each entry added
        // below.
        filterAdapter.register(Filter.class, filterItemBinder);
        filterList.setAdapter(filterAdapter);
        filterAdapter.addAll(filters);

        restaurantAdapter.reset();
        // Six loader rows stay visible until the first response passes through
        // updateRestaurantList.
        restaurantAdapter.differ.submitList(createPlaceholderItems());
        swipeRefresh.setOnRefreshListener(() -> onPullToRefresh());
        // The same choice between plain and filtered loading is repeated in onPullToRefresh,
        // refreshContent and onActivityResult.
        if (filters.size() == 0) {
            loadRestaurantList();
        } else {
            loadFilteredRestaurants();
        }
    }

    /*
     * Replaces the shown restaurants with the given list.
     * */

    private void updateRestaurantList(List result) {
        // Called only with non-null data, so an empty list from the server arrives here as an
        // empty list, not as the emptyView state.
        restaurantAdapter.reset();
        restaurantAdapter.differ.submitList(result);
    }

    /*
     * Loads the restaurant list for the search text and the current location.
     */
    private void loadRestaurantList() {
        try {
            // Missing coordinates are sent as empty strings, so the request still goes out without
            // a location fix.
            String latitude = (getUserSession().getLatitude() != null) ? getUserSession().getLatitude().
                    toString() : "";
            String longitude = (getUserSession().getLongitude() != null) ? getUserSession().getLongitude().
                    toString() : "";
            createApiService().getPickupDeliveryList(getUserSession().getDeliveryLocation().value, searchText, latitude,
                    longitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        public void handleResponse(RestaurantListResponse response) {
                            // Only a null restaurant list takes the empty branch; a non-null empty
                            // list is shown as-is.
                            if (response.getRestaurantData() != null) {
                                emptyView.setVisibility(View.GONE);
                                loaderLayout.hide();
                                restList.setVisibility(View.VISIBLE);
                                if (response.getTitle() != null && !response.getTitle()
                                        .equalsIgnoreCase("")) {
                                    response.getTitle().equalsIgnoreCase("null");
                                }
                                updateRestaurantList(response.getRestaurantData());
                            } else {
                                // The loader layout's empty state is set only before the first
                                // completed request; emptyView is shown in both cases.
                                if (!restaurantsLoaded)
                                    loaderLayout.setEmptyState(new EmptyListState(0, R.string.no_data_found));
                                loaderLayout.hide();
                                restList.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((RestaurantListResponse) o);
                        }

                        @Override
                        public void onError(Throwable error) {
                            // The error goes to the loader layout; restaurantsLoaded and the shown
                            // list stay as they were.
                            ErrorDisplay.showErrorInLayout(loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeps only the newest request alive. Example: typing "pi" then "piz"
                            // disposes the "pi" request when "piz" subscribes, so an older
                            // response cannot overwrite a newer one.
                            if (restaurantRequest != null) restaurantRequest.dispose();
                            restaurantRequest = d;
                        }

                        @Override
                        public void onComplete() {
                            // Set on any successful completion, whether or not restaurants came
                            // back.
                            restaurantsLoaded = true;
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /*
     * Loads the restaurant list filtered by the selected filters, the search text and the current location.
     * */
    private void loadFilteredRestaurants() {
        try {
            // One list is reused for two kinds. First it collects every "cuisines" id into ids,
            // then it is cleared and collects every "foodtypes" id into type.
            List<String> cuisine = new ArrayList();
            for (Filter data : (List<Filter>) filters) {
                if (data.type.equalsIgnoreCase("cuisines")) {
                    cuisine.add(data.id);
                }
            }
            String[] ids = cuisine.toArray(new String[cuisine.size()]);

            cuisine.clear();
            for (Filter data : (List<Filter>) filters) {
                if (data.type.equalsIgnoreCase("foodtypes")) {
                    cuisine.add(data.id);
                }
            }
            String[] type = cuisine.toArray(new String[cuisine.size()]);

            // Each single-value type keeps the last matching filter. Defaults are "0" for delFee,
            // paymentType and deals, and "" for minOrder. Example: filters [cuisines "3", cuisines
            // "7", deals "2"] give ids ["3","7"], type [], delivery "0", order "", payment "0",
            // deal "2".
            String delivery = "0";
            for (Filter data : (List<Filter>) filters) {
                if (data.type.equalsIgnoreCase("delFee")) {
                    delivery = data.id;
                }
            }

            String order = "";
            for (Filter data : (List<Filter>) filters) {
                if (data.type.equalsIgnoreCase("minOrder")) {
                    order = data.id;
                }
            }

            String payment = "0";
            for (Filter data : (List<Filter>) filters) {
                if (data.type.equalsIgnoreCase("paymentType")) {
                    payment = data.id;
                }
            }

            String deal = "0";
            for (Filter data : (List<Filter>) filters) {
                if (data.type.equalsIgnoreCase("deals")) {
                    deal = data.id;
                }
            }

            String latitude = (getUserSession().getLatitude() != null) ? getUserSession().getLatitude().
                    toString() : "";
            String longitude = (getUserSession().getLongitude() != null) ? getUserSession().getLongitude().
                    toString() : "";

            // Arguments are positional: location value, ids, type, payment, delivery, order,
            // search text, deal, latitude, longitude. Reordering them sends values under the wrong
            // parameters.
            createApiService().getFilteredPickupList(getUserSession().getDeliveryLocation().value, ids, type, payment,
                    delivery, order, searchText, deal, latitude, longitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        public void handleResponse(RestaurantListResponse response) {
                            // Same handling as the unfiltered loader: a null list shows the empty
                            // view, and anything else replaces the list.
                            if (response.getRestaurantData() != null) {
                                emptyView.setVisibility(View.GONE);
                                loaderLayout.hide();
                                restList.setVisibility(View.VISIBLE);
                                if (response.getTitle() != null && !response.getTitle()
                                        .equalsIgnoreCase("")) {
                                    response.getTitle().equalsIgnoreCase("null");
                                }
                                updateRestaurantList(response.getRestaurantData());
                            } else {
                                if (!restaurantsLoaded)
                                    loaderLayout.setEmptyState(new EmptyListState(0, R.string.no_data_found));
                                loaderLayout.hide();
                                restList.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((RestaurantListResponse) o);
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, error);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Shares restaurantRequest with loadRestaurantList, so a filtered
                            // request also cancels a pending unfiltered one, and the reverse.
                            if (restaurantRequest != null) restaurantRequest.dispose();
                            restaurantRequest = d;
                        }

                        @Override
                        public void onComplete() {
                            restaurantsLoaded = true;
                        }
                    });

        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /*
     * Placeholder rows shown while the list is loading.
     * */
    private List createPlaceholderItems() {
        List restaurants = new ArrayList<>();

        // One RestaurantData with showLoader set is added six times, so all six rows point to the
        // same object.
        RestaurantData item = new RestaurantData();
        item.setShowLoader(true);
        restaurants.add(item);
        restaurants.add(item);
        restaurants.add(item);
        restaurants.add(item);
        restaurants.add(item);
        restaurants.add(item);

        return restaurants;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /*
     * Hides the keyboard when the search action is pressed.
     * */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false leaves other editor actions to their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's state instead of hiding it, so this closes the
            // keyboard only if it is open when the search key is pressed.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            searchInput.clearFocus();
            return true;
        } else {
            return false;
        }
    }

    /*
     * Reloads the list when the user pulls to refresh.
     * */

    private void onPullToRefresh() {
        // The spinner stops at once instead of waiting for the request, which gives its own
        // feedback through the loader layout.
        swipeRefresh.setRefreshing(false);
        if (filters.size() == 0) {
            loadRestaurantList();
        } else {
            loadFilteredRestaurants();
        }
    }

    /**
     * Callbacks with empty bodies, here and below, take no action on this screen.
     */
    @Override
    public void setCardView(boolean cardView) {

    }

    @Override
    public boolean isCardView() {
        return false;
    }

    @Override
    public void setupOffersList(RecyclerView offersRecycler, OffersAdapter offerAdapter) {

    }

    @Override
    public void setupScrollListener(TopBannerAdapter adapter, LinearLayoutManager layoutManager,
                                    RecyclerView bannersRecyler) {

    }

    @Override
    public void onSearchClick() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onFilterSheetClick() {

    }

    @Override
    public void onChoiceSelected(FavouriteChoiceData choiceData) {

    }

    @Override
    public void onBannerClick(TopBannerData data) {

    }

    /**
     * Logs a "rest_list_clicked" event with the restaurant name, then opens PickupMenuActivity
     * with a shared-element transition named "banner_image" on the tapped image. It passes the id,
     * the first profile image, the name, the location and the cuisine.
     */
    @Override
    public void onRestaurantImageClick(RestaurantData favoriteItem, ShapeableImageView imageView) {
        eventBundle = new Bundle();
        eventBundle.putString("Filter_Restaurant_List_Pickup", "rest_list_clicked");
        eventBundle.putString("Restaurant_Name", favoriteItem.getName());
        analytics.logEvent("rest_list_clicked", eventBundle);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, "banner_image");
        Intent intent = new Intent(this, PickupMenuActivity.class);
        intent.putExtra("restaurant_id", favoriteItem.getId());
        // With no profile images, no image URL is passed.
        intent.putExtra("restaurant_image_url", favoriteItem.getProfileImages().isEmpty() ? null
                : favoriteItem.getProfileImages().get(0));
        intent.putExtra("rest_name", favoriteItem.getName());
        intent.putExtra("rest_loc", favoriteItem.getLocated());
        intent.putExtra("rest_cusin", favoriteItem.getCuisine());
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onBrandClick(BrandData url) {

    }

    @Override
    public void onOfferSelected(OffersData data) {

    }

    @Override
    public void onReorder(RecentOrder order) {

    }

    @Override
    public void onViewAllOrders() {

    }

    /**
     * Removes the tapped filter, redraws the filter row from the list, and reloads. The reload
     * runs before the empty check, so after the last filter goes, a request with default values is
     * sent and then disposed in onDestroy once this activity finishes for the search screen.
     */
    @Override
    public void onFilterSelected(Filter filter) {
        filters.remove(filter);
        filterAdapter.clear();
        filterAdapter.addAll(filters);
        filterAdapter.notifyDataSetChanged();
        loadFilteredRestaurants();
        if (filters.size() < 1) {
            Intent intent = new Intent(PickupRestListActivity.this, PickupSearchActivity.class);
            intent.putExtra("key_input", searchText);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onFilterTapped(FilterListData filter) {

    }

    /**
     * The constant returns below (no referral, pickup mode for every restaurant, null sort, not
     * logged in) do not depend on the session or the item.
     */
    @Override
    public boolean isReferralAllowed() {
        return false;
    }

    @Override
    public void onFavoriteClick(EveryOneFavorite favoriteItem) {

    }

    @Override
    public boolean isPickupMode(RestaurantData favoriteItem) {
        return true;
    }

    @Override
    public String getSelectedSort() {
        return null;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    /**
     * Taken from the session language, the same value onCreate compares with "ar" for the title.
     */
    @Override
    public String getLanguageCode() {
        return getUserSession().getLanguage().getLanguage();
    }

    @Override
    protected void refreshContent() {
        // Same choice between loaders as in onCreate.
        if (filters.size() == 0) {
            loadRestaurantList();
        } else {
            loadFilteredRestaurants();
        }
    }

    /*
     * Reloads the list when request 333 returns with a result.
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for request code 333 with RESULT_OK and non-null data; nothing is read from
        // data. Every result still reaches super.
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (filters.size() == 0) {
                    loadRestaurantList();
                } else {
                    loadFilteredRestaurants();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both the top-bar back text (through onBackClicked) and the system back run this.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        onContextReady(this);
    }

    @Override
    public void onClick(View v) {
        // Only the search icon is handled. It logs a "rest_search" event and hides the location
        // icon. With no filters it moves to the search screen with the current text and finishes.
        // With filters it shows and focuses the inline field and asks for the keyboard, so typing
        // filters in place through onTextChanged.
        switch (v.getId()) {
            case R.id.iv_right_search: {
                Bundle bundle = new Bundle();
                bundle.putString("Filter_Restaurant_List_Pickup", "rest_search");
                analytics.logEvent("rest_search", bundle);
                getTopBar().setLocationIconShown(false, "");
                if (filters.size() < 1) {
                    Intent intent = new Intent(PickupRestListActivity.this, PickupSearchActivity.class);
                    intent.putExtra("key_input", searchText);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                    overridePendingTransition(0, 0);

                } else {
                    searchInput.setVisibility(View.VISIBLE);
                    searchInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }
            break;
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Hands this screen's loader layout to the base activity.
        return loaderLayout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the back action is enabled again each time the screen
        // returns.
        getTopBar().setCanNavBack(true);
    }

    @Override
    protected void onDestroy() {
        // Disposing the last request stops its callbacks from touching views after the activity is
        // destroyed.
        if (restaurantRequest != null) restaurantRequest.dispose();
        super.onDestroy();
    }
}
