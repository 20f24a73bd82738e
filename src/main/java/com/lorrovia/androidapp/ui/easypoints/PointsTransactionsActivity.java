/*
 * Shows the user's recent point transactions as a single-column list. onCreate prepares the list
 * and starts the first load, and refreshContent reloads. The API call runs on an IO thread and its
 * result is handled on the main thread. onNext stores the response; onComplete puts a fresh
 * adapter holding the response's items on the list. When that item list is null or empty, a header
 * with a title and an empty message is shown instead. Failures are shown inside loaderLayout.
 */
package com.lorrovia.androidapp.ui.easypoints;

import app.ui.binding.FragmentListBinding;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import app.error.ErrorDisplay;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.easypoints.LastTransactionData;
import com.lorrovia.androidapp.models.easypoints.LastTransactionResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import itembinders.TransactionItemBinder;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

public class PointsTransactionsActivity extends DrawerBaseActivity {
    private FragmentListBinding binding;

    /**
     * Set in onNext and read in onComplete; a later load overwrites it.
     */
    private LastTransactionResponse lastTransactionResponse;
    /**
     * Replaced by a new instance each time a load completes, so items from earlier loads are not
     * carried into the new list.
     */
    private MultiTypeAdapter adapter;

    /**
     * Unlike the points screen, this screen loads only from onCreate and refreshContent, not on
     * resume.
     */
    private void loadTransactions() {
        try {
            createApiService()
                    .getLastTransactions(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LastTransactionResponse>() {
                        @Override
                        public void onNext(LastTransactionResponse response) {
                            lastTransactionResponse = response;
                        }

                        @Override
                        public void onComplete() {
                            // The header is hidden first, so it reappears only when the branches
                            // below find no items.
                            binding.loaderLayout.hideLoading();
                            binding.headerBinding.getRoot().setVisibility(View.GONE);
                            // The new adapter registers TransactionItemBinder for
                            // LastTransactionData, so that addAll's items can be rendered, and is
                            // attached to the list before it is filled.
                            adapter = new MultiTypeAdapter(PointsTransactionsActivity.this, PointsTransactionsActivity.this);
                            adapter.register(LastTransactionData.class, new TransactionItemBinder());
                            binding.resultList.setAdapter(adapter);
                            // A null list and an empty list lead to the same header. For example,
                            // 3 items hide the header, while 0 items or null show the
                            // nav_easy_points title with the highlights_empty message.
                            if (lastTransactionResponse.getLastTransactionData() != null) {
                                binding.loaderLayout.hideLoading();
                                adapter.addAll(lastTransactionResponse.getLastTransactionData());
                                adapter.notifyDataSetChanged();
                                if (lastTransactionResponse.getLastTransactionData().size() > 0) {
                                    binding.headerBinding.getRoot().setVisibility(View.GONE);
                                } else {
                                    binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
                                    binding.headerBinding.titleText.setText(getString(R.string.nav_easy_points));
                                    binding.headerBinding.messageText.setText(getString(R.string.highlights_empty));
                                }
                            } else {
                                binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
                                binding.headerBinding.titleText.setText(getString(R.string.nav_easy_points));
                                binding.headerBinding.messageText.setText(getString(R.string.highlights_empty));
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            // The list keeps its previous adapter and contents; only loaderLayout
                            // changes to show the error.
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, throwable);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // The loader is shown before the request runs; it is hidden again in
                            // onComplete.
                            binding.loaderLayout.showLoading();
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    protected void refreshContent() {
        loadTransactions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.easy_points_recent_order));
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        adapter = new MultiTypeAdapter(this, this);
        binding.resultList.setFocusable(false);
        // A grid with a span count of 1 and a vertical orientation gives a one-column list.
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        adapter = new MultiTypeAdapter(this, this);
        // The item binder must be registered before the adapter is asked to show
        // LastTransactionData items.
        adapter.register(LastTransactionData.class, new TransactionItemBinder());
        binding.resultList.setAdapter(adapter);
        // This is the first fetch; the list stays on the empty adapter until it completes.
        loadTransactions();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderLayout;
    }
}
