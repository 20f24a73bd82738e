/*
 * Confirmation screen shown after an order is placed. onCreate reads the placed Order and the
 * server's ConfirmOrderResponse from intent extras and fills in the amount, order number,
 * cash-back and payment details. Two seconds later it hands off to a tracking screen and finishes.
 * onResume and the base-class refresh hook re-fetch the order's history details in the background;
 * a status of "2" marks the order canceled, which turns the timed hand-off into a snackbar and a
 * return to the restaurant home screen. Sharing loads the share image through Picasso into a
 * Target field, which shows the loader and passes the bitmap to ShareHelper. Back and Home
 * relaunch the restaurant home screen in a cleared task.
 */
package com.lorrovia.androidapp.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import org.greenrobot.eventbus.Subscribe;
import transitions.ActivityTransitions;
import com.lorrovia.androidapp.events.EventRestaurantUpdated;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.ShareHelper;
import com.lorrovia.androidapp.models.Order;
import com.lorrovia.androidapp.models.restaurantcart.CartDetail;
import com.lorrovia.androidapp.models.restaurantconfirmorder.ConfirmOrderResponse;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistoryDetailsResponse;
import com.lorrovia.androidapp.ui.feedback.FeedBackActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.lorrovia.androidapp.ui.trackorder.OrderAcceptedActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.greenrobot.eventbus.ThreadMode;

import productflavor.LiveTrackingActivity;

public class OrderSummaryActivity extends DrawerBaseActivity implements View.OnClickListener {

    private Order order;
    private LinearLayout transactionLayout;
    private FirebaseAnalytics analytics;
    private TextView amountText, orderNumberText, transactionRefText, cashBackText, paymentMethodText;
    private Bundle bundle;
    private TextView titleText;
    private ConfirmOrderResponse orderDetail;
    private boolean orderCanceled;
    private OrderHistoryDetailsResponse historyDetails;
    private LoaderLayout loaderLayout;
    /**
     * Kept in a field because Picasso holds targets only weakly; a local target could be collected
     * before the image arrives, and the share would never run.
     */
    Target target = new Target() {

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            loaderLayout.hideLoading();
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            loaderLayout.hideLoading();
            // orderDetail's share data is read again here; shareOrder only starts the load when it
            // is non-null.
            ShareHelper.share(orderDetail.getShare(),OrderSummaryActivity.this,bitmap);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            loaderLayout.showLoading();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        analytics = FirebaseAnalytics.getInstance(this);
        setNavigationEnabled(false);
        getTopBar().setShowNavCart(false);
        getTopBar().setShowShare(false);
        getTopBar().setTitle("");

        loaderLayout = findViewById(R.id.loader_view);
        titleText = findViewById(R.id.text_title);
        paymentMethodText = findViewById(R.id.customer_mobile);
        cashBackText = findViewById(R.id.cash_back_text);
        orderNumberText = findViewById(R.id.customer_name);
        amountText = findViewById(R.id.amount);
        transactionLayout = findViewById(R.id.trans_ref_layout);
        transactionRefText = findViewById(R.id.trans_refer);

        LinearLayout orderHistory = findViewById(R.id.order_history);
        LinearLayout home = findViewById(R.id.home);
        LinearLayout feedback = findViewById(R.id.feedback);
        LinearLayout share = findViewById(R.id.share);

        orderHistory.setOnClickListener(this);
        home.setOnClickListener(this);
        feedback.setOnClickListener(this);
        share.setOnClickListener(this);

        // bindOrderData dereferences both extras without null checks, so launching this screen
        // without them throws as soon as they are bound.
        order = (Order) getIntent().getSerializableExtra("order");
        orderDetail = (ConfirmOrderResponse) getIntent().getSerializableExtra("order_detail");

        bindOrderData();
        // After two seconds the screen moves on by itself; the check skips the hand-off if a
        // button has already finished the activity in the meantime.
        new Handler().postDelayed(() -> {
            if (!isFinishing() && !isDestroyed()) {
                navigateToTracking();
            }
        }, 2000);
    }

    private void navigateToTracking(){
        // orderCanceled is set only once a fetch started from onResume has completed with status
        // "2"; if that fetch has not finished by now, the order is treated as not canceled.
        if( orderCanceled ) {
            ErrorDisplay.showSnackbarMessage(this,"Order Canceled");
            onBackPressed();
            return;
        }

        Intent trackIntent;
        // The server's live-track flag picks the live map screen or the plain accepted-order
        // screen. Both receive the order id and a flag marking the arrival from this success page.
        if (orderDetail.getOrderDetails().getLiveTrack()) {
            trackIntent = new Intent(OrderSummaryActivity.this, LiveTrackingActivity.class);
        } else {
            trackIntent = new Intent(OrderSummaryActivity.this, OrderAcceptedActivity.class);
        }
        trackIntent.putExtra("from_order_success", true);
        trackIntent.putExtra("key_order_id", orderDetail.getOrderDetails().getOrderId());
        startActivity(trackIntent);
        finish();
    }

    private void fetchOrderDetails(){
        try{
            // The request runs on the IO scheduler and its callbacks are delivered on the main
            // thread, so the activity fields they set are only touched on the UI thread.
            createApiService().getOrderHistoryDetails(getUserSession().getUser().apiId,orderDetail.getOrderDetails().getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                        // historyDetails holds the last response passed to onNext; status "2" is
                        // the only value treated as canceled.
                        if(historyDetails.getOrderMaster().getStatus().equalsIgnoreCase("2")){
                            orderCanceled = true;
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        setHistoryDetails((OrderHistoryDetailsResponse)o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    public void setHistoryDetails(OrderHistoryDetailsResponse historyDetails) {
                        OrderSummaryActivity.this.historyDetails = historyDetails;
                    }

                    @Override
                    public void onError(Throwable error) {
                        ErrorDisplay.showErrorInLayout(loaderLayout,error);
                    }
                });
        } catch (Exception e){
            // Reached only by exceptions thrown synchronously while building or subscribing the
            // request, for example when the session has no user; request failures arrive in
            // onError instead.
            LogUtils.logError("Exception occurred while calling api",e);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            data.getBooleanExtra("payment_success", false);
        }
    }

    @Override
    public void onBackPressed() {
        bundle = new Bundle();
        bundle.putString("Success_Page","success_back");
        analytics.logEvent("success_back",bundle);
        // NEW_TASK together with CLEAR_TASK removes this screen and everything below it, so Back
        // cannot return to the confirmation page.
        Intent intent = new Intent(this, RestaurantHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent feedBackIntent;
        switch (v.getId()){
            // Opens the detail screen for the placed order and finishes, so returning from there
            // does not come back here.
            case R.id.order_history:
                bundle = new Bundle();
                bundle.putString("Success_Page","success_order_history");
                analytics.logEvent("success_order_history",bundle);
                OrderDetailActivity.start(this,orderDetail.getOrderDetails().getOrderId(),true);
                finish();
                break;
            case R.id.share:
                shareOrder();
                break;
            case R.id.home:
                // Home reuses onBackPressed, so it logs the same analytics event and clears the
                // task the same way.
                onBackPressed();
                break;
            case R.id.feedback:
                // Feedback does not finish this activity, so Back from the feedback screen returns
                // here.
                feedBackIntent = new Intent(this, FeedBackActivity.class);
                startActivity(feedBackIntent);
                break;
            case R.id.track_order:
                if(orderCanceled) {
                    ErrorDisplay.showSnackbarMessage(this,"Order Canceled");
                    return;
                }
                if (orderDetail.getOrderDetails().getLiveTrack()) {
                    feedBackIntent = new Intent(this, LiveTrackingActivity.class);
                } else {
                    feedBackIntent = new Intent(this, OrderAcceptedActivity.class);
                }
                feedBackIntent.putExtra("key_order_id",orderDetail.getOrderDetails().getOrderId());
                startActivity(feedBackIntent);
                finish();
                break;
            case R.id.share_order:
                showShareDialog();
                break;
        }
    }

    private void bindOrderData() {
        // A share offer from the server opens the share dialog two seconds after binding.
        if(orderDetail.getShare()!=null && orderDetail.getShare().getShare()){
            new Handler().postDelayed(OrderSummaryActivity.this::showShareDialog,2000);
        }

        String foodNames = "";
        // An empty cash-back message hides the banner; any other text is rendered as HTML.
        if(!orderDetail.getOrderDetails().getCashBackMessage().equalsIgnoreCase("")){
            cashBackText.setVisibility(View.VISIBLE);
            cashBackText.setText(Html.fromHtml(orderDetail.getOrderDetails().getCashBackMessage()));
        } else {
            cashBackText.setVisibility(View.GONE);
        }
        amountText.setText(getString(R.string.rs_amount,String.valueOf(order.payableAmount)));
        orderNumberText.setText(orderDetail.getOrderDetails().getOrderNumber());
        if ( order.restaurantCart.getCartDetails().size() > 1 ) {
            for (CartDetail cd : order.restaurantCart.getCartDetails()) {
                foodNames = foodNames + cd.getFoodName() + " ,";
            }

            if ( !TextUtils.isEmpty(foodNames) && foodNames.charAt( foodNames.length() - 1) == ',' ) {
                foodNames.substring(0, foodNames.length() - 1);
            }
        }

        // Only ONLINE reveals the transaction-reference row; the other methods leave it as the
        // layout defines it, and an unlisted method leaves the payment text unchanged.
        switch (order.paymentMethod) {
            case CASH:
                paymentMethodText.setText(R.string.premises_success_text);
                break;
            case CREDIT_CARD:
                paymentMethodText.setText(R.string.at_delivery_text);
                break;
            case ONLINE:
                paymentMethodText.setText(getString(R.string.online_pay));
                transactionLayout.setVisibility(View.VISIBLE);
                transactionRefText.setText(orderDetail.getOrderDetails().getTransRefer());
                break;
            case EAT_EASILY_POINTS:
                paymentMethodText.setText(R.string.pay_with_eat_easily_points);
                break;
            default:
                break;
        }
    }

    private void showShareDialog() {
        // This method is also reached from a delayed post, so it skips showing a dialog on an
        // activity that is closing or already destroyed.
        if(!isFinishing()&&!isDestroyed()) {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background means only the inflated layout's own background is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.layout_share_dialog);

            ImageView close = dialog.findViewById(R.id.close);
            TextView displayText = dialog.findViewById(R.id.display_text);
            TextView done = dialog.findViewById(R.id.done);
            displayText.setText(orderDetail.getShare().getDisplayText());
            // Done starts the share and closes the dialog; the close icon only dismisses it.
            done.setOnClickListener(v -> {
                shareOrder();
                dialog.dismiss();
            });
            close.setOnClickListener(v ->dialog.dismiss());
            dialog.show();
            ActivityTransitions.apply(this);
        }
    }

    private void shareOrder() {
        bundle = new Bundle();
        bundle.putString("Success_Page","Success_share");
        // The share event is logged even when there is no share data; the image load starts only
        // when there is.
        analytics.logEvent("Success_share",bundle);
        if(orderDetail.getShare()!=null) {
            Picasso.get().load(orderDetail.getShare().getMediaUrl()).into(target);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestUpdated(EventRestaurantUpdated e) {
        // Always fails with a NullPointerException.
        throw null;
    }

    @Override
    protected void refreshContent() {
        // Re-runs the same status fetch as onResume.
        fetchOrderDetails();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Returns a fresh LoaderLayout on each call, separate from the loader_view instance held
        // in loaderLayout.
        return new LoaderLayout( this );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    private void releaseResources() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the order status each time the screen comes to the front, including the first
        // time after onCreate.
        fetchOrderDetails();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressed so the key goes through the same home redirect; false is
        // returned for every key, reporting the event as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return false;
    }
}
