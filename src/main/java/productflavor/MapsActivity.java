/*
 * Lets the user pick a point on a Google map, shows its reverse-geocoded address, and on confirm
 * sends the coordinates to the API to resolve a delivery location. onCreate wires the views and
 * the place search, then asks for the map asynchronously; onMapReady sets the map listeners and
 * centres on the saved location or the device's last location. Camera stops, marker drags and
 * place picks set selectedLatLng, while taps, drags, picks and the saved-location path fill
 * latitude/longitude and refresh the address text. On confirm, submitLocation keeps the response
 * in a field in onNext, parses it in onComplete, and finishSelection then saves to the session or
 * returns a result to the caller.
 */
package productflavor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.models.City;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.content.res.AppCompatResources;

import io.reactivex.disposables.Disposable;

import app.error.ErrorDisplay;

import com.google.android.gms.location.LocationServices;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.common.GoogleApiAvailability;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

public class MapsActivity extends DrawerBaseActivity
        implements OnMapReadyCallback, LocationListener , Filterable, View.OnClickListener
{
    /**
     * Null until onMapReady runs. Methods here that use it without a null check may only run after
     * the map is ready.
     */
    private GoogleMap map;
    private LoaderLayout loader;

    private TextView addressText;
    private Button confirmButton;
    /**
     * The point submitLocation sends and finishSelection saves or returns. It is set by camera
     * idle, marker drag end and showPlace, and stays null until one of these runs.
     */
    private LatLng selectedLatLng;
    /**
     * Set together with longitude by map taps, drag ends, place picks and showSavedLocation; these
     * feed reverseGeocode but are not what submitLocation sends.
     */
    private Double latitude;
    private Double longitude;
    private FusedLocationProviderClient locationClient;
    /**
     * Set in onCreate from getCallingActivity, so it is null unless the activity was started for a
     * result. That decides whether the selection is saved to the session or returned to the
     * caller.
     */
    private ComponentName callingComponent;
    Location currentLocation;
    /**
     * Static, so it outlives this activity; getLatLngFromName builds it once from the delivery
     * location and reuses it while it is non-empty.
     */
    public static String lastQuery = "";
    /**
     * Filled field by field by reverseGeocode from the first geocoder match; a lookup that finds
     * nothing leaves the earlier values in place.
     */
    private final Address address = new Address();
    private SupportMapFragment mapFragment;
    View myLocationView;
    /**
     * Written by the subscriber's onNext and read in its onComplete, so onComplete parses the last
     * response emitted.
     */
    private Response response;
    /**
     * For each non-null location in a result, the pin goes to the geocoded delivery-location point
     * from getLatLngFromName, not to the reported position, at zoom 15 with its address shown.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A null result carries nothing to draw, so the callback returns at once.
            if (locationResult == null) {
                return;
            }

            // Get a location object
            for (Location location : locationResult.getLocations()) {
                if (location != null) {
                    LatLng newLocation = new LatLng(
                            MapsActivity.this.getLatLngFromName().latitude,
                            MapsActivity.this.getLatLngFromName().longitude);

                    MapsActivity.this.map.addMarker(
                            new MarkerOptions()
                                    .position(newLocation)
                                    .title("")
                                    .draggable(true)
                    );
                    MapsActivity.this.map.moveCamera(CameraUpdateFactory.newLatLng(newLocation));
                    MapsActivity.this.map.animateCamera(CameraUpdateFactory.zoomTo(15));
                    MapsActivity.this.showAddress((MapsActivity.this.reverseGeocode(newLocation.latitude, newLocation.longitude)));
                }
            }
        }
    };

    /**
     * Centres the camera on the location at zoom 14 and tilt 30 and adds a draggable pin. Without
     * fine-location permission it first asks for it (code 1) and shows the default point, then
     * still carries on to the map steps.
     */
    private void moveToLocation(Location location) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            this.showDefaultLocation();
        }

        if (map != null) {
            map.getUiSettings().setZoomControlsEnabled(false);

            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(14).tilt(30).build();

            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);

            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(latLng.latitude, latLng.longitude))
                    .title("Location")
                    .draggable(true);
            map.addMarker(markerOptions);
        } else {
            // Reached only when onMapReady has not yet delivered the map.
            Toast.makeText(getApplicationContext(), "Sorry! unable to create maps",
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns true only when Play services report SUCCESS. For a user-resolvable error it first
     * shows the platform's error dialog, using request code 9000.
     */
    private boolean checkPlayServices() {
        int resultCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                GoogleApiAvailability.getInstance().getErrorDialog(this, resultCode, 9000).show();
            }
            return false;
        }

        return true;
    }

    /**
     * Returning false keeps the map's default action of moving to the device location, now with a
     * minimum zoom of 15.
     */
    private final GoogleMap.OnMyLocationButtonClickListener myLocationButtonListener = new GoogleMap.OnMyLocationButtonClickListener() {
        @Override
        public boolean onMyLocationButtonClick() {
            map.setMinZoomPreference(15);
            return false;
        }
    };
    /**
     * Tapping the location dot lowers the minimum zoom to 12 and draws a blue circle of radius 200
     * metres around it. Circles stay until the next map.clear, for example in onCameraIdle.
     */
    private final GoogleMap.OnMyLocationClickListener myLocationListener = new GoogleMap.OnMyLocationClickListener() {
        @Override
        public void onMyLocationClick(Location location) {
            map.setMinZoomPreference(12);

            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(new LatLng(location.getLatitude(), location.getLongitude()));
            circleOptions.radius(200);
            circleOptions.fillColor(Color.BLUE);
            circleOptions.strokeWidth(6);

            map.addCircle(circleOptions);
        }
    };

    /**
     * When permission is missing, the answer comes later in onRequestPermissionsResult with code
     * 1, which calls this again once it is granted.
     */
    private void enableMyLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            showDefaultLocation();
        } else if (map != null) {
            map.setMyLocationEnabled(true);
        }
    }

    /**
     * The success listener is tied to this activity, so onLastLocation runs on the main thread. A
     * null last location there falls through to createLocationRequest.
     */
    private void fetchLastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            showDefaultLocation();
        } else {
            locationClient.getLastLocation().addOnSuccessListener(this, this::onLastLocation);
        }
    }

    /**
     * Returns the best match's address lines, each followed by a newline, or an empty string when
     * the lookup throws or finds nothing. It uses the session language when a locale is set and
     * English otherwise, and as a side effect copies locality, thoroughfare, sub-locality and
     * premises into the address field. getFromLocation is a synchronous call.
     */
    private String reverseGeocode(double lat, double lng) {
        String myAddress = "";
        Geocoder geocoder;
        if (getUserSession().isLocaleSet()) {
            geocoder = new Geocoder(this, getUserSession().getLanguage());
        } else {
            geocoder = new Geocoder(this, Locale.ENGLISH);
        }

        try {
            List<android.location.Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null) {
                if (addresses.size() > 0) {
                    android.location.Address address = addresses.get(0);

                    this.address.region = address.getLocality();
                    this.address.street = address.getThoroughfare();
                    this.address.landMark = address.getSubLocality();
                    this.address.building = address.getPremises();

                    StringBuilder sb = new StringBuilder();
                    // getMaxAddressLineIndex is inclusive and is -1 when there are no lines, so
                    // the loop runs zero times; a max index of 1 appends two lines.
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        sb.append(address.getAddressLine(i)).append("\n");
                    }

                    myAddress = sb.toString();
                }
            } else {
                Timber.d("My Current location addressNo Address returned!");
            }
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
            Timber.d("My Current location addressCannot get Address!");
        }

        return myAddress;
    }

    /**
     * Used when no saved latitude exists. On success it only moves the camera, with no pin and no
     * address; on failure it shows the default point, and a SecurityException from missing
     * permission is logged.
     */
    private void requestLastLocation() {
        try {
            locationClient.getLastLocation().addOnCompleteListener(this, this::onLocationTask);
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    /**
     * Forward-geocodes lastQuery. With no match or an exception, loc keeps its initial 0,0, so the
     * result is (0, 0). Without a delivery location it returns the same fixed coordinates as
     * showDefaultLocation.
     */
    private LatLng getLatLngFromName() {
        Location loc = new Location("dummyprovider");
        if (getUserSession().getDeliveryLocation() != null) {
            if (lastQuery.equalsIgnoreCase("")) {
                // The query is built once as "name,city"; a delivery location X in city Y gives
                // "X,Y".
                lastQuery = getUserSession().getDeliveryLocation().name + "," + getUserSession().getSelectedCity().name;
            }

            Geocoder geoCoder = new Geocoder(this, Locale.getDefault());
            try {
                List<android.location.Address> addresses = geoCoder
                        .getFromLocationName(lastQuery, 1);
                if (addresses.size() > 0) {

                    loc.setLatitude(addresses.get(0).getLatitude());
                    loc.setLongitude(addresses.get(0).getLongitude());
                }
            } catch (Exception e) {
                LogUtils.logError("Exception occurred while calling api", e);
            }

            return new LatLng(loc.getLatitude(), loc.getLongitude());
        } else {
            return new LatLng(25.2048D, 55.2708D);
        }
    }

    /**
     * Uses selectedLatLng, which onCameraIdle and showPlace set, not the latitude/longitude
     * fields. A null value throws before subscribing and is only logged.
     */
    private void submitLocation() {
        try {
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // onComplete can touch views and start finishSelection.
            this.createApiService().getLocationFromCoordinates(selectedLatLng.latitude, selectedLatLng.longitude, getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onNext(Object o) {
                            // Only the response is stored; it is parsed in onComplete after the
                            // stream ends.
                            this.storeResponse((Response) o);
                        }


                        @Override
                        public void onComplete() {
                            try {
                                // Parses the stored response and saves the raw JSON before reading
                                // results. Only the first element is used, and any missing key
                                // makes getString throw into the catch below, which shows the
                                // error.
                                JSONObject response = getUserSession().parseResponse(MapsActivity.this.response);
                                getUserSession().saveJson(response);
                                JSONArray resultsArray = response.optJSONArray("results");

                                if (resultsArray != null && resultsArray.length() > 0) {
                                    com.lorrovia.androidapp.models.Location location = new com.lorrovia.androidapp.models.Location();
                                    location.city = new City();
                                    location.value = resultsArray.getJSONObject(0).getString("id");
                                    location.name = resultsArray.getJSONObject(0).getString("loc_name");
                                    location.nameAr = resultsArray.getJSONObject(0).getString("loc_name_ar");
                                    location.city.id = resultsArray.getJSONObject(0).getString("city_id");
                                    location.city.name = resultsArray.getJSONObject(0).getString("city_name");
                                    location.city.nameAr = resultsArray.getJSONObject(0).getString("city_name_ar");

                                    // Only a launch that was not for a result writes the location
                                    // and city into the session; with a caller, finishSelection
                                    // hands the data back instead.
                                    if (callingComponent == null) {
                                        getUserSession().saveLocation(location, true);
                                        getUserSession().saveCity(location.city, true);
                                    }

                                    finishSelection();
                                } else {
                                    // An empty or absent results array leaves the activity open
                                    // and shows "no address" both inline and in a dialog.
                                    addressText.setText(getString(R.string.no_address_found));
                                    DialogUtils.showMessage(MapsActivity.this, getString(R.string.no_address_found), null);
                                }
                            } catch (Exception e) {
                                ErrorDisplay.showError(MapsActivity.this, e);
                            }

                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        public void storeResponse(Response response) {

                            MapsActivity.this.response = response;

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Request failures go to the loader layout rather than to a dialog.
                            ErrorDisplay.showErrorInLayout(MapsActivity.this.loader, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    /**
     * True for any LOCATION_MODE other than off; a missing setting is logged and counts as
     * disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        try {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            if (locationMode != Settings.Secure.LOCATION_MODE_OFF) {
                return true;
            }
        } catch (Settings.SettingNotFoundException e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

        return false;
    }

    /**
     * Keeps the fix in currentLocation, pins it at zoom 15 and shows its address; a null fix leads
     * to createLocationRequest instead.
     */
    private void onLastLocation(Location location) {
        if (location != null) {
            currentLocation = location;
            LatLng newLocation = new LatLng(location.getLatitude(), location.getLongitude());
            map.addMarker(
                    new MarkerOptions()
                            .position(newLocation)
                            .title("")
                            .draggable(true)
            );
            map.moveCamera(CameraUpdateFactory.newLatLng(newLocation));
            map.animateCamera(CameraUpdateFactory.zoomTo(15));
            showAddress((reverseGeocode(newLocation.latitude, newLocation.longitude)));

        } else {
            createLocationRequest();
        }
    }

    /**
     * The task result is cast to Location; a successful task with a null location does nothing.
     */
    private void onLocationTask(Task task) {
        if (task.isSuccessful()) {
            Location location = (Location) task.getResult();
            if (location != null) {
                map.moveCamera(
                        CameraUpdateFactory.newLatLng(
                                new LatLng(location.getLatitude(), location.getLongitude())
                        )
                );
            }
        } else {
            showDefaultLocation();
        }

    }

    /**
     * Opens the system location-source settings screen; the parameters exist only to match the
     * dialog click signature.
     */
    private void openLocationSettings(DialogInterface dialogInterface, int i) {
        startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    /**
     * Negative-button handler; the dialog closes by itself, so no work is needed.
     */
    private static void doNothing(DialogInterface dialogInterface, int i) {
    }

    private void onMapClicked(LatLng latLng) {
        // Clearing first removes earlier pins and circles, so only the tapped point stays pinned.
        map.clear();
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latLng.latitude, latLng.longitude))
                .title("Location")
                .draggable(true);

        map.addMarker(markerOptions);
        // The camera move ends in onCameraIdle, which makes the new target the selection.
        map.moveCamera(CameraUpdateFactory.newLatLng(markerOptions.getPosition()));
        map.animateCamera(CameraUpdateFactory.zoomTo(15));
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        showAddress(reverseGeocode(latitude, longitude));
    }

    /**
     * After every pan, zoom or programmatic move, stores the camera target as the selection, shows
     * its address, then clears all drawings and leaves one pin there. The clear also removes the
     * azure place pin and any location circles.
     */
    private void onCameraIdle() {
        selectedLatLng = map.getCameraPosition().target;
        showAddress(reverseGeocode(selectedLatLng.latitude, selectedLatLng.longitude));
        map.clear();

        try {
            Location pinLocation = new Location("");

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(selectedLatLng.latitude,
                            selectedLatLng.longitude))
                    .title("")
                    .draggable(true);
            map.addMarker(markerOptions);
            pinLocation.setLatitude(selectedLatLng.latitude);
            pinLocation.setLongitude(selectedLatLng.longitude);
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    /**
     * Builds a request with priority 100 and a 20000 ms (20-second) interval.
     */
    private void createLocationRequest() {
        LocationRequest mLocationRequest = LocationRequest.create();

        mLocationRequest.setPriority(100);
        mLocationRequest.setInterval(20000L);
    }

    /**
     * Needs selectedLatLng to be non-null, which submitLocation already relied on. Without a
     * caller, the coordinates and address go to the session and the activity finishes or follows a
     * pending redirect; with a caller, they return as extras "address", "lat" and "long" with
     * RESULT_OK.
     */
    private void finishSelection() {
        if (callingComponent == null) {
            getUserSession().saveCoordinates(selectedLatLng.latitude, selectedLatLng.longitude);
            getUserSession().saveAddress(address);

            if (hasRedirect()) {
                finishWithRedirect();
            } else {
                finish();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("address", address);
            intent.putExtra("lat", selectedLatLng.latitude);
            intent.putExtra("long", selectedLatLng.longitude);
            setResult(RESULT_OK, intent);
            finish();
            // Called after finish so that the back-slide animation replaces the default exit
            // transition.
            overridePendingTransition(R.anim.back_slide_in, R.anim.back_slide_out);
        }
    }

    /**
     * Needs map to be non-null. It adds a pin without clearing, so earlier pins stay until the
     * next clear.
     */
    private void showDefaultLocation() {
        LatLng defaultLocation = new LatLng(25.2048D, 55.2708D);

        MarkerOptions markerOptions = new MarkerOptions()
                .position(defaultLocation)
                .title("Location")
                .draggable(true);
        map.addMarker(markerOptions);
        map.moveCamera(CameraUpdateFactory.newLatLng(defaultLocation));
    }

    /**
     * Copies the stored latitude and longitude into the fields, but places the pin at the
     * delivery-location point from getLatLngFromName, not at those values.
     */
    private void showSavedLocation() {
        latitude = App.getApiManager().getLatitude();
        longitude = App.getApiManager().getLongitude();

        map.clear();
        MarkerOptions markerOptions = new MarkerOptions()
                .position(getLatLngFromName())
                .title("Location")
                .draggable(true);
        map.addMarker(markerOptions);
        map.moveCamera(CameraUpdateFactory.newLatLng(markerOptions.getPosition()));
        map.animateCamera(CameraUpdateFactory.zoomTo(15));
        showAddress(reverseGeocode(markerOptions.getPosition().latitude, markerOptions.getPosition().longitude));
    }

    @Override
    protected void refreshContent() {
        // Only shows the loader, and only when the network is available.
        if (App.isNetworkAvailable()) {
            loader.show();
        }

    }

    /**
     * Places without coordinates are ignored.
     */
    public void showPlace(Place place) {
        MarkerOptions markerOptions = new MarkerOptions();
        if (place.getLatLng() != null) {
            // map is null until onMapReady (never, where Play services can't load it); the
            // place is the selection either way, as a camera idle on it would make it.
            if (this.map != null) {
                markerOptions.position(place.getLatLng());
                // Appending "" turns a null place name into the text "null".
                markerOptions.title(place.getName() + "");
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)).draggable(true);
                this.map.addMarker(markerOptions);
                this.map.moveCamera(CameraUpdateFactory.newLatLng(place.getLatLng()));
                this.map.animateCamera(CameraUpdateFactory.zoomTo(15.0F));
            }
            this.selectedLatLng = place.getLatLng();
            this.latitude = place.getLatLng().latitude;
            this.longitude = place.getLatLng().longitude;
            this.showAddress(this.reverseGeocode(this.latitude, this.longitude));
        }
    }

    /**
     * After the base handling, finishes with the same back-slide animation that finishSelection
     * uses for a caller.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        this.overridePendingTransition(R.anim.back_slide_in, R.anim.back_slide_out);
    }

    /**
     * map_confirm submits the current selection; map_confirm_new forwards a click to the map's
     * built-in my-location view found in onCreate; other ids do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.map_confirm) {
            if (id == R.id.map_confirm_new) {
                myLocationView.callOnClick();
            }
        } else {
            submitLocation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_maps);
        // Must run before the top bar is set up and before any confirm, since both branches below
        // and finishSelection depend on it.
        callingComponent = getCallingActivity();
        if (callingComponent == null) {
            this.getTopBar().setShowNavCart(false);
        } else {
            // Only a launch for a result gets the shipping title; both branches hide the nav cart.
            this.getTopBar().setTitle(getString(R.string.shipping_map_title));
            this.getTopBar().setShowNavCart(false);
        }
        this.addressText = this.findViewById(R.id.address_text);
        // The text stays hidden until showAddress.
        this.addressText.setVisibility(View.GONE);
        this.confirmButton = this.findViewById(R.id.map_confirm);
        this.loader = this.findViewById(R.id.map_loader);
        MaterialButton myLocationButton = this.findViewById(R.id.map_confirm_new);
        this.confirmButton.setOnClickListener(this);
        myLocationButton.setOnClickListener(this);
        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
        this.mapFragment = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady, so nothing in onCreate may use map.
        this.mapFragment.getMapAsync(this);
        // Places may be initialized only once per process, so a second launch skips it.
        if (!Places.isInitialized()) {
            Places.initialize(this, getString(R.string.google_maps_key));
        }

        Places.createClient(this);
        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment) this.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);

        // Search results are limited to the AE country code.
        autocompleteFragment.setCountry("AE");
        // showPlace reads only coordinates and name, so LAT_LNG and NAME must stay in this list.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG, Place.Field.NAME));
        // The built-in search icon is hidden, and a search drawable is added at the end of the
        // input instead.
        autocompleteFragment.getView().findViewById(R.id.places_autocomplete_search_button).setVisibility(View.GONE);

        EditText editText = (EditText) autocompleteFragment.getView().findViewById(R.id.places_autocomplete_search_input);
        editText.setTextSize(18F);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.border_gray));
        editText.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.background));
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_svg_search, null), null);
        // setPaddingRelative takes pixels, not dp.
        editText.setPaddingRelative(15, 20, 15, 20);


        autocompleteFragment.setHint(getString(R.string.search_location));
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                Timber.d("Maps Place selected:%s", new Object[]{place.getName()});

                MapsActivity.this.showPlace(place);


            }

            @Override
            public void onError(Status status) {
                Timber.d("Maps Place Error%s", new Object[]{status});
            }
        });
        // View id 2 inside the map fragment is the built-in "my location" button
        this.myLocationView = this.mapFragment.getView().findViewById(2);
        // Without Play services only a toast appears. With them, a disabled location setting opens
        // a dialog whose positive button goes to the location settings.
        if (this.checkPlayServices()) {
            if (!isLocationEnabled(this)) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage(this.getString(R.string.enable_location));
                alertDialog.setPositiveButton(this.getString(R.string.enable_location_allow), (dialog, which) -> {
                    this.openLocationSettings(dialog, which);
                });
                alertDialog.setNegativeButton(this.getString(R.string.cancel), (dialog, which) -> {
                    doNothing(dialog, which);
                });
                alertDialog.show();
            }
        } else {
            Toast.makeText(this, this.getString(R.string.play_services_not_available), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onLocationChanged(Location location) {
        // Null locations are skipped, and any exception from moveToLocation is logged rather than
        // passed on.
        if (location != null) {
            try {
                this.moveToLocation(location);
            } catch (Exception e) {
                LogUtils.logError("Exception occurred while calling api", e);
            }
        }

    }

    /**
     * The map-dependent setup lives here because map exists only now. The minimum zoom of 11
     * limits zooming out; the my-location button and dot listeners later raise it to 15 or 12.
     * Zoom controls are turned on here, while moveToLocation turns them off again.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        this.map.setOnMyLocationButtonClickListener(this.myLocationButtonListener);
        this.map.setOnMyLocationClickListener(this.myLocationListener);
        this.enableMyLocation();
        this.map.getUiSettings().setZoomControlsEnabled(true);
        this.map.setMinZoomPreference(11.0F);
        // A stored latitude means a saved place to show; otherwise the device's last known
        // location is asked for.
        if (App.getApiManager().getLatitude() != null) {
            this.showSavedLocation();
        } else {
            this.requestLastLocation();
        }

        this.map.setOnMapClickListener((latLng) -> {
            this.onMapClicked(latLng);
        });
        this.map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
            }

            // A finished drag makes the marker's position the selection at once and refreshes the
            // address.
            @Override
            public void onMarkerDragEnd(Marker marker) {
                MapsActivity.this.latitude = marker.getPosition().latitude;
                MapsActivity.this.longitude = marker.getPosition().longitude;
                MapsActivity.this.selectedLatLng = marker.getPosition();
                MapsActivity.this.showAddress(MapsActivity.this.reverseGeocode(MapsActivity.this.latitude, MapsActivity.this.longitude));
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
            }
        });
        // Every camera stop replaces the selection with the camera centre, so a dragged pin is
        // superseded by the next camera move.
        this.map.setOnCameraIdleListener(() -> {
            this.onCameraIdle();
        });
    }

    /**
     * Handles request code 1 from the permission checks above. A grant enables the my-location
     * layer and fetches the last location; a denial or empty results, as when the prompt is
     * cancelled, show the default point.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                enableMyLocation();
                if (this.map != null) {
                    // Re-checks the permission so that setMyLocationEnabled is reached only while
                    // it is granted.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                    this.map.setMyLocationEnabled(true);
                }

                fetchLastLocation();
            } else {
                showDefaultLocation();
            }
        }

    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return this.loader;
    }

    /**
     * Enables confirm and shows the text through the address_label format string; an empty address
     * from a failed lookup still enables confirm.
     */
    public void showAddress(String address) {
        this.confirmButton.setEnabled(true);
        this.addressText.setText(this.getResources().getString(R.string.address_label, address));
        this.addressText.setVisibility(View.VISIBLE);
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
