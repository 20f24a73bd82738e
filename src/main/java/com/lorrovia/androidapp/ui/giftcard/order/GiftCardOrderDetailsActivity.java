/*
 * Loads and shows the summary of one gift card order, whose id arrives as the "order_id" intent
 * extra. onCreate binds every view, stores the id and calls fetchDetails; refreshContent repeats
 * that call. The request carries the apiId and the order id, runs on an IO thread, and keeps its
 * last Response in the response field. onComplete then parses, checks and deserializes it into
 * summaryResponse. populateViews fills the gift card and payment fields, hides optional sections,
 * and records an order tab flag in the session. Subscriptions go into disposables, which are
 * cleared in onDestroy.
 */
package com.lorrovia.androidapp.ui.giftcard.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.schedulers.Schedulers;

import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.giftcard.OrderSummaryResponse;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.error.ErrorDisplay;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import io.reactivex.Observer;

import retrofit2.Response;

public class GiftCardOrderDetailsActivity extends DrawerBaseActivity {

    /**
     * Deserialized summary. It is set only in onComplete and read only by populateViews, so it is
     * always set before the views are filled.
     */
    private OrderSummaryResponse summaryResponse;
    /**
     * Last Response emitted by the summary request. It is written in onNext and consumed in
     * onComplete.
     */
    private Response response;
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Taken from the launching intent. getStringExtra returns null when the extra is absent, and
     * the value is sent to the server unchanged.
     */
    private String orderId;
    private LoaderLayout loaderLayout;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private ImageView giftImageView;
    private TextView occasionNameView, statusView, amountView, amountSummaryView, transIdView, scheduleDateView, totalAmountView, dateView, totalAmountSummaryView, paidView, mobileView, receiverNameView, emailView, receiverNoView, messageView;
    /**
     * Optional rows whose visibility populateViews decides from the loaded data.
     */
    private LinearLayout emailLayout, messageLayout,receiverLayout;

    /**
     * Same request pattern as the history screen, with order_id added. Synchronous exceptions here
     * are only logged and leave the loader as it was.
     */
    private void fetchDetails() {
        try {

            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);

            params.put("order_id", orderId);
            createApiService()
                    .getGiftCardOrderSummary(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onNext(Object value) {
                            handleResponse((Response) value);
                        }

                        public void handleResponse(Response r) {
                            response = r;
                        }

                        // Any failure from parseResponse, checkApiResponse, Gson or populateViews,
                        // such as a NullPointerException from an absent details section, ends in
                        // the catch and is shown in the loader layout.
                        @Override
                        public void onComplete() {
                            try {
                                JSONObject res = getUserSession().parseResponse(response);

                                getUserSession().checkApiResponse(res);
                                summaryResponse = gson.fromJson(String.valueOf(res), OrderSummaryResponse.class);
                                populateViews();

                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(loaderLayout, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Registering the disposable lets onDestroy cancel the request.
                            // Loading is shown until onComplete or onError runs.
                            disposables.add(disposable);
                            loaderLayout.showLoading();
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

    private void populateViews() {

        // Glide loads the image asynchronously, and the request is tied to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(GiftCardOrderDetailsActivity.this).load(summaryResponse.getGiftcardDetails().getGiftImage()).into(giftImageView);
        occasionNameView.setText(summaryResponse.getGiftcardDetails().getOccasionName());
        // The one gift amount fills four views through the s_aed format: amount, amount summary,
        // total and total summary. The totals shown therefore always equal the gift amount.
        amountView.setText(getString(R.string.s_aed, summaryResponse.getGiftcardDetails().getGiftAmount()));
        amountSummaryView.setText(getString(R.string.s_aed, summaryResponse.getGiftcardDetails().getGiftAmount()));
        receiverNameView.setText(summaryResponse.getGiftcardDetails().getReciverName());
        emailView.setText(summaryResponse.getGiftcardDetails().getEmail());
        receiverNoView.setText(summaryResponse.getGiftcardDetails().getReciverNo());
        messageView.setText(summaryResponse.getGiftcardDetails().getMessage());
        scheduleDateView.setText(summaryResponse.getGiftcardDetails().getScheduleDatetime());
        statusView.setText(summaryResponse.getGiftcardDetails().getCurrentStatus());
        totalAmountView.setText(getString(R.string.s_aed, summaryResponse.getGiftcardDetails().getGiftAmount()));
        totalAmountSummaryView.setText(getString(R.string.s_aed, summaryResponse.getGiftcardDetails().getGiftAmount()));

        // Payment fields come from the separate paycard section of the same response.
        transIdView.setText(summaryResponse.getPaycardDetails().getTransId());
        dateView.setText(summaryResponse.getPaycardDetails().getDate());
        paidView.setText(summaryResponse.getPaycardDetails().getPaid());
        mobileView.setText(summaryResponse.getPaycardDetails().getMobile());
        // An empty email hides its row. Calling isEmpty on a null email would throw, and that
        // exception would reach onComplete's catch.
        if (summaryResponse.getGiftcardDetails().getEmail().isEmpty()) {
            emailLayout.setVisibility(View.GONE);
        } else {
            emailLayout.setVisibility(View.VISIBLE);
        }

        if (summaryResponse.getGiftcardDetails().getMessage().isEmpty()){
            messageLayout.setVisibility(View.GONE);
        }else{
            messageLayout.setVisibility(View.VISIBLE);
        }

        // The receiver number row is hidden both for "0" and for an empty string. For example, "0"
        // hides it and "12345" shows it.
        if (summaryResponse.getGiftcardDetails().getReciverNo().equalsIgnoreCase("0") || summaryResponse.getGiftcardDetails().getReciverNo().isEmpty()){
            receiverLayout.setVisibility(View.GONE);
        }else{
            receiverLayout.setVisibility(View.VISIBLE);
        }

        // The content is revealed only after every field and visibility has been set.
        loaderLayout.showContent();
        // Stores in the session whether OrderHistoryNewActivity's static currentTab is 0 at the
        // moment the details load.
        getUserSession().setOrderTabFlag(OrderHistoryNewActivity.currentTab == 0);
    }

    @Override
    protected void refreshContent() {
       fetchDetails();
    }

    /**
     * Only delegates to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary_new);
        setTitle("Order Summary");

        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        // Must be read before fetchDetails, because the request sends this id.
        orderId = getIntent().getStringExtra("order_id");

        loaderLayout = this.findViewById(R.id.loader_view);
        giftImageView = findViewById(R.id.gift_image_img);

        occasionNameView = findViewById(R.id.occasion_name_txt);
        amountView = findViewById(R.id.amount_txt);
        amountSummaryView = findViewById(R.id.amount_summary_txt);

        receiverNameView = findViewById(R.id.receiver_name_txt);
        emailView = findViewById(R.id.email_txt);
        receiverNoView = findViewById(R.id.mobile_txt);
        messageView = findViewById(R.id.message_txt);
        scheduleDateView = findViewById(R.id.schedule_date_txt);
        statusView = findViewById(R.id.status_txt);
        totalAmountSummaryView = findViewById(R.id.total_amount_summary_txt);
        totalAmountView = findViewById(R.id.total_amount_txt);

        transIdView = findViewById(R.id.trans_id_txt);
        dateView = findViewById(R.id.date_txt);
        paidView = findViewById(R.id.paid_txt);
        mobileView = findViewById(R.id.mobile_number_txt);

        emailLayout = findViewById(R.id.email_layout);
        receiverLayout = findViewById(R.id.receiver_no_layout);
        messageLayout = findViewById(R.id.message_layout);

        // Every view is looked up before this call, so populateViews never sees an unbound field.
        fetchDetails();


    }
    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }

    @Override
    protected void onDestroy() {
        // Cancels the summary request if it is still running when the screen is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
