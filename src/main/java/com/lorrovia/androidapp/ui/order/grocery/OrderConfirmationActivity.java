/*
 * Shows the result of a placed grocery order, built from a ConfirmGroceryOrderResponse and a
 * GroceryCart passed as serializable intent extras. onCreate fills the order number, total,
 * message and payment text right away, then fades the main layout in after a delay. The four
 * buttons route through one onClick: share loads the share image with Picasso and hands it to
 * ShareHelper, feedback opens the feedback screen, order history opens GroceryOrderSummaryActivity
 * for this order, and back returns to the grocery services screen. Back navigation never just
 * finishes this screen; it starts GroceryServicesActivity with CLEAR_TOP.
 */
package com.lorrovia.androidapp.ui.order.grocery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.ShareHelper;
import com.lorrovia.androidapp.models.GroceryCart;
import com.lorrovia.androidapp.models.groceryconfirmorder.ConfirmGroceryOrderResponse;
import com.lorrovia.androidapp.ui.feedback.FeedBackActivity;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class OrderConfirmationActivity extends DrawerBaseActivity implements View.OnClickListener {
    private TextView orderNumberText,totalAmountText,paymentMethodText,transRefText,successMessageText;
    private ConfirmGroceryOrderResponse orderConfirmation;
    private GroceryCart cart;
    /**
     * Reused for each analytics event; a fresh Bundle is built before every logEvent.
     */
    private Bundle bundle;
    /**
     * The layout's loader view, driven by shareTarget while the share image loads.
     */
    private LoaderLayout loaderLayout;
    private TextView labelText;
    private FirebaseAnalytics analytics;

    @Override
    protected void refreshContent() {

    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Each call builds a new LoaderLayout; the loaderLayout field is the one the share
        // callbacks use.
        return new LoaderLayout(this);
    }

    private static void fadeIn(LinearLayout v){
        // The alpha animation runs over 600 ms; visibility is set at once so the fade is seen.
        v.animate().alpha(1.0f).setDuration(600);
        v.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // super is not called. The back action instead brings GroceryServicesActivity forward, and
        // CLEAR_TOP removes activities above an existing instance of it in the task.
        Intent intent = new Intent(this, GroceryServicesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to the same handler as the on-screen back button. The method returns
        // false for every key without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_grocery_placing_order_confirmation);
        analytics = FirebaseAnalytics.getInstance(this);
        this.getTopBar().setShowNavCart(false);
        this.getTopBar().setTitle("");

        // Both extras are required, since showOrderDetails reads orderConfirmation and
        // cart.paymentMethod without null checks.
        orderConfirmation = (ConfirmGroceryOrderResponse) getIntent().getSerializableExtra("order_detail");
        cart = (GroceryCart) getIntent().getSerializableExtra("order");

        loaderLayout = findViewById(2131362817);

        paymentMethodText = findViewById(R.id.payment_method);
        labelText         = findViewById(R.id.label);
        orderNumberText   = findViewById(R.id.order_number_text);
        transRefText      = findViewById(R.id.transRef);
        totalAmountText   = findViewById(R.id.order_total_amount);
        successMessageText = findViewById(R.id.message);

        LinearLayout mainLayer = findViewById(R.id.mainLayout);
        LinearLayout orderHistoryButton = findViewById(R.id.order_history_button);
        LinearLayout backButton = findViewById(R.id.backbtn);
        LinearLayout feedbackButton = findViewById(R.id.feedbackbtn);
        LinearLayout shareButton = findViewById(R.id.sharebtn);

        (new Handler()).postDelayed(() -> {
            fadeIn(mainLayer);
        },1000);

        orderHistoryButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        showOrderDetails();
    }

    private void showOrderDetails() {
        successMessageText.setVisibility(View.VISIBLE);
        successMessageText.setText(orderConfirmation.getSuccessMessageNew());
        orderNumberText.setText(orderConfirmation.getOrderDetails().getOrderNumber());
        totalAmountText.setText(getString(R.string.price,orderConfirmation.getOrderDetails().getTotalAmount()));

        // A switch on a null enum throws, so the cart's payment method must be set. Only ONLINE
        // shows the transaction reference; any value not listed keeps the layout's default text.
        switch (cart.paymentMethod) {
            case CASH:
                paymentMethodText.setText(R.string.pay_with_cash);
                break;
            case CREDIT_CARD:
                paymentMethodText.setText(R.string.credit_card_terminal);
                break;
            case ONLINE:
                paymentMethodText.setText(getString(R.string.pos_payment));
                transRefText.setVisibility(View.VISIBLE);
                transRefText.setText(orderConfirmation.getOrderDetails().getTransRefer());
                break;
            case EAT_EASILY_POINTS:
                paymentMethodText.setText(R.string.eat_easily_point);
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.sharebtn:
                shareOrder();
                break;
            case R.id.feedbackbtn:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.order_history_button:
                bundle = new Bundle();
                bundle.putString("Success_Page_groc","success_order_history_groc");
                analytics.logEvent("success_order_history_groc",bundle);
                // GroceryOrderSummaryActivity reads this "order_id" extra in onCreate to load the
                // order.
                Intent orderHistoryintent=new Intent(this, GroceryOrderSummaryActivity.class);
                orderHistoryintent.putExtra("order_id",orderConfirmation.getOrderDetails().getOrderId());
                startActivity(orderHistoryintent);
                break;
            case R.id.backbtn:
                onBackPressed();
                break;
        }
    }
    /**
     * Kept in a field because Picasso holds targets only weakly, and a local target could be
     * collected before the image arrives. Progress shows while loading and content returns on
     * success or failure.
     */
    Target shareTarget = new Target() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            loaderLayout.showContent();
            ShareHelper.share(orderConfirmation.getShare(), OrderConfirmationActivity.this, bitmap);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            loaderLayout.showContent();
        }

        @Override
        public void onPrepareLoad(Drawable placeholder) {
            loaderLayout.showProgress();
        }

    };

    private void shareOrder()
    {
        bundle = new Bundle();
        bundle.putString("Success_Page","Success_share");
        analytics.logEvent("Success_share",bundle);

        // With no share data, only the analytics event is logged and nothing is shared.
        if (orderConfirmation.getShare() != null) {
            Picasso.get().load(orderConfirmation.getShare().getMediaUrl()).into(shareTarget);
        }
    }
}
