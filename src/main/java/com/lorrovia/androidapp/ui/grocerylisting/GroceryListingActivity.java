/*
 * Shows grocery listings for the current delivery location and the chosen service, with a service
 * selector row at the top and a cart summary footer. onResume sets the location label and calls
 * fetchListings, or shows a location dialog when no delivery location exists. refreshContent,
 * onLocationSaved, swipe-to-refresh, service selection and the resume after an address result all
 * lead back to a fetch. fetchListings zips the listing request with the cart count request so both
 * results arrive together. applyListResponse then rebuilds the adapter with a services header row
 * first, and bindCartCount fills the footer. The running request is held in listingDisposable,
 * which each new fetch and onDestroy dispose.
 */
package com.lorrovia.androidapp.ui.grocerylisting;

import app.address.picker.LocationPickerListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.schedulers.Schedulers;

import app.ui.base.DrawerBaseActivity;

import app.ui.binding.ShimmerRefreshBinding;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.grocerylist.GroceryCartCountResponse;
import com.lorrovia.androidapp.models.grocerylist.GroceryData;
import com.lorrovia.androidapp.models.grocerylist.GroceryListResponse;
import com.lorrovia.androidapp.models.grocerylist.Service;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryCartCheckoutActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.GroceryCategoriesActivity;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.Disposable;

import app.error.EmptyListState;
import app.error.ErrorDisplay;

import app.grocery.GroceryAdapter;
import app.grocery.GroceryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

import productflavor.MapsActivity;

import io.reactivex.Observer;
import io.reactivex.Observable;

import retrofit2.Response;

import transitions.ActivityTransitions;

public class GroceryListingActivity extends DrawerBaseActivity implements GroceryListener, LocationPickerListener {
    private GroceryListResponse listResponse;
    private Address address;
    private FirebaseAnalytics analytics;
    private Bundle analyticsBundle;

    /**
     * Intent extra keys that onCreate reads for the selected service and for whether the screen
     * was opened from home.
     */
    public static String serviceIdKey = "service_id";
    public static String fromHomeKey = "from_home";
    /**
     * Id of the selected service, sent as the "service" parameter. onCreate overwrites it from the
     * intent, so it is null when that extra is missing, and selectService changes it.
     */
    private String serviceId = "";
    /**
     * Service objects from the latest response. The list is refilled in place and shared by
     * reference with the header row built in applyListResponse.
     */
    private List services = new ArrayList<>();
    private List groceryItems = new ArrayList<>();
    private GroceryAdapter listAdapter;
    private LinearLayoutManager layoutManager;
    private ShimmerRefreshBinding binding;
    private boolean firstLoad = true;
    /**
     * Index of the selected service in services. applyListResponse and selectService set it, and
     * the adapter reads it through getSelectedPosition.
     */
    private int selectedPosition = 0;
    private boolean fromHome = false;
    private GroceryCartCountResponse cartCountResponse;
    private String count;
    /**
     * Only the latest zipped request is kept. A new subscription disposes the previous one, so an
     * older response cannot overwrite a newer one.
     */
    private Disposable listingDisposable;

    /**
     * Rebuilds the list from one response: it clears the adapter, copies the groceries, replaces
     * services, and marks the service whose id matches serviceId.
     */
    private void applyListResponse(GroceryListResponse response) {
        listAdapter.clear();
        List groceryData = new ArrayList();
        groceryData.addAll(response.getGroceryData());
        services.clear();
        services.addAll(response.getServices());
        firstLoad = false;

        // The comparison ignores case. If several ids match, selectedPosition ends on the last
        // one. If none matches, every service is unselected and selectedPosition keeps its
        // previous value.
        for (int i = 0; i < services.size(); i++) {
            if (((Service) (services.get(i))).getId().equalsIgnoreCase(serviceId)) {
                ((Service) (services.get(i))).setSelected(true);
                selectedPosition = i;
            } else
                ((Service) (services.get(i))).setSelected(false);
        }

        // A type-1 item carries the services and is inserted at index 0, so the selector row
        // always comes before the groceries.
        final GroceryData data = new GroceryData();
        data.setType(1);
        data.setServices(services);
        groceryData.add(0, data);

        listAdapter.addGroceries(groceryData);

        // The empty state is shown only when the adapter reports no items. Otherwise the list
        // scrolls back to the top.
        if (listAdapter.getItemCount() < 1) {
            binding.loaderView.showState(new EmptyListState(0, R.string.no_content_yet));

        } else {
            binding.loaderView.showContent();
            binding.recyclerView.scrollToPosition(0);
            listAdapter.notifyDataSetChanged();
        }
        // Reads the cart count stored by the zipped request, so this must run after handleResponse
        // has filled both fields.
        count = cartCountResponse.getCount();
        groceryId = cartCountResponse.getGroceryId();

        // When the response carries delivery details, their location id and name replace the saved
        // delivery location.
        if (response.getDeliveryDetails() != null) {
            Location location = new Location();
            location.value = response.getDeliveryDetails().getLocationId();
            location.name = response.getDeliveryDetails().getLocationName();

            getUserSession().saveLocation(location, true);

        }
        // Scrolling the selector to selectedPosition is deferred by 600 ms after the data change.
        Handler handler = new Handler();
        handler.postDelayed(() -> scrollToSelected(), 600);
    }

    private void scrollToSelected() {
        setSelectedPosition(selectedPosition);
    }


    private void openCartCheckout(GroceryCartCountResponse cartCount, View v) {
        Intent intent = new Intent(GroceryListingActivity.this, GroceryCartCheckoutActivity.class);
        intent.putExtra("grocery_id", cartCount.getGroceryId());
        startActivity(intent);
    }

    /**
     * Sends the apiId, the saved delivery location id and serviceId. A synchronous exception while
     * building the request is only logged.
     */
    private void fetchListings() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);

            params.put("location_id", getUserSession().getDeliveryLocation().value);
            params.put("service", serviceId);
            List listingList = new ArrayList<>();

            // Both requests run on the computation scheduler. Observable.zip over a list hands the
            // zipper an Object[] in list order, so result[0] is the listing and result[1] is the
            // cart count. The zipper c -> c passes that array through unchanged.
            listingList.add(createApiService().getGroceryList(params).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
            listingList.add(createApiService().getGroceryCartCount(getUserSession().getUser().apiId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));

            Observable.zip(listingList, c -> c)
                    .subscribe(new Observer() {

                        @Override
                        public void onNext(Object o) {
                            handleResponse((Object[]) o);
                        }

                        public void handleResponse(Object[] result) {
                            if (result != null) {
                                listResponse = (GroceryListResponse) result[0];
                                cartCountResponse = (GroceryCartCountResponse) result[1];
                            }
                        }

                        // Completion first swaps the shimmer for the content area. The results are
                        // then applied only when the listing's error field is not 1; otherwise the
                        // empty state is shown.
                        @Override
                        public void onComplete() {
                            binding.shimmer.stopShimmer();
                            binding.shimmer.setVisibility(View.GONE);
                            binding.coordinator.setVisibility(View.VISIBLE);

                            binding.loaderView.showContent();
                            if (listResponse.getError() != 1) {
                                binding.coordinator.setVisibility(View.VISIBLE);
                                binding.loaderView.showContent();
                                applyListResponse(listResponse);
                                bindCartCount(cartCountResponse);

                            } else {
                                binding.loaderView.showState(new EmptyListState(0, R.string.no_content_yet));
                            }

                        }

                        // Disposing the previous request first means a rapid service switch or
                        // refresh keeps only the newest fetch alive. The shimmer then covers the
                        // content until the request ends.
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (listingDisposable != null) listingDisposable.dispose();
                            listingDisposable = d;
                            binding.shimmer.setVisibility(View.VISIBLE);
                            binding.shimmer.startShimmer();
                            binding.coordinator.setVisibility(View.GONE);
                        }

                        // A failure in either zipped request ends the whole stream here. The
                        // shimmer is hidden and the error is shown in the loader layout.
                        @Override
                        public void onError(Throwable e) {
                            binding.shimmer.stopShimmer();
                            binding.shimmer.setVisibility(View.GONE);
                            binding.coordinator.setVisibility(View.VISIBLE);
                            ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    /**
     * A null count hides the footer. Otherwise the total is parsed as a double and formatted to
     * two decimals with English digits, so "12.5" becomes "12.50".
     */
    private void bindCartCount(GroceryCartCountResponse cartCount) {
        if (cartCount.getCount() != null) {
            binding.container.setVisibility(View.VISIBLE);
            //Bind Sub amount here
            binding.subtitleText.setText(getString(R.string.s_aed,
                    String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(cartCount.getTotalAmount()))
            )); //Bind Sub amount here

            // The singular string is used only when the count is exactly "1"; "0" and "2" both use
            // the plural form.
            if (cartCount.getCount().equalsIgnoreCase("1"))
                binding.footerText.setText(getString(R.string.items_in_the_cart, cartCount.getCount()));
            else
                binding.footerText.setText(getString(R.string.items_in_the_carts, cartCount.getCount()));

            // Tapping the title opens checkout for the grocery id in this cart count.
            binding.titleText.setOnClickListener((v) ->
                    openCartCheckout(cartCount, v)
            );

        } else
            binding.container.setVisibility(View.GONE);

    }

    /**
     * Stops the pull-to-refresh spinner at once. The shimmer shown in onSubscribe marks the reload
     * instead.
     */
    private void attachLayoutListener() {
        binding.swipeRefresh.setRefreshing(false);

        fetchListings();

    }

    /**
     * Refreshing reruns the onResume logic, which rereads the delivery location and then fetches.
     */
    @Override
    protected void refreshContent() {
        onResume();
    }

    @Override
    public void onLocationSaved() {

        onResume();
    }

    /**
     * Sends the chosen address id to the server as the user's default address.
     */
    public void updateAddress(String addressId) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("address_id", addressId);
            createApiService()
                    .setDefaultAddress(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onNext(Object o) {
                            handleResponse((Response) o);
                        }

                        public void handleResponse(Response result) {
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    @Override
    public void openCityPicker() {

        Intent addressIntent = new Intent(GroceryListingActivity.this, AddEditAddressActivity.class);
        // Request code 222 is matched in onActivityResult to save the chosen address.
        startActivityForResult(addressIntent, 222);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);

    }

    /**
     * Starts a fetch with the new serviceId before recording the position. When that response
     * arrives, applyListResponse recomputes selectedPosition from serviceId.
     */
    @Override
    public void selectService(Service service, int position) {
        serviceId = service.getId();
        fetchListings();
        listAdapter.notifyDataSetChanged();

        selectedPosition = position;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 333 refetches only when the result is OK and carries data.
        if (requestCode == 333) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    fetchListings();
                }
            }
        }
        // For code 222, the returned address becomes both the saved location and the saved city,
        // including the Arabic names, and is then set as the default address. The onResume that
        // follows fetches with the new location.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 222:
                    UserAddress address = (UserAddress) data.getSerializableExtra("address");
                    Location location = new Location();
                    location.name = address.getLocationName();
                    location.nameAr = address.getLocationNameAr();
                    location.value = address.getLocationId();
                    location.city = new City();
                    location.city.id = address.getLocCityId();
                    location.city.name = address.getCityName();
                    location.city.nameAr = address.getCityNameAr();
                    getUserSession().saveLocation(location, true);
                    getUserSession().saveCity(location.city, true);
                    updateAddress(address.getAddressId());

                    break;

            }
        }

        // The superclass still receives every result, including the codes handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // When the screen was not opened from home, the services screen is brought forward with
        // FLAG_ACTIVITY_CLEAR_TOP. This activity finishes in either case.
        if (!fromHome) {

            Intent intent = new Intent(GroceryListingActivity.this, GroceryServicesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
        ActivityTransitions.exit(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShimmerRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        analytics = FirebaseAnalytics.getInstance(this);
        address = App.getApiManager().getAddress();

        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        setNavigationEnabled(false);

        getTopBar().setShowNavCart(false);
        getTopBar().setLocationIconShown(true, "");

        isGroceryMode = true;


        // Both extras are read before the first fetch, which only happens in onResume.
        serviceId = getIntent().getStringExtra(serviceIdKey);
        fromHome = getIntent().getBooleanExtra(fromHomeKey, false);

        listAdapter = new GroceryAdapter(this, this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(listAdapter);

        // Pull-to-refresh goes through attachLayoutListener, which stops the spinner and fetches
        // again.
        binding.swipeRefresh.setOnRefreshListener(() -> attachLayoutListener());

    }

    @Override
    protected void onDestroy() {
        // Cancels any in-flight zipped request, so its callbacks cannot touch the binding after
        // destruction.
        if (listingDisposable != null) listingDisposable.dispose();

        super.onDestroy();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Without a delivery location there is nothing to query, so a dialog is shown instead of
        // fetching.
        if (App.getApiManager().getDeliveryLocation() != null) {
            // Joins the location name and the city name with ", ", so location A in city B is
            // shown as "A, B".
            String locationLabel = App.getApiManager().getDeliveryLocation().name + ", " + getUserSession().getSelectedCity().name;

            getTopBar().setCurrentLocation(locationLabel);
            fetchListings();


        } else {
            showDialogFragment();
        }

    }


    /**
     * Delegates to the adapter, which scrolls the services row to the given index.
     */
    @Override
    public void setSelectedPosition(int position) {
        listAdapter.scrollServices(position);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderView;
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void openSearch() {
        Intent intent = new Intent(this, MapsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.stay);

    }

    /**
     * Logs a groc_list_clicked analytics event with the grocery name, then opens that grocery's
     * categories by id.
     */
    @Override
    public void openGrocery(GroceryData grocery) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Grocery_List", "groc_list_clicked");
        analyticsBundle.putString("Grocery_Name", grocery.getName());
        analytics.logEvent("groc_list_clicked", analyticsBundle);

        Intent intent = new Intent(GroceryListingActivity.this, GroceryCategoriesActivity.class);
        intent.putExtra("grocery_id", grocery.getId());
        startActivity(intent);
        ActivityTransitions.enter(GroceryListingActivity.this);
    }
}
