/*
 * Hosts a full-screen WebView that loads one page built from the app base URL and a fixed query
 * string, keeps every navigation inside that WebView, and shows a loader while each page loads.
 * When a page whose URL contains the add-card result path finishes loading, the activity returns
 * RESULT_OK with a true "result" extra to whoever started it and closes.
 */
package com.lorrovia.androidapp.ui;

import com.lorrovia.androidapp.App;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;

public class TestActivity extends AppCompatActivity {


    private WebView webView;
    private LoaderLayout loaderLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webView = findViewById(R.id.web_view);
        loaderLayout = findViewById(R.id.loader_web);

        setupWebView();
    }

    private void setupWebView() {
        // JavaScript is enabled and a default WebChromeClient is set so the loaded pages can run
        // their scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        // Third-party cookies are allowed for this WebView, so the pages it loads can keep cookies
        // set by other domains.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new WebViewClient() {


            // Loads every link in this same WebView and returns true to tell WebView the
            // navigation was handled here, so no external browser is opened.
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
                loaderLayout.hideLoading();

                try{
                    // Return to the caller once the add-card result page has loaded
                    if (url.contains("/users/add_card_result/")) {
                        Intent data = new Intent();
                        data.putExtra("result", true);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }catch (Exception e)
                {
                    LogUtils.logError("Exception occurred while calling api", e);
                }

            }

        });

        // The query string follows the "?" appended here, and String.format only joins the two
        // parts.
        String baseUrl = App.getBaseUrl() + "mamba-chatbot.php?";
        String params = "nm=Jane&ph=0500000000&api=YOUR_API_KEY&oid=10001&onum=ORDER10001&lg=en-US";
        String url = String.format("%s%s",
                baseUrl, params);

        webView.loadUrl(url);
    }


}
