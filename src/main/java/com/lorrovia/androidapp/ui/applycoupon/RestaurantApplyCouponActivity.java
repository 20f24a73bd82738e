/*
 * Lets a user pick or type a coupon for a restaurant cart, logging Firebase Analytics events on
 * the way, and returns the accepted coupon's id to the calling screen. onCreate reads the
 * restaurant, cart and branch ids from the intent, turns navigation off, wires the list and the
 * apply button, and loads the restaurant's coupons; refreshContent reloads them. Typed codes and
 * list choices both pass through applyCoupon, which logs an event and calls callApplyCouponApi.
 * That request's observer receives a typed ApplyCouponResponse, stores it in onNext, and in
 * onComplete either finishes with RESULT_OK or logs an error event and shows the server message.
 */
package com.lorrovia.androidapp.ui.applycoupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.core.KeyboardUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantcoupon.ApplyCouponResponse;
import com.lorrovia.androidapp.models.restaurantcoupon.RestaurantCouponData;
import com.lorrovia.androidapp.models.restaurantcoupon.RestaurantCouponResponse;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RestaurantApplyCouponActivity extends DrawerBaseActivity implements View.OnClickListener, couponlist.CouponClickListener {
    private LoaderLayout loaderLayout;
    private EditText couponCodeInput;
    /**
     * Read from the restaurant_id extra; used both to load coupons and as restaurant_id when
     * applying one.
     */
    private String restaurantId;
    private String cartId;
    private LinearLayout couponListLayout;
    /**
     * Read from the branch_id extra and sent only with the apply request.
     */
    private String branchId;
    /**
     * Set in onNext of the apply request and read in its onComplete.
     */
    private ApplyCouponResponse applyCouponResponse;
    private MultiTypeAdapter adapter;
    /**
     * Rebuilt before each logEvent, so it only ever holds the parameters of the latest event.
     */
    private Bundle couponBundle;
    private FirebaseAnalytics analytics;
    /**
     * Turned true by a load that returns a non-null list; onComplete uses it to choose between
     * filling the list and hiding the list section.
     */
    private boolean hasCouponData = false;
    /**
     * Replaced by the server's list and handed to the adapter in onComplete.
     */
    private List coupons = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558551);
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.getTopBar().setShowNavCart(false);
        // Unlike the top bar's cart button, navigation is switched off for this screen.
        this.setNavigationEnabled(false);
        this.restaurantId = this.getIntent().getStringExtra("restaurant_id");
        this.cartId = this.getIntent().getStringExtra("cart_id");
        this.branchId = this.getIntent().getStringExtra("branch_id");
        this.getTopBar().setTitle(this.getResources().getString(2131951690));
        this.loaderLayout = this.findViewById(2131362805);
        this.couponListLayout = this.findViewById(2131362609);
        this.couponCodeInput = this.findViewById(2131362182);
        // Kept local because only the adapter and layout manager need it after setup.
        RecyclerView recyclerView = this.findViewById(2131363184);
        ((TextView)this.findViewById(2131363637)).setOnClickListener(this);
        this.adapter = new MultiTypeAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(this.adapter);
        // Only RestaurantCouponData items have a binder registered.
        this.adapter.register(RestaurantCouponData.class, new couponlist.CouponViewBinder());
        this.fetchAppliedCoupons();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return this.loaderLayout;
    }

    @Override
    protected void refreshContent() {
        this.fetchAppliedCoupons();
    }

    /**
     * The event is logged before the empty check, so pressing apply with an empty field is still
     * counted.
     */
    private void onApplyButtonClick() {
        this.couponBundle = new Bundle();
        this.couponBundle.putString("Coupon_Page", "coupon_enter_apply_coupon");
        this.analytics.logEvent("coupon_enter_apply_coupon", this.couponBundle);
        String couponCode = this.couponCodeInput.getText().toString();
        if (!couponCode.isEmpty()) {
            KeyboardUtils.hideKeyboard(RestaurantApplyCouponActivity.this);
            final RestaurantCouponData couponData = new RestaurantCouponData();
            couponData.setId("");
            couponData.setCouponCode(couponCode);
            // Going through applyCoupon means a typed code also logs copon_list_apply_coupon, so
            // one press records two events.
            this.applyCoupon(couponData);
        } else {
            ErrorDisplay.showSnackbarMessage(RestaurantApplyCouponActivity.this, "Enter coupon code to apply.");
        }

    }

    @Override
    public void applyCoupon(RestaurantCouponData couponData) {
        // The coupon code is attached to the event so list choices and typed codes can be told
        // apart only by the earlier event.
        this.couponBundle = new Bundle();
        this.couponBundle.putString("Coupon_Page", "copon_list_apply_coupon");
        this.couponBundle.putString("Coupon_code", couponData.getCouponCode());
        this.analytics.logEvent("copon_list_apply_coupon", this.couponBundle);
        this.callApplyCouponApi(couponData);
    }

    private void fetchAppliedCoupons() {
        try {
            // Runs the request on the io scheduler and delivers callbacks on the main thread.
            this.createApiService().getRestaurantCoupons(this.getUserSession().getApiInfo().apiId, this.restaurantId, this.getUserSession().getCity().id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    RestaurantApplyCouponActivity.this.getLoaderLayout().showLoader();
                }

                // A null coupon list leaves the flag and the previous coupons unchanged.
                public void onResponse(RestaurantCouponResponse couponResponse) {
                    if (couponResponse.getRestaurantCouponData() != null) {
                        hasCouponData = true;
                        coupons = couponResponse.getRestaurantCouponData();
                    }

                }

                @Override
                public void onComplete() {
                    // For example, a response with a null list hides couponListLayout instead of
                    // showing an empty list.
                    if (hasCouponData) {
                        RestaurantApplyCouponActivity.this.getLoaderLayout().hideLoader();
                        adapter.setItems(coupons);
                        adapter.notifyDataSetChanged();
                    } else {
                        RestaurantApplyCouponActivity.this.getLoaderLayout().hideLoader();
                        RestaurantApplyCouponActivity.this.couponListLayout.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onError(Throwable throwable) {
                    ErrorDisplay.showErrorInLayout(getLoaderLayout(), throwable);
                }

                @Override
                public void onNext(Object item) {
                    // The untyped observer casts each item to RestaurantCouponResponse before
                    // handing it on.
                    this.onResponse((RestaurantCouponResponse)item);
                }
            });
        } catch (Exception exception) {
            // Exceptions while building the request are only logged; the user sees no message.
            LogUtils.logError("Exception occurred while calling api", exception);
        }

    }

    private void callApplyCouponApi(RestaurantCouponData couponData) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", this.getUserSession().getApiInfo().apiId);
            params.put("restaurant_id", this.restaurantId);
            params.put("cart_id", this.cartId);
            params.put("location_id", this.getUserSession().getLocation().value);
            params.put("city_id", this.getUserSession().getCity().id);
            // coupon_id is always sent empty, even for a list choice, so the coupon is identified
            // only by coupon_code and branch_id.
            params.put("coupon_id", "");
            params.put("coupon_code", couponData.getCouponCode());
            params.put("branch_id", this.branchId);
            this.createApiService().applyRestaurantCoupon(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    RestaurantApplyCouponActivity.this.getLoaderLayout().showLoader();
                }

                // Holds the typed response for onComplete; no JSON parsing or session processing
                // happens on this path.
                public void onResponse(ApplyCouponResponse result) {
                    applyCouponResponse = result;
                }

                @Override
                public void onComplete() {
                    // An error value of 0 counts as success and returns the coupon id under
                    // coupon_encrypted_key; any other value logs apply_coupon_error with the
                    // server message and shows that message.
                    if (applyCouponResponse.getError() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("coupon_encrypted_key", applyCouponResponse.getCouponData().getCouponId());
                        RestaurantApplyCouponActivity.this.setResult(RESULT_OK, intent);
                        RestaurantApplyCouponActivity.this.finish();
                    } else {
                        couponBundle = new Bundle();
                        couponBundle.putString("Coupon_Page", "apply_coupon_error");
                        couponBundle.putString("coupon_error", applyCouponResponse.getMessage());
                        analytics.logEvent("apply_coupon_error", couponBundle);
                        ErrorDisplay.showSnackbarMessage(RestaurantApplyCouponActivity.this, applyCouponResponse.getMessage());
                    }

                    // Runs after either branch; on success finish has already been requested, so
                    // this only clears the loader.
                    RestaurantApplyCouponActivity.this.getLoaderLayout().hideLoader();
                }

                @Override
                public void onError(Throwable throwable) {
                    ErrorDisplay.showErrorInLayout(getLoaderLayout(), throwable);
                }

                @Override
                public void onNext(Object item) {
                    // Observer is untyped, so each item is cast to the response type this
                    // request returns.
                    this.onResponse((ApplyCouponResponse)item);
                }
            });
        } catch (Exception exception) {
            // Exceptions from the session lookups or the request setup are only logged.
            LogUtils.logError("Exception occurred while calling api", exception);
        }

    }

    @Override
    public void onClick(View view) {
        // Matches the view id given a click listener in onCreate, so both must change together.
        if (view.getId() == 2131363637) {
            this.onApplyButtonClick();
        }

    }
}
