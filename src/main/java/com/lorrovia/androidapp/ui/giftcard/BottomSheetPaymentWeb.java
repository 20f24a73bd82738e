/*
 * Shows a payment page in a WebView inside a bottom sheet, and confirms the gift card order once
 * that page reaches a URL containing "giftcard/confirm_order_v1". onCreateView reads the URL,
 * order reference, transaction id and card id from the fragment arguments and calls loadUrl.
 * loadUrl installs a client that keeps navigation inside the WebView and switches the loader
 * between progress and content. confirmOrder sends the confirm request on the io scheduler and
 * handles results on the main thread. onNext stores the response, and onComplete parses it, passes
 * it to the hosting context's PaymentSuccessListener and dismisses the sheet.
 */
package com.lorrovia.androidapp.ui.giftcard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.giftcard.GiftCardSuccessResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class BottomSheetPaymentWeb extends BottomSheetDialogFragment {

    private WebView mWebView;
    private LoaderLayout mLoaderLayout;
    private PaymentSuccessListener paymentSuccessListener;
    private Response<ResponseBody> mSuccessResponse;
    private String mOrderRef;
    private String mTransId;
    private String mCardId;
    private Gson gson = new Gson();
    private GiftCardSuccessResponse giftCardSuccessResponse;
    /**
     * Set before the confirm request is built and reset only if building or sending it throws,
     * so one instance confirms at most once even if onPageFinished fires again on the
     * confirmation URL.
     */
    private boolean isOrderConfirmed = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_add_card, container, false);
        mWebView = rootView.findViewById(R.id.web_view_payment);
        mLoaderLayout = rootView.findViewById(R.id.loader_layout_payment);

        // The hosting context is cast to PaymentSuccessListener, so a host that does not implement
        // the interface throws ClassCastException here.
        paymentSuccessListener = (PaymentSuccessListener) this.getContext();

        Bundle bundle = this.getArguments();
        // Without arguments no page is loaded, and the order fields stay null.
        if (null != bundle) {
            String mUrl = bundle.getString("url");
            mOrderRef = bundle.getString("order_ref");
            mTransId = bundle.getString("trans_id");
            mCardId = bundle.getString("card_id");

            loadUrl(mUrl);
        }

        return rootView;
    }

    private void loadUrl(String mUrl) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Overriding the client is what makes onPageFinished see every page, including the
        // confirmation URL.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded into this same WebView and true is returned, so navigation
                // never leaves for an outside browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The loader covers the page while it loads, and onPageFinished switches back to
                // the content.
                mLoaderLayout.showProgressOverContent();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoaderLayout.showContents();

                try {
                    // Confirm the order once, when the payment page reaches the confirmation URL
                    if (url.contains("giftcard/confirm_order_v1") && !isOrderConfirmed) {
                        confirmOrder();
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, so a failure in the URL check or in
                    // confirmOrder never escapes the WebView callback.
                    e.printStackTrace();
                }


            }

        });

        mWebView.loadUrl(mUrl);
    }

    private ApiService getApiService() {
        // A fresh ApiService is built from the client for this fragment's context on each call.
        return ApiClient.getClient(this.getContext()).create(ApiService.class);
    }

    private void confirmOrder() {
        try {
            isOrderConfirmed = true;

            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", App.getDataManager().ensureLogin().apiId);
            // card_id, order_ref and trans_id come straight from the arguments and are null if an
            // argument was missing.
            params.put("card_id", mCardId);
            params.put("order_ref", mOrderRef);
            params.put("trans_id", mTransId);

            this.getApiService()
                    .giftCardConfirmOrder(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress overlay appears as soon as the request is subscribed,
                            // before any response arrives.
                            mLoaderLayout.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            // Only the response is kept here, and parsing waits for onComplete,
                            // which follows the single onNext.
                            mSuccessResponse = response;
                        }

                        @Override
                        public void onError(Throwable error) {
                            // After an error onComplete does not run, so the sheet stays open and
                            // ErrorHandler reports through the loader layout.
                            ErrorHandler.handleErrorStatus(mLoaderLayout, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // An exception from building the JSON or from ensureNoError falls
                                // into the catch, which shows its message in an alert and restores
                                // the content.
                                JSONObject odrerResponse = App.getDataManager().getResponseJson(mSuccessResponse);
                                App.getDataManager().ensureNoError(odrerResponse);

                                giftCardSuccessResponse = gson.fromJson(String.valueOf(odrerResponse), GiftCardSuccessResponse.class);
                                paymentSuccessListener.paymentSuccessful(giftCardSuccessResponse);
                            } catch (Exception e) {
                                UiUtils.showAlertDialog(getContext(), e.getMessage(), null);
                                mLoaderLayout.showContents();
                            }

                            // The sheet is dismissed whether parsing succeeded or failed.
                            dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the flag lets a later onPageFinished on the confirmation URL try again.
            isOrderConfirmed = false;
            ErrorHandler.handleErrorMessage(requireActivity(), e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed together with the fragment, so it must not be used after
        // onDestroy.
        mWebView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    /**
     * Implemented by the hosting context, whose callback receives the parsed confirmation.
     */
    interface PaymentSuccessListener {
        void paymentSuccessful(GiftCardSuccessResponse giftCardSuccessResponse);
    }

}
