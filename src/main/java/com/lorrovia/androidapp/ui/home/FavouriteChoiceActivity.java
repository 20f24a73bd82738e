/*
 * Shows a restaurant list narrowed either by a favourite choice or by filters passed in the
 * launching intent, with the active filters as chips in a horizontal row above the results.
 * onCreate turns the intent extras into the filters list, sets up both adapters, shows loading
 * placeholders and then loads results. Every load, whether from onCreate, onActivityResult,
 * refreshContent or swipe refresh, calls fetchChoiceRestaurants when filters is empty and
 * fetchFilteredRestaurants otherwise. Both fetches run on an IO thread, deliver on the main
 * thread, and share filteredDisposable and isLoaded. When there are no filters left, typing a
 * query or removing the last chip passes the current text to RestaurantSearchActivity and finishes
 * this screen.
 */
package com.lorrovia.androidapp.ui.home;

import app.ui.binding.ListRefreshBinding;

import app.list.TopBannerAdapter;
import app.list.OffersAdapter;
import app.list.HomeActionListener;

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
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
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
import com.lorrovia.androidapp.ui.home.search.RestaurantSearchActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.error.EmptyListState;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import app.ui.filter.FilterItemBinder;
import app.ui.filter.FilterListener;

import io.reactivex.disposables.Disposable;
import adapters.RestaurantAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import io.reactivex.Observer;

/**
 * Most HomeActionListener callbacks are empty here; the ones that act are the restaurant taps, the
 * filter-chip tap and the language code.
 */
public class FavouriteChoiceActivity extends DrawerBaseActivity implements View.OnClickListener, HomeActionListener, FilterListener {
    private FirebaseAnalytics mFirebaseAnalytics;
    private Bundle bundle;
    /**
     * Read from the "choice_id" extra; when it is non-null it replaces the passed filters with a
     * single cuisine filter.
     */
    private FavouriteChoiceData restChoiceDataFilter;
    private ListRefreshBinding binding;
    /**
     * Replaced in onCreate by the "key_filter" extra; whether it is empty decides which of the two
     * fetch methods runs.
     */
    private List<Filter> filters = new ArrayList<>();
    private RestaurantAdapter restaurantAdapter;
    private MultiTypeAdapter filterAdapter;
    /**
     * Sent with both API requests and handed to RestaurantSearchActivity as "key_input"; it is
     * updated on every text change.
     */
    private String searchText = "";
    /**
     * Becomes true when a request completes; after that, a null restaurant list no longer shows
     * the empty state and only swaps the list for textTwo.
     */
    private boolean isLoaded = false;
    /**
     * Shared by both fetch methods: each new subscription disposes the previous one, so only the
     * latest request reaches the UI.
     */
    private Disposable filteredDisposable;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 333 with RESULT_OK and non-null data triggers a reload, using the same
        // filters-empty branch as onCreate.
        if (requestCode == 333 && resultCode == RESULT_OK && data != null) {
            if (filters.size() == 0) {
                fetchChoiceRestaurants();
            } else {
                fetchFilteredRestaurants();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the static isHomeFlow flag is set, back opens RestaurantHomeActivity and finishes,
        // instead of the default back handling.
        if (DialogUtils.isHomeFlow) {
            Intent intent = new Intent(this, RestaurantHomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
            finish();
            onContextReady(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_right_search) {
            bundle = new Bundle();
            bundle.putString("Filter_Rest_Screen", "search_icon_click");
            mFirebaseAnalytics.logEvent("search_icon_click", bundle);
            // The location icon is hidden before either branch runs, so it is also hidden while
            // the inline input is used.
            getTopBar().setLocationIconShown(false, "");
            // With no filters the search icon hands off to the search screen; with filters it
            // reveals the inline field, so typing refines the filtered request through
            // onTextChanged.
            if (filters.size() < 1) {
                Intent intent = new Intent(FavouriteChoiceActivity.this, RestaurantSearchActivity.class);
                intent.putExtra("key_input", searchText);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                //Performing Activity Transaction to remove screen Animation
                overridePendingTransition(0, 0);
            } else {
                binding.inputField.setVisibility(View.VISIBLE);
                binding.inputField.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The flag value 1 equals InputMethodManager.SHOW_IMPLICIT.
                imm.showSoftInput(binding.inputField, 1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ListRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Used only for the title: when the session language is "ar" the Arabic name is shown,
        // otherwise the default name.
        Location selectedLocation = App.getApiManager().getDeliveryLocation();

        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);

        setNavigationEnabled(false);
        getTopBar().setLocationIconShown(true, "");

        if (getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
            getTopBar().setTitle(selectedLocation.nameAr);
        } else {
            getTopBar().setTitle(selectedLocation.name);
        }
        ImageView icSearch = (ImageView) getTopBar().findViewById(R.id.iv_right_search);
        TextView ivBack = (TextView) getTopBar().findViewById(R.id.tv_back);

        // Routes the top bar's back text through onBackPressed, so the same home-flow branch
        // applies.
        ivBack.setOnClickListener(view -> {
            onBackClicked(view);
        });

        Space spaceRight = getTopBar().findViewById(R.id.space_right);
        spaceRight.setVisibility(View.GONE);

        icSearch.setOnClickListener(this);

        // Both extras are read as Serializable and cast without checks.
        restChoiceDataFilter = (FavouriteChoiceData) getIntent().getSerializableExtra("choice_id");

        filters = (List<Filter>) getIntent().getSerializableExtra("key_filter");

        // A chosen favourite replaces the passed filters with a single cuisine filter
        if (restChoiceDataFilter != null) {
            filters = new ArrayList<>();
            Filter cuisineFilter = new Filter();
            cuisineFilter.id = restChoiceDataFilter.getId();
            cuisineFilter.name = restChoiceDataFilter.getName();
            cuisineFilter.type = "cuisines";
            filters.add(cuisineFilter);
        }

        // The iterator's own remove is used because removing from the list inside a for-each loop
        // throws ConcurrentModificationException. Example: [All, Pizza] becomes [Pizza] and loads
        // filtered results; [All] becomes empty and loads choice results.
        ListIterator<Filter> itr = filters.listIterator();
        while (itr.hasNext()) {
            Filter filter = itr.next();
            if (filter.name.equalsIgnoreCase("all")) {
                itr.remove();
            }
        }

        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With filters present, each keystroke starts a new filtered request, and
                // onSubscribe disposes the one before it. With no filters, the first non-empty
                // text leaves for the search screen.
                searchText = binding.inputField.getText().toString();
                if (filters.size() > 0) {
                    fetchFilteredRestaurants();
                } else {
                    if (searchText.length() > 0) {
                        Intent intent = new Intent(FavouriteChoiceActivity.this, RestaurantSearchActivity.class);
                        intent.putExtra("key_input", searchText);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                        //Performing Activity Transaction to remove screen Animation
                        overridePendingTransition(0, 0);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The search IME action only closes the keyboard, because the text watcher has already
        // issued the request.
        binding.inputField.setOnEditorActionListener(this::onEditorAction);

        restaurantAdapter = new RestaurantAdapter(this, this);

        // Restaurant results: a vertical list with 40 spacing between items, and nested scrolling
        // turned off.
        binding.recyclerTwo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerTwo.setNestedScrollingEnabled(false);
        binding.recyclerTwo.setAdapter(restaurantAdapter);
        binding.recyclerTwo.addItemDecoration(new SpacingItemDecoration(40, false));

        // Filter chips: a horizontal grid with a single row. The activity is passed to the adapter
        // as its listener.
        binding.recyclerOne.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));

        filterAdapter = new MultiTypeAdapter(this, this);
        filterAdapter.register(Filter.class, new FilterItemBinder());
        binding.recyclerOne.setAdapter(filterAdapter);
        filterAdapter.addAll(filters);

        restaurantAdapter.clear();
        // Loading rows stay visible until the first response replaces them through
        // updateRestaurantList.
        restaurantAdapter.differ.submitList(createPlaceholders());

        binding.refreshLayout.setOnRefreshListener(this::onSwipeRefresh);

        if (filters.size() == 0) {
            fetchChoiceRestaurants();
        } else {
            fetchFilteredRestaurants();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-applied on every resume, so back navigation stays enabled after returning from
        // another screen.
        getTopBar().setCanNavBack(true);
    }

    @Override
    protected void onDestroy() {
        // Stops the pending request, so its observer no longer updates views after the activity is
        // destroyed.
        if (filteredDisposable != null) {
            filteredDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void refreshContent() {
        if (filters.size() == 0) {
            fetchChoiceRestaurants();
        } else {
            fetchFilteredRestaurants();
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderLayout;
    }

    private void updateRestaurantList(List<RestaurantData> data) {
        // The adapter is cleared before the new list is submitted to its differ.
        restaurantAdapter.clear();
        restaurantAdapter.differ.submitList(data);
    }

    /**
     * Splits filters by type. The "cuisines" and "foodtypes" ids are collected into arrays, while
     * delFee, minOrder, paymentType and deals each take a single id. Example: [cuisines 5,
     * cuisines 7, deals 1] sends cuisineIds {"5","7"}, an empty foodType array, deals "1", delfee
     * "0", paymentType "0" and minOrder "".
     */
    private void fetchFilteredRestaurants() {
        try {

            List<String> list = new ArrayList<String>();
            String[] cuisineIds;
            String[] foodType;
            String delfee = "0";
            String minOrder = "";
            String paymentType = "0";
            String deals = "0";

            for (Filter filter : filters) {
                if (filter.type.equalsIgnoreCase("cuisines")) {
                    list.add(filter.id);
                }
            }
            cuisineIds = list.toArray(new String[list.size()]);
            // The shared list is cleared so that cuisine ids do not leak into the foodType array.
            list.clear();

            for (Filter filter : filters) {
                if (filter.type.equalsIgnoreCase("foodtypes")) {
                    list.add(filter.id);
                }
            }
            foodType = list.toArray(new String[list.size()]);

            // For the single-valued types, the last matching filter wins if more than one is
            // present. The defaults above apply when none matches.
            for (Filter filter : filters) {
                if (filter.type.equalsIgnoreCase("delFee")) {
                    delfee = filter.id;
                }
            }

            for (Filter filter : filters) {
                if (filter.type.equalsIgnoreCase("minOrder")) {
                    minOrder = filter.id;
                }
            }

            for (Filter filter : filters) {
                if (filter.type.equalsIgnoreCase("paymentType")) {
                    paymentType = filter.id;
                }
            }

            for (Filter filter : filters) {
                if (filter.type.equalsIgnoreCase("deals")) {
                    deals = filter.id;
                }
            }

            // The delivery location comes from the user session at call time, not from the
            // location read in onCreate.
            createApiService().getFilteredRestaurants(
                    getUserSession().getDeliveryLocation().value,
                    cuisineIds,
                    foodType,
                    paymentType,
                    delfee,
                    minOrder,
                    searchText,
                    deals
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Disposing the previous request here means a slow earlier response cannot
                    // overwrite the results of a newer one.
                    if (filteredDisposable != null) {
                        filteredDisposable.dispose();
                    }
                    filteredDisposable = d;
                }

                @Override
                public void onNext(Object value) {
                    // The Observer is raw, so each emitted value is cast to RestaurantListResponse
                    // here.
                    handleResponse((RestaurantListResponse) value);
                }

                @Override
                public void onError(Throwable e) {
                    // Network and parse failures reach here asynchronously and are shown inside
                    // the loader layout.
                    ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                }

                @Override
                public void onComplete() {
                    isLoaded = true;
                }

                public void handleResponse(RestaurantListResponse response) {
                    List<RestaurantData> restaurantData = response.getRestaurantData();
                    // Any non-null list, even an empty one, shows the recycler and hides textTwo.
                    if (restaurantData != null) {
                        binding.textTwo.setVisibility(View.GONE);
                        binding.loaderLayout.hideProgress();
                        binding.recyclerTwo.setVisibility(View.VISIBLE);

                        String title = response.getTitle();
                        if (title != null && !title.equalsIgnoreCase("")
                                && !title.equalsIgnoreCase("null")) {
                        }
                        updateRestaurantList(restaurantData);
                    } else {
                        // A null list shows the empty-list state only before any request has
                        // completed; textTwo is shown in both cases.
                        if (!isLoaded) {
                            binding.loaderLayout.showState(new EmptyListState(0, R.string.common_empty_list));
                        }
                        binding.loaderLayout.hideProgress();
                        binding.recyclerTwo.setVisibility(View.GONE);
                        binding.textTwo.setVisibility(View.VISIBLE);
                    }
                }

            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Returns six entries that are all the same object, each flagged to render as a loader row.
     */
    private List createPlaceholders() {
        List<RestaurantData> restaurantData = new ArrayList<>();
        RestaurantData placeholder = new RestaurantData();
        placeholder.setShowLoader(true);
        restaurantData.add(placeholder);
        restaurantData.add(placeholder);
        restaurantData.add(placeholder);
        restaurantData.add(placeholder);
        restaurantData.add(placeholder);
        restaurantData.add(placeholder);
        return restaurantData;
    }

    @Override
    public void onFilterSelected(Filter item) {

        bundle = new Bundle();
        bundle.putString("Filter_Rest_Screen", "remove_filter_clicked");
        bundle.putString("Filter_Name", item.name);
        mFirebaseAnalytics.logEvent("remove_filter_clicked", bundle);

        filters.remove(item);
        filterAdapter.clear();
        filterAdapter.addAll(filters);
        filterAdapter.notifyDataSetChanged();

        fetchFilteredRestaurants();

        if (filters.size() < 1) {
            Intent intent = new Intent(FavouriteChoiceActivity.this, RestaurantSearchActivity.class);
            intent.putExtra("key_input", searchText);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            //Performing Activity Transaction to remove screen Animation
            overridePendingTransition(0, 0);
        }
    }

    /**
     * The banner, brand, choice, offers and filter-sheet callbacks are required by
     * HomeActionListener and do nothing on this screen.
     */
    @Override
    public void onBannerClick(TopBannerData data) {

    }

    @Override
    public void onBrandClick(BrandData data) {
    }

    @Override
    public void onChoiceSelected(FavouriteChoiceData data) {
    }

    @Override
    public void setupScrollListener(TopBannerAdapter topBannerAdapter, LinearLayoutManager linearLayoutManager, RecyclerView bannerRecycler) {

    }

    @Override
    public void onFilterTapped(FilterListData data) {
    }

    @Override
    public void setupOffersList(RecyclerView offersList, OffersAdapter offersAdapter) {
    }


    /**
     * Returns null because no sort is selected on this screen.
     */
    @Override
    public String getSelectedSort() {
        return null;
    }

    /**
     * A tap on a RestaurantChoiceViewManager row: the same menu screen as onRestaurantImageClick,
     * with the row's image, name, location and cuisine views as shared elements (four pairs).
     */
    public void onRestaurantClicked(RestaurantData restaurant, ArrayList<Pair<View, String>> pairs) {
        bundle = new Bundle();
        bundle.putString("Filter_Rest_Screen", "rest_list_clicked");
        bundle.putString("Restaurant_Name", restaurant.getName());
        mFirebaseAnalytics.logEvent("rest_list_clicked", bundle);

        // pairs must hold at least four entries, or get(3) throws IndexOutOfBoundsException.
        ActivityOptionsCompat taskCompatOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                pairs.get(0), pairs.get(1), pairs.get(2), pairs.get(3));
        Intent menuIntent = new Intent(this, RestaurantMenuActivity.class);
        menuIntent.putExtra("restaurant_id", restaurant.getId());
        menuIntent.putExtra("restaurant_image_url", restaurant.getProfileImages().isEmpty() ? null
                : restaurant.getProfileImages().get(0));
        menuIntent.putExtra("rest_name", restaurant.getName());
        menuIntent.putExtra("rest_loc", restaurant.getLocated());
        menuIntent.putExtra("rest_cusin", restaurant.getCuisine());
        startActivity(menuIntent, taskCompatOptions.toBundle());
    }

    @Override
    public void onRestaurantImageClick(RestaurantData restaurant, ShapeableImageView imageView) {
        bundle = new Bundle();
        bundle.putString("Filter_Rest_Screen", "rest_list_clicked");
        bundle.putString("Restaurant_Name", restaurant.getName());
        mFirebaseAnalytics.logEvent("rest_list_clicked", bundle);

        // Uses a single shared element: the tapped image under the transition name "banner_image".
        ActivityOptionsCompat taskCompatOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, "banner_image");
        Intent menuIntent = new Intent(this, RestaurantMenuActivity.class);
        menuIntent.putExtra("restaurant_id", restaurant.getId());
        // Takes the first profile image; with none, no image URL is passed.
        menuIntent.putExtra("restaurant_image_url", restaurant.getProfileImages().isEmpty() ? null
                : restaurant.getProfileImages().get(0));
        menuIntent.putExtra("rest_name", restaurant.getName());
        menuIntent.putExtra("rest_loc", restaurant.getLocated());
        menuIntent.putExtra("rest_cusin", restaurant.getCuisine());
        startActivity(menuIntent, taskCompatOptions.toBundle());
    }

    @Override
    public void onOfferSelected(OffersData data) {
    }

    @Override
    public void onFavoriteClick(EveryOneFavorite favItem) {
    }

    @Override
    public boolean isPickupMode(RestaurantData data) {
        // Always reports delivery mode for every restaurant row.
        return false;
    }

    @Override
    public boolean isReferralAllowed() {
        // Referrals are never offered from this list.
        return false;
    }

    @Override
    public void onSearchClick() {
        //Not needed here
    }

    @Override
    public void onRetry() {
        //Not needed here
    }

    @Override
    public void setCardView(boolean cardView) {
        //Not needed here
    }

    @Override
    public boolean isLoggedIn() {
        //Not needed here
        return false;
    }

    @Override
    public String getLanguageCode() {
        // Returns the session language, the same value that chose the Arabic or default title in
        // onCreate.
        return getUserSession().getLanguage().getLanguage();
    }

    @Override
    public void onReorder(RecentOrder recentOrder) {
    }

    @Override
    public void onViewAllOrders() {
    }

    @Override
    public boolean isCardView() {
        // Returns a fixed false; setCardView ignores its argument, so this never changes.
        return false;
    }

    @Override
    public void onFilterSheetClick() {
    }

    private void onBackClicked(View view) {
        // Delegates so the top bar back and the system back follow the same home-flow logic.
        onBackPressed();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returns true for the search action so the event counts as handled; other actions return
        // false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            binding.inputField.clearFocus();
            return true;
        }
        return false;
    }

    private void onSwipeRefresh() {
        // The spinner stops at once and no placeholders are shown again, so the old list stays
        // until the new response arrives.
        binding.refreshLayout.setRefreshing(false);
        if (filters.size() == 0) {
            fetchChoiceRestaurants();
        } else {
            fetchFilteredRestaurants();
        }
    }

    /**
     * Sends only the session delivery location and searchText, and shares filteredDisposable with
     * the filtered fetch, so whichever fetch starts last cancels the other.
     */
    private void fetchChoiceRestaurants() {
        try {

            createApiService().getChoiceRestaurants(getUserSession().getDeliveryLocation().value, searchText)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (filteredDisposable != null) {
                        filteredDisposable.dispose();
                    }
                    filteredDisposable = d;
                }

                @Override
                public void onNext(Object value) {
                    handleResponse((RestaurantListResponse) value);
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                }

                @Override
                public void onComplete() {
                    isLoaded = true;
                }

                public void handleResponse(RestaurantListResponse response) {
                    List<RestaurantData> restaurantData = response.getRestaurantData();
                    // Same handling as the filtered fetch: a non-null list shows the results, and
                    // a null list shows the empty state only before the first completed load.
                    if (restaurantData!=null) {
                        binding.textTwo.setVisibility(View.GONE);
                        binding.loaderLayout.hideProgress();
                        binding.recyclerTwo.setVisibility(View.VISIBLE);

                        String title = response.getTitle();
                        if (title != null && !title.equalsIgnoreCase("")
                                && !title.equalsIgnoreCase("null")) {
                        }
                        updateRestaurantList(restaurantData);
                    } else {
                        if (!isLoaded) {
                            binding.loaderLayout.showState(new EmptyListState(0, R.string.common_empty_list));
                        }
                        binding.loaderLayout.hideProgress();
                        binding.recyclerTwo.setVisibility(View.GONE);
                        binding.textTwo.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }
}
