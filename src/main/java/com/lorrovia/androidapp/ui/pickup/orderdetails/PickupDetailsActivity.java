/*
 * Shows one pickup order on a map screen: it loads the order's details from the API, fills in the
 * restaurant and status views, and keeps polling every 30 seconds while the screen is resumed.
 * Control runs from onCreate to fetchOrderDetails, whose completion calls refreshViews. On the
 * first completed load, refreshViews asks the MapView for its map; onMapReady then checks location
 * permission, and fetchLastLocation leads to showRouteOnMap, which draws the user and restaurant
 * markers. orderDetails, map and lastLocation are shared by these steps, and the map is requested
 * only after orderDetails exists. The status string picks how the action button looks, and a click
 * on it sends a pickup status update.
 */
package com.lorrovia.androidapp.ui.pickup.orderdetails;

import app.ui.binding.MapScreenBinding;

import com.google.android.gms.location.LocationServices;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistoryDetailsResponse;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import chat.ChatLauncher;
import androidx.appcompat.content.res.AppCompatResources;

public class PickupDetailsActivity extends DrawerBaseActivity implements OnMapReadyCallback {

    private MapScreenBinding binding;


    /**
     * Latest result of fetchOrderDetails, replaced on each poll; the click handlers and status
     * methods read it, so they rely on a first successful load having set it.
     */
    private OrderHistoryDetailsResponse orderDetails;
    private String orderId;
    /**
     * Stays null until onMapReady sets it; onRequestPermissionsResult returns early while it is
     * null.
     */
    private GoogleMap map;
    /**
     * Makes getMapAsync run once, on the first completed load, not again on every 30-second
     * refresh.
     */
    private boolean mapRequested;
    /**
     * Subscription of the most recent details request; each fetch overwrites it, and onDestroy
     * disposes whichever one is current.
     */
    private Disposable detailsDisposable;

    /**
     * Polling task built in onCreate that reposts itself, so removing its callbacks from handler
     * is the only way to stop the loop.
     */
    private Runnable refreshRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so the
     * polling fetches start on the main thread.
     */
    private final Handler handler = new Handler();

    private static final PatternItem DASH = new Dash(8f);
    private static final List DASH_PATTERN = Arrays.asList(DASH, DASH);


    private FirebaseAnalytics analytics;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    /**
     * Set only from a non-null last known location and read by showRouteOnMap.
     */
    private Location lastLocation;


    /**
     * Filled by onNext of the pickup update and parsed in that request's onComplete.
     */
    private Response actionResponse;
    /**
     * Intent extra, false when absent; decides in onBackPressed whether the order history screen
     * is opened.
     */
    private boolean fromOrderSuccess;


    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }

    @Override
    protected void refreshContent() {
        // The base activity's refresh hook runs the same request as the polling loop.
        fetchOrderDetails();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as content before any binding access below,
        // including mapView.onCreate.
        binding = MapScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        setTitle(getString(R.string.active_order_details));
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);

        analytics = FirebaseAnalytics.getInstance(this);

        // If the extra is missing, orderId is null and is passed unchanged to both API calls.
        orderId = getIntent().getStringExtra("key_order_id");
        fromOrderSuccess = getIntent().getBooleanExtra("from_order_success", false);

        // MapView needs each lifecycle callback forwarded; this one takes the saved state, and the
        // others are forwarded in the matching methods below.
        binding.mapView.onCreate(savedInstanceState);
        // The first load starts at once; the map itself is requested only when this request
        // completes.
        fetchOrderDetails();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.actionButton.setOnClickListener(this::onActionButtonClick);


        // Reload the order details every 30 seconds
        handler.postDelayed(refreshRunnable = new Runnable() {
            @Override
            public void run() {
                fetchOrderDetails();
                // Reposting right after starting a fetch keeps 30000 ms between starts whether or
                // not the earlier request has finished; an overlapping request overwrites
                // detailsDisposable.
                handler.postDelayed(this, 30000);
            }
        }, 30000);
    }

    @Override
    public void onResume() {
        // The MapView is resumed before the base class.
        binding.mapView.onResume();
        super.onResume();
        // onCreate has already posted the task, so it is removed before posting again; otherwise
        // the first resume would leave two self-reposting loops. The next refresh comes 30 s after
        // resuming.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 30000);
    }

    @Override
    public void onPause() {
        // Polling stops while the screen is paused and is posted again in onResume.
        handler.removeCallbacks(refreshRunnable);
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Polling stops and the current request is disposed before teardown, so no callback later
        // touches the binding of a destroyed screen.
        handler.removeCallbacks(refreshRunnable);
        if (detailsDisposable != null) {
            detailsDisposable.dispose();
        }
        // A NullPointerException from MapView.onDestroy is logged and swallowed so that
        // super.onDestroy still runs.
        try {
            binding.mapView.onDestroy();
        } catch (NullPointerException e) {
            Log.e("ContentValues", "Error while attempting MapView.onDestroy(), ignoring exception", e);
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        // Forwarded to the MapView, as the map view requires.
        binding.mapView.onLowMemory();
        super.onLowMemory();
    }




    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Kept for showRouteOnMap, and it also marks the map as ready for the permission result.
        map = googleMap;
        // Hides the map's built-in my-location button.
        map.getUiSettings().setMyLocationButtonEnabled(false);

        // Location is fetched when either fine or coarse permission is granted. If both are
        // missing, both are requested under request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the only one onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, 1);
        } else {
            // The location that gets drawn comes from fetchLastLocation's last known location.
            createLocationRequest();
            fetchLastLocation();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores other request codes, and also ignores results that arrive before the map exists,
        // because showRouteOnMap draws on it.
        if (requestCode != 1 || map == null) {
            return;
        }
        // One granted entry is enough, matching the fine-or-coarse rule in onMapReady; for
        // example, coarse granted and fine denied still fetches. If all are denied, or the array
        // is empty because the dialog was cancelled, nothing happens.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                createLocationRequest();
                fetchLastLocation();
                return;
            }
        }
    }


    /**
     * Runs getOrderDetails for the session user's apiId and orderId on the io scheduler and
     * delivers the result on the main thread: onSubscribe shows the loader, onNext stores the
     * response, onComplete renders it, and onError shows the failure. Exceptions thrown while the
     * call is built or subscribed are logged, not rethrown.
     */
    private void fetchOrderDetails() {
        try {

            createApiService().getOrderDetails(
                    getUserSession().getUser().apiId,
                    orderId
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<OrderHistoryDetailsResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            detailsDisposable = d;
                            // Loading is shown on every fetch, background polls included;
                            // refreshViews switches back to content.
                            binding.loader.showLoading();
                        }

                        @Override
                        public void onNext(OrderHistoryDetailsResponse response) {
                            // This only stores the response; rendering waits for onComplete.
                            orderDetails = response;

                        }

                        @Override
                        public void onComplete() {
                            refreshViews();
                        }

                        @Override
                        public void onError(Throwable true_error) {
                            // The error replaces the content inside the loader layout.
                            ErrorDisplay.showErrorInLayout(binding.loader, true_error);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }


    private void refreshViews() {
        binding.loader.showContent();

        // Only the first completed load requests the map; onMapReady is then called
        // asynchronously.
        if (!mapRequested) {
            mapRequested = true;
            binding.mapView.getMapAsync(this);
        }

        binding.restaurantName.setText(orderDetails.getOrderMaster().getRestName());
        binding.restaurantAddress.setText(orderDetails.getOrderMaster().getRestaurantAddress());
        binding.pickupTime.setText(orderDetails.getOrderMaster().getOrderMaxDeliveryTimeAmPm());
        binding.statusTitle.setText(orderDetails.getOrderMaster().getStatusTitle());
        // The pickup status description is HTML, so Html.fromHtml turns it into styled text.
        binding.statusDescription.setText(Html.fromHtml(orderDetails.getOrderMaster().getStatusDescriptionPickup()));
        binding.orderNumber.setText(orderDetails.getOrderMaster().getOrderNumber());

        // Listeners are set again on each refresh, and because they read orderDetails at click
        // time they use the latest polled data.
        binding.callButton.setOnClickListener(this::dialRestaurant);
        binding.directionsButton.setOnClickListener(this::openMap);
        binding.orderNumberCopy.setOnClickListener(this::copyOrderNumber);

        applyStatusUi();
    }



    private void dialRestaurant(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        intent.setData(Uri.parse("tel:" + orderDetails.getOrderMaster().getRestContactNo()));
        startActivity(intent);
    }

    private void openMap(View view) {
        // A geo URI with 0,0 and q=lat,long asks a map app to search those coordinates at zoom 14;
        // for example, lat "12.9" and long "77.6" give "geo:0,0?q=12.9,77.6&z=14".
        String uri = "geo:0,0?q=" + orderDetails.getOrderMaster().getRestLat() + "," + orderDetails.getOrderMaster().getRestLong() + "&z=14";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        try {
            // Shows a chooser; if no app can handle the intent, a snackbar tells the user instead.
            startActivity(Intent.createChooser(intent, getString(R.string.text_check_using)));
        } catch (ActivityNotFoundException e) {
            Snackbar.make(binding.getRoot(), R.string.no_map_apps_installed, Snackbar.LENGTH_LONG).show();
        }
    }

    private void copyOrderNumber(View view) {
        // Passes the order number, with the prefix "Order Number: ", to ChatLauncher.send; no
        // clipboard is used here.
        ChatLauncher.send(this, "Order Number: " + orderDetails.getOrderMaster().getOrderNumber());
    }

    private void onActionButtonClick(View view) {
        // Every click sends the pickup update, whatever text the button currently shows.
        submitPickupAction();
    }


    /**
     * The status string chooses the image and button state for codes "0" to "5"; any other value
     * leaves both as the previous render set them.
     */
    private void applyStatusUi() {
        switch (orderDetails.getOrderMaster().getStatus()) {
            case "0":
                applyStatusZeroUi();
                break;
            case "1":
                applyStatusOneUi();
                break;
            case "2":
                applyHiddenActionUi();
                break;
            case "3":
                applyStatusThreeUi();
                break;
            case "4":
                applyStatusFourUi();
                break;
            case "5":
                applyStatusFiveUi();
                break;
        }
    }



    /**
     * Status "0" shows the initial pickup image and makes the button invisible, which keeps its
     * space in the layout.
     */
    private void applyStatusZeroUi() {
        binding.statusImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_initial_order_pickup, null));
        if (orderDetails.getOrderMaster().getPickupNearRest() == 1) {
            binding.actionButton.setVisibility(View.INVISIBLE);
        } else {
            binding.actionButton.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Statuses "1", "3" and "4" share this button logic and differ only in image. With
     * pickupNearRest 1 the button gets the success tint and the claimed text, otherwise the
     * disabled tint and the reached-restaurant text. The tint only changes colour, so the button
     * stays clickable.
     */
    private void applyStatusOneUi() {
        binding.statusImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_order_accepted_pickup, null));
        binding.actionButton.setVisibility(View.VISIBLE);
        if (orderDetails.getOrderMaster().getPickupNearRest() == 1) {
            binding.actionButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.colorSuccess));
            binding.actionButton.setText(getString(R.string.i_claimed_the_order));
        } else {
            binding.actionButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_disabled));
            binding.actionButton.setText(getString(R.string.i_reached_the_restaurant));
        }
    }


    /**
     * Status "2" shows the preparation image and hides the button.
     */
    private void applyHiddenActionUi() {
        binding.statusImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_order_prep, null));
        binding.actionButton.setVisibility(View.INVISIBLE);
    }


    /**
     * Same button logic as status "1", with the out-for-delivery pickup image.
     */
    private void applyStatusThreeUi() {
        binding.statusImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_order_out_of_delivery_pickup, null));
        binding.actionButton.setVisibility(View.VISIBLE);
        if (orderDetails.getOrderMaster().getPickupNearRest() == 1) {
            binding.actionButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.colorSuccess));
            binding.actionButton.setText(getString(R.string.i_claimed_the_order));
        } else {
            binding.actionButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_disabled));
            binding.actionButton.setText(getString(R.string.i_reached_the_restaurant));
        }
    }


    /**
     * Same button logic as status "1", with the reached image.
     */
    private void applyStatusFourUi() {
        binding.statusImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_order_reached, null));
        binding.actionButton.setVisibility(View.VISIBLE);
        if (orderDetails.getOrderMaster().getPickupNearRest() == 1) {
            binding.actionButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.colorSuccess));
            binding.actionButton.setText(getString(R.string.i_claimed_the_order));
        } else {
            binding.actionButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_disabled));
            binding.actionButton.setText(getString(R.string.i_reached_the_restaurant));
        }
    }


    /**
     * Status "5" sets the tint and text but not the visibility, so the button keeps whatever
     * visibility a previous render or the layout gave it.
     */
    private void applyStatusFiveUi() {
        binding.statusImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_order_claimed_pickup, null));
        if (orderDetails.getOrderMaster().getPickupNearRest() == 1) {
            binding.actionButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.colorSuccess));
            binding.actionButton.setText(getString(R.string.i_claimed_the_order));
        } else {
            binding.actionButton.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_disabled));
            binding.actionButton.setText(getString(R.string.i_reached_the_restaurant));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The static flag is used up once: it is reset to false and wins over fromOrderSuccess.
        // Otherwise a screen opened after a successful order goes on to order history. finish runs
        // in every case.
        if (DialogUtils.skipOrderHistoryOnBack) {
            DialogUtils.skipOrderHistoryOnBack = false;
        } else if (fromOrderSuccess) {
            startActivity(new Intent(this, OrderHistoryNewActivity.class));
        }
        finish();
    }

    /**
     * Sends updatePickupStatus with the session apiId and orderId. On completion the body is
     * parsed through the user session: error 0 switches the button to the success tint and claimed
     * text, and any other value shows error_message in a snackbar. Exceptions while the call is
     * built are printed.
     */
    private void submitPickupAction() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("api_id", getUserSession().getUser().apiId);
            map.put("order_id", orderId);

            createApiService().updatePickupStatus(
                    getUserSession().getUser().apiId,
                    orderId
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Response response) {
                            actionResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(actionResponse);

                                // optInt returns 0 when "error" is missing or not numeric, so such
                                // a response takes the success branch.
                                if (jsonObject.optInt("error") == 0) {
                                    binding.actionButton.setBackgroundTintList(AppCompatResources.getColorStateList(PickupDetailsActivity.this, R.color.colorSuccess));
                                    binding.actionButton.setText(getString(R.string.i_claimed_the_order));
                                } else {
                                    // optString gives an empty string when the key is missing, so
                                    // the snackbar may be blank.
                                    String errorMessage = jsonObject.optString("error_message");
                                    Snackbar.make(binding.getRoot(), errorMessage, Snackbar.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable true_error) {
                            ErrorDisplay.showErrorInLayout(binding.loader, true_error);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a high-accuracy request limited to one update, and a callback that returns early on a
     * null result.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setNumUpdates(1);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                }
            }
        };
    }

    private void fetchLastLocation() {
        // Permission is checked again before getLastLocation; if neither permission is held, only
        // fine location is requested, under code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            // getLastLocation can succeed with a null location when the device has no recent fix,
            // which onLocationReceived handles.
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this::onLocationReceived);
        }
    }

    private void onLocationReceived(Location location) {
        // A null location draws nothing, and the map keeps its default camera.
        if (location != null) {
            lastLocation = location;
            showRouteOnMap();
        }
    }

    /**
     * Needs map, orderDetails and lastLocation all set, which the call chain ensures. The
     * restaurant coordinates are strings, so a null or non-numeric value makes parsing throw. Each
     * call adds two more markers to the map.
     */
    private void showRouteOnMap() {

        LatLng locationSource = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        LatLng locationDest = new LatLng(Double.parseDouble(orderDetails.getOrderMaster().getRestLat()), Double.parseDouble(orderDetails.getOrderMaster().getRestLong()));

        // fitCameraToPoints below moves the camera straight to a view that frames both points.
        map.animateCamera(CameraUpdateFactory.newLatLng(locationSource));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(locationSource, 10));

        MarkerOptions markerOptionsRest = new MarkerOptions()
                .position(locationDest)
                .title("")
                .icon(createMarkerIcon(R.drawable.ic_location_purple));

        MarkerOptions markerOptionsCurrentLocation = new MarkerOptions()
                .position(locationSource)
                .title("")
                .icon(createMarkerIcon(R.drawable.ic_location_blue));

        // The restaurant gets the purple marker and the device the blue one.
        map.addMarker(markerOptionsRest);
        map.addMarker(markerOptionsCurrentLocation);

        List<LatLng> positions = new ArrayList<LatLng>();
        positions.add(locationSource);
        positions.add(locationDest);
        fitCameraToPoints(map, positions);
    }

    /**
     * Draws the drawable into a 25 by 42 dp ARGB bitmap, sized with DialogUtils.dpToPx, because a
     * marker icon needs a bitmap. Bounds must be set before draw, since a drawable draws within
     * its bounds.
     */
    private BitmapDescriptor createMarkerIcon(int iconResId) {
        Drawable drawable = ContextCompat.getDrawable(this, iconResId);
        int height = DialogUtils.dpToPx(this, 42f);
        int width = DialogUtils.dpToPx(this, 25f);
        drawable.setBounds(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    public void fitCameraToPoints(GoogleMap map, List<LatLng> points) {
        // A null map or an empty or null list makes this a no-op.
        if (map == null || points == null || points.isEmpty()) return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }

        // The bounds are the smallest box holding every point; for example, (12.9, 77.6) and
        // (13.0, 77.5) give south-west (12.9, 77.5) and north-east (13.0, 77.6).
        LatLngBounds bounds = builder.build();
        int padding = 100;  // in pixels
        // The bounds are inset by 100 pixels of padding on each side, and newLatLngBounds with
        // only padding needs the map to be laid out already.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }
}
