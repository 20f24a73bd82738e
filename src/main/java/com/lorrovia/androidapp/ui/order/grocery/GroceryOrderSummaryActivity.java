/*
 * Loads one grocery order's details from the API and shows them: header fields from the order
 * master and one list row per ordered item. The order id comes from the "order_id" intent extra,
 * and refreshContent repeats the same load. The request runs on an IO thread with callbacks on the
 * main thread. onNext only stores the response in orderResponse, and onComplete does all the
 * binding, so the screen is drawn once per completed request. A single Disposable field tracks the
 * live request and is dropped on reload and on destroy.
 */
package com.lorrovia.androidapp.ui.order.grocery;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.groceryorderhistory.GroceryOrderDetailsResponse;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderDetail;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderMaster;
import com.google.firebase.analytics.FirebaseAnalytics;

import delegates.OrderDetailDelegate;
import io.reactivex.disposables.Disposable;
import app.error.ErrorDisplay;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class GroceryOrderSummaryActivity extends DrawerBaseActivity {

    private LoaderLayout loaderLayout;
    /**
     * Views filled by bindOrderMaster; discount shows either the plain discount or the coupon
     * discount.
     */
    private TextView groceryName, subTotal,discount, orderStatusView,orderNumber,totalAmount,deliveryCharge,
           paymentMethod,orderTime,couponDiscountLabel;
    private RecyclerView orderItemsList;
    private MultiTypeAdapter adapter;
    private String orderId;
    /**
     * Set in onNext and read in onComplete and bindOrderMaster, so it holds the last response
     * received.
     */
    private GroceryOrderDetailsResponse orderResponse;
    private LinearLayout couponLayout;
    private FirebaseAnalytics analytics;
    /**
     * The in-flight order request. Replaced on each new subscription and disposed in onDestroy.
     */
    private Disposable orderDisposable;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acitivty_grocery_order_summary);
        analytics = FirebaseAnalytics.getInstance(this);

        setTitle("Order Details");

        getTopBar().setShowNavCart(false);

        loaderLayout = findViewById(R.id.loader_layout);

        groceryName      = findViewById(R.id.grocery_name);
        orderStatusView  = findViewById(R.id.order_status_title);
        subTotal         = findViewById(R.id.grocery_items_subtotal);
        discount         = findViewById(R.id.discount_details);
        totalAmount      = findViewById(R.id.total_value);
        deliveryCharge   = findViewById(R.id.delivery_value);
        orderNumber      = findViewById(R.id.order_number_title);
        orderTime        = findViewById(R.id.order_time_title);
        paymentMethod    = findViewById(R.id.order_payment_method_title);
        couponLayout     = findViewById(R.id.coupon_discount_details_layout);
        couponDiscountLabel   = findViewById(R.id.coupon_discount);
        orderItemsList  =  findViewById(R.id.order_items_list);
        orderItemsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,  false));
        // Only OrderDetail rows are registered, which matches the list that onComplete adds from
        // the response.
        adapter = new MultiTypeAdapter(this, this);
        adapter.register(OrderDetail.class, new OrderDetailDelegate());
        orderItemsList.setAdapter(adapter);

        // May be null if the caller did not add the extra. It is passed to the API call unchanged.
        orderId = getIntent().getStringExtra("order_id");
        loadOrderDetails();
    }

    @Override
    public void onDestroy() {
        if (orderDisposable != null) {
            orderDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }

    @Override
    protected void refreshContent() {
        loadOrderDetails();
    }

    private void loadOrderDetails() {
        try {
            // Any exception thrown while the call is built or subscribed is caught below and shown
            // in the same loader layout as stream errors.
            this.createApiService().getGroceryOrderDetails(this.getUserSession().getUser().apiId, this.orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GroceryOrderDetailsResponse>() {
                        @Override
                        public void onComplete() {
                            // Binding depends on onNext having set orderResponse before
                            // completion; the adapter is cleared first so a refresh replaces rows
                            // instead of appending.
                            loaderLayout.showContent();
                            bindOrderMaster();
                            adapter.clear();
                            adapter.addItems(orderResponse.getOrderDetails());
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Disposing the earlier subscription means a refresh during a pending
                            // load leaves only the newest request able to update the views.
                            if (orderDisposable != null) {
                                orderDisposable.dispose();
                            }
                            orderDisposable = d;
                            loaderLayout.showLoading();
                        }

                        @Override
                        public void onNext(GroceryOrderDetailsResponse responseOrderDetails) {
                            orderResponse = responseOrderDetails;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(loaderLayout, error);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api",e);
            ErrorDisplay.showErrorInLayout(loaderLayout, e);
        }
    }

    private void bindOrderMaster() {
        OrderMaster orderMaster = orderResponse.getOrderMaster();
        subTotal.setText(getResources().getString(R.string.price,orderMaster.getSubTotal()));
        groceryName.setText(orderMaster.getGroceryName());
        // The default discount text. It is overwritten below when a coupon discount applies.
        discount.setText(getResources().getString(R.string.price_negate,String.valueOf(orderMaster.getDiscount())));

        orderNumber.setText(orderMaster.getOrderNumber());
        orderTime.setText(orderMaster.getOrderTime());
        orderStatusView.setText(orderMaster.getStatusTitle());

        totalAmount.setText(getResources().getString(R.string.price,orderMaster.getTotalAmount()));
        // The "+" prefix marks the delivery charge as added to the subtotal.
        deliveryCharge.setText("+"+getResources().getString(R.string.price,orderMaster.getDeliveryCharge()));
        // Newlines in the payment method text are turned into spaces so it shows on one line.
        paymentMethod.setText(orderMaster.getPaymentMethod(getApplicationContext()).replace("\n"," "));

        // A coupon discount replaces the plain discount text
        if (Double.parseDouble(orderMaster.getCouponDiscount())>0) {
            couponLayout.setVisibility(View.VISIBLE);
            discount.setText(getResources().getString(R.string.price_negate, orderMaster.getCouponDiscount()));
            couponDiscountLabel.setText("Discount (" + orderMaster.getCouponDiscountPerc() + ")");
        }else{
            couponLayout.setVisibility(View.GONE);
        }

        Log.e("IsFood", String.valueOf(this.getUserSession().isFood()));
    }
}
