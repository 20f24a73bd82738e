/*
 * Drives the home screen: it loads four home sections in one combined request, polls pending
 * orders, falls back to a pending-review prompt, follows the device location and sends taps on its
 * sections to other screens. loadHomeData zips the brands, home, offers and points calls; the
 * zipped array is stored in homeCachedData during onNext and drawn by renderHomeData when the zip
 * completes. fetchPendingOrders, fetchPendingReviews and fetchCityByLocation each save the raw
 * Response in a field during onNext and parse it in onComplete, so that field must be filled
 * before completion. onResume starts a 30-second pending-order poll, and onPause and onStop cancel
 * it together with the banner auto-scroll. requestLocation listens for network location updates
 * until a last known position is found, then looks up its location id and reopens the location
 * dialog when it differs from the saved delivery location.
 */
package com.lorrovia.androidapp.ui.homenew.home;

import app.ui.binding.HomeFragmentBinding;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.GridSpacingItemDecoration;
import com.lorrovia.androidapp.core.LineIndicatorDecoration;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.easypoints.EasyPointsResponse;
import com.lorrovia.androidapp.models.home.FeaturedRestaurantData;
import com.lorrovia.androidapp.models.home.HomeBannerData;
import com.lorrovia.androidapp.models.home.HomeResponse;
import com.lorrovia.androidapp.models.home.RecentOrderData;
import com.lorrovia.androidapp.models.home.SpecializedStore;
import com.lorrovia.androidapp.models.pendingorder.PendingOrderData;
import com.lorrovia.androidapp.models.pendingorder.PendingOrderResponse;
import com.lorrovia.androidapp.models.restaurantlist.BrandData;
import com.lorrovia.androidapp.models.restaurantlist.BrandsResponse;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;
import com.lorrovia.androidapp.models.restaurantlist.OffersResponse;
import com.lorrovia.androidapp.models.restaurantlist.RestPendingReviewResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.ui.UpComingActivity;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.easypoints.EasyPointsActivity;
import com.lorrovia.androidapp.ui.grocerylisting.GroceryListingActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.GroceryCategoriesActivity;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;
import com.lorrovia.androidapp.ui.home.FavouriteChoiceActivity;
import com.lorrovia.androidapp.ui.profile.ProfileNewActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.restaurant.reviews.RestaurantAddReviewActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.lorrovia.androidapp.ui.trackorder.OrderAcceptedActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import app.error.ErrorDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

import productflavor.LiveTrackingActivity;
import productflavor.MapsActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

import app.ui.adapters.BrandsAdapter;
import app.ui.adapters.OffersAdapter;
import app.ui.adapters.PendingOrderClickListener;
import app.ui.adapters.PendingOrderDelegate;

import app.home.BannerAdapter;
import app.home.FeaturedRestaurantAdapter;
import app.home.HomeClickListener;
import app.home.RecentOrderAdapter;
import app.home.StoreAdapter;

import app.address.picker.LocationPickerListener;

import app.ui.reviewsheet.ReviewBottomSheet;

import transitions.ActivityTransitions;

/**
 * Implements three listener interfaces so the adapters and the location picker call back into this
 * activity; setupViews builds the adapters with this activity as their listener.
 */
public class HomeActivity extends DrawerBaseActivity implements LocationPickerListener, PendingOrderClickListener, HomeClickListener {

    /**
     * Banner adapter; renderHomeData submits the banner list, and its item count sets where
     * startBannerAutoScroll wraps back to the first banner.
     */
    private BannerAdapter bannerAdapter;
    private FeaturedRestaurantAdapter featuredAdapter;
    private RecentOrderAdapter recentOrdersAdapter;
    /**
     * Hold the response from each call's handleResponse so that its onComplete can parse it.
     */
    private Response pendingOrdersResponse, pendingReviewsResponse;
    /**
     * One Gson instance, reused to map the pending-order and pending-review JSON into their model
     * classes.
     */
    private Gson gson = new Gson();
    private BrandsAdapter brandAdapter;
    private OffersAdapter offersAdapter;
    /**
     * Inflated in onCreate; methods that touch views reach them through it, so they must not run
     * before onCreate sets it.
     */
    private HomeFragmentBinding binding;
    /**
     * Holds pending orders; created in setupViews and filled only by showPendingOrders.
     */
    private MultiTypeAdapter pendingOrderAdapter;
    /**
     * Repeating pending-order poll; onResume posts a new instance, and the same reference is used
     * to cancel it in onPause, onStop and onDestroy.
     */
    private Runnable refreshRunnable;
    private final Handler refreshHandler = new Handler();
    /**
     * Home payload last drawn by renderHomeData, taken from index 1 of the zipped array.
     */
    private HomeResponse homeResponse;
    private FirebaseAnalytics analytics;
    /**
     * Rebuilt before each analytics event so one event's parameters never carry into the next.
     */
    private Bundle analyticsBundle;
    /**
     * Kept so the banner auto-scroll can ask which banner is fully on screen.
     */
    private LinearLayoutManager bannerLayoutManager;
    /**
     * Current banner auto-scroll task; replaced by each startBannerAutoScroll and removed when the
     * screen pauses, stops or is destroyed.
     */
    private Runnable bannerRunnable;
    private final Handler bannerHandler = new Handler();
    /**
     * Set in requestLocation; onDestroy uses it together with locationListener to stop updates.
     */
    private LocationManager locationManager;
    private Location lastLocation;
    private LocationListener locationListener;
    /**
     * Raw location lookup reply, written by fetchCityByLocation's onNext and parsed in its
     * onComplete.
     */
    private Response locationResponse;

    /**
     * True for two seconds after the first back press; a second press inside that window exits.
     */
    boolean exitPressed = false;
    /**
     * Delivery location value used by the latest loadHomeData; onResume compares the current value
     * with it to decide whether to reload. Starts empty.
     */
    private String lastLocationValue = "";
    /**
     * Latest zipped array from loadHomeData, indexed 0 brands, 1 home data, 2 offers, 3 easy
     * points.
     */
    private Object[] homeCachedData;
    /**
     * Holds the home zip subscription so onDestroy can cancel an unfinished load; the other
     * requests in this class are not added here.
     */
    private final CompositeDisposable homeDisposables = new CompositeDisposable();

    // Zip combiner: hands the combined results on unchanged
    private static Object[] passThrough(Object[] array) {
        // Returning the array as is lets onNext cast the emitted item back to Object[] and index
        // it by request order.
        return array;
    }

    /**
     * Tapping the title opens the location dialog so the user can change the delivery location.
     */
    private void onLocationClick(View view) {
        showDialogFragment();
    }

    /**
     * Opens the profile screen with the shared open transition.
     */
    private void onProfileClick(View view) {
        startActivity(new Intent(this, ProfileNewActivity.class));
        ActivityTransitions.applyOpenTransition(this);
    }

    /**
     * Clears the pull-to-refresh spinner at once; the shimmer that loadHomeData's onSubscribe
     * shows serves as the loading indicator instead.
     */
    private void onRefresh() {
        binding.refreshLayout.setRefreshing(false);
        loadHomeData();
    }

    private void onEasyPointsClick(View view) {
        startActivity(new Intent(this, EasyPointsActivity.class));
    }

    /**
     * Hides the review card only on screen; the next pending-review fetch that finds a review
     * shows it again.
     */
    private void onHideReviewClick(View view) {
        binding.card.setVisibility(View.GONE);
    }

    /**
     * Called from setupViews, pull-to-refresh, refreshContent, onLocationSaved and onResume
     * whenever the sections must reflect the current user, city and delivery location.
     */
    private void loadHomeData() {
        // Recorded before any request starts so onResume can tell whether the delivery location
        // changed since this load; a missing location is stored as an empty string.
        lastLocationValue = getUserSession().getDeliveryLocation() != null ? getUserSession().getDeliveryLocation().value : "";
        List<Observable<?>> requests = new ArrayList<>();

        // Building the requests reads getDeliveryLocation().value and getSelectedCity().id; if
        // either is missing, the exception lands in the catch below and no zip is subscribed, so
        // the screen keeps its previous state.
        try {

            // Fetch brands list
            requests.add(
                    createApiService()
                            .getBrands(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            );

            // Fetch home data
            requests.add(
                    createApiService()
                            .getHomeData(getUserSession().getUser().apiId, getUserSession().getSelectedCity().id, getUserSession().getDeliveryLocation().value)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            );

            // Fetch offers list
            requests.add(
                    createApiService()
                            .getOffers(getUserSession().getUser().apiId, getUserSession().getSelectedCity().id, getUserSession().getDeliveryLocation().value)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            );

            // Fetch easy points
            requests.add(
                    createApiService()
                            .getEasyPoints(getUserSession().getUser().apiId)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            );

            // The four results arrive in the order they were added to requests: 0 brands, 1 home
            // data, 2 offers, 3 easy points. renderHomeData casts by these indexes, so adding,
            // removing or reordering a request above must be matched there.
            Observable.zip(requests, HomeActivity::passThrough)
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            // Runs after the zip has emitted and its sources have finished; the
                            // shimmer is swapped for the real content before anything is drawn
                            // into it.
                            binding.loaderSecond.hide();
                            binding.loadingPlaceholder.stopShimmer();
                            binding.loadingPlaceholder.setVisibility(View.GONE);
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            // Renders the array last stored by handleResponse in onNext, not a value
                            // passed to this callback.
                            renderHomeData(homeCachedData);
                        }

                        @Override
                        public void onNext(Object responseObj) {
                            // The zip combiner returns its Object[] argument unchanged, so this
                            // cast matches what the zip emits.
                            Object[] data = (Object[]) responseObj;
                            handleResponse(data);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered so onDestroy can dispose a load that is still running.
                            homeDisposables.add(d);
                            // Hides any earlier error and shows the shimmer placeholder in place
                            // of the content while the four calls run.
                            binding.loaderSecond.hide();
                            binding.contentLayout.setVisibility(View.GONE);
                            binding.loadingPlaceholder.setVisibility(View.VISIBLE);
                            binding.loadingPlaceholder.startShimmer();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // If any one of the four calls fails, zip reports the error here and
                            // renderHomeData is not called; contentLayout stays hidden from
                            // onSubscribe, so only the error view shows.
                            binding.loaderSecond.setVisibility(View.VISIBLE);
                            ErrorDisplay.showErrorInLayout(binding.loaderSecond, t);
                            binding.loadingPlaceholder.stopShimmer();
                            binding.loadingPlaceholder.setVisibility(View.GONE);
                        }

                        private void handleResponse(Object[] data) {
                            // Keeps the combined array so that onComplete can render it.
                            homeCachedData = data;
                        }
                    });
        } catch (Exception e) {
            // Reached when building a request throws before the zip is subscribed.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Shows the points card only when the total is present and parses above zero; a null total or
     * "0" hides it. Example: total "120" shows 120 followed by the bracketed amount. The total is
     * a string, so a value that is not a number throws NumberFormatException up to renderHomeData.
     */
    private void showEasyPoints(EasyPointsResponse easyPointsResponse) {
        if (easyPointsResponse.getEasyPointsData().getTotalPoints() != null
                && Integer.parseInt(easyPointsResponse.getEasyPointsData().getTotalPoints()) > 0) {
            binding.includeThird.getRoot().setVisibility(View.VISIBLE);
            binding.includeThird.pointsText.setText(easyPointsResponse.getEasyPointsData().getTotalPoints());
            // The amount is wrapped in spaces and brackets with the currency code appended, so an
            // amount of 12 shows as " (12AED) ".
            binding.includeThird.amountText.setText(" (" + easyPointsResponse.getEasyPointsData().
                    getTotalPointsAmount() + "AED) ");
            binding.includeThird.getRoot().setOnClickListener(this::onEasyPointsClick);
        } else {
            binding.includeThird.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Pending orders take priority over the review card: with orders the list shows and the card
     * hides; with none the list hides and fetchPendingReviews decides whether the card shows.
     */
    private void showPendingOrders(PendingOrderResponse pendingOrderResponse) {
        if (pendingOrderResponse.getPendingOrderList().isEmpty()) {
            fetchPendingReviews();
            binding.listFirst.setVisibility(View.GONE);
            return;
        }
        binding.listFirst.setVisibility(View.VISIBLE);
        // Clears before adding so each poll replaces the list instead of appending to it.
        pendingOrderAdapter.clear();
        pendingOrderAdapter.addAll(pendingOrderResponse.getPendingOrderList());
        pendingOrderAdapter.notifyDataSetChanged();
        binding.card.setVisibility(View.GONE);
    }

    /**
     * Reads only the first pending review; an empty list throws here, and the catch in
     * fetchPendingReviews then hides the card.
     */
    private void showPendingReviews(RestPendingReviewResponse earlier) {
        binding.detailText.setText(earlier.getRestPendingReview().get(0).getReviewText());
        binding.captionText.setText(earlier.getRestPendingReview().get(0).getReviewSubText());
        binding.card.setVisibility(View.VISIBLE);
        // The close icon hides the card, and the footer opens the rating screen for the same first
        // review.
        binding.imageThird.setOnClickListener(this::onHideReviewClick);
        binding.footerText.setOnClickListener(v -> onRateReviewClick(earlier, v));
    }

    /**
     * Logs the rate event, then opens the review screen with the first pending review as the
     * pending_review extra.
     */
    private void onRateReviewClick(RestPendingReviewResponse earlier, View v) {
        ReviewBottomSheet bottomSheet = new ReviewBottomSheet();
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Code_Home_Screen", "btn_rate_click");
        analytics.logEvent("btn_rate_click", analyticsBundle);
        Intent intent = new Intent(this, RestaurantAddReviewActivity.class);
        intent.putExtra("pending_review", earlier.getRestPendingReview().get(0));
        startActivity(intent);
        onContextAttached(this);
    }

    /**
     * Three-column vertical grid with spacing 20 and no outer edge spacing; the six tiles from
     * buildSpecialStores fill two rows of three.
     */
    private void setupSpecialStores() {
        StoreAdapter storeAdapter = new StoreAdapter(this);
        binding.listSecond.setLayoutManager(new GridLayoutManager(HomeActivity.this, 3, RecyclerView.VERTICAL,
                false));
        binding.listSecond.setAdapter(storeAdapter);
        binding.listSecond.setHasFixedSize(true);
        binding.listSecond.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        storeAdapter.differ.submitList(buildSpecialStores());
    }

    /**
     * Removes the earlier task first; renderHomeData calls this on each load that has banners, and
     * two live loops would each post their own scroll steps.
     */
    private void startBannerAutoScroll() {
        if (bannerRunnable != null) {
            bannerHandler.removeCallbacks(bannerRunnable, null);
        }
        bannerRunnable = new Runnable() {
            public int position = 0;

            @Override
            public void run() {
                // Steps to the banner after the first fully visible one and wraps at the end. With
                // 4 banners and banner 3 fully visible, 3 + 1 = 4 equals the count and wraps to 0.
                // If no banner is fully visible the finder returns -1, so the step goes to 0.
                position = bannerLayoutManager.findFirstCompletelyVisibleItemPosition() + 1;
                if (position == bannerAdapter.getItemCount()) {
                    position = 0;
                }
                // With an empty adapter the position is 0 and this check fails, so the loop stops
                // without posting itself again.
                if (position < bannerAdapter.getItemCount()) {
                    binding.listThird.smoothScrollToPosition(position);
                    bannerHandler.postDelayed(this, 3000);
                }
            }
        };
        // The first step waits the same 3000 ms as each later step.
        bannerHandler.postDelayed(bannerRunnable,3000);
    }

    /**
     * Casts by the request order fixed in loadHomeData. Each section below is shown only when its
     * list has entries and hidden otherwise, so a reload with fewer results hides sections that
     * were visible before.
     */
    private void renderHomeData(Object[] data) {
        BrandsResponse brandsResponse = (BrandsResponse) data[0];
        homeResponse = (HomeResponse) data[1];
        OffersResponse offersResponse = (OffersResponse) data[2];
        EasyPointsResponse easyPointsResponse = (EasyPointsResponse) data[3];

        showEasyPoints(easyPointsResponse);

        // Populate brands
        if (brandsResponse.getBrandData() != null && brandsResponse.getBrandData().size() > 0) {
            brandAdapter.differ.submitList(brandsResponse.getBrandData());
            binding.includeFifth.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.includeFifth.getRoot().setVisibility(View.GONE);
        }

        // Populate offers
        if (offersResponse.getOffersData().size() > 0) {
            offersAdapter.differ.submitList(offersResponse.getOffersData());
            binding.includeFirst.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.includeFirst.getRoot().setVisibility(View.GONE);
        }

        // Populate home banners
        if (homeResponse.getResults().getHomebanners() != null) {
            if (homeResponse.getResults().getHomebanners().getHomeBannerData().size() > 0) {
                binding.listThird.setVisibility(View.VISIBLE);
                bannerAdapter.differ.submitList(homeResponse.getResults().getHomebanners().getHomeBannerData());
                startBannerAutoScroll();
            } else {
                binding.listThird.setVisibility(View.GONE);
            }
        } else {
            binding.listThird.setVisibility(View.GONE);
        }

        // Populate new restaurants
        if (homeResponse.getResults().getNewRestaurants() != null) {
            if (homeResponse.getResults().getNewRestaurants().getFeaturedRestaurantData().size() > 0) {
                binding.includeSecond.getRoot().setVisibility(View.VISIBLE);
                featuredAdapter.differ.submitList(homeResponse.getResults().getNewRestaurants().
                        getFeaturedRestaurantData());
            } else {
                binding.includeSecond.getRoot().setVisibility(View.GONE);
            }
        } else {
            binding.includeSecond.getRoot().setVisibility(View.GONE);
        }

        // Populate recent orders
        if (homeResponse.getResults().getRecentorders().getRecentOrderData().size() > 0) {
            recentOrdersAdapter.differ.submitList(homeResponse.getResults().getRecentorders().getRecentOrderData());
            binding.includeFourth.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.includeFourth.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Clears the fromHome flag, then builds the title as "location, city". Example: name Downtown
     * and city Springfield give "Downtown, Springfield"; a null city name leaves "Downtown"; a
     * null location name with a city gives ", Springfield". Without a saved location or city the
     * location dialog opens instead.
     */
    private void updateLocationLabel() {
        getUserSession().setFromHome(false);
        if (getUserSession().getDeliveryLocation() != null && getUserSession().getSelectedCity() != null) {
            String locName = "";
            locName = getUserSession().getDeliveryLocation().name != null ? getUserSession().getDeliveryLocation().name : "";
            locName = getUserSession().getSelectedCity().name != null ? locName + ", " + getUserSession().getSelectedCity().name : locName;

            binding.titleText.setText(locName);
        } else {
            showDialogFragment();
        }
    }

    /**
     * Asks the server which location the coordinates fall in, compares the first result's id with
     * the saved delivery location ignoring case, and opens the location dialog on a mismatch so
     * the user can switch. Errors from the call and from parsing both end silently.
     */
    private void fetchCityByLocation(double lat, double lng) {
        try {
            createApiService()
                    .getLocationByLatLng(lat,
                            lng, getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            // On complete, try parsing location result
                            try {
                                // Reads the Response saved in onNext; any exception from parsing
                                // or from checkApiResponse lands in the ignored catch below.
                                JSONObject response = getUserSession().parseResponse(locationResponse);
                                getUserSession().checkApiResponse(response);
                                JSONArray resultsArray = response.optJSONArray("results");

                                // A missing or empty results array leaves the current location as
                                // is and opens nothing.
                                if (resultsArray != null && resultsArray.length() > 0) {

                                    String locationId = resultsArray.getJSONObject(0).getString("id");
                                    String cityId = resultsArray.getJSONObject(0).getString("city_id");
                                    // With no saved delivery location this line throws and the
                                    // catch swallows it, so no dialog opens.
                                    if (!getUserSession().getDeliveryLocation().value.equalsIgnoreCase(locationId)) {
                                        showDialogFragment();
                                    }
                                }

                            } catch (Exception ignored) {
                                // Ignoring parsing errors
                            }
                        }

                        @Override
                        public void onNext(Object responseObj) {
                            Response response = (Response) responseObj;
                            handleResponse(response);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        private void handleResponse(Response response) {
                            locationResponse = response;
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
     * Builds the six fixed tiles; ids 1 to 6 are the values onStoreClicked switches on, and the
     * add order sets their order in the grid.
     */
    private List buildSpecialStores() {
        ArrayList<SpecializedStore> specializedStores = new ArrayList<>();

        SpecializedStore foodStore = new SpecializedStore();
        foodStore.setId(1);
        foodStore.setTitle("Order Food");
        foodStore.setImage(ContextCompat.getDrawable(this, R.drawable.frame_order_food));

        SpecializedStore groceryStore = new SpecializedStore();
        groceryStore.setId(2);
        groceryStore.setTitle("Grocery");
        groceryStore.setImage(ContextCompat.getDrawable(this, R.drawable.frame_grocery));

        SpecializedStore dineInStore = new SpecializedStore();
        dineInStore.setId(3);
        dineInStore.setTitle("Dine in Pro");
        dineInStore.setImage(ContextCompat.getDrawable(this, R.drawable.frame_dinein_pro));

        SpecializedStore flowerStore = new SpecializedStore();
        flowerStore.setId(4);
        flowerStore.setTitle("Order Flowers");
        flowerStore.setImage(ContextCompat.getDrawable(this, R.drawable.frame_flower_delivery));

        SpecializedStore pharmacyStore = new SpecializedStore();
        pharmacyStore.setId(5);
        pharmacyStore.setTitle("Pharmacies");
        pharmacyStore.setImage(ContextCompat.getDrawable(this, R.drawable.frame_pharmacy));

        SpecializedStore cakeStore = new SpecializedStore();
        cakeStore.setId(6);
        cakeStore.setTitle("Cake Shops");
        cakeStore.setImage(ContextCompat.getDrawable(this, R.drawable.frame_cake));

        specializedStores.add(foodStore);
        specializedStores.add(groceryStore);
        specializedStores.add(dineInStore);
        specializedStores.add(flowerStore);
        specializedStores.add(pharmacyStore);
        specializedStores.add(cakeStore);

        return specializedStores;
    }

    /**
     * Wires each horizontal section to its adapter before loadHomeData starts, because
     * renderHomeData submits into these adapters when the results arrive.
     */
    private void setupViews() {

        getUserSession().setFromHome(false);
        bannerAdapter = new BannerAdapter(this);
        bannerLayoutManager = new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false);
        binding.listThird.setLayoutManager(bannerLayoutManager);
        binding.listThird.setAdapter(bannerAdapter);
        // LinearSnapHelper lets a fling settle on the nearest banner; listFirst below uses
        // PagerSnapHelper so each swipe moves exactly one order.
        new LinearSnapHelper().attachToRecyclerView(binding.listThird);

        setupSpecialStores();

        binding.includeFifth.headerText.setText("Trending Brands");
        brandAdapter = new BrandsAdapter(this, this);
        binding.includeFifth.itemsList.setLayoutManager(new LinearLayoutManager(HomeActivity.this,
                RecyclerView.HORIZONTAL, false));
        binding.includeFifth.itemsList.setAdapter(brandAdapter);

        binding.includeSecond.headerText.setText(R.string.new_on_app);
        featuredAdapter = new FeaturedRestaurantAdapter(this);
        binding.includeSecond.itemsList.setLayoutManager(new LinearLayoutManager(HomeActivity.this,
                RecyclerView.HORIZONTAL, false));
        binding.includeSecond.itemsList.setAdapter(featuredAdapter);

        binding.includeFourth.headerText.setText("Recently Ordered Restaurants");
        recentOrdersAdapter = new RecentOrderAdapter(this);
        binding.includeFourth.itemsList.setLayoutManager(new LinearLayoutManager(HomeActivity.this,
                RecyclerView.HORIZONTAL, false));
        binding.includeFourth.itemsList.setAdapter(recentOrdersAdapter);

        binding.includeFirst.headerText.setText(R.string.special_offers);
        offersAdapter = new OffersAdapter(this);
        binding.includeFirst.itemsList.setLayoutManager(new LinearLayoutManager(HomeActivity.this,
                RecyclerView.HORIZONTAL, false));
        binding.includeFirst.itemsList.setAdapter(offersAdapter);

        loadHomeData();

        binding.titleText.setOnClickListener(this::onLocationClick);
        binding.profileView.setOnClickListener(this::onProfileClick);

        // Pending orders use a MultiTypeAdapter with PendingOrderDelegate registered to bind
        // PendingOrderData items.
        pendingOrderAdapter = new MultiTypeAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this, RecyclerView.HORIZONTAL,
                false);
        binding.listFirst.setLayoutManager(layoutManager);
        binding.listFirst.addItemDecoration(new LineIndicatorDecoration());
        binding.listFirst.setFocusable(false);
        pendingOrderAdapter.register(PendingOrderData.class, new PendingOrderDelegate());
        binding.listFirst.setAdapter(pendingOrderAdapter);
        new PagerSnapHelper().attachToRecyclerView(binding.listFirst);
        // Pull-to-refresh reloads the four home sections only; pending orders refresh through the
        // poll started in onResume.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // requestLocation sets this flag itself, so while it stays set later creations of this
        // screen skip asking for the location again.
        if (!DialogUtils.locationRequested) {
            requestLocation();
        }
    }

    /**
     * Hook from the base activity; reloads the home sections and the pending orders together.
     */
    @Override
    protected void refreshContent() {
        loadHomeData();
        fetchPendingOrders();
    }

    /**
     * Logs the tapped value, then opens that tile's screen. Values 1 to 6 match the ids set in
     * buildSpecialStores; any other value only logs the event. Cases 1 and 6 also set the fromHome
     * flag before leaving.
     */
    @Override
    public void onStoreClicked(int pos) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Home_Screen", "home_icon_click");
        analyticsBundle.putString("Icon_Position", String.valueOf(pos));
        analytics.logEvent("home_icon_click", analyticsBundle);
        switch (pos) {
            case 1: {
                getUserSession().setFromHome(true);
                startActivity(new Intent(HomeActivity.this, RestaurantHomeActivity.class));
                ActivityTransitions.applyEnterTransition(this);
                break;
            }
            case 2: {
                startActivity(new Intent(HomeActivity.this, GroceryServicesActivity.class));
                ActivityTransitions.applyEnterTransition(this);
                break;
            }
            case 3: {
                startActivity(new Intent(HomeActivity.this, UpComingActivity.class));
                ActivityTransitions.applyEnterTransition(this);
                break;
            }
            case 4: {
                Intent intent = new Intent(HomeActivity.this, GroceryListingActivity.class);
                // Passes a fixed service id string plus the from-home flag so the listing screen
                // opens that one service.
                intent.putExtra(GroceryListingActivity.serviceIdKey, "16");
                intent.putExtra(GroceryListingActivity.fromHomeKey, true);
                startActivity(intent);
                ActivityTransitions.applyEnterTransition(this);
                break;
            }
            case 5: {
                Intent intent = new Intent(HomeActivity.this, GroceryListingActivity.class);
                intent.putExtra(GroceryListingActivity.serviceIdKey, "18");
                intent.putExtra(GroceryListingActivity.fromHomeKey, true);
                startActivity(intent);
                ActivityTransitions.applyEnterTransition(this);
                break;
            }
            case 6: {
                getUserSession().setFromHome(true);
                // Opens the favourite-choice screen with a preset choice, name "Birthday Cake" and
                // a fixed id, passed as the choice_id extra.
                FavouriteChoiceData data = new FavouriteChoiceData();
                data.setName("Birthday Cake");
                data.setId("141");
                Intent intent = new Intent(HomeActivity.this, FavouriteChoiceActivity.class);
                intent.putExtra("choice_id", data);
                startActivity(intent);
                ActivityTransitions.applyEnterTransition(this);
                break;
            }
        }
    }

    /**
     * Called after a location is saved in the picker: refreshes the title first, then reloads the
     * sections for the new location.
     */
    @Override
    public void onLocationSaved() {
        updateLocationLabel();
        loadHomeData();

    }

    /**
     * Sets the tracking and fromHome flags, then opens live tracking when getLiveTrack() is 1 and
     * the accepted-order screen for any other value; both receive the order id as key_order_id.
     */
    @Override
    public void onOrderClicked(PendingOrderData pendingOrderData) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Home_Screen", "btn_track_click");
        analytics.logEvent("btn_track_click", analyticsBundle);
        Intent intent;
        DialogUtils.trackingOpened = true;
        getUserSession().setFromHome(true);
        if (pendingOrderData.getLiveTrack() == 1) {
            intent = new Intent(this, LiveTrackingActivity.class);
        } else {
            intent = new Intent(this, OrderAcceptedActivity.class);
        }
        intent.putExtra("key_order_id", pendingOrderData.getOrderId());
        startActivity(intent);
    }

    /**
     * Sets fromHome, logs the restaurant name, and opens its menu with the restaurant id and image
     * path.
     */
    @Override
    public void onRecentOrderClicked(RecentOrderData item) {
        getUserSession().setFromHome(true);
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Home_Screen", "home_recent_rest");
        analyticsBundle.putString("Rest_Name", item.getRestaurantName());
        analytics.logEvent("home_recent_rest", analyticsBundle);
        Intent intent = new Intent(this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id", item.getRestaurantId());
        intent.putExtra("restaurant_image_url", item.getImagePath());
        startActivity(intent);
        ActivityTransitions.applyEnterTransition(this);
    }

    /**
     * Logs the brand name and opens that brand's restaurant menu with its id and image path.
     */
    @Override
    public void onBrandClicked(BrandData item) {

        analyticsBundle = new Bundle();
        analyticsBundle.putString("Home_Screen", "rest_favr_brand");
        analyticsBundle.putString("Name", item.getName());
        analytics.logEvent("rest_favr_brand", analyticsBundle);
        Intent intent = new Intent(HomeActivity.this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id", item.getRestaurantId());
        intent.putExtra("restaurant_image_url", item.getImagePath());
        startActivity(intent);
        onContextAttached(this);

    }

    /**
     * Request code 222 is the value onActivityResult checks to accept the picked address.
     */
    @Override
    public void openCityPicker() {
        startActivityForResult(new Intent(HomeActivity.this, AddEditAddressActivity.class), 222);
        overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

    @Override
    public void openSearch() {
        startActivity(new Intent(HomeActivity.this, MapsActivity.class));
        overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }

    /**
     * Logs the restaurant name of the tapped offer and opens its menu with id and image path.
     */
    @Override
    public void onOffersClicked(OffersData offersData) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Home_Screen", "home_discount_rest");
        analyticsBundle.putString("Restaurant_Name", offersData.getRestaurantName());
        analytics.logEvent("rest_discount_rest", analyticsBundle);
        Intent intent = new Intent(HomeActivity.this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id", offersData.getRestaurantId());
        intent.putExtra("restaurant_image_url", offersData.getImagePath());
        startActivity(intent);
        onContextAttached(this);
    }

    /**
     * Acts only on a successful result from openCityPicker that carries data. It copies the picked
     * address into a Location with its City, saves both to the session, then asks the server to
     * make that address the default.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && requestCode == 222) {
            UserAddress address = (UserAddress) data.getSerializableExtra("address");

            com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
            location.name = address.getLocationName();
            location.nameAr = address.getLocationNameAr();
            location.value = address.getLocationId();
            location.city = new City();
            location.city.id = address.getLocCityId();
            location.city.name = address.getCityName();
            location.city.nameAr = address.getCityNameAr();
            getUserSession().saveLocation(location, true);
            getUserSession().saveCity(location.city, true);
            updateDefaultAddress(address.getAddressId());
        }
    }

    /**
     * Posted by onBackPressed to close the two-second exit window.
     */
    private void resetExitFlag() {
        exitPressed = false;
    }

    /**
     * The first press shows a toast and sets exitPressed for 2000 ms; a second press within that
     * time calls finishAffinity, which also finishes the activities below this one in the task.
     */
    @Override
    public void onBackPressed() {
        if (exitPressed) {
            finishAffinity();
        } else {
            exitPressed = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(this::resetExitFlag, 2000);
        }
    }

    /**
     * The binding is inflated and analytics is created before setupViews, because setupViews reads
     * views through the binding and starts the first load at once.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        resetNavigation();
        binding = HomeFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(this);
        setupViews();
    }

    /**
     * Cancels the home zip, stops location updates if a listener was registered, and removes the
     * poll and banner tasks so none of them touches the views after destruction.
     */
    @Override
    protected void onDestroy() {
        homeDisposables.clear();
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        refreshHandler.removeCallbacks(refreshRunnable, null);
        if (bannerRunnable != null) {
            bannerHandler.removeCallbacks(bannerRunnable, null);
        }
        super.onDestroy();
    }

    /**
     * Stops polling and banner scrolling while the screen is not in front; onResume restarts the
     * poll, but the banner loop restarts only on the next renderHomeData that has banners.
     */
    @Override
    protected void onPause() {
        refreshHandler.removeCallbacks(refreshRunnable, null);
        if (bannerRunnable != null) {
            bannerHandler.removeCallbacks(bannerRunnable, null);
        }
        super.onPause();
    }

    /**
     * Code 200 matches the permission requests in requestLocation. Only the first result is
     * checked, and coarse location is listed before fine, so a coarse grant alone is enough to run
     * requestLocation again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        }
    }

    /**
     * Refreshes the title and pending orders at once, then repeats the pending-order fetch every
     * 30000 ms until the screen pauses.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserSession().setFromHome(false);
        updateLocationLabel();

        fetchPendingOrders();

        refreshHandler.postDelayed(refreshRunnable = new Runnable() {
            @Override
            public void run() {
                fetchPendingOrders();
                refreshHandler.postDelayed(this, 30000);
            }
        }, 30000);

        com.lorrovia.androidapp.models.Location currentLocation = getUserSession().getDeliveryLocation();
        // Reloads when the delivery location value differs from the one used by the last
        // loadHomeData, or when DialogUtils.reloadHome is set. The first resume after onCreate
        // usually matches, since setupViews already started a load with the same value.
        if ((currentLocation != null && !lastLocationValue.equalsIgnoreCase(currentLocation.value)) || DialogUtils.reloadHome) {
            loadHomeData();
        }
    }

    @Override
    protected void onStop() {
        refreshHandler.removeCallbacks(refreshRunnable, null);
        if (bannerRunnable != null) {
            bannerHandler.removeCallbacks(bannerRunnable, null);
        }
        super.onStop();
    }

    /**
     * Counts only Wi-Fi or mobile data as online; other network types give false. Example: Wi-Fi
     * off and mobile connected returns true.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        } else return mobileNetwork != null && mobileNetwork.isConnected();
    }

    /**
     * Marks the location as requested, then either asks for permission with code 200 or registers
     * a network-provider listener with a minimum interval of 1000 ms and a minimum distance of 1
     * m. A granted permission comes back into this method through onRequestPermissionsResult.
     */
    public void requestLocation() {
        DialogUtils.locationRequested = true;
        locationManager = (LocationManager) getApplicationContext().
                getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            // Request missing location permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    200);
        } else {
            // Coordinates are taken from a provider's last known position, not from the location
            // passed in; the listener removes itself before a lookup starts, so each registration
            // triggers at most one fetchCityByLocation.
            locationListener = new LocationListener() {

                @Override
                public void onLocationChanged(Location location) {
                    // Called when a new location is found by the network location provider.
                    if (isGpsEnabled(HomeActivity.this)) {
                        if (location != null) {
                            if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED) {
                                // Request missing location permission.
                                ActivityCompat.requestPermissions(HomeActivity.this,
                                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                        200);
                            } else {
                                if (locationManager != null) {
                                    lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                    List<String> providers = locationManager.getProviders(true);

                                    // With GPS enabled, the enabled providers are tried in the
                                    // order returned, and the first one with a last known position
                                    // is used; providers with none are skipped.
                                    for (String provider : providers) {
                                        Location lastKnown = locationManager.getLastKnownLocation(provider);
                                        if (lastKnown == null) {
                                            continue;
                                        } else {
                                            locationManager.removeUpdates(locationListener);
                                            Log.d("get_location", "location");
                                            double lat = lastKnown.getLatitude();
                                            double lon = lastKnown.getLongitude();
                                            fetchCityByLocation(lat, lon);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (isNetworkAvailable(HomeActivity.this)) {
                        // Without GPS, only the network provider's last known position is tried,
                        // and only while Wi-Fi or mobile data is connected; if neither branch
                        // finds a position, updates keep arriving and the next one tries again.
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (lastLocation != null) {
                                locationManager.removeUpdates(locationListener);
                                double lat = lastLocation.getLatitude();
                                double lon = lastLocation.getLongitude();
                                fetchCityByLocation(lat, lon);
                            }

                        }
                    }
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }
            };


            // Updates come from the network provider alone, even though the GPS branch in the
            // listener may do the actual lookup.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    1000, 1, locationListener);
        }
    }

    /**
     * Sets fromHome, logs the restaurant name, and opens the new restaurant's menu with its id and
     * image path.
     */
    @Override
    public void onFeaturedRestaurantClicked(FeaturedRestaurantData item) {
        getUserSession().setFromHome(true);
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Home_Screen", "home_new_rest");
        analyticsBundle.putString("Rest_Name", item.getRestaurantName());
        analytics.logEvent("home_new_rest", analyticsBundle);
        Intent intent = new Intent(this, RestaurantMenuActivity.class);
        intent.putExtra("restaurant_id", item.getRestaurantId());
        intent.putExtra("restaurant_image_url", item.getImagePath());
        startActivity(intent);
        ActivityTransitions.applyEnterTransition(this);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Gives the base activity the view it uses for loading and error display.
        return  binding.loaderSecond;
    }

    /**
     * Checks GPS through the given context's location service, apart from the locationManager
     * field.
     */
    public boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Sends the chosen address id with the user's api id to mark it as default; the reply is not
     * read and errors end silently.
     */
    public void updateDefaultAddress(String addressId) {
        try {
            // Build request map
            HashMap<String, Object> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("address_id", addressId);

            createApiService()
                    .setDefaultAddress(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            // No action on complete
                        }

                        @Override
                        public void onNext(Object responseObj) {
                            Response response = (Response) responseObj;
                            handleResponse(response);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        private void handleResponse(Response response) {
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
     * Parses in onComplete from the Response saved in onNext. Any failure while parsing or
     * checking the reply is handled like an empty list: the orders list hides and pending reviews
     * are fetched. onError changes nothing, so the list last shown stays on screen.
     */
    public void fetchPendingOrders() {
        try {
            createApiService()
                    .getPendingOrders(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            // Handle completion, parse the response
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(pendingOrdersResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                PendingOrderResponse response =
                                        gson.fromJson(String.valueOf(jsonObject), PendingOrderResponse.class);

                                showPendingOrders(response);
                            } catch (Exception ex) {
                                fetchPendingReviews();
                                binding.listFirst.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNext(Object responseObj) {
                            Response response = (Response) responseObj;
                            handleResponse(response);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        private void handleResponse(Response response) {
                            pendingOrdersResponse = response;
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
     * Same save-then-parse pattern as fetchPendingOrders; any failure while parsing, checking or
     * showing the first review hides the review card.
     */
    public void fetchPendingReviews() {
        try {
            createApiService()
                    .getRestPendingReviews(getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            // Handle completion, parse the response
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(pendingReviewsResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                RestPendingReviewResponse response =
                                        gson.fromJson(String.valueOf(jsonObject), RestPendingReviewResponse.class);

                                showPendingReviews(response);
                            } catch (Exception ex) {
                                binding.card.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNext(Object responseObj) {
                            Response response = (Response) responseObj;
                            handleResponse(response);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        private void handleResponse(Response response) {
                            pendingReviewsResponse = response;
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
     * Logs the module and parameter value, then routes on the module, compared ignoring case:
     * restaurant opens a filtered choice list, menu opens the restaurant whose id is the parameter
     * value, grocery opens the grocery listing; any other module only logs.
     */
    @Override
    public void onBannerClicked(HomeBannerData item) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Home_Screen", "home_top_banner");
        analyticsBundle.putString("Module", item.getModule());
        analyticsBundle.putString("Param_Value", item.getParameterValue());
        analytics.logEvent("home_top_banner", analyticsBundle);

        if (item.getModule().equalsIgnoreCase("restaurant")) {
            getUserSession().setFromHome(true);
            ArrayList<Filter> filterList = new ArrayList<>();
            Intent intent = new Intent(this, FavouriteChoiceActivity.class);
            Filter filter = new Filter();
            filter.id = item.getParameterValue();
            filter.name = item.getTitle();
            filter.type = item.getParameterName();
            filterList.add(filter);
            // The list holds only this banner's filter, whose id, name and type come from the
            // parameter value, title and parameter name.
            intent.putExtra("key_filter", filterList);
            startActivity(intent);
            ActivityTransitions.applyEnterTransition(this);
        } else if (item.getModule().equalsIgnoreCase("menu")) {
            getUserSession().setFromHome(true);
            Intent intent = new Intent(this, RestaurantMenuActivity.class);
            intent.putExtra("restaurant_id", item.getParameterValue());
            startActivity(intent);
            ActivityTransitions.applyEnterTransition(this);
        } else if (item.getModule().equalsIgnoreCase("grocery")) {
            Intent intent = new Intent(HomeActivity.this, GroceryListingActivity.class);
            intent.putExtra(GroceryCategoriesActivity.fromHomeKey, true);
            startActivity(intent);
            ActivityTransitions.applyEnterTransition(this);
        }
    }
}
