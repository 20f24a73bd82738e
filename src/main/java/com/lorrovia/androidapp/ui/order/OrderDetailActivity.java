/*
 * Loads one order by id, fills a ListPageBinding with its totals, status and items, and lets the
 * user reorder it or open tracking. The order type extra picks between two parallel paths: "ta" in
 * any case uses the take-away fetch, the take-away binder, the pickup reorder and the pickup cart.
 * Any other value, including a missing extra, uses the restaurant versions. Every RxJava call
 * subscribes on the io scheduler, delivers on the main thread, stores its result in a field in
 * onNext and acts on it in onComplete, and each subscription is added to one CompositeDisposable
 * that onDestroy disposes. A reorder chains two calls: the reorder reply is saved as the session,
 * then the items are added to the cart and the cart screen opens.
 */
package com.lorrovia.androidapp.ui.order;

import app.error.ErrorDisplay;
import transitions.ActivityTransitions;
import io.reactivex.Observer;
import androidx.appcompat.content.res.AppCompatResources;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.base.DrawerBaseActivity;
import app.ui.binding.ListPageBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderDetail;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistoryDetailsResponse;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.lorrovia.androidapp.ui.pickup.orderdetails.PickupDetailsActivity;
import com.lorrovia.androidapp.ui.pickup.pickupcart.PickupCartActivity;
import com.lorrovia.androidapp.ui.trackorder.OrderAcceptedActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import productflavor.LiveTrackingActivity;

import retrofit2.Response;

public class OrderDetailActivity extends DrawerBaseActivity {

    private ListPageBinding binding;
    private MultiTypeAdapter itemAdapter;
    private String orderId;
    /**
     * Read from the from_order_success extra and false when that extra is absent; onBackPressed
     * uses it to route back to the order history list instead of the previous screen.
     */
    private boolean fromOrderSuccess;
    /**
     * Reassigned on each similar-order tap and holds only the analytics parameters for that one
     * event.
     */
    private Bundle bundle;
    private FirebaseAnalytics analytics;
    /**
     * Null when the launching intent has no key_order_type extra, as with start(), and a null
     * value takes the restaurant path everywhere.
     */
    private String orderType;
    /**
     * Set by whichever binder ran last and passed to both cart screens as the restaurant_id extra;
     * it stays null until a details fetch completes.
     */
    private String restaurantId;
    /**
     * Written in onNext of either fetch, then read by the binders in onComplete and by openChat.
     */
    private OrderHistoryDetailsResponse orderDetailsResponse;
    /**
     * Raw reply of the reorder calls, overwritten by the add-to-cart calls; the reorder onComplete
     * parses it into the session.
     */
    private Response apiResponse;
    /**
     * Final, so onDestroy can dispose every subscription made during the screen's life, including
     * the ones onResume starts each time the screen returns.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Logs one analytics event whose name is also the value of its order_history_details_page
     * parameter, then starts the reorder chain that matches the order type.
     */
    private void onSimilarOrderClick(View view) {
        bundle = new Bundle();
        bundle.putString("order_history_details_page", "order_history_place_similer_order");
        analytics.logEvent("order_history_place_similer_order", bundle);

        if ("ta".equalsIgnoreCase(orderType)) {
            reorderPickupOrder();
        } else {
            reorderRestaurantOrder();
        }
    }

    /**
     * Uses the same type switch as onResume and reloads the details into the existing views
     * without rebuilding them.
     */
    @Override
    protected void refreshContent() {
        if ("ta".equalsIgnoreCase(orderType)) {
            fetchTakeAwayOrderDetails();
        } else {
            fetchOrderDetails();
        }
    }

    /**
     * Fetches restaurant order details for the signed-in user's apiId. The loader shows loading on
     * subscribe, then onComplete binds the stored response and shows content, or onError shows the
     * error inside the loader layout. If building the request throws before subscribing, the catch
     * only logs it and leaves the loader as it was.
     */
    private void fetchOrderDetails() {
        try {
            createApiService().getOrderDetails(getUserSession().getUser().apiId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            binding.loaderLayout.showLoading();
                        }

                        // The Observer is raw, so each item arrives as Object and is cast to the
                        // expected response type.
                        @Override public void onNext(Object object) {
                            OrderHistoryDetailsResponse response =
                                    (OrderHistoryDetailsResponse) object;
                            setResponse(response);
                        }

                        public void setResponse(OrderHistoryDetailsResponse response) {
                            orderDetailsResponse = response;
                        }

                        // Binding waits for the end of the stream, so the binder sees the last
                        // response that onNext stored.
                        @Override public void onComplete() {
                            bindOrderDetailsView(orderDetailsResponse);
                            binding.loaderLayout.showContent();
                        }

                        @Override public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, error);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Take-away counterpart of fetchOrderDetails, with the same loader states and error handling
     * but a different endpoint and bindTakeAwayOrderDetailsView.
     */
    private void fetchTakeAwayOrderDetails() {
        try {
            createApiService().getTakeAwayOrderDetails(getUserSession().getUser().apiId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            binding.loaderLayout.showLoading();
                        }

                        @Override public void onNext(Object object) {
                            OrderHistoryDetailsResponse response =
                                    (OrderHistoryDetailsResponse) object;
                            setResponse(response);
                        }

                        public void setResponse(OrderHistoryDetailsResponse response) {
                            orderDetailsResponse = response;
                        }

                        @Override public void onComplete() {
                            bindTakeAwayOrderDetailsView(orderDetailsResponse);
                            binding.loaderLayout.showContent();
                        }

                        @Override public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, error);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Second step of the restaurant reorder: asks the server to add the order's items to the cart,
     * then finishes this screen and opens RestaurantCartActivity. It uses showProgress, the same
     * loader state the reorder step set, so the progress stays shown across both calls.
     */
    private void openRestaurantCart() {
        try {
            createApiService().addRestaurantItemsToCart(getUserSession().getUser().apiId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            binding.loaderLayout.showProgress();
                        }

                        @Override public void onNext(Object object) {
                            setResponse((Response) object);
                        }

                        public void setResponse(Response response) {
                            apiResponse = response;
                        }

                        @Override public void onComplete() {
                            binding.loaderLayout.showContent();
                            finish();
                            Intent intent =
                                    new Intent(OrderDetailActivity.this, RestaurantCartActivity.class);
                            // restaurantId comes from the last bind; if no details fetch has
                            // completed, the extra carries null.
                            intent.putExtra("restaurant_id", restaurantId);
                            startActivity(intent);
                        }

                        @Override public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, error);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Second step of the pickup reorder. It mirrors openRestaurantCart but opens
     * PickupCartActivity, and it finishes this screen after starting the new one.
     */
    private void openPickupCart() {
        try {
            createApiService().addPickupItemsToCart(getUserSession().getUser().apiId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            binding.loaderLayout.showProgress();
                        }

                        @Override public void onNext(Object object) {
                            setResponse((Response) object);
                        }

                        public void setResponse(Response response) {
                            apiResponse = response;
                        }

                        @Override public void onComplete() {
                            binding.loaderLayout.showContent();
                            Intent intent = new Intent(OrderDetailActivity.this, PickupCartActivity.class);
                            intent.putExtra("restaurant_id", restaurantId);
                            startActivity(intent);
                            finish();
                        }

                        @Override public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, error);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * First step of the restaurant reorder. On completion the reply is parsed and saved as the
     * user session before openRestaurantCart runs, so the cart call comes after the session
     * update. If parsing or saving throws, the error is shown through showError and the cart step
     * is skipped.
     */
    private void reorderRestaurantOrder() {
        try {
            createApiService().reorderRestaurant(getUserSession().getUser().apiId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            binding.loaderLayout.showProgress();
                        }

                        @Override public void onNext(Object object) {
                            setResponse((Response) object);
                        }

                        public void setResponse(Response response) {
                            apiResponse = response;
                        }

                        @Override public void onComplete() {
                            try {
                                // apiResponse holds the value that onNext stored just before
                                // completion; a reply that parseSessionResponse rejects lands in
                                // the catch below.
                                JSONObject response = getUserSession().parseSessionResponse(apiResponse);
                                getUserSession().saveSession(response);
                                openRestaurantCart();
                            } catch (Exception e) {
                                ErrorDisplay.showError(OrderDetailActivity.this, e);
                                // Only when the session step failed; otherwise the cart call
                                // keeps the progress shown.
                                binding.loaderLayout.showContent();
                            }
                        }

                        @Override public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, error);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Pickup counterpart of reorderRestaurantOrder, which chains into openPickupCart once the
     * session is saved.
     */
    private void reorderPickupOrder() {
        try {
            createApiService().reorderPickup(getUserSession().getUser().apiId, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            binding.loaderLayout.showProgress();
                        }

                        @Override public void onNext(Object object) {
                            setResponse((Response) object);
                        }

                        public void setResponse(Response response) {
                            apiResponse = response;
                        }

                        @Override public void onComplete() {
                            try {
                                JSONObject response = getUserSession().parseSessionResponse(apiResponse);
                                getUserSession().saveSession(response);
                                openPickupCart();
                            } catch (Exception e) {
                                ErrorDisplay.showError(OrderDetailActivity.this, e);
                                binding.loaderLayout.showContent();
                            }
                        }

                        @Override public void onError(Throwable error) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, error);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Fills the page for a non-take-away order from the order master, then lists its order
     * details. Each amount passed to Double.parseDouble must be a numeric string, since a null or
     * non-numeric value throws. Optional rows follow the values: a couponDiscount of "0.00" parses
     * to 0 and hides contentRow, while "15" shows the row with that amount in the offer_amount
     * format.
     */
    private void bindOrderDetailsView(OrderHistoryDetailsResponse response) {
        // Captured first, for the cart screens that the reorder chain opens later.
        restaurantId = response.getOrderMaster().getRestaurantId();
        binding.statusText.setText(response.getOrderMaster().getRestName());
        binding.unitText.setText(response.getOrderMaster().getRestLocation());
        binding.detailText.setText(response.getOrderMaster().getOrderTime());
        binding.hintText.setText(response.getOrderMaster().getOrderNumber());
        binding.metaText.setText(response.getOrderMaster().getUserMobile());
        binding.dateText.setText(response.getOrderMaster().getUserAddress());

        // Status 2 or 5 offers placing a similar order instead of tracking
        if (response.getOrderMaster().getStatus().equalsIgnoreCase("2") || response.getOrderMaster().getStatus().equalsIgnoreCase("5")) {
            binding.badgeText.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.VISIBLE);
        } else {
            binding.badgeText.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.GONE);
        }

        // Only the exact value 1 shows the recipient row; any other value hides it.
        if (response.getOrderMaster().getOtherOrder() == 1) {
            binding.statusRow.setVisibility(View.VISIBLE);
            binding.noteText.setText(getString(R.string.f_order_for_receiver,
                    response.getOrderMaster().getRecipientName(),
                    response.getOrderMaster().getRecipientNumber()));
        } else {
            binding.statusRow.setVisibility(View.GONE);
        }

        binding.valueText.setText(String.format(getString(R.string.price_value),
                response.getOrderMaster().getSubTotal()));

        if (Double.parseDouble(response.getOrderMaster().getDiscount()) > 0) {
            binding.rightPanel.setVisibility(View.VISIBLE);
            binding.typeText.setText(getString(R.string.offer_amount,
                    response.getOrderMaster().getDiscountAmount()));
            binding.subtitleText.setText(getString(R.string.prefixed_lbl,
                    response.getOrderMaster().getDiscount()));
        }

        if (Double.parseDouble(response.getOrderMaster().getCouponDiscount()) > 0) {
            binding.contentRow.setVisibility(View.VISIBLE);
            binding.countText.setText(getString(R.string.offer_amount,
                    response.getOrderMaster().getCouponDiscount()));
        } else {
            binding.contentRow.setVisibility(View.GONE);
        }

        // The adjusted amount is shown as raw text, without the price_value format used for the
        // other money fields, next to the restaurant's comments.
        if (Double.parseDouble(response.getOrderMaster().getAdjustedAmount()) > 0) {
            binding.headerRow.setVisibility(View.VISIBLE);
            binding.priceText.setText(response.getOrderMaster().getAdjustedAmount());
            binding.summaryText.setText(response.getOrderMaster().getRestaurantComments());
        } else {
            binding.headerRow.setVisibility(View.GONE);
        }

        // The donation row depends on an integer flag equal to 1 rather than on the donation
        // amount.
        if (response.getOrderMaster().getDonationEnabled() == 1) {
            binding.bottomPanel.setVisibility(View.VISIBLE);
            binding.codeText.setText(getString(R.string.price_value,
                    response.getOrderMaster().getDonationAmount()));
        } else {
            binding.bottomPanel.setVisibility(View.GONE);
        }

        if (Double.parseDouble(response.getOrderMaster().getTotalRedeemAmount()) > 0) {
            binding.toolbarRow.setVisibility(View.VISIBLE);
            binding.captionText.setText(getString(R.string.f_points_redeemed_for_discount,
                    response.getOrderMaster().getEasyPointsUsed()));
            binding.footnoteText.setText(getString(R.string.offer_amount,
                    response.getOrderMaster().getTotalRedeemAmount()));
        } else {
            binding.toolbarRow.setVisibility(View.GONE);
        }

        if (Double.parseDouble(response.getOrderMaster().getTipAmount()) > 0) {
            binding.leftPanel.setVisibility(View.VISIBLE);
            binding.nameText.setText(getString(R.string.price_value, response.getOrderMaster().getTipAmount()));
        } else {
            binding.leftPanel.setVisibility(View.GONE);
        }

        // The delivery charge gets a leading "+" in front of its price_value formatting.
        binding.sourceText.setText("+" + String.format(getString(R.string.price_value),
                response.getOrderMaster().getDeliveryCharge()));
        binding.levelText.setText(String.format(getString(R.string.price_value),
                response.getOrderMaster().getTotalAmount()));
        // The payment method text is flattened to one line, so "Card\nVisa" becomes "Card Visa".
        binding.extraText.setText(response.getOrderMaster().getPaymentMethod(this).replace("\n", " "));

        // The status background is wrapped so DrawableCompat can tint it with the order's colour.
        // Its label comes from the context-aware getStatus(this), separate from the raw
        // getStatus() compared above.
        Drawable background = DrawableCompat.wrap(AppCompatResources.getDrawable(this,
                R.drawable.captcha_refresh_bm));
        DrawableCompat.setTint(background,
                response.getOrderMaster().getColor(this));
        binding.infoText.setText(response.getOrderMaster().getStatus(this));
        binding.infoText.setBackground(background);

        // Clearing before addAll makes a repeated fetch, such as the one on each onResume, replace
        // the items instead of appending to them.
        itemAdapter.clear();
        itemAdapter.addAll(response.getOrderDetails());
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Take-away version of bindOrderDetailsView. It handles the header, status, discount, coupon,
     * adjustment, donation, redeem and total the same way, but hides the address, time and footer
     * rows and the tip panel, and sets no delivery charge.
     */
    private void bindTakeAwayOrderDetailsView(OrderHistoryDetailsResponse response) {
        restaurantId = response.getOrderMaster().getRestaurantId();
        binding.statusText.setText(response.getOrderMaster().getRestName());
        binding.unitText.setText(response.getOrderMaster().getRestLocation());
        binding.detailText.setText(response.getOrderMaster().getOrderTime());
        binding.hintText.setText(response.getOrderMaster().getOrderNumber());
        binding.metaText.setText(response.getOrderMaster().getUserMobile());
        binding.dateText.setVisibility(View.GONE);
        binding.timeText.setVisibility(View.GONE);
        binding.footerRow.setVisibility(View.GONE);

        // Status 2 or 5 offers placing a similar order instead of tracking
        if (response.getOrderMaster().getStatus().equalsIgnoreCase("2") || response.getOrderMaster().getStatus().equalsIgnoreCase("5")) {
            binding.badgeText.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.VISIBLE);
        } else {
            binding.badgeText.setVisibility(View.VISIBLE);
            binding.actionButton.setVisibility(View.GONE);
        }

        if (response.getOrderMaster().getOtherOrder() == 1) {
            binding.statusRow.setVisibility(View.VISIBLE);
            binding.noteText.setText(getString(R.string.f_order_for_receiver,
                    response.getOrderMaster().getRecipientName(),
                    response.getOrderMaster().getRecipientNumber()));
        } else {
            binding.statusRow.setVisibility(View.GONE);
        }

        binding.valueText.setText(String.format(getString(R.string.price_value),
                response.getOrderMaster().getSubTotal()));

        if (Double.parseDouble(response.getOrderMaster().getDiscount()) > 0) {
            binding.rightPanel.setVisibility(View.VISIBLE);
            binding.typeText.setText(getString(R.string.offer_amount,
                    response.getOrderMaster().getDiscountAmount()));
            binding.subtitleText.setText(getString(R.string.prefixed_lbl,
                    response.getOrderMaster().getDiscount()));
        }

        if (Double.parseDouble(response.getOrderMaster().getCouponDiscount()) > 0) {
            binding.contentRow.setVisibility(View.VISIBLE);
            binding.countText.setText(getString(R.string.offer_amount,
                    response.getOrderMaster().getCouponDiscount()));
        } else {
            binding.contentRow.setVisibility(View.GONE);
        }

        if (Double.parseDouble(response.getOrderMaster().getAdjustedAmount()) > 0) {
            binding.headerRow.setVisibility(View.VISIBLE);
            binding.priceText.setText(response.getOrderMaster().getAdjustedAmount());
            binding.summaryText.setText(response.getOrderMaster().getRestaurantComments());
        } else {
            binding.headerRow.setVisibility(View.GONE);
        }

        if (response.getOrderMaster().getDonationEnabled() == 1) {
            binding.bottomPanel.setVisibility(View.VISIBLE);
            binding.codeText.setText(getString(R.string.price_value,
                    response.getOrderMaster().getDonationAmount()));
        } else {
            binding.bottomPanel.setVisibility(View.GONE);
        }

        if (Double.parseDouble(response.getOrderMaster().getTotalRedeemAmount()) > 0) {
            binding.toolbarRow.setVisibility(View.VISIBLE);
            binding.captionText.setText(getString(R.string.f_points_redeemed_for_discount,
                    response.getOrderMaster().getEasyPointsUsed()));
            binding.footnoteText.setText(getString(R.string.offer_amount,
                    response.getOrderMaster().getTotalRedeemAmount()));
        } else {
            binding.toolbarRow.setVisibility(View.GONE);
        }

        binding.leftPanel.setVisibility(View.GONE);
        binding.levelText.setText(String.format(getString(R.string.price_value),
                response.getOrderMaster().getTotalAmount()));
        binding.extraText.setText(response.getOrderMaster().getPaymentMethod(this).replace("\n", " "));

        Drawable background = DrawableCompat.wrap(AppCompatResources.getDrawable(this,
                R.drawable.captcha_refresh_bm));
        DrawableCompat.setTint(background,
                response.getOrderMaster().getColor(this));
        binding.infoText.setText(response.getOrderMaster().getStatus(this));
        binding.infoText.setBackground(background);

        itemAdapter.clear();
        itemAdapter.addAll(response.getOrderDetails());
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Launch helper that sets the order id and the return flag but no key_order_type, so the
     * screen it opens takes the restaurant path.
     */
    static void start(Context context, String orderId, boolean fromOrderSuccess) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("key_order_id", orderId);
        intent.putExtra("from_order_success", fromOrderSuccess);
        context.startActivity(intent);
    }

    /**
     * Reads the extras and builds the views but fetches nothing; the first load comes from
     * onResume, which runs after onCreate. binding must be set here before any fetch callback or
     * getLoaderLayout uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        orderId = getIntent().getStringExtra("key_order_id");
        orderType = getIntent().getStringExtra("key_order_type");
        fromOrderSuccess = getIntent().getBooleanExtra("from_order_success", false);
        setTitle(getString(R.string.page_order_details));
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);

        binding = ListPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.actionButton.setOnClickListener(this::onSimilarOrderClick);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false));

        itemAdapter = new MultiTypeAdapter(this, this);
        itemAdapter.register(OrderDetail.class, new OrderDetailBinder());

        binding.recyclerView.setAdapter(itemAdapter);

        // badgeText, which the binders show only for statuses other than "2" and "5", opens
        // tracking through openChat.
        binding.badgeText.setOnClickListener(this::openChat);
    }

    /**
     * Disposes the subscriptions before super, so no pending callback reaches the views of a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Refetches each time the screen comes back to the foreground, for example after returning
     * from a tracking or cart screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if ("ta".equalsIgnoreCase(orderType)) {
            fetchTakeAwayOrderDetails();
        } else {
            fetchOrderDetails();
        }
    }

    /**
     * When the screen was opened after placing an order, back opens the order history list and
     * closes this screen with the finish transition; otherwise the default back handling runs.
     */
    @Override public void onBackPressed() {
        if (fromOrderSuccess) {
            startActivity(new Intent(this, OrderHistoryNewActivity.class));
            finish();
            ActivityTransitions.finishWithTransition(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Take-away orders open PickupDetailsActivity. Other orders open LiveTrackingActivity when the
     * loaded order master reports isLiveTrack, otherwise OrderAcceptedActivity, so that branch
     * needs a completed fetch because it reads orderDetailsResponse. All three targets get the
     * same key_order_id extra.
     */
    private void openChat(View view) {
        if ("ta".equalsIgnoreCase(orderType)) {
            Intent intent = new Intent(this, PickupDetailsActivity.class);
            intent.putExtra("key_order_id", orderId);
            startActivity(intent);
        } else {
            Intent intent;

            if (orderDetailsResponse.getOrderMaster().isLiveTrack()) {
                intent = new Intent(this, LiveTrackingActivity.class);
            } else {
                intent = new Intent(this, OrderAcceptedActivity.class);
            }
            intent.putExtra("key_order_id", orderId);
            startActivity(intent);
        }
    }

    /**
     * Returns the loader from the inflated layout, so it is only valid once onCreate has set
     * binding.
     */
    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderLayout;
    }

}
