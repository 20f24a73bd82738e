/*
 * Lets a user pick or type a coupon for a grocery cart and, when the server accepts it, returns
 * the coupon's id to the screen that started this activity. onCreate reads the grocery and cart
 * ids from the launching intent, wires the list adapter and the apply button, then loads the
 * available coupons; refreshContent repeats that load. A typed code and a choice made through the
 * CouponClickListener callback both end in callApplyCouponApi. That request's observer stores the
 * raw response during onNext and parses it only in onComplete, which either finishes with
 * RESULT_OK or shows the server's message.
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
import com.google.gson.Gson;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import retrofit2.Response;

public class GroceryApplyCouponActivity extends DrawerBaseActivity implements View.OnClickListener, couponlist.CouponClickListener {
    private LoaderLayout loaderLayout;
    private EditText couponCodeInput;
    /**
     * Cart id from the launching intent; sent unchanged as cart_id when applying a coupon.
     */
    private String cartId;
    private LinearLayout couponListLayout;
    /**
     * Filled in onComplete from the parsed JSON and read right after to choose between finishing
     * and showing the message.
     */
    private ApplyCouponResponse applyCouponResponse;
    private RecyclerView recyclerView;
    /**
     * Raw Retrofit response kept between onNext and onComplete of the apply request, because
     * parsing waits for completion.
     */
    private Response response;
    /**
     * Set to true when a load returns a non-null coupon list; onComplete uses it to choose between
     * filling the list and hiding the list section.
     */
    private boolean hasCouponData = false;
    private MultiTypeAdapter adapter;
    /**
     * Starts empty and is replaced by the server's list; the adapter only receives it in
     * onComplete.
     */
    private List coupons = new ArrayList();
    /**
     * Maps the JSON produced by the session's parseResponse onto ApplyCouponResponse.
     */
    private Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558492);
        this.getTopBar().setShowNavCart(false);
        this.getTopBar().setTitle(this.getResources().getString(2131951690));
        // getStringExtra yields null when the caller omitted an extra, and these values go into
        // the requests as they are.
        this.groceryId = this.getIntent().getStringExtra("grocery_id");
        this.cartId = this.getIntent().getStringExtra("cart_id");
        this.loaderLayout = this.findViewById(2131362805);
        this.couponCodeInput = this.findViewById(2131362182);
        this.couponListLayout = this.findViewById(2131362609);
        this.recyclerView = this.findViewById(2131363184);
        ((TextView)this.findViewById(2131363637)).setOnClickListener(this);
        // The activity implements couponlist.CouponClickListener and is handed to the adapter,
        // which is how a list entry can reach applyCoupon.
        this.adapter = new MultiTypeAdapter(this, this);
        // Orientation 1 is vertical, and the list is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.recyclerView.setAdapter(this.adapter);
        // Only RestaurantCouponData items have a binder registered, so the coupon list must hold
        // that type.
        this.adapter.register(RestaurantCouponData.class, new couponlist.CouponViewBinder());
        this.adapter.notifyDataSetChanged();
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
     * A typed code is wrapped in a RestaurantCouponData with an empty id, so it follows the same
     * apply path as a list choice and the request carries the text as coupon_code.
     */
    private void onApplyButtonClick() {
        String couponCode = this.couponCodeInput.getText().toString();
        // Only a zero-length string is rejected; a code made of spaces is still sent.
        if (!couponCode.isEmpty()) {
            KeyboardUtils.hideKeyboard(GroceryApplyCouponActivity.this);
            final RestaurantCouponData couponData = new RestaurantCouponData();
            couponData.setId("");
            couponData.setCouponCode(couponCode);
            this.applyCoupon(couponData);
        } else {
            ErrorDisplay.showSnackbarMessage(GroceryApplyCouponActivity.this, "Enter coupon code to apply.");
        }

    }

    /**
     * Shared entry point for typed codes and list choices; it does nothing beyond starting the
     * apply request.
     */
    @Override
    public void applyCoupon(RestaurantCouponData couponData) {
        this.callApplyCouponApi(couponData);
    }

    private void fetchAppliedCoupons() {
        try {
            // Runs the request on the io scheduler and delivers callbacks on the main thread,
            // where the loader and list views are touched.
            this.createApiService().getGroceryCoupons(this.getUserSession().getApiInfo().apiId, groceryId, this.getUserSession().getCity().id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    GroceryApplyCouponActivity.this.getLoaderLayout().showLoader();
                }

                // Called from onNext; a null list leaves both the flag and the previous coupons
                // untouched.
                public void onResponse(RestaurantCouponResponse couponResponse) {
                    if (couponResponse.getRestaurantCouponData() != null) {
                        hasCouponData = true;
                        coupons = couponResponse.getRestaurantCouponData();
                    }

                }

                @Override
                public void onComplete() {
                    // With data, the adapter gets the list; without it, the whole list section is
                    // hidden. For example, a response whose coupon list is null hides
                    // couponListLayout instead of showing an empty list.
                    if (hasCouponData) {
                        GroceryApplyCouponActivity.this.getLoaderLayout().hideLoader();
                        adapter.setItems(coupons);
                        adapter.notifyDataSetChanged();
                    } else {
                        GroceryApplyCouponActivity.this.getLoaderLayout().hideLoader();
                        GroceryApplyCouponActivity.this.couponListLayout.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onError(Throwable throwable) {
                    ErrorDisplay.showErrorInLayout(getLoaderLayout(), throwable);
                }

                @Override
                public void onNext(Object item) {
                    // Observer is untyped, so each item is cast to the response type this
                    // request returns.
                    this.onResponse((RestaurantCouponResponse)item);
                }
            });
        } catch (Exception exception) {
            // Exceptions thrown while building the request, such as from the session lookups, are
            // only logged, so the user sees no message.
            LogUtils.logError("Exception occurred while calling api", exception);
        }

    }

    /**
     * The form map mixes session values, the intent ids and the chosen coupon; coupon_id is empty
     * for a typed code and the list entry's id for a list choice.
     */
    private void callApplyCouponApi(RestaurantCouponData couponData) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", this.getUserSession().getApiInfo().apiId);
            params.put("grocery_id", groceryId);
            params.put("cart_id", this.cartId);
            params.put("location_id", this.getUserSession().getLocation().value);
            params.put("city_id", this.getUserSession().getCity().id);
            params.put("coupon_id", couponData.getId());
            params.put("coupon_code", couponData.getCouponCode());
            this.createApiService().applyGroceryCoupon(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    GroceryApplyCouponActivity.this.getLoaderLayout().showLoader();
                }

                // Keeps the latest emitted response for onComplete to parse.
                public void onResponse(Response result) {
                    response = result;
                }

                @Override
                public void onComplete() {
                    GroceryApplyCouponActivity.this.getLoaderLayout().hideLoader();

                    try {
                        // The JSON goes through the session's processResponse before Gson maps it.
                        // Any exception from parsing, processing or the field reads below lands in
                        // the catch and is shown with showError.
                        JSONObject json = GroceryApplyCouponActivity.this.getUserSession().parseResponse(GroceryApplyCouponActivity.this.response);
                        GroceryApplyCouponActivity.this.getUserSession().processResponse(json);
                        applyCouponResponse = gson.fromJson(String.valueOf(json), ApplyCouponResponse.class);
                        // An error value of 0 counts as success: the coupon id goes back under
                        // coupon_encrypted_key with RESULT_OK and the screen closes. Any other
                        // value keeps the screen open with the server's message.
                        if (applyCouponResponse.getError() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("coupon_encrypted_key", applyCouponResponse.getCouponData().getCouponId());
                            GroceryApplyCouponActivity.this.setResult(RESULT_OK, intent);
                            GroceryApplyCouponActivity.this.finish();
                        } else {
                            ErrorDisplay.showSnackbarMessage(GroceryApplyCouponActivity.this, applyCouponResponse.getMessage());
                        }
                    } catch (Exception exception) {
                        ErrorDisplay.showError(GroceryApplyCouponActivity.this, exception);
                    }

                    // Reached after both branches and after a caught exception, so the loader is
                    // hidden whatever the outcome.
                    GroceryApplyCouponActivity.this.getLoaderLayout().hideLoader();
                }

                @Override
                public void onError(Throwable throwable) {
                    ErrorDisplay.showErrorInLayout(getLoaderLayout(), throwable);
                }

                @Override
                public void onNext(Object item) {
                    // The observer is untyped, so each item is cast to the Retrofit Response this
                    // request emits.
                    this.onResponse((Response)item);
                }
            });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }

    }

    @Override
    public void onClick(View view) {
        // Matches the view id given a click listener in onCreate; changing one without the other
        // disconnects the apply button.
        if (view.getId() == 2131363637) {
            this.onApplyButtonClick();
        }

    }
}
