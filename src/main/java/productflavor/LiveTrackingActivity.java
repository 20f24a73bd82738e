/*
 * Shows a live tracking screen for one order, identified by the key_order_id extra, and refreshes
 * the order from the API every 30 seconds while the screen is in the foreground. Each fetch stores
 * the response in orderDetails and then calls updateViews. The first successful fetch requests the
 * map, and onMapReady places the restaurant and address markers. Once the status is "4", a
 * Realtime Database listener moves a pulsing driver marker as new positions arrive. A three-step
 * cancel flow (confirmOrderAction, showCancelSheet, requestCancelOrder) shares the response field
 * and the overlay loader with the other calls.
 */
package productflavor;

import com.lorrovia.androidapp.App;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import params.com.stepview.StatusViewScroller;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistoryDetailsResponse;
import com.lorrovia.androidapp.ui.order.OrderDetailActivity;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.lorrovia.androidapp.ui.trackorder.CancelOrderActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ui.base.DrawerBaseActivity;
import chat.ChatLauncher;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Forwards each lifecycle callback to mapView by hand, which MapView needs when it is used outside
 * a map fragment.
 */
public class LiveTrackingActivity extends DrawerBaseActivity implements OnMapReadyCallback {

    /**
     * Receives onCreate, onResume, onPause, onDestroy and onLowMemory from the matching activity
     * callbacks.
     */
    private MapView mapView;
    /**
     * Stays null until onMapReady runs; the driver listener checks it before it draws anything.
     */
    private GoogleMap googleMap;
    /**
     * Is set in updateViews when the map is first requested, not when it has loaded, so every
     * fetch after the first shows the overlay loader instead of the full one.
     */
    private boolean mapReady;
    private TextView cancelOrderView, statusTitleView, statusDescriptionView, estimateTimeView, addressTitleView, addressView, orderNumberView, restaurantCallView, homeButtonView;
    private LinearLayout driverLayout, statusLayout;
    /**
     * Holds the latest response and is replaced on each completed fetch; the click handlers and
     * onMapReady read it without a null check, so they depend on at least one fetch having
     * completed.
     */
    private OrderHistoryDetailsResponse orderDetails;
    private LoaderLayout loaderLayout;
    private StatusViewScroller statusScroller;
    private ImageView  callDriverIcon, whatsAppIcon, statusIconView;
    private TextView driverNameView;
    private View driverDivider;
    /**
     * Is read from the launching intent and sent with every API call on this screen.
     */
    private String orderId;
    /**
     * Is shared by the three cancel-related calls: each onNext stores into it and the matching
     * onComplete reads it back.
     */
    private Response response;
    /**
     * Is created again each time showCancelSheet runs; onCancelClick and requestCancelOrder
     * dismiss whichever sheet was created last.
     */
    private BottomSheetDialog bottomSheet;
    /**
     * Created with no Looper argument during construction, so it posts to the main thread.
     * refreshRunnable and the marker's pulse are posted on it.
     */
    private final Handler handler = new Handler();
    private Runnable refreshRunnable;
    /**
     * When true, a back press also opens the order history screen.
     */
    private boolean fromOrderSuccess;

    // The tracking database is reached through the server setting, so runs stay on this machine.
    public final String firebaseUrl = App.getBaseUrl();
    /**
     * Both references are set only in startDriverTracking; onDestroy removes the listener from
     * driverLocationRef.
     */
    private DatabaseReference databaseRef, driverLocationRef;
    /**
     * Is created on the first position drawn and then only moved.
     */
    private Marker driverMarker;
    /**
     * Works as the "marker already created" flag in onDataChange, since it is set before
     * addMarker.
     */
    private MarkerOptions driverMarkerOptions;
    /**
     * Is set before the listener is attached, so later refreshes that still report status "4" do
     * not attach a second listener.
     */
    private boolean driverTrackingStarted;
    /** Listens at driverLocationRef from startDriverTracking until onDestroy removes it. */
    private ValueEventListener driverLocationListener;
    /** The marker's running pulse; a new driver position replaces it rather than adding another. */
    private Runnable pulseRunnable;
    /**
     * Pulses the marker icon by rescaling its bitmap every 16 ms, until the screen is destroyed.
     * Removing refreshRunnable in onPause does not affect it.
     */
    private void animateMarkerIcon(Bitmap initialBitmap, final Marker marker, final long duration) {
        // The start time is fixed when the pulse is created, so each new driver position restarts
        // the pulse at scale 1.
        final long startTime = System.currentTimeMillis();
        // CycleInterpolator(1) maps progress t to sin(2πt), so the scale below repeats every
        // duration ms even though t keeps growing.
        final Interpolator interpolator = new CycleInterpolator(1);
        // Removing the earlier pulse first leaves at most one pulse runnable posted on the
        // handler.
        handler.removeCallbacks(pulseRunnable);
        handler.post(pulseRunnable = new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) {
                    return;
                }
                // Calculate the elapsed time since the animation started
                long elapsed = System.currentTimeMillis() - startTime;
                // With duration 1000, t is 0.25 at 250 ms, which gives scale 1 + 0.05·1 = 1.05,
                // and 0.75 at 750 ms, which gives 0.95.
                float t = (float) elapsed / duration; // Progress of the animation


                // Use the interpolator to adjust the scale based on animation progress
                float scale = 1 + 0.05f * interpolator.getInterpolation(t);

                // Update the marker icon with the scaled bitmap
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(scaleBitmap(initialBitmap, scale)));

                // Keep updating the marker icon
                handler.postDelayed(this, 16); // 16ms for 60fps animation (approximately)

            }
        });
    }
    /**
     * Rounds each dimension separately: a 100×60 bitmap at scale 1.05 becomes 105×63.
     */
    public Bitmap scaleBitmap(Bitmap initialBitmap, float scale) {
        int newWidth = Math.round(initialBitmap.getWidth() * scale);
        int newHeight = Math.round(initialBitmap.getHeight() * scale);

        // Filtering is off, so pixels are sampled without smoothing and each frame creates a new
        // bitmap from the unscaled original.
        return Bitmap.createScaledBitmap(initialBitmap, newWidth, newHeight, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // resetNavigation belongs to DrawerBaseActivity and runs right after the layout is set.
        setContentView(R.layout.activity_new_tracking);
        resetNavigation();
        // Both extras come from the launching intent; from_order_success defaults to false when it
        // is absent.
        orderId = getIntent().getStringExtra("key_order_id");
        fromOrderSuccess = getIntent().getBooleanExtra("from_order_success",false);

        mapView = findViewById(R.id.mapView);
        loaderLayout = findViewById(R.id.loaderLayout);


        driverNameView = findViewById(R.id.driverNameView);
        callDriverIcon = findViewById(R.id.callDriverIcon);
        whatsAppIcon = findViewById(R.id.whatsAppIcon);
        driverLayout = findViewById(R.id.driverLayout);
        TextView backButton =  findViewById(R.id.backButton);
        statusTitleView = findViewById(R.id.statusTitleView);
        statusDescriptionView = findViewById(R.id.statusDescriptionView);
        estimateTimeView = findViewById(R.id.estimateTimeView);
        statusIconView = findViewById(R.id.statusIconView);
        driverDivider = findViewById(R.id.driverDivider);
        cancelOrderView = findViewById(R.id.cancelOrderView);
        statusScroller = findViewById(R.id.statusScroller);
        homeButtonView = findViewById(R.id.homeButtonView);
        addressTitleView = findViewById(R.id.addressTitleView);
        addressView = findViewById(R.id.addressView);
        statusLayout = findViewById(R.id.statusLayout);
        restaurantCallView = findViewById(R.id.restaurantCallView);
        TextView viewDetailsView =  findViewById(R.id.viewDetailsView);
        orderNumberView = findViewById(R.id.orderNumberView);
        TextView homeButtonView = findViewById(R.id.homeButtonView);

        // The map itself is not requested here; updateViews calls getMapAsync after the first
        // fetch succeeds.
        mapView.onCreate(savedInstanceState);

        backButton.setOnClickListener(this::onBackClick);
        // The home button leads to openChat, which opens RestaurantHomeActivity in a new, cleared
        // task.
        homeButtonView.setOnClickListener(this::openChat);

        viewDetailsView.setOnClickListener(this::openOrderDetails);
        // The cancel entry runs the server check in confirmOrderAction before any sheet is shown.
        cancelOrderView.setOnClickListener(this::onTrackOrderClick);

        // Refresh the order details every 30 seconds
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                fetchOrderDetails();
                handler.postDelayed(this, 30000L);
            }
        };
        // onResume removes this first post and posts it again, so only one refresh is ever
        // waiting: for example, create at 0 s and resume at 1 s give the first refresh at 31 s.
        handler.postDelayed(refreshRunnable, 30000L);
        cancelOrderView.setVisibility(View.GONE);


    }

    /**
     * Runs from onResume and from each refresh tick; the network call runs on the IO scheduler and
     * results are delivered on the main thread.
     */
    private void fetchOrderDetails() {
        try {
            // The user's apiId and the order id select the order on the server.
            createApiService().getOrderHistoryDetails(getUserSession().getUser().apiId, orderId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderHistoryDetailsResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The full loader is used before the map exists and the overlay after
                            // it, so the map stays visible during refreshes.
                            if (mapReady) {
                                loaderLayout.showOverlayLoading();
                            } else {
                                loaderLayout.showLoading();
                            }
                        }

                        @Override
                        public void onNext(OrderHistoryDetailsResponse response) {
                            // Only stores the response; the views are updated in onComplete, once
                            // the stream has finished.
                            orderDetails = response;

                        }

                        @Override
                        public void onComplete() {
                            // On failure updateViews is never reached, so the views keep the
                            // previous order data.
                            updateViews();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error goes into loaderLayout, which is the same layout that
                            // getLoaderLayout returns to the base class.
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while the request is being built, before any subscription, are
            // only logged and nothing is shown.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The order type comes from the last fetched orderDetails, so this needs at least one
     * completed fetch.
     */
    private void openOrderDetails(View view) {
        Intent orderDetailIntent = new Intent(this, OrderDetailActivity.class);
        orderDetailIntent.putExtra("key_order_id", orderId);
        orderDetailIntent.putExtra("key_order_type", orderDetails.getOrderMaster().getOrderType());
        startActivity(orderDetailIntent);
    }

    /**
     * Clicking cancel first asks the server through confirmOrderAction; the sheet appears only if
     * that reply has no error flag.
     */
    private void onTrackOrderClick(View view) {
        confirmOrderAction();
    }

    /**
     * Clears the whole task and starts RestaurantHomeActivity as its root.
     */
    private void openChat(View view) {

        Intent homeActivity = new Intent(LiveTrackingActivity.this, RestaurantHomeActivity.class);
        homeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeActivity);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed.
     */
    private void callRestaurant(View view) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + orderDetails.getOrderMaster().getRestContactNo()));
        startActivity(callIntent);
    }

    /**
     * The driver's number is read when the click happens, from the orderDetails of the latest
     * fetch.
     */
    private void callDriver(View view) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + orderDetails.getDeliveryBoyDetails().getDriverMobile()));
        startActivity(callIntent);
    }

    /**
     * Builds a WhatsApp send link for the driver's mobile number and opens it in the WhatsApp app.
     */
    private void openWhatsApp(View view) {

        PackageManager packageManager = getPackageManager();
        Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
        try {
            String whatsAppApi = "https://api.whatsapp.com/send?phone=";
            String driverNumber = orderDetails.getDeliveryBoyDetails().getDriverMobile();
            String url = whatsAppApi + driverNumber;
            // Pinning the package makes resolveActivity return null when WhatsApp is not
            // installed, instead of the link opening in a browser.
            whatsAppIntent.setPackage("com.whatsapp");
            whatsAppIntent.setData(Uri.parse(url));
            // When the package cannot handle the link, a snackbar is shown instead.
            if (whatsAppIntent.resolveActivity(packageManager) != null) {
                startActivity(whatsAppIntent);
            } else {
                ErrorDisplay.showSnackbarMessage(this, getString(R.string.whatsapp_not_installed));
            }
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }


    }

    /**
     * Runs after each successful fetch and rebuilds every view from orderDetails.
     */
    private void updateViews() {
        loaderLayout.hideLoading();
        // Runs once, so the map is requested only after orderDetails exists, which onMapReady
        // needs.
        if (!mapReady) {
            mapReady = true;
            mapView.getMapAsync(this);
        }

        statusTitleView.setText(orderDetails.getOrderMaster().getStatusTitle());
        statusDescriptionView.setText(Html.fromHtml(orderDetails.getOrderMaster().getStatusDescription()));
        estimateTimeView.setText(orderDetails.getOrderMaster().getEstimateTime());
        addressTitleView.setText(getString(R.string.deliver_to_s, orderDetails.getOrderMaster().getUserAddressTitle()));
        addressView.setText(orderDetails.getOrderMaster().getUserAddress());

        // The driver section appears only when a driver mobile is present and the status is "4",
        // compared ignoring case; with status "3" and a known driver it stays hidden.
        if (orderDetails.getDeliveryBoyDetails().getDriverMobile() != null && orderDetails.getOrderMaster().getStatus().equalsIgnoreCase("4")) {
            driverLayout.setVisibility(View.VISIBLE);
            driverDivider.setVisibility(View.VISIBLE);
            driverNameView.setText(orderDetails.getDeliveryBoyDetails().getDriverName());
            callDriverIcon.setOnClickListener(this::callDriver);
            whatsAppIcon.setOnClickListener(this::openWhatsApp);
        } else {
            driverLayout.setVisibility(View.GONE);
            driverDivider.setVisibility(View.GONE);
        }

        // The listeners are set again on every refresh; each call replaces the previous listener.
        restaurantCallView.setOnClickListener(this::callRestaurant);
        orderNumberView.setOnClickListener(this::copyOrderNumber);

        // The status views are updated after the text, and for status "4" this also starts driver
        // tracking.
        updateStatusView();
    }

    /**
     * Sets the step indicator to 5, the highest count used on this screen.
     */
    private void showStatusDelivered() {
        statusIconView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pkg_delivered, null));
        statusScroller.getStatusView().setCurrentCount(5);
        cancelOrderView.setVisibility(View.GONE);
        restaurantCallView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses step 2, the same count as preparing, but with the on-the-way icon and the restaurant
     * call button shown.
     */
    private void showStatusPicked() {
        statusIconView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.on_the_way, null));
        statusScroller.getStatusView().setCurrentCount(2);
        cancelOrderView.setVisibility(View.GONE);
        restaurantCallView.setVisibility(View.VISIBLE);
    }

    private void showStatusOnTheWay() {
        statusIconView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.out_for_delivery, null));
        statusScroller.getStatusView().setCurrentCount(3);
        cancelOrderView.setVisibility(View.GONE);
        restaurantCallView.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves restaurantCallView as it was, so it keeps whatever visibility an earlier status gave
     * it.
     */
    private void showStatusPreparing() {
        statusIconView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.processing, null));
        statusScroller.getStatusView().setCurrentCount(2);
        cancelOrderView.setVisibility(View.GONE);
    }

    /**
     * Hides the step scroller and the whole status layout instead of setting a step; no later
     * status branch here makes them visible again.
     */
    private void showStatusRejected() {
        statusIconView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_cancelled_icon, null));
        statusScroller.setVisibility(View.GONE);
        cancelOrderView.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);
        restaurantCallView.setVisibility(View.GONE);
    }

    private void showStatusPlaced() {
        statusIconView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.order_placed, null));
        statusScroller.getStatusView().setCurrentCount(1);
        restaurantCallView.setVisibility(View.GONE);
        cancelOrderView.setVisibility(View.GONE);
    }

private void updateStatusView() {
        // Compares status strings exactly, and any value outside "0"–"5" leaves all status views
        // unchanged.
        switch (orderDetails.getOrderMaster().getStatus()) {
            case "0":
                showStatusPlaced();
                break;
            case "1":
                showStatusPreparing();
                break;
            case "2":
                showStatusRejected();
                break;
            case "3":
                showStatusPicked();
                break;
            case "4":
                // The flag guards against adding a second database listener on each 30-second
                // refresh while the status stays "4".
                if (!driverTrackingStarted) {
                    startDriverTracking();
                }
                showStatusOnTheWay();
                break;
            case "5":
                showStatusDelivered();
                break;
        }

}
    /**
     * Copies the order number, prefixed with a label, to the clipboard through ChatLauncher.
     */
    private void copyOrderNumber(View view) {
        ChatLauncher.copyToClipboard(this, "Order Number: " + orderDetails.getOrderMaster().getOrderNumber());
    }

    /**
     * Shown only after confirmOrderAction reports no error; its done button sends the actual
     * cancel request.
     */
    private void showCancelSheet() {

        // Inflating with a null root lets the BottomSheetDialog supply the parent that the next
        // lines style.
        View dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_request_cancel_confirm, null);
        bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setContentView(dialogView);
        ((View) dialogView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent, null));

        // DialogUtils.configureDialog is applied only on API 27 (O_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.configureDialog(bottomSheet);
        }

        // Opens fully expanded instead of at the peek height.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) dialogView.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView doneView = dialogView.findViewById(R.id.doneView);
        TextView cancelView = dialogView.findViewById(R.id.cancelView);

        cancelView.setOnClickListener(this::onCancelClick);
        doneView.setOnClickListener(this::onCancelConfirmed);

        // With cancelable off, back presses and outside taps do not close the sheet; only its two
        // buttons do.
        bottomSheet.setCancelable(false);
        bottomSheet.show();
    }

    /**
     * The sheet's cancel button checks with the server through checkCancellable and dismisses the
     * sheet right away, without waiting for the reply.
     */
    private void onCancelClick(View view) {
        checkCancellable();
        bottomSheet.dismiss();
    }

    /**
     * The done button sends the cancel request; the sheet stays open until that request completes.
     */
    private void onCancelConfirmed(View view) {
        requestCancelOrder();
    }

    /**
     * Shows a server error message in a dialog that has no title.
     */
    private void showMessageDialog(String msg) {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);

        final TextView textView = dialog.findViewById(R.id.messageView);
        TextView doneBtn = dialog.findViewById(R.id.doneView);
        // The dialog layout reuses the id homeButtonView for its second button, which clears the
        // clipboard.
        TextView clearData = dialog.findViewById(R.id.homeButtonView);
        textView.setText(msg);

        doneBtn.setOnClickListener(view -> LiveTrackingActivity.dismissDialog(dialog, view));
        clearData.setOnClickListener(view -> dismissAndClearClipboard(dialog, view));

        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Replaces the clipboard text through ChatLauncher and then closes the dialog.
     */
    private void dismissAndClearClipboard(Dialog dialog, View view) {
        ChatLauncher.copyToClipboard(this, "");
        dialog.dismiss();
    }

    /**
     * Sends the order id and apiId; a reply without the error flag opens CancelOrderActivity.
     */
    private void requestCancelOrder() {

        try {
            HashMap<String, Object> requestData = new HashMap<>();
            requestData.put("order_id", orderId);
            requestData.put("api_id", getUserSession().getUser().apiId);

            createApiService().requestCancelOrder(requestData).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            loaderLayout.showOverlayLoading();
                        }

                        @Override
                        public void onNext(Response response) {
                            LiveTrackingActivity.this.response = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // parseResponse turns the stored Retrofit response into JSON;
                                // anything it throws goes to the catch below.
                                JSONObject jsonObject = getUserSession().parseResponse(response);

                                // optInt returns 0 when "error" is absent, so only an explicit 1
                                // is treated as a failure.
                                if (jsonObject.optInt("error") == 1) {
                                    String errorMessage = jsonObject.optString("error_message");
                                    showMessageDialog(errorMessage);

                                } else {
                                    Intent intent = new Intent(LiveTrackingActivity.this, CancelOrderActivity.class);
                                    intent.putExtra("key_order_id",orderId);
                                    startActivity(intent);
                                }
                                // The sheet is dismissed whether the request failed or not, but
                                // not when parsing threw.
                                bottomSheet.dismiss();
                                loaderLayout.hideLoading();

                            } catch (Exception e) {
                                // After a parsing exception, the sheet stays open and only the
                                // loader is hidden.
                                ErrorDisplay.showError(LiveTrackingActivity.this, e);
                                loaderLayout.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Makes the first server check of the cancel flow; a success opens the confirmation sheet and
     * an error flag shows the server message.
     */
    private void confirmOrderAction() {
        try {
            HashMap<String, Object> requestData = new HashMap<>();
            requestData.put("order_id", orderId);
            requestData.put("api_id", getUserSession().getUser().apiId);

            createApiService().confirmOrderCancel(requestData).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            loaderLayout.showOverlayLoading();
                        }

                        @Override
                        public void onNext(Response response) {
                            LiveTrackingActivity.this.response = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = getUserSession().parseResponse(response);

                                // An error flag of 1 shows the server's error_message in a dialog;
                                // any other value opens the sheet.
                                if (jsonObject.optInt("error") == 1) {
                                    String errorMessage = jsonObject.optString("error_message");
                                    showMessageDialog(errorMessage);

                                } else {
                                    // Each success creates a new sheet and stores it in
                                    // bottomSheet.
                                    showCancelSheet();
                                }
                                loaderLayout.hideLoading();
                            } catch (Exception e) {
                                ErrorDisplay.showError(LiveTrackingActivity.this, e);
                                loaderLayout.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Sends the same order id and apiId as the other cancel calls; the parsed result is not used
     * beyond hiding the loader.
     */
    private void checkCancellable() {

        try {
            HashMap<String, Object> requestData = new HashMap<>();
            requestData.put("order_id", orderId);
            requestData.put("api_id", getUserSession().getUser().apiId);

            createApiService().checkCancellable(requestData).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            loaderLayout.showOverlayLoading();
                        }

                        @Override
                        public void onNext(Response response) {
                            LiveTrackingActivity.this.response = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Parsing runs only so that parseResponse can raise its
                                // exceptions, which are shown by the catch.
                                getUserSession().parseResponse(response);

                                loaderLayout.hideLoading();
                            } catch (Exception e) {
                                ErrorDisplay.showError(LiveTrackingActivity.this, e);
                                loaderLayout.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Listens at driver_loc/<QuiqupId> in the Realtime Database. addValueEventListener delivers
     * the current value first and then every change, until onDestroy removes the listener.
     */
    private void startDriverTracking() {
        // The flag is set first, so the guard in updateStatusView holds even though the listener
        // is attached later in this method.
        driverTrackingStarted = true;

        databaseRef = FirebaseDatabase.getInstance(firebaseUrl).getReference();
        // The order's QuiqupId from the delivery details selects the child under "driver_loc/".
        driverLocationRef = databaseRef.child("driver_loc/").child(orderDetails.getDeliveryBoyDetails().getQuiqupId());
        driverLocationListener = driverLocationRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // An empty or missing node is ignored and the marker stays where it was.
                if (snapshot.getValue() == null) {
                    return;
                }

                // Both child values are read with toString, so numbers and numeric strings both
                // reach parseDouble; each node needs both latitude and longitude children.
                String latitude = snapshot.child("latitude").getValue().toString();
                String longitude = snapshot.child("longitude").getValue().toString();

                LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                // Until onMapReady has set googleMap there is nothing to draw on, and the next
                // location draws the marker. The first location drawn creates the marker and later
                // locations only move it.
                if (googleMap == null) {
                    return;
                }
                // Positions that arrive before the map is ready are dropped, so the first marker
                // comes from the first change after onMapReady.
                if (driverMarkerOptions == null) {

                    driverMarkerOptions = new MarkerOptions().position(latLng).title("").icon(createMarkerIcon(R.drawable.ic_delivery_boy));
                    driverMarker = googleMap.addMarker(driverMarkerOptions);
                    Bitmap initialBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delivery_boy);

                    // Start the pulse animation
                    animateMarkerIcon(initialBitmap, driverMarker, 1000);

                } else if (driverMarker != null) {
                    // Moving the marker restarts the pulse from scale 1 through animateMarkerIcon.
                    driverMarker.setPosition(latLng);
                    Bitmap initialBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delivery_boy);

                    // Start the pulse animation
                    animateMarkerIcon(initialBitmap, driverMarker, 1000);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * The base class's refresh calls onResume, which fetches again and restarts the 30-second
     * timer.
     */
    @Override
    protected void refreshContent() {
        onResume();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }

    /**
     * Each resume fetches immediately, so the status is current without waiting for the next tick.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        fetchOrderDetails();
        // Starts again the 30 second refresh that onPause stopped.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 30000L);
    }

    /**
     * Stopping the refresh here means no API calls run in the background; the driver listener and
     * pulse keep running.
     */
    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        // The refresh is removed before super.onPause, so no tick runs after the pause.
        handler.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    /**
     * Tears down the map, the refresh timer and the database listener; the pulse stops on its own
     * through its isDestroyed check.
     */
    @Override
    public void onDestroy() {
        if (mapView != null) {
            // A NullPointerException from MapView.onDestroy is logged and ignored so that the
            // cleanup below still runs.
            try {
                mapView.onDestroy();
            } catch (NullPointerException e) {
                Log.e("ContentValues", "Error while attempting MapView.onDestroy(), ignoring exception", e);
            }
        }
        handler.removeCallbacks(refreshRunnable);
        // The listener exists only if tracking started, which in turn requires a status "4" to
        // have been seen.
        if (driverLocationListener != null) {
            driverLocationRef.removeEventListener(driverLocationListener);
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * Markers are drawn when either location permission is granted. Otherwise permissions are
     * requested with code 1, and onRequestPermissionsResult draws them once one is granted.
     */
    @Override
    public void onMapReady(GoogleMap map) {

        // Setting googleMap here also lets the driver listener start drawing from its next update.
        googleMap = map;
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Either fine or coarse location permission is enough to draw the markers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The order's coordinates are strings that are parsed here; this animation toward the
            // restaurant at zoom 10 comes before the bounds move below.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(orderDetails.getOrderMaster().getRestLat()), Double.parseDouble(orderDetails.getOrderMaster().getRestLong())), 10f);
            googleMap.animateCamera(cameraUpdate);
            // These lines set the userLocation field; the local LatLng of the same name is
            // declared afterwards and shadows it only from that point on.
            userLocation.setLongitude(Double.parseDouble(orderDetails.getOrderMaster().getUserLong()));
            userLocation.setLatitude(Double.parseDouble(orderDetails.getOrderMaster().getUserLat()));
       LatLng restaurantLocation = new LatLng(Double.parseDouble(orderDetails.getOrderMaster().getRestLat()), Double.parseDouble(orderDetails.getOrderMaster().getRestLong()));
            MarkerOptions restaurantMarkerOptions = new MarkerOptions().position(restaurantLocation).title("").icon(createMarkerIcon(R.drawable.ic_restaurant));

			Bitmap initialBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delivery_boy);
            // The address marker uses the user's latitude and longitude parsed from orderDetails.
            LatLng userLocation = new LatLng(Double.parseDouble(orderDetails.getOrderMaster().getUserLat()), Double.parseDouble(orderDetails.getOrderMaster().getUserLong()));
            MarkerOptions userMarkerOptions = new MarkerOptions().position(userLocation).title("").icon(createMarkerIcon(R.drawable.ic_address));

            googleMap.addMarker(restaurantMarkerOptions);
            googleMap.addMarker(userMarkerOptions);
            List<LatLng> markerPositions = new ArrayList<LatLng>();
            markerPositions.add(restaurantLocation);
            markerPositions.add(userLocation);
            // Moves the camera to the bounds that cover the restaurant and the address, with 100
            // px of padding.
            fitMapBounds(googleMap, markerPositions);
			checkCoordinates(restaurantLocation, userLocation);
        } else {
            // Request code 1 is the code that onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }



    }

    /**
     * Rechecks the live permission state instead of reading grantResults, then repeats onMapReady
     * with the stored map.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // googleMap must already be set, which is true only after onMapReady has run once.
        if (requestCode == 1 && googleMap != null && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            onMapReady(googleMap);
        }
    }

    /**
     * Draws the drawable into a fresh 25×42 dp ARGB bitmap, with sizes converted by
     * DialogUtils.dpToPx, so every marker icon has the same size.
     */
    private BitmapDescriptor createMarkerIcon(int resource) {
        Drawable iconDrawable = ContextCompat.getDrawable(this, resource);
        int height = DialogUtils.dpToPx(this, 42f);
        int width = DialogUtils.dpToPx(this, 25f);
        iconDrawable.setBounds(0, 0, width, height);

        // ARGB_8888 keeps the drawable's transparency around the icon.
        Bitmap iconBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(iconBitmap);
        iconDrawable.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(iconBitmap);
    }
//create locations

    Location userLocation = new Location("");
    /**
     * Both Location fields are created with an empty provider name.
     */
    Location restaurantLocation = new Location("");

    /**
     * The dash and gap lengths are used to build the stroke patterns below.
     */
    private static final int DASH_LENGTH_PX = 8;
    private static final int GAP_LENGTH_PX = 5;
    private static final PatternItem DOT_PATTERN = new Dot();
    private static final PatternItem DASH_PATTERN = new Dash(DASH_LENGTH_PX);
    private static final PatternItem GAP_PATTERN = new Gap(GAP_LENGTH_PX);

    // Create a stroke pattern of a dash followed by a dash.
    private static final List<PatternItem> DASH_PATTERN_LIST =
            Arrays.asList(DASH_PATTERN, DASH_PATTERN);

// Create a stroke pattern of a dot followed by a gap.
    private static final List<PatternItem> DOT_GAP_PATTERN_LIST =
            Arrays.asList(DOT_PATTERN, GAP_PATTERN);
    private void checkCoordinates(@NonNull LatLng restaurantLocation, @NonNull LatLng userLocation) {
        try {

            double restaurantLatitude = restaurantLocation.latitude;
            double userLatitude = userLocation.latitude;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Does nothing when the map is null or the list is null or empty.
     */
    public void fitMapBounds(GoogleMap map, List<LatLng> points) {
        // The builder grows a bounds box around each point; with the two points from onMapReady,
        // the box spans the restaurant and the address.
        if (map != null && points != null && !points.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (LatLng latLng : points) {
                builder.include(latLng);
            }
// Move the camera to fit the bounds



            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),100));
        }
    }

    /**
     * The base class's back handling runs first, and finish is called again on every path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // DialogUtils.skipNextBack is a static flag: a back press that finds it set clears it and
        // skips the history redirect.
        if (DialogUtils.skipNextBack) {
            DialogUtils.skipNextBack = false;
        } else if (fromOrderSuccess) {
            // A screen reached from the order success flow opens the order history on back instead
            // of simply closing.
            startActivity(new Intent(this, OrderHistoryNewActivity.class));
        }
        finish();
    }
}
