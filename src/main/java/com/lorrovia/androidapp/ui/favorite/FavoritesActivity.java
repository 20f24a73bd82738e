/*
 * Shows the user's favorite restaurants for the current delivery location. It lets the user filter
 * them by name and open a restaurant's menu. The is_pickup intent extra, read once in onCreate,
 * picks which API call loads the list and which menu screen a tap opens. Both load paths keep the
 * full list in restaurants and submit it through the adapter's differ. The search field's text
 * watcher then filters that stored list on every edit. Loading runs on each resume and on
 * refreshContent, and release disposes the last subscription in onDestroy. Many of the listener
 * callbacks here are empty or return fixed values.
 */
package com.lorrovia.androidapp.ui.favorite;

import app.list.TopBannerAdapter;
import app.list.OffersAdapter;
import app.list.HomeActionListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.error.EmptyListState;
import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ClearableEditText;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.SpacingItemDecoration;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.recentorder.RecentOrder;
import com.lorrovia.androidapp.models.restaurantlist.BrandData;
import com.lorrovia.androidapp.models.restaurantlist.EveryOneFavorite;
import com.lorrovia.androidapp.models.restaurantlist.FavRestaurantResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;
import com.lorrovia.androidapp.models.restaurantlist.TopBannerData;
import com.lorrovia.androidapp.ui.pickup.pickupmenu.PickupMenuActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;

import adapters.RestaurantAdapter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavoritesActivity extends DrawerBaseActivity implements View.OnClickListener, HomeActionListener {
    /**
     * Raw list holding the last loaded RestaurantData items, cast back in filterRestaurants. It
     * stays null until a load completes with data, and filtering is skipped while it is null.
     */
    private List restaurants;
    /**
     * Set in onNext and read in onComplete by whichever load ran.
     */
    private FavRestaurantResponse favResponse;

    private LoaderLayout loaderLayout;
    private RecyclerView recyclerView;
    private ClearableEditText searchInput;
    /**
     * Receives both the full and the filtered lists through its differ, and calls back into this
     * activity for taps.
     */
    private RestaurantAdapter adapter;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * A new bundle is built on every restaurant tap, so earlier values never leak into a later
     * event.
     */
    private Bundle analyticsBundle;
    /**
     * False when the extra is absent, which selects the delivery endpoint and
     * RestaurantMenuActivity.
     */
    private boolean pickupMode;
    /**
     * Overwritten by each load, so release disposes only the most recent subscription.
     */
    private Disposable favoritesDisposable;

    /**
     * Disposing stops a pending request from calling back into views after the activity is
     * destroyed.
     */
    private void release() {
        if (favoritesDisposable != null) {
            favoritesDisposable.dispose();
        }
    }

    /**
     * Matches a lowercased substring of each name against the full stored list, not the list on
     * screen, so deleting characters widens the results again. For example, "pi" matches both
     * "Pizza Place" and "Spice Hub", and an empty query matches every name because contains("") is
     * true.
     */
    private void filterRestaurants(String query) {
        List restaurants = new ArrayList<RestaurantData>();
        if (this.restaurants == null) {
            return;
        }
        for (RestaurantData info : (List<RestaurantData>)this.restaurants) {
            boolean containsName = info.getName().toLowerCase().contains(query.toLowerCase());
            if (containsName) {
                restaurants.add(info);
            }
        }
        // The adapter is cleared before the filtered list is submitted, so only the matches remain
        // displayed.
        adapter.clear();
        adapter.differ.submitList(restaurants);
    }

    /**
     * Delivery variant: sends the session's delivery location value and the user's API id.
     */
    private void loadFavorites() {
        try {
            createApiService()
                    .getFavoriteRestaurants(getUserSession().getDeliveryLocation().value, getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FavRestaurantResponse>() {
                        @Override
                        public void onNext(FavRestaurantResponse response) {
                            favResponse = response;

                        }

                        @Override
                        public void onComplete() {
                            // A null restaurant list shows the error_empty_fav empty state. A
                            // non-null but empty list is submitted as is, and no empty state is
                            // shown for it.
                            loaderLayout.hideLoading();
                            if (favResponse.getRestaurantData() != null) {
                                loaderLayout.hideLoading();
                                adapter.clear();
                                // The unfiltered list is stored so that later typing filters from
                                // it, not from an earlier filter result.
                                restaurants = favResponse.getRestaurantData();
                                adapter.differ.submitList(favResponse.getRestaurantData());
                            } else {
                                loaderLayout.showState(new EmptyListState(0, R.string.error_empty_fav));
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // The error replaces the content of loaderLayout; the stored list and
                            // the adapter are left unchanged.
                            ErrorDisplay.showErrorInLayout(loaderLayout, throwable);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            favoritesDisposable = disposable;
                            // The loader is shown before the request runs; onComplete hides it
                            // again.
                            loaderLayout.showLoading();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Pickup variant: it calls the pickup endpoint with the same arguments and handles the
     * response exactly as loadFavorites does.
     */
    private void loadPickupFavorites() {
        try {
            createApiService()
                    .getPickupFavoriteRestaurants(getUserSession().getDeliveryLocation().value, getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FavRestaurantResponse>() {
                        @Override
                        public void onNext(FavRestaurantResponse response) {
                            favResponse = response;

                        }

                        @Override
                        public void onComplete() {
                            loaderLayout.hideLoading();
                            if (favResponse.getRestaurantData() != null) {
                                loaderLayout.hideLoading();
                                adapter.clear();
                                restaurants = favResponse.getRestaurantData();
                                adapter.differ.submitList(favResponse.getRestaurantData());
                            } else {
                                loaderLayout.showState(new EmptyListState(0, R.string.error_empty_fav));
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, throwable);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            favoritesDisposable = disposable;
                            loaderLayout.showLoading();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public String getLanguageCode() {
        return getUserSession().getLanguage().getLanguage();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void setupScrollListener(TopBannerAdapter topBannerAdapter, LinearLayoutManager linearLayoutManager, RecyclerView topBannerRv) {

    }

    @Override
    public void onSearchClick() {

    }

    @Override
    public void setCardView(boolean cardView) {

    }

    /**
     * No sort is selected on this screen.
     */
    @Override
    public String getSelectedSort() {
        return null;
    }

    @Override
    public boolean isLoggedIn() {
        // Reports false whatever the session holds.
        return false;
    }

    @Override
    public void onChoiceSelected(FavouriteChoiceData item) {

    }

    @Override
    public void onFilterTapped(FilterListData item) {

    }

    @Override
    public void onBannerClick(TopBannerData info) {

    }

    @Override
    public void onBrandClick(BrandData brand) {

    }

    @Override
    public void setupOffersList(RecyclerView offersRv, OffersAdapter offersAdapter) {

    }

    @Override
    public void onOfferSelected(OffersData offers) {

    }

    @Override
    public void onFavoriteClick(EveryOneFavorite everyOneFavorite) {

    }

    /**
     * Logs a rest_list_clicked analytics event carrying the restaurant name. It then opens the
     * pickup or the delivery menu screen according to pickupMode, passing the restaurant's id,
     * logo, name, location and cuisine as string-keyed extras.
     */
    @Override
    public void onRestaurantImageClick(RestaurantData restaurant, ShapeableImageView imageView) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Restaurant_List", "rest_list_clicked");
        analyticsBundle.putString("Restaurant_Name", restaurant.getName());
        firebaseAnalytics.logEvent("rest_list_clicked", analyticsBundle);
        Intent intent;
        if (pickupMode) {
            intent = new Intent(this, PickupMenuActivity.class);
        } else {
            intent = new Intent(this, RestaurantMenuActivity.class);
        }
        intent.putExtra("restaurant_id", restaurant.getId());
        intent.putExtra("restaurant_image_url", restaurant.getLogo());
        intent.putExtra("rest_name", restaurant.getName());
        intent.putExtra("rest_loc", restaurant.getLocated());
        intent.putExtra("rest_cusin", restaurant.getCuisine());
        startActivity(intent);
    }

    @Override
    public boolean isPickupMode(RestaurantData restaurant) {
        // The restaurant argument is ignored; every restaurant gets the mode read from the intent.
        return pickupMode;
    }

    @Override
    public boolean isCardView() {
        // Returning false means this screen never reports the card view layout to the adapter.
        return false;
    }

    @Override
    public boolean isReferralAllowed() {
        return false;
    }

    @Override
    public void onReorder(RecentOrder recentOrder) {

    }

    @Override
    public void onFilterSheetClick() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onContextReady(this);
    }

    @Override
    public void onViewAllOrders() {

    }

    @Override
    public void onClick(View view) {
        // Only the view with the sliding id reveals the search field and gives it focus; clicks on
        // any other view are ignored.
        if (view.getId() == R.id.sliding) {
            searchInput.setVisibility(View.VISIBLE);
            searchInput.requestFocus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        getTopBar().setTitle(R.string.text_favorites);
        setContentView(R.layout.activity_favorites);
        getTopBar().setLocationIconShown(false, "");
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        pickupMode = getIntent().getBooleanExtra("is_pickup", false);

        loaderLayout = findViewById(R.id.deliveryscreen);
        recyclerView = findViewById(R.id.resultList);
        searchInput = findViewById(R.id.nameText);
        // Only afterTextChanged acts, re-running the filter with the complete text after each
        // edit.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterRestaurants(s.toString());
            }
        });
        // The activity is passed in both positions, so the adapter's callbacks land in the
        // listener methods above.
        adapter = new RestaurantAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(40, false));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request is disposed after super.onDestroy, so no further callback reaches the
        // destroyed views.
        release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching on every resume means returning from a menu screen replaces the shown list
        // with the full fresh list.
        if (pickupMode) {
            loadPickupFavorites();
        } else {
            loadFavorites();
        }
    }

    @Override
    protected void refreshContent() {
        // Uses the same mode branch as onResume, so a refresh always hits the same endpoint the
        // screen first loaded from.
        if (pickupMode) {
            loadPickupFavorites();
        } else {
            loadFavorites();
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }
}
