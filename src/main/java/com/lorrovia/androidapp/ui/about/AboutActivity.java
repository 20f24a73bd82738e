/*
 * Fetches the about-us text from the API on an IO thread and renders it as HTML in a text view,
 * using the loader layout for the progress, empty and error states. The request observer records
 * the parsed text in the htmlText field during onNext, or records a parse failure in its own
 * field, and onComplete decides what to show from them. The current subscription is kept so that a
 * refresh cancels the previous request and onDestroy releases it; refreshContent repeats the same
 * fetch.
 */
package com.lorrovia.androidapp.ui.about;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;

import io.reactivex.disposables.Disposable;

import app.error.EmptyListState;
import app.error.ErrorDisplay;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AboutActivity extends DrawerBaseActivity {

    private TextView aboutText;
    private String htmlText;
    private LoaderLayout loader;
    private Disposable aboutDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.about_us);
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        setContentView(R.layout.activity_about);
        loader = findViewById(R.id.loader_about);
        aboutText = findViewById(R.id.text_about);

        fetchAboutText();

    }

    /**
     * Errors thrown while building or subscribing to the request are only logged here, and the
     * loader is not changed in that case.
     */
    private void fetchAboutText() {

        try{
            createApiService().getAboutUs()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer()
                    {
                        // Set only by parseAboutResponse. Each fetch gets a fresh observer, so a
                        // failure from an earlier request never carries into this one.
                        private Throwable parseError;

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Cancels any request still running from an earlier fetch before
                            // tracking this one.
                            if (aboutDisposable != null) {
                                aboutDisposable.dispose();
                            }
                            aboutDisposable = disposable;
                            loader.showProgress();
                        }
                        @Override
                        public void onNext(Object response) {
                            parseAboutResponse((Response)response);
                        }
                        @Override
                        public void onComplete() {
                            // htmlText is null when the response had no "text" key, which is shown
                            // as the empty state rather than as an error. If parsing threw,
                            // the error is shown instead.
                            if (parseError != null) {
                                ErrorDisplay.showErrorInLayout(loader, parseError);
                                return;
                            }
                            // If onNext never arrived, htmlText keeps whatever the previous fetch
                            // left, which is null on the first fetch.
                            if (htmlText != null) {
                                loader.hideLoading();
                                Spanned spanned = Html.fromHtml(htmlText);
                                try {
                                    aboutText.setText(spanned);
                                } catch (Exception e) {
                                    aboutText.setText(spanned.toString());
                                }
                            } else {
                                loader.showState(EmptyListState.EMPTY);
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Failures reported by the request stream are shown the same way as
                            // parse failures.
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        public void parseAboutResponse(Response response) {

                            try {
                                JSONObject jsonResponse = getUserSession().parseResponse(response);

                                // A present key always yields a non-null string, even for an empty
                                // value, so onComplete renders it rather than showing the empty
                                // state.
                                if (jsonResponse.has("text")) {
                                    htmlText = jsonResponse.optString("text");
                                } else {
                                    htmlText = null;
                                }
                            }catch (Exception e)
                            {
                                LogUtils.logError("Exception occurred while calling api", e);
                                parseError = e;
                            }

                        }
                    });
        }catch (Exception e)
        {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    @Override
    protected void refreshContent() {
        fetchAboutText();
    }

    @Override
    protected void onDestroy() {
        if (aboutDisposable != null) {
            aboutDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }
}
