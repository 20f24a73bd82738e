/*
 * Shows the user's grocery carts as one row per store, fetched with RxJava on the io scheduler and
 * delivered on the main thread. Every fetch or clear stores its latest GroceryCartMultipleResponse
 * in the response field, and changeLocation reads it back through getDelLocations and
 * getSelectedDelLocations. Clearing a store's cart calls the clear endpoint and then reloads the
 * whole list, and a picked delivery location is written to the session before another reload. Load
 * subscriptions are collected in disposables, which onDestroy clears.
 */
package com.lorrovia.androidapp.ui.cart.grocery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import cartadapter.GroceryCartViewBinder;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.DeliveryLocation;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.grocerycart.DelLocation;
import com.lorrovia.androidapp.models.grocerycart.GroceryCartMultipleData;
import com.lorrovia.androidapp.models.grocerycart.GroceryCartMultipleResponse;
import com.lorrovia.androidapp.ui.restaurant.info.DeliveryLocationsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class GroceryListCartActivity extends DrawerBaseActivity {
    private LoaderLayout loaderLayout;
    private FirebaseAnalytics analytics;
    private Bundle bundle;
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    private ConstraintLayout emptyLayout;
    /**
     * Latest response from either the load call or the clear call; it is null until the first
     * onNext, so location lookups before then throw NullPointerException.
     */
    private GroceryCartMultipleResponse response;
    // Full-screen loader only until the first non-empty load; later reloads use the lighter progress
    private boolean firstLoad = true;
    /**
     * Collects load subscriptions so they can be disposed together with the activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Fetches every grocery cart for the current user at the session's delivery location. The
     * apiId and location value are read at call time, so a location saved just before the call is
     * the one used.
     */
    private void loadCarts() {
        try {
            // Any exception thrown while building or subscribing, such as from the session
            // getters, is caught below and only logged, and no loader is shown.
            createApiService().getGroceryCarts(getUserSession().getUser().apiId, getUserSession().getDeliveryLocation().value)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GroceryCartMultipleResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            if (firstLoad) {
                                loaderLayout.showLoading();
                            } else {
                                loaderLayout.showProgressOverlay();
                            }
                            // The empty state is hidden while loading so it cannot show under the
                            // loader.
                            emptyLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(GroceryCartMultipleResponse data) {
                            // The value is only stored here; the list is refreshed in onComplete,
                            // after the stream ends.
                            response = data;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onComplete does not follow an error, so the list keeps its previous
                            // rows while the error is shown inside loaderLayout.
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            // Reads the field rather than an emitted value, so if nothing was
                            // emitted the previous response is used. A size of 0 shows the empty
                            // layout and leaves firstLoad true; for example, a user with no carts
                            // gets the full loader again on the next load.
                            if (response.getGroceryCartMultipleData().size() > 0) {
                                loaderLayout.hideLoading();
                                adapter.clear();
                                adapter.addAll(response.getGroceryCartMultipleData());
                                adapter.notifyDataSetChanged();
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                                firstLoad = false;
                            } else {
                                loaderLayout.hideLoading();
                                recyclerView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Maps the API's DelLocation entries to the DeliveryLocation model that
     * DeliveryLocationsActivity receives; the numeric fields arrive as strings and are parsed
     * here.
     */
    private List<DeliveryLocation> convertLocations(List<DelLocation> delLocations) {
        List<DeliveryLocation> locations = new ArrayList<>();
        for (DelLocation delLocation : delLocations) {
            DeliveryLocation location = new DeliveryLocation();
            location.id = delLocation.getId();
            location.name = delLocation.getName();
            location.nameAr = delLocation.getArName();
            location.cityId = delLocation.getCityId();
            location.cityName = delLocation.getCityName();
            location.cityNameAr = delLocation.getArCityName();
            // Non-numeric text makes Integer.parseInt or Double.parseDouble throw
            // NumberFormatException, which ends the whole conversion; for example, "15" becomes 15
            // and "2.5" becomes 2.5.
            location.minOrderValue = Integer.parseInt(delLocation.getMinAmount());
            location.maxDeliveryTime = Integer.parseInt(delLocation.getMaxDeliveryTime());
            location.deliveryCharge = Double.parseDouble(delLocation.getDeliveryCharge());
            locations.add(location);
        }
        return locations;
    }

    @Override
    protected void refreshContent() {
        // A refresh reruns the same fetch, and firstLoad decides whether it shows the full loader
        // or the overlay.
        loadCarts();
    }

    /**
     * Looks up the store's available locations in the last response's map; changeLocation treats
     * null as no locations on offer.
     */
    public List<DelLocation> getDelLocations(String groceryId) {
        return response.getDelLocationMap().get(groceryId);
    }

    /**
     * The same lookup in the map of selected locations; changeLocation uses only the first entry.
     */
    public List<DelLocation> getSelectedDelLocations(String groceryId) {
        return response.getSelectedDelLocationMap().get(groceryId);
    }

    /**
     * Opens the picker in selection mode with this store's converted locations and its current
     * choice; the pick comes back through onActivityResult under request code 1002.
     */
    public void changeLocation(GroceryCartMultipleData item) {
        bundle = new Bundle();
        bundle.putString("Cart_List", "cart_list_change_location");
        analytics.logEvent("cart_list_change_location", bundle);

        if (getDelLocations(item.getGroceryId()) != null) {
            Intent intent = new Intent(this, DeliveryLocationsActivity.class);
            // convertLocations builds an ArrayList, so this cast always holds.
            intent.putExtra("delivery_locations", (ArrayList<DeliveryLocation>) convertLocations(getDelLocations(item.getGroceryId())));
            intent.putExtra("selection_mode", true);
            if (getSelectedDelLocations(item.getGroceryId()) != null) {
                // Only the first selected location's id is passed as the current choice.
                intent.putExtra("selected_location", getSelectedDelLocations(item.getGroceryId()).get(0).getId());
            }
            startActivityForResult(intent, 1002);
        } else {
            ErrorDisplay.showSnackbar(this, R.string.error_change_location_now_available);
        }
    }

    /**
     * item is the grocery id string, passed on as grocery_id.
     */
    public void checkout(String item) {
        bundle = new Bundle();
        bundle.putString("Grocery_Cart_List", "groc_cart_list_checkout");
        analytics.logEvent("groc_cart_list_checkout", bundle);

        // Sets a static flag on GroceryCartCheckoutActivity before launching it; being static, the
        // value outlives this call and stays true until some code resets it.
        GroceryCartCheckoutActivity.returnToCategories = true;
        Intent intent = new Intent(this, GroceryCartCheckoutActivity.class);
        intent.putExtra("grocery_id", item);
        startActivity(intent);
    }

    /**
     * Clears one store's cart without a confirmation step, then reloads every cart from onComplete
     * instead of drawing the list from the returned response.
     */
    public void clearCart(String groceryId) {
        bundle = new Bundle();
        bundle.putString("Grocery_Cart_List", "groc_cart_list_clear");
        analytics.logEvent("groc_cart_list_clear", bundle);

        try {
            createApiService().clearGroceryCart(getUserSession().getUser().apiId, groceryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GroceryCartMultipleResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The overlay keeps the current rows visible while the clear runs.
                            loaderLayout.showProgressOverlay();
                            emptyLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(GroceryCartMultipleResponse data) {
                            // Stored so location lookups see post-clear data even before the
                            // reload completes.
                            response = data;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            // The reload shows its own loader and replaces response again in its
                            // onNext.
                            loadCarts();
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1002: delivery location picked in DeliveryLocationsActivity
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // Copies the picked DeliveryLocation into the session's City and Location; its id
                // becomes location.value, which loadCarts sends as the location parameter.
                DeliveryLocation deliveryLocation = (DeliveryLocation) data.getSerializableExtra("selected_location");
                Location location = new Location();
                location.city = new City();
                location.value = deliveryLocation.id;
                location.name = deliveryLocation.name;
                location.nameAr = deliveryLocation.nameAr;
                location.city.name = deliveryLocation.cityName;
                location.city.nameAr = deliveryLocation.cityNameAr;
                location.city.id = deliveryLocation.cityId;
                getUserSession().setCity(location.city, true);
                getUserSession().setLocation(location, true);
                // The list reloads right away, so the carts match the newly chosen location.
                loadCarts();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grocery_cart);
        analytics = FirebaseAnalytics.getInstance(this);
        getTopBar().setShowNavCart(false);
        getTopBar().setLocationIconShown(false, "");
        getTopBar().setTitle("Cart");
        setNavigationEnabled(false);

        recyclerView = findViewById(R.id.list_view_grocery_cart);
        loaderLayout = findViewById(R.id.loader_layout_grocery_cart);
        emptyLayout = findViewById(R.id.layout_empty_content);

        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        adapter = new MultiTypeAdapter(this, this);
        // Only GroceryCartMultipleData has a binder, which matches what loadCarts adds to the
        // adapter.
        adapter.register(GroceryCartMultipleData.class, new GroceryCartViewBinder());
        recyclerView.setAdapter(adapter);

        // The first fetch starts here while firstLoad is still true, so it shows the full loader.
        loadCarts();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the load subscriptions before the base teardown, so their observers
        // receive no further callbacks.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }
}
