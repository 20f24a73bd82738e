/*
 * Sets up the WebView before anything loads, then either loads the given address or requests one,
 * showing the progress bar meanwhile. The WebView client keeps every navigation inside the view,
 * toggles the progress bar per page, and ends the screen when the result page finishes. A failure
 * to get an address shows a toast and ends the screen with RESULT_CANCELED, and any pending
 * request is disposed in onDestroy.
 */
package com.lorrovia.androidapp.ui.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.models.card.AddCardResponse;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the payment provider's add-card page in a WebView. The page address comes in the
 * "add_card_url" extra; without it the address is asked from the server first. Once the
 * "/users/add_card_result/" page has loaded, the screen closes with RESULT_OK and a "result"
 * extra of true, which the callers check before reloading their saved cards.
 */
public class AddCardActivity extends AppCompatActivity {

    public static final String EXTRA_ADD_CARD_URL = "add_card_url";

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Only set when the address is fetched; it stays null when the address came in the extra.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);

        webView = findViewById(R.id.add_card_web_view);
        progressBar = findViewById(R.id.add_card_progress);
        findViewById(R.id.add_card_back).setOnClickListener(v -> onBackPressed());

        setupWebView();

        String url = getIntent().getStringExtra(EXTRA_ADD_CARD_URL);
        // isEmpty treats both a missing extra and an empty string as no address.
        if (TextUtils.isEmpty(url)) {
            fetchAddCardUrl();
        } else {
            webView.loadUrl(url);
        }
    }

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this WebView and returns true, so no navigation is handed to
                // another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);

                // Matches the path anywhere in the URL, so query text after it still counts.
                if (url != null && url.contains("/users/add_card_result/")) {
                    Intent data = new Intent();
                    data.putExtra("result", true);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    /**
     * Asks the server for the add-card page of the signed-in user and loads it.
     */
    private void fetchAddCardUrl() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // ensureLogin runs inside the try, so any exception it throws ends the screen through
            // onAddCardError.
            params.put("api_id", App.getDataManager().ensureLogin().apiId);

            // Shown here because no page has started yet; onPageStarted and onPageFinished take
            // over once the URL loads.
            progressBar.setVisibility(View.VISIBLE);
            request = ApiClient.getClient(this).create(ApiService.class).addNewCard(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAddCardResponse, this::onAddCardError);
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
            onAddCardError(e);
        }
    }

    private void onAddCardResponse(AddCardResponse response) {
        // A reply without data, or with a null or empty url, is handled as a failure with the
        // default message.
        if (response.getAddCardData() != null && !TextUtils.isEmpty(response.getAddCardData().getUrl())) {
            webView.loadUrl(response.getAddCardData().getUrl());
        } else {
            onAddCardError(null);
        }
    }

    private void onAddCardError(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        // Uses the throwable's message when there is one, else the add_card_failed text;
        // onAddCardResponse passes null to get the latter.
        String message = throwable != null && throwable.getMessage() != null
                ? throwable.getMessage() : getString(R.string.add_card_failed);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // Every failure closes the screen as cancelled, so callers never see the result extra in
        // this case.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history, closing the screen only from its first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView with the activity stops its page processing while the screen is
        // hidden.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a late reply from calling loadUrl on the WebView that is destroyed
        // next.
        if (request != null) {
            request.dispose();
        }
        webView.destroy();
        super.onDestroy();
    }
}
