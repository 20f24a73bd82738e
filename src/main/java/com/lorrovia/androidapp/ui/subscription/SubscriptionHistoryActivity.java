/*
 * Fetches the user's subscription transaction history and shows it in a vertical list. onCreate
 * sets up the top bar, starts the request and installs the adapter. onNext stores the response,
 * and onComplete hands its transaction history to the adapter's differ and hides the container's
 * loading state. The request's Disposable is kept so onDestroy can stop delivery.
 */
package com.lorrovia.androidapp.ui.subscription;

import app.ui.binding.ListBinding;
import app.ui.base.DrawerBaseActivity;
import app.error.ErrorDisplay;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import history.SubscriptionHistoryAdapter;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.subscription.SubscriptionHistoryResponse;

import java.util.HashMap;

import io.reactivex.Observer;

/**
 * Shows the subscription transaction history.
 */
public class SubscriptionHistoryActivity extends DrawerBaseActivity {
    /**
     * Inflated in onCreate; container is the loader layout and list is the recycler view.
     */
    private ListBinding binding;
    /**
     * Set by onNext and read in onComplete, which passes its transaction history to the adapter.
     */
    private SubscriptionHistoryResponse historyResponse;
    private SubscriptionHistoryAdapter historyAdapter;
    /**
     * Kept from onSubscribe so onDestroy can stop the request.
     */
    private Disposable historyDisposable;

    /**
     * Load history.
     */
    private void loadHistory() {
        // The catch only sees exceptions thrown while building and subscribing; request failures
        // go to onError.
        try {
            HashMap<String, Object> params = new HashMap<>();
            // The user's api id is the only parameter sent.
            params.put("api_id", getUserSession().getUser().apiId);
            createApiService().getSubscriptionHistory(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SubscriptionHistoryResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            historyDisposable = d;
                            // onSubscribe runs synchronously inside subscribe, so the loading
                            // state appears before onCreate returns.
                            binding.container.showLoading();
                        }

                        @Override
                        public void onNext(
                                SubscriptionHistoryResponse subscriptionHistoryResponse) {
                            historyResponse = subscriptionHistoryResponse;
                        }

                        @Override
                        public void onComplete() {
                            // Delivered through the main thread's queue after onCreate has
                            // returned, so historyAdapter is assigned by then even though
                            // loadHistory is called before it; relies on onNext having stored a
                            // response.
                            historyAdapter.differ.submitList(historyResponse.getTransactionHistory());
                            binding.container.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.container, e);
                        }

                    });
        } catch (Exception exp) {
            LogUtils.logError("Exception occurred while calling api",
                    exp);
        }
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getTopBar()
                .setShowNavCart(false);
        getTopBar().setTitle(
                getString(2131951958));
        // The request starts before the adapter is created; only onSubscribe runs right away, and
        // it needs nothing but binding.
        loadHistory();
        historyAdapter = new SubscriptionHistoryAdapter();
        binding.list.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.list.setAdapter(historyAdapter);

    }

    @Override
    public void onDestroy() {
        if (historyDisposable != null) {
            // Disposing stops the history callbacks from reaching the views of a destroyed screen.
            historyDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.container;
    }
}
