/*
 * Shows a bottom sheet that requests an add-card page address for the current user and loads it in
 * a WebView with JavaScript enabled, keeping all navigation inside the WebView. The request runs
 * on an IO thread and delivers on the main thread, showing a loader until pages finish. Reaching
 * the result page dismisses the sheet, and each pause of the sheet asks the RefreshListener to
 * reload the cards.
 */
package payment.cards;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.card.AddCardResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import app.api.ApiClient;
import api.ApiService;
import app.error.ErrorDisplay;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddCardSheet extends BottomSheetDialogFragment {

    private WebView webView;
    private LoaderLayout loader;
    private RefreshListener listener;
    private AddCardResponse addCardResponse;
    /**
     * Set in onSubscribe and disposed in onDestroy, so a request still running when the sheet is
     * destroyed is cancelled.
     */
    private Disposable addCardDisposable;

    private View rootView;


    public interface RefreshListener {
        void refreshCards();
    }


    /**
     * The listener must not be null: onPause calls it without a check. A listener that is a
     * fragment is kept as the target fragment too, so a recreated sheet finds it again.
     */
    public AddCardSheet(RefreshListener listener) {

        this.listener = listener;
        if (listener instanceof Fragment) {
            setTargetFragment((Fragment) listener, 0);
        }
    }

    /**
     * Used when the framework recreates the sheet (rotation, process restore); onCreate then takes
     * the target fragment, or else the host activity, as the listener.
     */
    public AddCardSheet() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * A listener passed to the constructor is kept. Otherwise the target fragment is tried before
     * the host activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null && getTargetFragment() instanceof RefreshListener) {
            listener = (RefreshListener) getTargetFragment();
        } else if (listener == null && getActivity() instanceof RefreshListener) {
            listener = (RefreshListener) getActivity();
        }
    }

    /**
     * The request starts each time the view is built, so a recreated view fetches a fresh page
     * address.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_add_card, container, false);
        webView = rootView.findViewById(R.id.webview);
        loader = rootView.findViewById(R.id.loader);

        fetchAddCardData();

        return rootView;
    }

    /**
     * The request is disposed first so no callback touches the WebView after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (addCardDisposable != null) {
            addCardDisposable.dispose();
        }
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // refreshCards runs on every pause, so leaving the app with the sheet open also reloads
        // the card list.
        webView.onPause();
        listener.refreshCards();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with webView.onPause so the page resumes whenever the sheet is visible again.
        webView.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The request body is a map with the single key "api_id". onNext stores the response,
     * onComplete loads the page, and onError shows the error in the loader layout. The catch only
     * covers exceptions thrown while building or subscribing; request failures arrive through
     * onError.
     */
    private void fetchAddCardData() {
        try {
            HashMap<String,Object> data = new HashMap<>();
            data.put("api_id", App.getApiManager().getUser().apiId);

            createApi().addNewCard(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        // Keeps the response for onComplete, which reads it after the stream ends.
                        public void handleResponse(AddCardResponse response) {
                            addCardResponse = response;
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            addCardDisposable = d;
                            loader.showLoading();
                        }

                        @Override
                        public void onNext(@NonNull Object o) {
                            AddCardResponse addCardResponse = (AddCardResponse) o;
                            handleResponse(addCardResponse);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onComplete() {
                            // The page loads only when the response carried add-card data; the
                            // loader shown in onSubscribe is hidden later by onPageFinished.
                            if(addCardResponse.getAddCardData() != null) {
                                loadAddCardPage();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Builds a fresh service from the Retrofit instance for this sheet's context on each call.
     */
    private ApiService createApi() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadAddCardPage() {
        // Requires addCardResponse and its add-card data to be set, which the onComplete check
        // ensures before calling.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            // Loading the address in this same WebView and returning true keeps each link inside
            // the sheet instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loader.hideLoading();
                try{
                    // The result page closes the sheet; onPause then reloads the card list.
                    if (url.contains("/users/add_card_result/")) {
                        dismiss();
                    }
                } catch (Exception e) {
                    LogUtils.logError("Exception occurred while calling api", e);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each navigation shows the loader again and onPageFinished hides it, so the
                // loader follows every page, including redirects.
                loader.showLoading();
            }
        });
        String url = addCardResponse.getAddCardData().getUrl();
        webView.loadUrl(url);
    }
}
