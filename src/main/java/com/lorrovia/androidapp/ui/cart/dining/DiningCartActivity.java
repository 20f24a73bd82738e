/*
 * Shows the user's dining cart as one row per restaurant and lets each row be checked out, cleared
 * or moved to another delivery location. Loading is driven by events rather than by onCreate: a
 * sticky EventDeliveryLocationUpdated starts LoadCartTask, and EventCartUpdated refills the rows
 * directly from the event's cart. The two AsyncDataLoader subclasses are inner classes that use
 * the activity's loaderLayout, emptyLayout, recyclerView and adapter, so onCreate must bind those
 * views before any task runs. loadTask and clearTask each hold at most one running task; starting
 * a new one cancels the previous one, and onDestroy cancels both.
 */
package com.lorrovia.androidapp.ui.cart.dining;

import android.content.Intent;
import transitions.ActivityTransitions;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.error.ErrorDisplay;
import com.lorrovia.androidapp.events.EventCartUpdated;
import com.lorrovia.androidapp.events.EventDeliveryLocationUpdated;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.AsyncDataLoader;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.Cart;
import com.lorrovia.androidapp.models.CartItem;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.DeliveryLocation;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;
import com.lorrovia.androidapp.ui.restaurant.info.DeliveryLocationsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import diningadapter.CartItemBinder;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the dining cart as one CartItem row per restaurant. The cart is fetched only when a sticky
 * EventDeliveryLocationUpdated arrives, and later replaced wholesale by EventCartUpdated.
 */
public class DiningCartActivity extends DrawerBaseActivity {

    private LoaderLayout loaderLayout;
    private FirebaseAnalytics analytics;
    /**
     * Rebuilt on every analytics call, so each action logs a fresh Bundle holding only its own
     * key.
     */
    private Bundle bundle;
    private MultiTypeAdapter adapter;
    private RecyclerView recyclerView;
    private ConstraintLayout emptyLayout;
    /**
     * The running cart fetch, or null; onLocationUpdated replaces it and onDestroy cancels it.
     */
    private AsyncDataLoader loadTask;
    /**
     * The running clear request, or null; a newly confirmed clear cancels the one in flight.
     */
    private AsyncDataLoader clearTask;

    /**
     * Asks the API to clear one restaurant's cart, keyed by the row's restaurantId, while a
     * progress overlay covers the list.
     */
    private class ClearCartTask extends AsyncDataLoader {

        private CartItem cartItem;

        public ClearCartTask(CartItem cartItem) {
            this.cartItem = cartItem;
        }

        @Override
        protected void onPreLoad() {
            super.onPreLoad();
            // The overlay keeps the list on screen, unlike the full loader LoadCartTask uses; the
            // list is forced visible in case the empty state was showing.
            loaderLayout.showProgressOverlay();
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void loadData() throws IOException, JSONException {
            App.getApiManager()
                    .clearCart(cartItem.restaurantId);
            // Nothing is returned, because onClearDone only needs to know whether the request
            // succeeded.
            return null;
        }

        /**
         * Typed handler that onLoadFinished forwards to. On failure the error is shown against the
         * activity, whereas LoadCartTask shows it inside loaderLayout. On success the empty state
         * appears only if the adapter holds no rows at that moment.
         */
        protected void onClearDone(boolean success, boolean hasData, Void result, Exception e) {
            loaderLayout.hideLoading();
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (!success) {
                ErrorDisplay.showError(DiningCartActivity.this, e);
            } else {
                // Show the empty state once the last restaurant cart is gone
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void onLoadFinished(boolean success, boolean hasData, Object result, Exception e) {
            // Narrows the untyped loader callback to the typed handler.
            onClearDone(success, hasData, (Void) result, e);
        }
    }

    /**
     * Fetches the whole dining cart and either fills the list or shows the empty layout.
     */
    private class LoadCartTask extends AsyncDataLoader {
        @Override
        protected void onPreLoad() {
            super.onPreLoad();
            // The full loader is used because the list may not hold anything yet.
            loaderLayout.showLoading();
        }

        @Override
        protected Cart loadData() throws IOException, JSONException {
            return App.getApiManager().fetchCart();
        }

        protected void onCartLoaded(boolean success, boolean hasData, Cart cart, Exception e) {
            loaderLayout.hideLoading();
            if (!success) {
                // On failure the error goes into loaderLayout, and the list and empty layout keep
                // their current visibility.
                ErrorDisplay.showErrorInLayout(loaderLayout, e);
            } else {
                // hasData false, a null item list and an empty one all fall through to the empty
                // state; for example, a cart whose cartItems has size 0 hides the list and shows
                // emptyLayout.
                if (hasData && cart.cartItems != null && !cart.cartItems.isEmpty()) {
                    // Rows are replaced rather than appended, so a reload never duplicates a
                    // restaurant.
                    adapter.clear();
                    adapter.addAll(cart.cartItems);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void onLoadFinished(boolean success, boolean hasData, Object result, Exception e) {
            onCartLoaded(success, hasData, (Cart) result, e);
        }
    }

    /**
     * Cancels and forgets the running clear task; does nothing when there is none.
     */
    private void cancelClearTask() {
        if (clearTask != null) {
            clearTask.cancel();
            clearTask = null;
        }
    }

    private void cancelLoadTask() {
        if (loadTask != null) {
            loadTask.cancel();
            loadTask = null;
        }
    }

    /**
     * Acts only when the dialog answer was yes; a no leaves any running clear task alone.
     */
    private void clearRestaurantCart(CartItem cartItem, boolean clear) {
        if (clear) {
            cancelClearTask();
            clearTask = new ClearCartTask(cartItem);
            clearTask.execute();
        }
    }

    @Override
    protected void refreshContent() {
        // Refresh delegates to onResume. The cart itself is fetched only by onLocationUpdated.
        onResume();
    }

    /**
     * Opens DeliveryLocationsActivity in selection mode with this row's locations and its current
     * choice; the pick comes back through onActivityResult under request code 1002.
     */
    public void changeLocation(CartItem item) {
        bundle = new Bundle();
        bundle.putString("Cart_List", "cart_list_change_location");
        analytics.logEvent("cart_list_change_location", bundle);

        if (item.deliveryLocations != null) {
            Intent intent = new Intent(this, DeliveryLocationsActivity.class);
            // The cast requires deliveryLocations to be an ArrayList; any other List
            // implementation fails here with ClassCastException.
            intent.putExtra("delivery_locations", (ArrayList<DeliveryLocation>) item.deliveryLocations);
            intent.putExtra("selection_mode", true);
            if (item.selectedLocation != null) {
                // Only the id is passed, so the picker can mark the current choice.
                intent.putExtra("selected_location", item.selectedLocation.id);
            }
            startActivityForResult(intent, 1002);
        } else {
            ErrorDisplay.showSnackbar(this, R.string.error_change_location_now_available);
        }
    }

    /**
     * Checkout is refused until the row has a selectedLocation; once it has one,
     * RestaurantCartActivity opens for that single restaurant.
     */
    public void checkout(CartItem item) {
        bundle = new Bundle();
        bundle.putString("Cart_List", "cart_list_checkout");
        analytics.logEvent("cart_list_checkout", bundle);

        if (item.selectedLocation == null) {
            ErrorDisplay.showSnackbar(this, R.string.choose_location);
        } else {
            Intent intent = new Intent(this, RestaurantCartActivity.class);
            intent.putExtra("restaurant_id", item.restaurantId);
            startActivity(intent);
        }
    }

    /**
     * position is not used. The confirmation text names the restaurant, and the yes or no answer
     * goes to clearRestaurantCart.
     */
    public void clearCart(int position, CartItem item) {
        bundle = new Bundle();
        bundle.putString("Cart_List", "cart_list_clear");
        analytics.logEvent("cart_list_clear", bundle);

        DialogUtils.showConfirmDialog(this, getString(R.string.are_you_want_to_delete) + item.restaurantName + getString(R.string.from_cart), yes -> {
            clearRestaurantCart(item, yes);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1002: delivery location picked in DeliveryLocationsActivity
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // The picker returns the whole DeliveryLocation, which is copied field by field
                // into the session's Location and City models, with id stored as location.value.
                DeliveryLocation deliveryLocation = (DeliveryLocation) data.getSerializableExtra("selected_location");
                Location location = new Location();
                location.city = new City();
                location.value = deliveryLocation.id;
                location.name = deliveryLocation.name;
                location.nameAr = deliveryLocation.nameAr;
                location.city.name = deliveryLocation.cityName;
                location.city.nameAr = deliveryLocation.cityNameAr;
                location.city.id = deliveryLocation.cityId;
                // The city is stored before the location. Nothing is reloaded here; the list
                // refetches only when an EventDeliveryLocationUpdated arrives.
                getUserSession().setCity(location.city, true);
                getUserSession().setLocation(location, true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the back transition after the base class has handled the back press.
        ActivityTransitions.back(this);
    }

    @Override
    public void onCartUpdated(EventCartUpdated event) {
        super.onCartUpdated(event);
        recyclerView.scrollToPosition(0);
        adapter.clear();
        if (event.mCart.cartItems != null && !event.mCart.cartItems.isEmpty()) {
            adapter.addAll(event.mCart.cartItems);
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // One full notify covers both branches, because the adapter was cleared in either case.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setTitle(getString(R.string.dining_cart));
        getTopBar().setShowNavCart(false);
        setContentView(R.layout.activity_dining_cart);
        setNavigationEnabled(false);
        analytics = FirebaseAnalytics.getInstance(this);

        recyclerView = findViewById(R.id.list_view_dining_cart);
        loaderLayout = findViewById(R.id.loader_layout);
        emptyLayout = findViewById(R.id.layout_empty_content);

        // A one-column vertical grid, so rows stack like a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        adapter = new MultiTypeAdapter(this, this);
        // Only CartItem has a binder, so the adapter must receive cart items and nothing else.
        adapter.register(CartItem.class, new CartItemBinder());

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelLoadTask();
        cancelClearTask();
    }

    // Sticky: the cart is loaded as soon as a location is known
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLocationUpdated(EventDeliveryLocationUpdated event) {
        // Any earlier fetch is cancelled before the new one starts, so only one load is tracked at
        // a time.
        cancelLoadTask();
        loadTask = new LoadCartTask();
        loadTask.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }
}
