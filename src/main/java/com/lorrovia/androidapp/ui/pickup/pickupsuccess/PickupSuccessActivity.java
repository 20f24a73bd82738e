/*
 * Shows a confirmed pickup order's summary next to a map that marks the restaurant and the
 * device's last known location. onCreate reads the Order and ConfirmOrderResponse from the intent
 * extras, fills the labels and starts loading the map asynchronously. onMapReady then checks
 * location permission and requests it under code 1 when it is missing; either that direct path or
 * onRequestPermissionsResult calls requestLastLocation, whose success callback stores the location
 * and draws the markers. The MapView receives the activity's create, resume, pause, low-memory and
 * destroy calls, and back navigation clears the task and returns to the pickup home screen.
 */
package com.lorrovia.androidapp.ui.pickup.pickupsuccess;

import app.ui.binding.FragmentMapBinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.Order;
import com.lorrovia.androidapp.models.restaurantconfirmorder.ConfirmOrderResponse;
import com.lorrovia.androidapp.ui.pickup.orderdetails.PickupDetailsActivity;
import com.lorrovia.androidapp.ui.pickup.pickuphome.PickupHomeActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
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
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.base.DrawerBaseActivity;

public class PickupSuccessActivity extends DrawerBaseActivity implements OnMapReadyCallback {

    private static final PatternItem dashPattern = new Dash(8);
    private static final List dashPatterns = Arrays.asList(dashPattern, dashPattern);

    private FragmentMapBinding binding;
    private GoogleMap map;
    private FirebaseAnalytics analytics;
    private Bundle eventParams;
    private Order order;
    private ConfirmOrderResponse confirmOrderResponse;

    private FusedLocationProviderClient locationClient;
    /**
     * Set only by onLocationReceived with a non-null fix; drawMapMarkers reads it without a check,
     * so it may run only after that assignment.
     */
    private Location currentLocation;

    /**
     * Needs both map and currentLocation set, which holds because its only caller runs from the
     * location callback that onMapReady starts. A missing or empty restaurant latitude skips every
     * marker and camera move.
     */
    private void drawMapMarkers() {
        LatLng currentLocationLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

        if (confirmOrderResponse.getRestDetails().getLatitude()==null || confirmOrderResponse.getRestDetails().getLatitude().isEmpty())
            return;

        LatLng restaurantLocation = new LatLng(Double.parseDouble(confirmOrderResponse.getRestDetails().getLatitude()), Double.parseDouble(confirmOrderResponse.getRestDetails().getLongitude()));
        // These animations are followed by zoomToBounds, whose instant moveCamera decides the
        // final view: a frame holding both points rather than the zoom-10 centre on the device.
        map.animateCamera(CameraUpdateFactory.newLatLng(currentLocationLatLng));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocationLatLng, 10));

        MarkerOptions restMarker = new MarkerOptions().position(restaurantLocation).title("").icon(createMarkerIcon(R.drawable.ic_map_pin_with_inner_white_dot));
        MarkerOptions currentLocationMarker = new MarkerOptions().position(currentLocationLatLng).title("").icon(createMarkerIcon(R.drawable.ic_map_current_location_marker));
        map.addMarker(restMarker);
        map.addMarker(currentLocationMarker);

        // The order is irrelevant to the bounds; only the set of points matters.
        List<LatLng> pointsForZoom = new ArrayList<>();
        pointsForZoom.add(currentLocationLatLng);
        pointsForZoom.add(restaurantLocation);

        zoomToBounds(map, pointsForZoom);
    }

    /**
     * Checks again before reading the location, because this method is reached from both
     * onMapReady and onRequestPermissionsResult.
     */
    @SuppressLint("MissingPermission")
    private void requestLastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation().addOnSuccessListener(this::onLocationReceived);
        } else {
            // Uses the same request code 1 as onMapReady, so onRequestPermissionsResult handles
            // the reply and calls back here when a permission was granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * Map marker icons need a bitmap, so the drawable is drawn onto a 25 by 42 dp ARGB canvas.
     * setBounds must come before draw, or the drawable would not fill that canvas.
     */
    private BitmapDescriptor createMarkerIcon(int iconResId) {
        Drawable flagDrawable = ContextCompat.getDrawable(this, iconResId);
        int height = DialogUtils.dpToPx(this, 42);
        int width = DialogUtils.dpToPx(this, 25);
        flagDrawable.setBounds(0, 0, width, height);
        Bitmap flagBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas flagCanvas = new Canvas(flagBitmap);
        flagDrawable.draw(flagCanvas);
        return BitmapDescriptorFactory.fromBitmap(flagBitmap);
    }

    /**
     * getLastLocation can deliver null when the device has no cached fix; then nothing is drawn
     * and no retry follows.
     */
    private void onLocationReceived(Location location) {
        if (location != null) {
            currentLocation = location;
            drawMapMarkers();
        }
    }

    /**
     * Logs an analytics event carrying the order number, then opens the details screen by order
     * id, with a flag marking that it came from the success screen.
     */
    private void onOrderDetailsClicked(View view) {
        eventParams = new Bundle();
        eventParams.putString("Pickup_Order_Success", "btn_order_details_click");
        eventParams.putString("order_number", confirmOrderResponse.getOrderDetails().getOrderNumber());
        analytics.logEvent("Order_Error_Pickup", eventParams);

        Intent intent = new Intent(this, PickupDetailsActivity.class);
        intent.putExtra("key_order_id", confirmOrderResponse.getOrderDetails().getOrderId());
        intent.putExtra("from_order_success", true);
        startActivity(intent);
    }

    private void bindOrderDetails() {
        // The total is formatted through the s_rs string resource, so the currency text comes from
        // resources and not from code.
        binding.labelOne.setText(getString(R.string.s_rs, String.valueOf(confirmOrderResponse.getOrderDetails().getTotalAmount())));
        binding.labelTwo.setText(confirmOrderResponse.getOrderDetails().getOrderNumber());
        binding.labelFive.setText(confirmOrderResponse.getRestDetails().getRestAddress());

        // Only these four payment methods set labelFour; any other value leaves the label with its
        // layout default.
        switch (order.paymentMethod) {
            case CASH:
                binding.labelFour.setText(R.string.payment_method_cash);
                break;
            case CREDIT_CARD:
                binding.labelFour.setText(R.string.payment_method_credit_card);
                break;
            case ONLINE:
                binding.labelFour.setText(getString(R.string.payment_method_online_payment));
                break;
            case EAT_EASILY_POINTS:
                binding.labelFour.setText(R.string.payment_method_eat_easily_points);
                break;
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }

    @Override
    protected void refreshContent() {

    }

    /**
     * Returns without moving the camera for a null map or an empty list. Each point widens the
     * bounds, and 100 is the padding in pixels around them; with one point the bounds shrink to
     * that point.
     */
    public void zoomToBounds(GoogleMap googleMap, List<LatLng> points) {
        if (googleMap == null || points == null || points.isEmpty()) return;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }

        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, PickupHomeActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so the home screen becomes the
        // only activity and pressing back there cannot return to this success screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        analytics = FirebaseAnalytics.getInstance(this);

        setNavigationEnabled(false);

        getTopBar().setShowNavCart(false);
        getTopBar().setShowShare(false);

        // Both extras are read without a null check, and bindOrderDetails below dereferences both
        // right away, so the caller must always supply "order" and "order_detail".
        order = (Order) getIntent().getSerializableExtra("order");
        confirmOrderResponse = (ConfirmOrderResponse) getIntent().getSerializableExtra("order_detail");

        // Set up the map
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this);
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        binding.actionButton.setOnClickListener(this::onOrderDetailsClicked);

        // Filling the labels does not wait for the map or for location, so the order summary
        // appears even if permission is refused.
        bindOrderDetails();
    }

    @Override
    public void onLowMemory() {
        binding.mapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // A NullPointerException from the MapView teardown is logged and swallowed, so
        // super.onDestroy still runs.
        try {
            binding.mapView.onDestroy();
        } catch (NullPointerException e) {
            Log.e("ContentValues", "Error while attempting MapView.onDestroy(), ignoring exception", e);
        }
        super.onDestroy();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.map = googleMap;
        // Only the my-location button is hidden; the device's position is shown through the custom
        // marker from drawMapMarkers instead.
        this.map.getUiSettings().setMyLocationButtonEnabled(false);

        // Either permission is enough here. requestLastLocation then re-checks, accepting either
        // one.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            requestLastLocation();
        } else {
            // Permission is not granted, request it
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current permission state instead of grantResults, so granting only coarse
        // location is still enough to fetch the last location.
        if (requestCode == 1 && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            requestLastLocation();
        }
    }

    @Override
    public void onPause() {
        // The MapView is paused before the activity, and in onResume it is resumed before super,
        // so it follows the activity's visibility.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        super.onResume();

    }
}
