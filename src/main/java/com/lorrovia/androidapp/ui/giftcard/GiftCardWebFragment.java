/*
 * Hosts a payment page in a WebView inside a bottom sheet, then confirms the gift card order once
 * navigation reaches the confirm page. onCreateView reads url, order_ref, trans_id and card_id
 * from the arguments, treats the host context as the listener and starts loading. onPageFinished
 * checks every finished URL and calls confirmOrder while no confirmation has started. The Rx
 * observer stores the Response in onNext and parses it in onComplete, so apiResponse carries data
 * between those two callbacks. The kept Disposable lets onDestroy cancel a pending call.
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
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.giftcard.GiftCardSuccessResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.api.ApiClient;
import api.ApiService;
import app.error.ErrorDisplay;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class GiftCardWebFragment extends BottomSheetDialogFragment {

    private WebView webView;
    private LoaderLayout loaderLayout;
    private GiftCardPaymentListener listener;
    private String cardId;
    private String orderRef;
    private String transId;
    private GiftCardSuccessResponse giftCardResponse;
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    private Response apiResponse;
    /**
     * Set to true when confirmOrder starts and never set back to false, so a page that finishes
     * again, or a later redirect to the confirm URL, cannot send a second confirmation.
     */
    private boolean loading = false;
    private Disposable confirmDisposable;

    /**
     * The host activity must implement this. onCreateView casts the context to it, and a
     * successful confirmation calls it with the parsed response.
     */
    interface GiftCardPaymentListener {
        public void onPaymentSuccess(GiftCardSuccessResponse data);
    }

    /**
     * Builds a fresh service for each call from the Retrofit instance that ApiClient configures
     * for this context.
     */
    private ApiService createApi() {
        Retrofit retrofit = ApiClient.getRetrofit(getContext());
        return retrofit.create(ApiService.class);
    }

    /**
     * Sends the signed-in user's api_id together with the card, order and transaction identifiers
     * from the arguments. The network work runs on the io scheduler and the callbacks run on the
     * main thread.
     */
    private void confirmOrder() {
        try {
            loading = true;
            HashMap<String, Object> params = new HashMap<>();
            String apiId = App.getApiManager().getUser().apiId;

            params.put("api_id", apiId);
            params.put("card_id", cardId);
            params.put("order_ref", orderRef);
            params.put("trans_id", transId);

            ApiService lorroViaApi = createApi();
            lorroViaApi.confirmGiftCardOrder(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            confirmDisposable = d;
                            loaderLayout.showLoading();
                        }

                        @Override
                        public void onComplete() {
                            // Any exception from parsing, from checkApiResponse or from Gson is
                            // shown as an alert instead of reaching the listener. dismiss runs in
                            // both cases, so the sheet closes after success or failure.
                            try {
                                JSONObject respond = App.getApiManager().parseResponse(apiResponse);
                                App.getApiManager().checkApiResponse(respond);
                                giftCardResponse = gson.fromJson(String.valueOf(respond), GiftCardSuccessResponse.class);
                                listener.onPaymentSuccess(giftCardResponse);
                            } catch (Exception e) {
                                DialogUtils.showAlert(getContext(), e.getMessage(), null);
                                loaderLayout.hide();
                            }
                            dismiss();
                        }

                        @Override
                        public void onNext(Object value) {
                            // The cast assumes the API emits retrofit Response objects; only the
                            // last one emitted is kept for onComplete.
                            handleResponse((Response) value);
                        }

                        public void handleResponse(Response response) {
                            apiResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error is shown inside the sheet's loader layout and the sheet
                            // stays open.
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }
                    });
        } catch (Exception exception) {
            LogUtils.logError("Exception occurred while calling api", exception);
        }
    }

    private void setupWebView(String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loaderLayout.showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loaderLayout.hide();

                try {
                    // A substring match, so the confirm URL with any host prefix or query string
                    // still triggers the call.
                    if (url.contains("giftcard/confirm_order_v1")) {
                        // call confirm order api only when reaches confirm page
                        if (!loading) {
                            confirmOrder();
                        }
                    }
                } catch (Exception exception) {
                    LogUtils.logError("Exception occurred while calling api", exception);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(2131558593, container, false);

        webView = view.findViewById(R.id.webView);
        loaderLayout = view.findViewById(R.id.loaderLayoutWeb);
        // Throws ClassCastException if the host does not implement GiftCardPaymentListener.
        listener = (GiftCardPaymentListener) getContext();

        Bundle args = getArguments();
        // Without arguments no page loads, and confirmation can never be triggered.
        if (args != null) {
            String url = args.getString("url");
            orderRef = args.getString("order_ref");
            transId = args.getString("trans_id");
            cardId = args.getString("card_id");
            setupWebView(url);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (confirmDisposable != null) {
            confirmDisposable.dispose();
        }
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards fragment pause and resume to the WebView so its page activity follows the
        // fragment lifecycle.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
