/*
 * Shows the live status of one order, whose id comes from the "key_order_id" extra, and redraws
 * the screen from the server's answer. Each fetch runs on resume and then every 30 seconds, stores
 * the response in orderDetails and, in onComplete, picks a status renderer from the order's status
 * code before refilling the item list. Click handlers read orderDetails, so they rely on at least
 * one fetch having finished. Cancelling runs as a chain: checkCancelableOrder asks the server
 * first and only then builds the bottom sheet, whose buttons lead to cancelOrder or to the
 * checkCancelOrder path that opens CancelOrderActivity. Every network call subscribes on the io
 * scheduler and observes on the main thread, keeps the value from onNext in a field, and acts on
 * it in onComplete.
 */
package com.lorrovia.androidapp.ui.trackorder;

import android.app.Dialog;
import transitions.ActivityTransitions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import app.ui.reviewsheet.ReviewBottomSheet;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import params.com.stepview.StatusViewScroller;
import com.lorrovia.androidapp.models.restaurantlist.RestPendingReview;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderDetail;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistoryDetailsResponse;
import com.lorrovia.androidapp.ui.order.OrderDetailActivity;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;
import com.lorrovia.androidapp.ui.restaurant.reviews.RestaurantAddReviewActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;


import io.reactivex.disposables.Disposable;

import app.error.ErrorDisplay;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import chat.ChatLauncher;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

import productflavor.LiveTrackingActivity;

import retrofit2.Response;

import zendesk.chat.Chat;

public class OrderAcceptedActivity extends DrawerBaseActivity implements OrderItemState, ReviewBottomSheet.ReviewSheetListener {
    private TextView statusTitle, statusDescription, estimateTime, orderDetailsButton, detailsLabel;
    private ImageView statusIcon;
    private View firstStepDivider, secondStepDivider;
    private LinearLayout trackingLayout, deliveryLayout, rateOrderLayout, reviewContainer;
    private TextView cancelButton, callButton, homeButton, receivedButton, statusText, dismissReviewButton, reviewText, orderNumberButton;
    private StatusViewScroller statusScroller;
    private LoaderLayout loaderLayout;
    private String orderId;
    /**
     * loaded picks spinner or content in the fetch's onSubscribe, liveTrackOpened makes
     * LiveTrackingActivity open at most once per instance, and fromOrderSuccess changes where the
     * back button leads.
     */
    private boolean loaded, fromOrderSuccess, liveTrackOpened;
    private MultiTypeAdapter adapter;
    private RecyclerView orderItemsList;
    private Runnable refreshRunnable;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so the polling runnable can touch views directly.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * receiveResponse is written only by markOrderReceived, while actionResponse is shared by
     * checkCancelOrder, cancelOrder and checkCancelableOrder; each of these reads the field in its
     * own onComplete after its own onNext has set it.
     */
    private Response receiveResponse, actionResponse;
    private OrderHistoryDetailsResponse orderDetails;
    private CardView noticeCard;
    private RatingBar ratingBar;
    private BottomSheetDialog cancelSheet;
    /**
     * Set true when the user taps the received button in this instance; in the delivered and
     * rating renderers it wins over the server's isReceived flag.
     */
    private boolean orderReceived;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTitle(getString(R.string.view_order_details));
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        // If the extra is missing, orderId stays null and is sent to every API call as it is.
        orderId = getIntent().getStringExtra("key_order_id");
        fromOrderSuccess = getIntent().getBooleanExtra("from_order_success", false);

        detailsLabel = findViewById(R.id.label_order_details);
        orderItemsList = findViewById(R.id.list_order_items);
        loaderLayout = findViewById(R.id.layout_loader);
        statusTitle = findViewById(R.id.text_status_title);
        statusDescription = findViewById(R.id.text_status_description);
        orderDetailsButton = findViewById(R.id.button_order_details);
        estimateTime = findViewById(R.id.text_estimate_time);
        statusIcon = findViewById(R.id.icon_status);
        firstStepDivider = findViewById(R.id.divider_first_step);
        secondStepDivider = findViewById(R.id.divider_second_step);
        trackingLayout = findViewById(R.id.layout_tracking);
        cancelButton = findViewById(R.id.button_cancel_order);
        statusScroller = findViewById(R.id.layout_status_scroll);
        homeButton = findViewById(R.id.button_ok);
        rateOrderLayout = findViewById(R.id.layout_rate_order);
        dismissReviewButton = findViewById(R.id.button_dismiss_review);
        receivedButton = findViewById(R.id.button_received);
        statusText = findViewById(R.id.text_status);
        callButton = findViewById(R.id.button_call);
        deliveryLayout = findViewById(R.id.layout_delivery);
        ratingBar = findViewById(R.id.rating_bar);
        reviewContainer = findViewById(R.id.layout_review_container);
        reviewText = findViewById(R.id.text_review);
        noticeCard = findViewById(R.id.card_notice);
        orderNumberButton = findViewById(R.id.button_notice_text);
        // Must run after all findViewById calls above, because it attaches listeners and the
        // adapter to these views.
        setUpViews();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }

    @Override
    protected void refreshContent() {
        // Reruns the whole resume path, so a refresh both fetches at once and restarts the
        // 30-second polling timer.
        onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // skipBackNavigation is a one-shot static flag: it is reset here, so only this one back
        // press skips the redirect and the next one behaves normally.
        if (DialogUtils.skipBackNavigation) {
            DialogUtils.skipBackNavigation = false;
        } else if (fromOrderSuccess) {
            startActivity(new Intent(this, OrderHistoryNewActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The runnable posts itself again on every run, so without this removal the 30-second
        // fetches would go on after the activity is gone.
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops while the screen is hidden; onResume starts it again.
        refreshHandler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches at once, so the user does not wait for the first 30-second tick.
        fetchOrderDetails();
        // Removing before posting keeps a single polling chain. On first launch setUpViews has
        // already posted one, and this call replaces it, so the next poll comes 30 s after resume.
        refreshHandler.removeCallbacks(refreshRunnable);
        refreshHandler.postDelayed(refreshRunnable, 30000);
        if (Chat.INSTANCE.providers().connectionProvider().getConnectionStatus().name().equalsIgnoreCase("CONNECTED")) {
            noticeCard.setVisibility(View.GONE);
        } else {
            noticeCard.setVisibility(View.GONE);
        }
    }

    private void setUpViews() {
        orderItemsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows of type OrderDetail are drawn by OrderDetailBinder; refreshOrderView fills the
        // adapter with the order's items.
        adapter = new MultiTypeAdapter(this, this);
        adapter.register(OrderDetail.class, new OrderDetailBinder());
        orderItemsList.setAdapter(adapter);
        orderDetailsButton.setOnClickListener(this::openOrderDetail);
        cancelButton.setOnClickListener(this::onPendingCancelClicked);
        dismissReviewButton.setOnClickListener(this::onDismissReviewClicked);
        noticeCard.setOnClickListener(this::onNoticeClicked);
        receivedButton.setOnClickListener(this::onReceivedClicked);
        homeButton.setOnClickListener(this::onHomeClicked);
        // Refresh the order status every 30 seconds
        refreshHandler.postDelayed(refreshRunnable = new Runnable() {
            @Override
            public void run() {
                fetchOrderDetails();
                refreshHandler.postDelayed(this, 30000);
            }
        }, 30000);
        // Any change in the rating bar opens the review screen with that rating, if the order has
        // a pending review.
        ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);
        // Starts hidden; every status renderer below also sets it to GONE.
        cancelButton.setVisibility(View.GONE);
    }

    private void openOrderDetail(View view) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("key_order_id", orderId);
        // Reads orderDetails, which only a completed fetch sets.
        intent.putExtra("key_order_type", orderDetails.getOrderMaster().getOrderType());
        startActivity(intent);
    }

    private void onOrderNumberClicked(View view) {
        // Opens chat with the text prefilled, for example "Order Number: " followed by the order's
        // number.
        ChatLauncher.startChat(this, "Order Number: " + orderDetails.getOrderMaster().getOrderNumber());
    }

    private void onPendingCancelClicked(View view) {
        checkCancelableOrder();
    }

    private void onDismissReviewClicked(View view) {
        // Hides the rate prompt before chat opens with an empty message.
        rateOrderLayout.setVisibility(View.GONE);
        ChatLauncher.startChat(this, "");
    }

    private void onNoticeClicked(View view) {
        ChatLauncher.startChat(this, "");
    }

    private void onReceivedClicked(View view) {
        // Set before the request goes out, so it stays true whether or not the request succeeds,
        // and later renders hide the rate prompt.
        orderReceived = true;
        markOrderReceived();
    }

    private void onHomeClicked(View view) {
        Intent intent = new Intent(this, RestaurantHomeActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the whole back stack, this screen included, so
        // the home screen becomes the task's root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The float rating is cast to int, which truncates: 3.5 becomes 3, and 0.5 becomes 0.
        openReviewActivity((int) rating);
    }

    private void onCallRestaurantClicked(View view) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + orderDetails.getOrderMaster().getRestContactNo()));
        startActivity(callIntent);
    }

    private void onCancelOrderClicked(View view) {
        // Bound to the sheet's button_cancel. It asks validateOrderCancel and, on success, opens
        // CancelOrderActivity.
        checkCancelOrder();
    }

    private void onCancelConfirmClicked(View view) {
        // cancelOrder only subscribes, so the sheet closes at once without waiting for the
        // server's answer.
        cancelOrder();
        cancelSheet.dismiss();
    }

    /**
     * The View parameter is unused; it is there so the method fits the click-listener lambda.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onDialogOkClicked(Dialog dialog, View view) {
        // Chat opens before the error dialog is dismissed.
        ChatLauncher.startChat(this, "");
        dialog.dismiss();
    }

    private void fetchOrderDetails() {
        try {
            // The user's apiId and the order id identify the order; subscribeOn(io) keeps the
            // request off the main thread, and observeOn(mainThread) lets the callbacks update
            // views.
            createApiService().getOrderHistoryDetails(getUserSession().getUser().apiId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The first load shows the spinner; later polls keep the current content
                        // on screen, so the view does not flash every 30 seconds.
                        if (loaded) {
                            loaderLayout.showContent();
                        } else {
                            loaderLayout.showLoading();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The emission is cast and stored; nothing is drawn until onComplete.
                        handleDetails((OrderHistoryDetailsResponse) o);
                    }

                    public void handleDetails(OrderHistoryDetailsResponse response) {
                        orderDetails = response;
                    }

                    @Override
                    public void onComplete() {
                        // This runs after every fetch, including each 30-second poll, but
                        // LiveTrackingActivity is started only the first time isLiveTrack()
                        // is true on this instance. The view below is refreshed either way.
                        loaded = true;
                        // For example, if the first fetch reports isLiveTrack false and a later
                        // poll reports true, tracking opens on that later poll and never again for
                        // this instance.
                        if (!liveTrackOpened && orderDetails.getOrderMaster().isLiveTrack()) {
                            liveTrackOpened = true;
                            Intent intent = new Intent(OrderAcceptedActivity.this, LiveTrackingActivity.class);
                            intent.putExtra("key_order_id", orderId);
                            startActivity(intent);
                        }
                        refreshOrderView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch shows the error inside the loader layout and leaves
                        // orderDetails and loaded as they were.
                        ErrorDisplay.showErrorInLayout(loaderLayout, e);
                    }
                });
        } catch (Exception ex) {
            // Only exceptions thrown while building the request, such as a missing user session,
            // reach this block; they are logged and nothing is shown.
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void checkCancelOrder() {
        try {
            // The same two keys, order_id and api_id, make up the body of each order action call
            // in this class.
            HashMap<String, Object> param = new HashMap<>();
            param.put("order_id", orderId);
            param.put("api_id", getUserSession().getUser().apiId);
            createApiService().validateOrderCancel(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                        try {
                            // parseResponse turns the Response stored by onNext into a JSONObject,
                            // which this method reads.
                            JSONObject response = getUserSession().parseResponse(actionResponse);
                            // optInt returns 0 when "error" is absent, so only an explicit 1
                            // counts as an error. Error 1 with a message shows the dialog; error 0
                            // opens the cancel screen.
                            int error = response.optInt("error");
                            if (error == 1) {
                                String errorMessage = response.optString("error_message");
                                showErrorDialog(errorMessage);
                            }
                            else {
                                Intent intent = new Intent(OrderAcceptedActivity.this, CancelOrderActivity.class);
                                intent.putExtra("key_order_id", orderId);
                                startActivity(intent);
                            }
                            cancelSheet.dismiss();
                            loaderLayout.hideLoading();
                        } catch (Exception ex) {
                            ErrorDisplay.showError(OrderAcceptedActivity.this, ex);
                            loaderLayout.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response response) {
                        actionResponse = response;
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        loaderLayout.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorDisplay.showErrorInLayout(loaderLayout, e);
                    }
                });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void cancelOrder() {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("order_id", orderId);
            param.put("api_id", getUserSession().getUser().apiId);
            createApiService().cancelOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                        try {
                            // The parsed result is not used further. The shown status changes only
                            // when a later fetch returns the cancelled code.
                            getUserSession().parseResponse(actionResponse);
                            loaderLayout.hideLoading();
                        } catch (Exception ex) {
                            ErrorDisplay.showError(OrderAcceptedActivity.this, ex);
                            loaderLayout.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response response) {
                        actionResponse = response;
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        loaderLayout.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorDisplay.showErrorInLayout(loaderLayout, e);
                    }
                });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void buildCancelSheet() {
        // Inflated with no parent. BottomSheetDialog wraps the view in its own container, which
        // getParent returns below.
        View sheetView = getLayoutInflater().inflate(R.layout.layout_cancel_order_sheet, null);
        cancelSheet = new BottomSheetDialog(this);
        cancelSheet.setContentView(sheetView);
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(R.color.transparentriBlack, null));
        // A light navigation bar is set only on API 27 (O_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.setLightNavigationBar(cancelSheet);
        }
        // The sheet opens fully expanded, so both buttons are visible without dragging.
        BottomSheetBehavior.from((View) sheetView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView confirmCancelButton = sheetView.findViewById(R.id.button_confirm);
        TextView keepOrderButton = sheetView.findViewById(R.id.button_cancel);
        confirmCancelButton.setOnClickListener(this::onCancelConfirmClicked);
        keepOrderButton.setOnClickListener(this::onCancelOrderClicked);
        // Back presses and outside touches do not close the sheet; only its two buttons lead on.
        cancelSheet.setCancelable(false);
        cancelSheet.show();
    }

    private void markOrderReceived() {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("order_id", orderId);
            param.put("api_id", getUserSession().getUser().apiId);
            createApiService().markOrderReceived(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                        try {
                            // Reads receiveResponse rather than the shared actionResponse, so this
                            // answer cannot be confused with one from a cancel call.
                            JSONObject response = getUserSession().parseResponse(receiveResponse);
                            getUserSession().saveResponse(response);
                            String message = response.optString("message");
                            ErrorDisplay.showSnackbarMessage(OrderAcceptedActivity.this, message);
                            // The refetch redraws the screen from the server's new state, and the
                            // rate prompt is hidden at once rather than after that fetch.
                            fetchOrderDetails();
                            rateOrderLayout.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            ErrorDisplay.showError(OrderAcceptedActivity.this, ex);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response response) {
                        receiveResponse = response;
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Shows content instead of the spinner, so marking an order received does
                        // not block the screen.
                        loaderLayout.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorDisplay.showErrorInLayout(loaderLayout, e);
                    }
                });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void checkCancelableOrder() {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("order_id", orderId);
            param.put("api_id", getUserSession().getUser().apiId);
            createApiService().checkOrderCancelable(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {
                        try {
                            JSONObject response = getUserSession().parseResponse(actionResponse);
                            int error = response.optInt("error");
                            // Same contract as in checkCancelOrder: 1 shows the server's message,
                            // and any other value, a missing key included, opens the cancel sheet.
                            if (error == 1) {
                                String errorMessage = response.optString("error_message");
                                showErrorDialog(errorMessage);
                            }
                            else {
                                buildCancelSheet();
                            }
                            loaderLayout.hideLoading();
                        } catch (Exception ex) {
                            ErrorDisplay.showError(OrderAcceptedActivity.this, ex);
                            loaderLayout.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response response) {
                        actionResponse = response;
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        loaderLayout.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorDisplay.showErrorInLayout(loaderLayout, e);
                    }
                });
        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private void refreshOrderView() {
        // Java's switch on a String throws a NullPointerException if the status is null.
        String status = orderDetails.getOrderMaster().getStatus();

        // Codes map as 0 placed, 1 confirmed, 2 cancelled, 3 preparing, 4 delivered, 5 rating. Any
        // other code matches no case, so section visibility stays as before, while the texts and
        // item list below still update.
        switch (status) {
            case "0":
                showPlacedStatus();
                break;
            case "1":
                showConfirmedStatus();
                break;
            case "2":
                showCancelledStatus();
                break;
            case "3":
                showPreparingStatus();
                break;
            case "4":
                showDeliveredStatus();
                break;
            case "5":
                showRatingStatus();
                break;
        }
        // Clearing before addAll replaces the list on each poll instead of adding the same items
        // again.
        adapter.clear();
        adapter.addAll(orderDetails.getOrderDetails());
        adapter.notifyDataSetChanged();
        loaderLayout.hideLoading();
        statusTitle.setText(orderDetails.getOrderMaster().getStatusTitle());
        // The server's description is rendered as HTML.
        statusDescription.setText(Html.fromHtml(orderDetails.getOrderMaster().getStatusDescription()));
        estimateTime.setText(orderDetails.getOrderMaster().getEstimateTime());
        // These listeners are attached only after data has loaded, so taps on call or order number
        // before the first fetch do nothing.
        callButton.setOnClickListener(this::onCallRestaurantClicked);
        orderNumberButton.setOnClickListener(this::onOrderNumberClicked);
    }

    private void showPlacedStatus() {
        statusIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_placed, null));
        trackingLayout.setVisibility(View.GONE);
        firstStepDivider.setVisibility(View.GONE);
        deliveryLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        secondStepDivider.setVisibility(View.VISIBLE);
        orderItemsList.setVisibility(View.VISIBLE);
        detailsLabel.setVisibility(View.VISIBLE);
        // Step 1 of the status view.
        statusScroller.getStatusView().setCurrentCount(1);
        rateOrderLayout.setVisibility(View.GONE);
        reviewContainer.setVisibility(View.GONE);
    }

    private void showConfirmedStatus() {
        statusIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_confirmed, null));
        trackingLayout.setVisibility(View.VISIBLE);
        firstStepDivider.setVisibility(View.VISIBLE);
        secondStepDivider.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        deliveryLayout.setVisibility(View.VISIBLE);
        orderItemsList.setVisibility(View.VISIBLE);
        detailsLabel.setVisibility(View.VISIBLE);
        // Confirmed shows tracking, both dividers, delivery and the item list, at step 2.
        statusScroller.getStatusView().setCurrentCount(2);
        rateOrderLayout.setVisibility(View.GONE);
        reviewContainer.setVisibility(View.GONE);
    }

    private void showPreparingStatus() {
        statusIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_roadtrip, null));
        trackingLayout.setVisibility(View.GONE);
        firstStepDivider.setVisibility(View.GONE);
        secondStepDivider.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        deliveryLayout.setVisibility(View.VISIBLE);
        orderItemsList.setVisibility(View.GONE);
        detailsLabel.setVisibility(View.GONE);
        // Preparing shares step 2 with confirmed but hides tracking, the dividers and the item
        // list.
        statusScroller.getStatusView().setCurrentCount(2);
        rateOrderLayout.setVisibility(View.GONE);
        reviewContainer.setVisibility(View.GONE);
    }

    private void showDeliveredStatus() {
        statusIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_food_delivery, null));
        trackingLayout.setVisibility(View.GONE);
        firstStepDivider.setVisibility(View.GONE);
        secondStepDivider.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        deliveryLayout.setVisibility(View.VISIBLE);
        orderItemsList.setVisibility(View.GONE);
        detailsLabel.setVisibility(View.GONE);
        reviewContainer.setVisibility(View.GONE);
        // Step 3 of the status view.
        statusScroller.getStatusView().setCurrentCount(3);
        statusText.setText(R.string.enjoy_meal);

        // A tap in this instance hides the prompt. Otherwise it shows only when the server says
        // the order is received. For example, with orderReceived false and isReceived true, the
        // prompt is visible.
        if (orderReceived) {
            rateOrderLayout.setVisibility(View.GONE);
        } else if (orderDetails.getOrderMaster().isReceived()) {
            rateOrderLayout.setVisibility(View.VISIBLE);
        } else {
            rateOrderLayout.setVisibility(View.GONE);
        }
    }

    private void showCancelledStatus() {
        statusIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_cancelled, null));
        trackingLayout.setVisibility(View.GONE);
        firstStepDivider.setVisibility(View.GONE);
        secondStepDivider.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        deliveryLayout.setVisibility(View.GONE);
        orderItemsList.setVisibility(View.GONE);
        detailsLabel.setVisibility(View.GONE);
        rateOrderLayout.setVisibility(View.GONE);
        // No other renderer makes statusScroller visible again, so once the cancelled state is
        // drawn the step view stays hidden for this instance. reviewContainer is not touched here.
        statusScroller.setVisibility(View.GONE);
    }

    private void showRatingStatus() {
        statusIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_delivered, null));
        trackingLayout.setVisibility(View.GONE);
        firstStepDivider.setVisibility(View.GONE);
        secondStepDivider.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        deliveryLayout.setVisibility(View.GONE);
        orderItemsList.setVisibility(View.GONE);
        detailsLabel.setVisibility(View.GONE);
        // Step 5 of the status view.
        statusScroller.getStatusView().setCurrentCount(5);
        statusText.setText(R.string.hope_you_liked_it);
        reviewContainer.setVisibility(View.GONE);
        // After a tap in this instance the prompt hides, and the first pending review shows if the
        // list is not empty. Without a tap the prompt shows whatever the server's isReceived says.
        if (orderReceived) {
            rateOrderLayout.setVisibility(View.GONE);
            if (orderDetails.getRestPendingReview().size() > 0) {
                showPendingReview();
            }
        } else {
            rateOrderLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showPendingReview() {
        reviewContainer.setVisibility(View.VISIBLE);
        // API 24 (N) and above use the two-argument fromHtml with compact mode; older versions
        // fall back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            reviewText.setText(Html.fromHtml(((RestPendingReview) orderDetails.getRestPendingReview().get(0)).getRateReviewText(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            reviewText.setText(Html.fromHtml(((RestPendingReview) orderDetails.getRestPendingReview().get(0)).getRateReviewText()));
        }
    }

    /**
     * Uses the first pending review and does nothing when there is none. The
     * transition is applied after startActivity.
     */
    private void openReviewActivity(int rating) {
        if (orderDetails.getRestPendingReview().size() == 0) {
            return;
        }
        Intent intent = new Intent(this, RestaurantAddReviewActivity.class);
        // The first pending review is cast to Serializable to go into the intent; the cast throws
        // if its class does not implement Serializable.
        intent.putExtra("pending_review", (Serializable) orderDetails.getRestPendingReview().get(0));
        intent.putExtra("rating", rating);
        startActivity(intent);
        ActivityTransitions.applyTransition(this);
    }

    private void showErrorDialog(String message) {
        // The restaurant error layout is reused here, with its text_restaurant view holding the
        // server's error message.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_restaurant_error);
        TextView restaurantName = dialog.findViewById(R.id.text_restaurant);
        TextView dismissButton = dialog.findViewById(R.id.button_cancel);
        TextView okButton = dialog.findViewById(R.id.button_ok);
        restaurantName.setText(message);
        // Cancel only closes the dialog; OK opens chat first and then closes it.
        dismissButton.setOnClickListener(v -> dismissDialog(dialog, v));
        okButton.setOnClickListener(v -> onDialogOkClicked(dialog, v));
        dialog.show();
    }
}
