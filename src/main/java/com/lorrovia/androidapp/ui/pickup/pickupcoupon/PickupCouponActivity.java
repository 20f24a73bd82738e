/*
 * Lets the user pick or type a coupon for a pickup cart, sends it to the API, and returns the
 * resulting coupon id to the screen that opened it. On creation it reads the restaurant and cart
 * ids from the intent, wires up the apply button and the coupon list, and loads the restaurant's
 * coupons. The list is drawn if the API returns coupon data; otherwise the list layout is hidden.
 * Typed codes and tapped list rows both reach applyCoupon through onCouponClick. On success that
 * sets the result and finishes; on an API-level error it logs an analytics event and shows the
 * server's message.
 */
package com.lorrovia.androidapp.ui.pickup.pickupcoupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import coupon.CouponClickListener;
import coupon.CouponViewBinder;
import app.error.ErrorDisplay;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.KeyboardUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantcoupon.ApplyCouponResponse;
import com.lorrovia.androidapp.models.restaurantcoupon.RestaurantCouponData;
import com.lorrovia.androidapp.models.restaurantcoupon.RestaurantCouponResponse;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

public class PickupCouponActivity extends DrawerBaseActivity implements View.OnClickListener, CouponClickListener {
    /**
     * Both ids come from the launching intent and go into the apply request; restaurantId also
     * goes into the coupon list request.
     */
    private String cartId;
    private String restaurantId;
    /**
     * Replaced by the API's coupon data on each load that returns data, and copied into the
     * adapter only when couponApplied is true.
     */
    private List couponList = new ArrayList();
    private EditText couponInput;
    private MultiTypeAdapter couponAdapter;
    /**
     * Set when a coupon list response carries non-null data; onComplete checks it to decide
     * whether the list is drawn or its layout is hidden.
     */
    private boolean couponApplied = false;
    private LoaderLayout loader;
    private LinearLayout couponLayout;
    private FirebaseAnalytics analytics;
    /**
     * A new bundle is built before each analytics event rather than being reused.
     */
    private Bundle analyticsBundle;
    /**
     * Holds the last apply response; it is written in onNext and read in onComplete, which RxJava
     * calls after onNext for a successful response.
     */
    private ApplyCouponResponse couponResponse;

    @Override
    public void onClick(View v) {
        // Only the apply button is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.coupon_apply_btn:
                submitCouponCode();
                break;
        }
    }

    /**
     * Applies the coupon to the cart of the restaurant through the API
     */
    private void applyCoupon(RestaurantCouponData coupon) {
        try {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("api_id", getUserSession().getUser().apiId);
            payload.put("restaurant_id", restaurantId);
            payload.put("cart_id", cartId);
            payload.put("location_id", getUserSession().getDeliveryLocation().value);
            payload.put("city_id", getUserSession().getSelectedCity().id);
            // The code travels in coupon_code; coupon_id is sent empty for both typed and listed
            // coupons.
            payload.put("coupon_id", "");
            payload.put("coupon_code", coupon.getCouponCode());
            // The request runs on the IO scheduler and the callbacks run on the main thread, so
            // the observer can touch the loader and the views.
            createApiService().applyCoupon(payload)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onComplete() {
                            // An error of 0 means success: the response's coupon id is returned
                            // under coupon_encrypted_key with RESULT_OK and the screen closes. Any
                            // other value keeps the screen open and shows the server's message.
                            if (couponResponse.getError() == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("coupon_encrypted_key", couponResponse.getCouponData().getCouponId());
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                analyticsBundle = new Bundle();
                                analyticsBundle.putString("Coupon_Page_Pickup", "apply_coupon_error");
                                analyticsBundle.putString("error_message", couponResponse.getMessage());
                                analytics.logEvent("apply_coupon_error", analyticsBundle);
                                ErrorDisplay.showSnackbarMessage(PickupCouponActivity.this, couponResponse.getMessage());
                            }
                            // Runs on both branches; on the success branch it runs after finish()
                            // has been requested, which does not stop this method.
                            loader.hideLoading();
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((ApplyCouponResponse) response);
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            // The loader appears as soon as the request is subscribed; it is
                            // hidden in onComplete or replaced by the error in onError.
                            loader.showLoading();
                        }

                        public void handleResponse(ApplyCouponResponse response) {
                            couponResponse = response;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Network or parsing failures land here and put the error into the
                            // loader layout; onComplete is not called after onError, so no result
                            // is set.
                            ErrorDisplay.showErrorInLayout(loader, throwable);
                        }
                    });
        } catch (Exception ex) {
            // Only synchronous failures while building or subscribing reach this catch, for
            // example a null value from a session getter; they are logged, and the user sees no
            // message.
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Get coupon code from coupon input and perform further actions
     */
    private void submitCouponCode() {
        // The entry event is logged even when the input is empty and nothing is sent.
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Coupon_Page_Pickup", "coupon_enter_apply_coupon");
        analytics.logEvent("coupon_enter_apply_coupon", analyticsBundle);
        String couponCode = couponInput.getText().toString();
        // Only a zero-length string is rejected; text made only of spaces is still sent as a code.
        if (!couponCode.isEmpty()) {
            KeyboardUtils.hideKeyboard(this);
            // Wraps the typed code in a coupon object with an empty id and routes it through
            // onCouponClick. As a result a typed code logs both the entry event and the list-apply
            // event before the request starts.
            RestaurantCouponData coupon = new RestaurantCouponData();
            coupon.setId("");
            coupon.setCouponCode(couponCode);
            onCouponClick(coupon);
        } else {
            ErrorDisplay.showSnackbarMessage(PickupCouponActivity.this, "Enter coupon code to apply.");
        }
    }

    /**
     * Load list of all available coupon codes
     */
    private void loadAppliedCoupons() {
        try {
            // Fetches the restaurant's coupons for the selected city; onNext only stores the
            // response, and onComplete draws it.
            createApiService().getRestaurantCoupons(getUserSession().getUser().apiId, restaurantId, getUserSession().getSelectedCity().id)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onComplete() {
                            // couponApplied is never reset, so after one successful load every
                            // later load shows the stored list again in place of the old rows.
                            if (couponApplied) {
                                loader.hideLoading();
                                couponAdapter.clear();
                                couponAdapter.addAll(couponList);
                                couponAdapter.notifyDataSetChanged();
                            } else {
                                loader.hideLoading();
                                // No coupon data has arrived, so the list layout is hidden instead
                                // of showing an empty list.
                                couponLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((RestaurantCouponResponse) response);
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            loader.showLoading();
                        }

                        public void handleResponse(RestaurantCouponResponse response) {
                            // A null data list leaves both couponApplied and couponList untouched,
                            // so the earlier state decides what onComplete shows.
                            if (response.getRestaurantCouponData() != null) {
                                couponApplied = true;
                                couponList = response.getRestaurantCouponData();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorDisplay.showErrorInLayout(loader, throwable);
                        }
                    });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    @Override
    protected void refreshContent() {
        // Reloads the coupon list by the same path used in onCreate.
        loadAppliedCoupons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_coupon_champ);
        analytics = FirebaseAnalytics.getInstance(this);
        // The cart icon and drawer navigation are turned off for this screen.
        getTopBar().setShowNavCart(false);

        setNavigationEnabled(false);
        // A missing extra leaves the field null, and the null is passed to the API as it is.
        restaurantId = getIntent().getStringExtra("restaurant_id");
        cartId = getIntent().getStringExtra("cart_id");

        getTopBar().setTitle(getString(R.string.go_pickup_coupon_title));
        loader = findViewById(R.id.loader);
        couponLayout = findViewById(R.id.coupon_layout);
        couponInput = findViewById(R.id.coupon_input);
        RecyclerView couponRecyclerView = findViewById(R.id.coupon_list);
        TextView applyCoupon = findViewById(R.id.coupon_apply_btn);
        applyCoupon.setOnClickListener(this);
        // The adapter receives this activity as context and as its second argument;
        // CouponViewBinder is registered for RestaurantCouponData rows before the first load fills
        // the adapter.
        couponAdapter = new MultiTypeAdapter(this, this);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(PickupCouponActivity.this, LinearLayoutManager.VERTICAL, false));
        couponRecyclerView.setAdapter(couponAdapter);
        couponAdapter.register(RestaurantCouponData.class, new CouponViewBinder());
        loadAppliedCoupons();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return this.loader;
    }

    @Override
    public void onCouponClick(RestaurantCouponData couponCode) {
        analyticsBundle = new Bundle();
        analyticsBundle.putString("Coupon_Page_Pickup", "copon_list_apply_coupon");
        analyticsBundle.putString("Coupon_code", couponCode.getCouponCode());
        analytics.logEvent("copon_list_apply_coupon", analyticsBundle);
        applyCoupon(couponCode);
    }
}
