/*
 * Lets the user set their delivery location from recent locations, saved addresses or the map
 * screen, and stores the choice in the user session as a Location plus its City. onCreate inflates
 * the binding, hides the cart and the navigation, builds the location manager and wires the views.
 * Wiring the views also starts a request for recent locations and saved addresses for the session
 * city. Each API call stores its Response in a field from onNext, then parses and checks it in
 * onComplete on the main thread. GeoLocationListener, attached to the location manager, turns a
 * device fix into a single coordinate lookup gated by waitingForLocation, and the first match is
 * saved. Most selection paths end with finish.
 */
package com.lorrovia.androidapp.ui.location;

import com.yayandroid.locationmanager.LocationManager;
import com.yayandroid.locationmanager.configuration.DefaultProviderConfiguration;
import com.yayandroid.locationmanager.configuration.GooglePlayServicesConfiguration;
import com.yayandroid.locationmanager.configuration.LocationConfiguration;
import com.yayandroid.locationmanager.configuration.PermissionConfiguration;
import com.yayandroid.locationmanager.listener.LocationListener;
import app.ui.binding.SearchFragmentBinding;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;

import app.address.picker.AddressViewBinder;
import app.address.picker.RecentLocationViewBinder;
import app.address.picker.SelectionListener;
import app.error.ErrorDisplay;
import app.error.ErrorType;
import app.error.ApiException;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.location.RecentLocation;
import com.lorrovia.androidapp.models.location.RecentLocationResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

import productflavor.MapsActivity;

import retrofit2.Response;

public class LocationSelectionActivity extends DrawerBaseActivity implements SelectionListener {
    private SearchFragmentBinding binding;
    /**
     * Holds the recent-locations response between onNext and onComplete, where it is parsed.
     */
    private Response recentResponse;
    private LocationManager locationTracker;
    /**
     * While true, the next device fix starts a coordinate lookup. The listener clears it so that
     * only one lookup runs.
     */
    private boolean waitingForLocation;
    private MultiTypeAdapter addressAdapter, recentAdapter;
    /**
     * Holds the coordinate-lookup response between onNext and onComplete.
     */
    private Response locationResponse;
    /**
     * Maps the checked recent-locations JSON onto RecentLocationResponse.
     */
    private Gson gson = new Gson();

    /**
     * Uses only the first entry of "results". Each of the six keys is read with getString, so a
     * missing key throws, is caught, and is shown through ErrorDisplay without saving anything.
     * Example: results [{"id":"12",...},{"id":"40",...}] stores location "12" and its city, then
     * finishes. An absent or empty array shows the unable-to-locate message and keeps the screen
     * open.
     */
    private void applyLocationResult(JSONObject result) {
        try {
            JSONArray cities = result.optJSONArray("results");
            if (cities != null && cities.length() > 0) {
                Location location = new Location();
                location.city = new City();
                location.value = cities.getJSONObject(0).getString("id");
                location.name = cities.getJSONObject(0).getString("loc_name");
                location.nameAr = cities.getJSONObject(0).getString("loc_name_ar");
                location.city.id = cities.getJSONObject(0).getString("city_id");
                location.city.name = cities.getJSONObject(0).getString("city_name");
                location.city.nameAr = cities.getJSONObject(0).getString("city_name_ar");
                getUserSession().saveLocation(location, true);
                getUserSession().saveCity(location.city, true);
                finish();
            } else {
                DialogUtils.showMessage(this, getString(R.string.unable_to_locate), null);
            }
        } catch (Exception ex) {
            ErrorDisplay.showError(this, ex);
        }
    }

    @Override
    public boolean isArabic() {
        // True only when a locale has been set and its language code is "ar" in any case. Without
        // a set locale it is false.
        return getUserSession().isLocaleSet() && getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar");
    }

    /**
     * Only failure and location changes are handled; the other callbacks do nothing.
     */
    private class GeoLocationListener implements LocationListener {


        @Override
        public void onProcessTypeChanged(int type) {

        }

        // location could not be determined
        @Override
        public void onLocationFailed(int type) {
            // Clears the loader so the screen is usable again before the message is shown.
            binding.loader.hideLoading();
            DialogUtils.showMessage(LocationSelectionActivity.this, getString(R.string.unable_to_locate), null);
            new ApiException(ErrorType.UNABLE_TO_LOCATE);
        }

        @Override
        public void onLocationChanged(android.location.Location location) {
            // The flag is cleared before the lookup starts, so fixes that arrive while it is
            // running do not send a second request. The overlay loader stays up until onComplete
            // hides it.
            if (waitingForLocation) {
                waitingForLocation = false;
                binding.loader.showOverlayLoading();
                requestAddressForCoordinates(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void onPermissionGranted(boolean enabled) {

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
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This screen has no cart button and no drawer navigation.
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle(getString(R.string.select_location));
        // The location manager is built before the views, so the listener and config exist before
        // any click can happen.
        setupLocationTracker();
        setupViews();
    }

    private void setupViews() {

        // listSecond shows saved addresses and listFirst shows recent locations. Each adapter
        // registers one binder, for its own item type.
        binding.listSecond.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addressAdapter = new MultiTypeAdapter(this, this);
        addressAdapter.register(UserAddress.class, new AddressViewBinder());
        binding.listSecond.setAdapter(addressAdapter);

        binding.listFirst.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recentAdapter = new MultiTypeAdapter(this, this);
        recentAdapter.register(RecentLocation.class, new RecentLocationViewBinder());
        binding.listFirst.setAdapter(recentAdapter);

        // labelSecond opens the map, searchInput opens the map with redirect handling, and
        // labelFirst opens the address editor.
        binding.labelSecond.setOnClickListener(v -> onCurrentLocationClick(v));
        binding.searchInput.setOnClickListener(v -> onMapClick(v));
        binding.labelFirst.setOnClickListener(v -> onAddAddressClick(v));
        loadRecentLocations();
    }

    /**
     * Opens the map with a slide-up animation and closes this screen. Unlike onMapClick, it never
     * checks for a redirect.
     */
    private void onCurrentLocationClick(View view) {
        startActivity(new Intent(this, MapsActivity.class));
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        finish();
    }

    /**
     * With a pending redirect, the helper chains the map screen and then restaurant home.
     * Otherwise it opens the plain map and closes this screen.
     */
    private void onMapClick(View view) {
        if (hasRedirect()) {
            startClassesWithRedirect(MapsActivity.class, RestaurantHomeActivity.class, false, false);
        } else {
            startActivity(new Intent(this, MapsActivity.class));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
            finish();
        }
    }

    private void onAddAddressClick(View view) {
        // Request code 222 is passed to the editor, and this screen finishes right after starting
        // it.
        startActivityForResult(new Intent(this, AddEditAddressActivity.class), 222);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        finish();
    }

    // builds the location manager configuration: permission, provider and wait settings
    private void setupLocationTracker() {
        // keepTracking(false) asks for a single location rather than updates. Fine-location
        // permission is requested. Play Services is used without prompting for its install and may
        // use the settings API, falling back to the default providers if needed. Its wait is 10 s
        // (10000 ms), and the last known location is not ignored. The default providers take a fix
        // accurate to within 5 m that is at most 10 s old.
        LocationConfiguration request = new LocationConfiguration.Builder()
                .keepTracking(false)
                .askForPermission(new PermissionConfiguration.Builder()
                        .requiredPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                        .rationaleMessage(getString(R.string.location_permission_title))
                        .rationaleMessage(getString(R.string.location_permission_title))
                        .requiredPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                        .build())
                .useGooglePlayServices(new GooglePlayServicesConfiguration.Builder()
                        .fallbackToDefault(true)
                        .askForGooglePlayServices(false)
                        .askForSettingsApi(true)
                        .failOnSettingsApiSuspended(false)
                        .ignoreLastKnowLocation(false)
                        .setWaitPeriod(TimeUnit.SECONDS.toMillis(10))
                        .build())
                .useDefaultProviders(new DefaultProviderConfiguration.Builder()
                        .requiredTimeInterval(TimeUnit.SECONDS.toMillis(10))
                        .requiredDistanceInterval(0L)
                        .acceptableAccuracy(5.0F)
                        .acceptableTimePeriod(TimeUnit.SECONDS.toMillis(10))
                        .gpsMessage(getString(R.string.location_permission_title))
                        .setWaitPeriod(2, TimeUnit.SECONDS.toMillis(10))
                        .setWaitPeriod(3, TimeUnit.SECONDS.toMillis(10))
                        .build())
                .build();
        // Ties the manager to the application and this activity, and sends its events to a new
        // GeoLocationListener.
        locationTracker = new LocationManager.Builder(getApplication())
                .activity(this)
                .configuration(request)
                .notify(new GeoLocationListener())
                .build();
    }

    /**
     * onNext only stores the response. onComplete then parses it, checks the API status and
     * applies the result. A parse or check failure is shown as an error dialog, and nothing is
     * saved.
     */
    private void requestAddressForCoordinates(double latitude, double longitude) {
        try {
            // subscribe on the io scheduler, observe on the main thread
            createApiService().getLocationFromCoordinates(latitude, longitude, getUserSession().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        // subscribed
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        // next value
                        @Override
                        public void onNext(Object value) {
                            handleResponse((Response) value);
                        }

                        public void handleResponse(Response response) {
                            locationResponse = response;
                        }

                        // completed
                        @Override
                        public void onComplete() {
                            try {
                                JSONObject responseObj = getUserSession().parseResponse(locationResponse);
                                getUserSession().checkApiResponse(responseObj);
                                applyLocationResult(responseObj);
                                // Runs after applyLocationResult, which has already called finish
                                // if a location was saved.
                                binding.loader.hideLoading();
                            } catch (Exception ex) {
                                ErrorDisplay.showError(LocationSelectionActivity.this, ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }


    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;
    }

    private void loadRecentLocations() {

        try {
            // Falls back to city "1" when no city is selected, and also when the selected id is
            // "0". Example: id "7" is sent as "7", and id "0" is sent as "1".
            String cityId = getUserSession().getSelectedCity() == null ? "1" : getUserSession().getSelectedCity().id;

            if (cityId.equalsIgnoreCase("0")) {
                cityId = "1";
            }

            createApiService().getRecentLocations(getUserSession().getUser().apiId, cityId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        // subscribed
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            // The loader appears as soon as the request is subscribed.
                            binding.loader.showLoading();
                        }

                        // next value
                        @Override
                        public void onNext(Object value) {
                            handleResponse((Response) value);
                        }

                        public void handleResponse(Response response) {
                            recentResponse = response;
                        }

                        // completed
                        @Override
                        public void onComplete() {
                            // Hides the loader first, so a parse or status error then replaces it
                            // with an error view in the same layout.
                            binding.loader.hideLoading();
                            try {
                                JSONObject responseObj = getUserSession().parseResponse(recentResponse);
                                getUserSession().checkApiResponse(responseObj);
                                // The checked JSON object is turned back into a string so that
                                // Gson can map it.
                                RecentLocationResponse response = gson.fromJson(String.valueOf(responseObj), RecentLocationResponse.class);
                                showRecentLocations(response);
                            } catch (Exception ex) {
                                ErrorDisplay.showErrorInLayout(binding.loader, ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }
                    });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Each header is shown only when its list has entries, and the entries are added to the
     * existing adapter rows. Both lists must be non-null, because size() is called on them
     * directly.
     */
    private void showRecentLocations(RecentLocationResponse response) {

        if (response.getRecentLocationList().size() > 0) {
            binding.labelThird.setVisibility(View.VISIBLE);
            recentAdapter.addAll(response.getRecentLocationList());
            recentAdapter.notifyDataSetChanged();

        } else {
            binding.labelThird.setVisibility(View.GONE);
        }


        if (response.getAddressList().size() > 0) {
            binding.labelFourth.setVisibility(View.VISIBLE);
            addressAdapter.addAll(response.getAddressList());
            addressAdapter.notifyDataSetChanged();

        } else {
            binding.labelFourth.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refreshContent() {
        // Builds a new location manager and reloads the recent locations and addresses.
        setupLocationTracker();
        loadRecentLocations();
    }

    @Override
    public void onRecentLocationSelected(RecentLocation data) {
        Location location = new Location();
        location.name = data.getLabel();
        location.nameAr = data.getArLabel();
        location.value = data.getValue();
        location.city = new City();
        location.city.id = data.getLocCityId();
        location.city.name = data.getCityName();
        location.city.nameAr = data.getCityNameAr();
        // The display text joins the label and the city, e.g. label "North" and city "Central"
        // give "North, Central". The Arabic text uses the Arabic fields.
        location.displayText = data.getLabel() + ", " + data.getCityName();
        location.displayTextAr = data.getArLabel() + ", " + data.getCityNameAr();
        getUserSession().saveLocation(location, true);
        getUserSession().saveCity(location.city, true);
        finish();
    }

    @Override
    public void onAddressSelected(UserAddress data) {
        Location location = new Location();
        location.name = data.getLocationName();
        location.nameAr = data.getLocationNameAr();
        location.value = data.getLocationId();
        location.city = new City();
        location.city.id = data.getLocCityId();
        location.city.name = data.getCityName();
        location.city.nameAr = data.getCityNameAr();
        // The address title comes first, e.g. "Home : North, Central". The title itself is reused
        // unchanged in the Arabic text.
        location.displayText = data.getAddressTitle() + " : " + data.getLocationName() + ", " + data.getCityName();
        location.displayTextAr = data.getAddressTitle() + " : " + data.getLocationNameAr() + ", " + data.getCityNameAr();
        getUserSession().saveLocation(location, true);
        getUserSession().saveCity(location.city, true);
        finish();
    }
}
