/*
 * Lets the user pick a delivery location and city, then stores the choice in the user session and
 * leaves through finishWithRedirect. On creation it loads recent locations and saved addresses for
 * the selected city into two lists, and starts network location updates that fill currentLocation.
 * A pick can come from a recent-location row, a saved address, a newly added address returned from
 * AddEditAddressActivity, a location row, or the map screen. When back is pressed without a stored
 * delivery location and city, the current coordinates are reverse-geocoded and the first result is
 * saved instead. The two network calls hand their results from onNext to onComplete through the
 * recentResponse and reverseGeocodeResponse fields.
 */
package com.lorrovia.androidapp.ui.location;

import app.ui.binding.SearchFragmentBinding;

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
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.location.RecentLocation;
import com.lorrovia.androidapp.models.location.RecentLocationResponse;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONArray;
import org.json.JSONObject;

import productflavor.MapsActivity;

import retrofit2.Response;

import app.address.picker.AddressViewBinder;
import app.address.picker.RecentLocationViewBinder;
import app.address.picker.SelectionListener;

public class SelectLocationActivity extends DrawerBaseActivity implements SelectionListener {

    /**
     * Inflated in onCreate; every view, list and loader access below depends on it, so nothing may
     * use it before setContentView runs.
     */
    private SearchFragmentBinding binding;
    private MultiTypeAdapter recentAdapter;
    private MultiTypeAdapter addressAdapter;
    private Gson gson = new Gson();
    /**
     * Set by onNext of the recent-locations call and read in its onComplete, which relies on
     * onNext having delivered a response before completion.
     */
    private Response recentResponse;
    /**
     * Holds the reverse-geocode response between onNext and onComplete of
     * loadAddressForCoordinates.
     */
    private Response reverseGeocodeResponse;
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Last known fix taken by the listener; it stays null until a provider has one, and
     * onBackPressed reads it to decide whether it can resolve an address.
     */
    private Location currentLocation;


    /**
     * Without fine-location permission it asks for it with request code 200 and returns;
     * onRequestPermissionsResult calls this method again once the permission is granted.
     */
    private void startLocationUpdates() {
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Check location permissions
        int permissionFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionFineLocation != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            return;
        }
        // Drops the listener from an earlier call, such as one made by refreshContent, so only one
        // listener stays registered.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // Requests periodic updates of Network Provider.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The delivered location only triggers the lookup: the fix stored is a last-known
                // location read from the manager, not the location passed in.
                if (isGpsProviderEnabled(SelectLocationActivity.this)) {
                    if (location != null) {
                        // Check location permissions.
                        int permissionFineLocation = ContextCompat.checkSelfPermission(SelectLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                        if (permissionFineLocation != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SelectLocationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                            return;
                        }
                        if (locationManager != null) {
                            // Initialize location with Gps provider.
                            currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            // Checks the list of enabled providers.
                            for (String provider: locationManager.getProviders(true)){
                                // Each enabled provider overwrites currentLocation in turn; the
                                // first with a non-null last-known fix is kept and updates stop,
                                // while if all are null currentLocation ends null and updates keep
                                // arriving.
                                currentLocation = locationManager.getLastKnownLocation(provider);
                                if (currentLocation != null) {
                                    // Stops receiving location updates.
                                    locationManager.removeUpdates(locationListener);
                                    Log.d("get_location", "location");
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // If GPS provider is not enabled.
                    // If network is connected.
                    if (isNetworkEnabled(SelectLocationActivity.this)) {
                        // Reached only when GPS is off and the active network is mobile or Wi-Fi;
                        // if the network provider has no fix yet, updates continue and a later
                        // callback tries again.
                        if (locationManager != null) {
                            // Initialize location with Network provider.
                            currentLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (currentLocation != null) {
                                // Stops requesting location updates.
                                locationManager.removeUpdates(locationListener);
                            }
                        }
                    }
                }
            }
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}
            @Override
            public void onProviderEnabled(String provider) {}
            @Override
            public void onProviderDisabled(String provider) {}
        };
        // Updates come from the network provider at most every 1000 ms and after a move of at
        // least 1 metre.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 1.0F, locationListener);
    }

    /**
     * Reverse-geocodes the coordinates for the current user on an IO thread and handles the result
     * on the main thread; the caller shows the loader first.
     */
    private void loadAddressForCoordinates(double lat, double lng) {
        try {
            createApiService()
                    .getLocationByCoordinates(lat, lng, getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Parses and validates the response stored by onNext, then saves
                                // its first result and leaves the screen; any parse or API error
                                // is shown as an error.
                                JSONObject jsonObject = getUserSession().parseResponse(reverseGeocodeResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                selectFirstLocation(jsonObject);
                                binding.loader.hide();
                            } catch (Exception e) {
                                ErrorDisplay.showError(SelectLocationActivity.this, e);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A network failure hides the loader and tells the user the location
                            // could not be resolved, leaving them on this screen.
                            binding.loader.hide();
                            DialogUtils.showMessage(SelectLocationActivity.this, getString(R.string.location_resolve_error), null);
                        }

                        @Override
                        public void onNext(Object value) {
                            handleResponse((Response) value);
                        }

                        public void handleResponse(Response response) {
                            reverseGeocodeResponse = response;
                        }

                    });
        } catch (Exception e) {
            // Catches exceptions thrown while building or subscribing to the call, such as a
            // missing session user; these are only logged and nothing is shown.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }





    /**
     * Fetches recent locations and saved addresses for the user and city, showing loading in the
     * loader layout while the request runs.
     */
    private void loadRecentLocations() {
        try {

            City city = getUserSession().getSelectedCity();
            // Falls back to city id "1" when no city is selected; an id of "0" is mapped to "1" as
            // well, so "0" is never sent.
            String cityId = city==null ? "1" : getUserSession().getSelectedCity().id;
            if(cityId.equalsIgnoreCase("0"))
                cityId = "1";
            createApiService()
                    .getRecentLocations(getUserSession().getUser().apiId,cityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loader.showLoading();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Failures are shown inside the loader layout rather than in a dialog.
                            ErrorDisplay.showErrorInLayout(binding.loader, t);
                        }

                        @Override
                        public void onComplete() {
                            // The loader is hidden before parsing so a parse error can then be
                            // shown in the same layout.
                            binding.loader.hide();
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(recentResponse);
                                getUserSession().checkApiResponse(jsonObject);
                                // The validated JSON is turned back into a string and mapped onto
                                // RecentLocationResponse by Gson.
                                RecentLocationResponse response = gson.fromJson(String.valueOf(jsonObject),
                                        RecentLocationResponse.class);
                                showRecentAndAddresses(response);
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(binding.loader, e);
                            }
                        }

                        @Override
                        public void onNext(Object value) {
                            handleResponse((Response) value);
                        }

                        public void handleResponse(Response response) {
                            recentResponse = response;
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Sets up the two vertical lists, listFirst for recent locations and listSecond for saved
     * addresses, wires the three clickable labels and starts the first load.
     */
    private void setupViews() {
        binding.listSecond.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressAdapter = new MultiTypeAdapter(this, this);
        addressAdapter.register(UserAddress.class, new AddressViewBinder());
        binding.listSecond.setAdapter(addressAdapter);

        binding.listFirst.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recentAdapter = new MultiTypeAdapter(this, this);
        recentAdapter.register(RecentLocation.class, new RecentLocationViewBinder());
        binding.listFirst.setAdapter(recentAdapter);

        // Both the map label and the search field open the map screen with the same redirect
        // target.
        binding.labelSecond.setOnClickListener(this::onMapButtonClick);
        binding.searchInput.setOnClickListener(this::onMapSelectClick);
        // Opens the add-address screen; its result comes back in onActivityResult with request
        // code 222.
        binding.labelFirst.setOnClickListener(this::onAddAddressClick);
        loadRecentLocations();

    }

    private boolean isGpsProviderEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isGpsProviderEnabled;
    }


    /**
     * Returns true only when an active network exists and is mobile or Wi-Fi; no active network or
     * any other type, such as Ethernet, gives false.
     */
    private boolean isNetworkEnabled(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    private void onMapButtonClick(View v) {
        startClassesWithRedirect(MapsActivity.class, RestaurantHomeActivity.class,false, false);
    }

    private void onMapSelectClick(View v) {
        startClassesWithRedirect(MapsActivity.class,RestaurantHomeActivity.class,false, false);
    }

    private void onAddAddressClick(View v) {
        Intent intent = new Intent(this, AddEditAddressActivity.class);
        startActivityForResult(intent, 222);
        overridePendingTransition(R.anim.slide_in_up, R.anim.nothing);
    }

    /**
     * Builds a location and its city from the first element of "results" and saves both before
     * leaving; only that first entry is used.
     */
    private void selectFirstLocation(JSONObject jsonObject) {
        try {
            JSONArray resultsArray = jsonObject.optJSONArray("results");
            if (resultsArray != null && resultsArray.length() > 0) {
                com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
                City city = new City();
                location.city = city;
                // getString throws when a key is absent, so a result missing any of the six keys
                // ends in the catch below and nothing is saved.
                location.value = resultsArray.getJSONObject(0).getString("id");
                location.name = resultsArray.getJSONObject(0).getString("loc_name");
                location.nameAr = resultsArray.getJSONObject(0).getString("loc_name_ar");
                location.city.id = resultsArray.getJSONObject(0).getString("city_id");
                location.city.name = resultsArray.getJSONObject(0).getString("city_name");
                location.city.nameAr = resultsArray.getJSONObject(0).getString("city_name_ar");

                getUserSession().saveLocation(location, true);
                getUserSession().saveCity(location.city, true);
                finishWithRedirect();
            } else {
                // An empty or absent results array means the coordinates matched no area, so the
                // user is told the location could not be resolved.
                DialogUtils.showMessage(this, getString(R.string.location_resolve_error), null);
            }
        } catch (Exception e) {
            ErrorDisplay.showError(this, e);
        }
    }

    private void showRecentAndAddresses(RecentLocationResponse response) {

        // Fresh adapters replace the current ones on each load, so a reload from refreshContent
        // does not append to rows already shown.
        recentAdapter = new MultiTypeAdapter(this, this);
        recentAdapter.register(RecentLocation.class, new RecentLocationViewBinder());
        binding.listFirst.setAdapter(recentAdapter);
        addressAdapter = new MultiTypeAdapter(this, this);
        addressAdapter.register(UserAddress.class, new AddressViewBinder());
        binding.listSecond.setAdapter(addressAdapter);

        // Each header label is shown only when its list has items; an empty list hides the label
        // and leaves the new adapter empty.
        if (response.getRecentLocationList().size() > 0) {
            binding.labelThird.setVisibility(View.VISIBLE);
            recentAdapter.addAll((response.getRecentLocationList()));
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
    public void onAddressSelected(UserAddress address) {

        com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
        location.name = address.getLocationName();
        location.nameAr = address.getLocationNameAr();
        location.value = address.getLocationId();
        City city = new City();

        city.id = address.getLocCityId();
        city.name = address.getCityName();
        city.nameAr = address.getCityNameAr();
        location.city = city;
        getUserSession().saveLocation(location, true);
        getUserSession().saveCity(city, true);
        finishWithRedirect();
    }

    /**
     * A location tapped in a location row (LocationItemViewManager, RecentLocationItemViewManager)
     * is saved with its city, as the address and recent choices above are.
     */
    public void onLocationSelected(com.lorrovia.androidapp.models.Location location) {
        getUserSession().saveLocation(location, true);
        getUserSession().saveCity(location.city, true);
        finishWithRedirect();
    }

    @Override
    protected void refreshContent() {
        // Restarts location updates, replacing the existing listener, and reloads both lists.
        startLocationUpdates();
        loadRecentLocations();
    }

    @Override
    public void onRecentLocationSelected(RecentLocation address) {
        com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
        location.name = address.getLabel();
        location.nameAr = address.getArLabel();
        location.value = address.getValue();
        City city = new City();
        city.id = address.getLocCityId();
        city.name = address.getCityName();
        city.nameAr = address.getCityNameAr();
        location.city = city;
        getUserSession().saveLocation(location, true);
        getUserSession().saveCity(city, true);
        finishWithRedirect();
    }

    @Override
    public boolean isArabic() {
        if (getUserSession().isLocaleSet()) {
            return getUserSession().getLanguage().getLanguage().equalsIgnoreCase("ar");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 222 matches onAddAddressClick; the result must carry the new address as a
        // serializable "address" extra, which is saved as if the user had picked it from the list.
        if (resultCode == RESULT_OK && data != null && requestCode == 222) {
            UserAddress address = (UserAddress) data.getSerializableExtra("address");
            com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
            location.name = address.getLocationName();
            location.nameAr = address.getLocationNameAr();
            location.value = address.getLocationId();
            City city = new City();
            city.id = address.getLocCityId();
            city.name = address.getCityName();
            city.nameAr = address.getCityNameAr();
            location.city = city;
            getUserSession().saveLocation(location, true);
            getUserSession().saveCity(city, true);
            finishWithRedirect();
        }
    }

    @Override
    public void onBackPressed() {

        // Leaving normally is allowed only when the API manager already has both a delivery
        // location and a city.
        if(App.getApiManager().getDeliveryLocation() !=null && App.getApiManager().getSelectedCity() != null){
            super.onBackPressed();
        }else{
            // Without a stored selection, resolve the area from the current coordinates.
            if(currentLocation !=null){
                // Without a fix in currentLocation the back press does nothing, so the user stays
                // until a location is chosen or found.
                binding.loader.showProgress();
                loadAddressForCoordinates(currentLocation.getLatitude(), currentLocation.getLongitude());
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews and startLocationUpdates, which both reach the
        // views and the loader through it.
        binding = SearchFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle(getString(R.string.name_location));
        setupViews();
        startLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 200 matches the request made in startLocationUpdates; only one permission is asked
        // for, so only the first result is checked, and a denial leaves updates off.
        if (requestCode == 200 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            }
        }
    }


    @Override
    protected LoaderLayout getLoaderLayout() {
        // Gives the base activity the loader from the binding, which is set only once onCreate has
        // run.
        return binding.loader;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener so the location manager stops calling into this activity after
        // it is destroyed.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }


}
