/*
 * Shows the signed-in user's point totals and redeemed amounts. loadEasyPoints asks the API on an
 * IO thread and handles the reply on the main thread: onSubscribe shows the loader, onNext stores
 * the response, and onComplete hides the loader and calls bindPoints to fill four text views.
 * Loading starts on every resume and on refreshContent, and onPause disposes the subscription that
 * onSubscribe saved. Tapping noteText opens PointsTransactionsActivity.
 */
package com.lorrovia.androidapp.ui.easypoints;

import app.ui.binding.LoaderDetailBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.base.DrawerBaseActivity;
import app.error.ErrorDisplay;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.easypoints.EasyPointsResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

public class EasyPointsActivity extends DrawerBaseActivity {

    private LoaderDetailBinding binding;
    /**
     * Written in onNext and read by bindPoints once onComplete runs, so bindPoints depends on a
     * value having been delivered first; each new load overwrites it.
     */
    private EasyPointsResponse easyPointsResponse;
    /**
     * Each load replaces this, so onPause disposes only the most recent request.
     */
    private Disposable easyPointsDisposable;


    /**
     * Wired to noteText in onCreate through a method reference.
     */
    private void onTransactionsClick(View view) {
        startActivity(new Intent(this, PointsTransactionsActivity.class));
    }

    /**
     * Only exceptions thrown while building the request, for example from the session lookup,
     * reach the catch block and are only logged; failures of the request itself arrive in onError.
     */
    private void loadEasyPoints() {
        try {
            createApiService()
                    .getEasyPoints(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EasyPointsResponse>() {
                        @Override
                        public void onNext(EasyPointsResponse response) {
                            easyPointsResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            // The loader is hidden before binding so that the filled views become
                            // visible.
                            binding.loader.hideLoading();
                            bindPoints();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // bindPoints is not called here, so the text views keep whatever the
                            // last successful load showed.
                            ErrorDisplay.showErrorInLayout(binding.loader, throwable);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Saved before the request runs so that onPause can cancel it.
                            easyPointsDisposable = disposable;
                            binding.loader.showLoading();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Null totals are replaced inside the response object itself before display, e.g. totalPoints
     * null and totalRedeemed "12" show "0" and "12". The two amount values get no default and go
     * straight into the cur_currency format.
     */
    private void bindPoints() {
        // Missing totals are shown as zero
        if (easyPointsResponse.getEasyPointsData().getTotalPoints() == null) {
            easyPointsResponse.getEasyPointsData().setTotalPoints("0");
        }
        if (easyPointsResponse.getEasyPointsData().getTotalRedeemed() == null) {
            easyPointsResponse.getEasyPointsData().setTotalRedeemed("0");
        }
        binding.statusText.setText(easyPointsResponse.getEasyPointsData().getTotalPoints());
        binding.nameText.setText(getString(R.string.cur_currency, easyPointsResponse.getEasyPointsData().getTotalPointsAmount()));
        binding.timeText.setText(easyPointsResponse.getEasyPointsData().getTotalRedeemed());
        binding.phoneText.setText(getString(R.string.cur_currency, easyPointsResponse.getEasyPointsData().getTotalRedeemedAmount()));

    }

    @Override
    protected void refreshContent() {
        loadEasyPoints();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.land_access_granted);
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        binding = LoaderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.noteText.setOnClickListener(this::onTransactionsClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the totals after returning from the
        // transactions screen.
        loadEasyPoints();
    }

    @Override
    protected void onPause() {
        if (easyPointsDisposable != null) {
            // Disposed before super.onPause so that no callback touches the views while the
            // activity is paused.
            easyPointsDisposable.dispose();
        }
        super.onPause();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loader;
    }
}
