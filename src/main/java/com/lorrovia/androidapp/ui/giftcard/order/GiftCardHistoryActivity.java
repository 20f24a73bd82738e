/*
 * Shows the signed-in user's gift card order history in a single-column list, and opens a details
 * screen for a tapped order. onCreate wires the loader layout, the RecyclerView and an adapter
 * that renders GiftCardHistory rows, then calls fetchHistory; refreshContent repeats the same
 * fetch. fetchHistory runs the request on an IO thread and keeps the last emitted Response in the
 * response field. Only on completion is that response parsed, checked and deserialized, and then
 * populateList replaces the adapter contents. Each subscription is added to disposables, which
 * onDestroy clears so that callbacks stop once the screen is gone.
 */
package com.lorrovia.androidapp.ui.giftcard.order;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.schedulers.Schedulers;

import app.ui.base.DrawerBaseActivity;

import binders.GiftCardHistoryBinder;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.giftcard.GiftCardHistory;
import com.lorrovia.androidapp.models.giftcard.GiftCardHistoryResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.error.ErrorDisplay;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import io.reactivex.Observer;

import retrofit2.Response;

import transitions.ActivityTransitions;

public class GiftCardHistoryActivity extends DrawerBaseActivity {

    /**
     * Last Response emitted by the history request. It is written in onNext and read in
     * onComplete, so it holds only the most recent emission.
     */
    private Response response;
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    private GiftCardHistoryResponse historyResponse;

    private MultiTypeAdapter historyAdapter;
    private LoaderLayout loaderLayout;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Collects every request subscription so that onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sends only the session user's apiId. An exception thrown synchronously while building the
     * parameters or subscribing is only logged, and nothing is shown in the layout.
     */
    private void fetchHistory() {
        try {

            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            createApiService()
                    .getGiftCardHistory(params)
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

                        // Parsing waits for completion, not onNext, so the stored response is
                        // handled once after the stream ends. Any exception from parseResponse,
                        // checkApiResponse or Gson lands in the catch and is shown in the loader
                        // layout instead of the list.
                        @Override
                        public void onComplete() {
                            try {
                                JSONObject res = getUserSession().parseResponse(response);
                                getUserSession().checkApiResponse(res);
                                historyResponse = gson.fromJson(String.valueOf(res), GiftCardHistoryResponse.class);
                                populateList();
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(loaderLayout, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is registered before the request runs, so onDestroy
                            // can cancel it. The loading view stays up until onComplete or onError
                            // replaces it.
                            disposables.add(d);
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

    /**
     * Clears the adapter before adding, so a refresh replaces the rows instead of duplicating
     * them. It then signals a full data change before revealing the content view.
     */
    private void populateList() {
        historyAdapter.clear();
        historyAdapter.addAll(historyResponse.getGiftCardHistoryList());
        historyAdapter.notifyDataSetChanged();
        loaderLayout.showContent();


    }

    @Override
    protected void refreshContent() {
        fetchHistory();
    }


    /**
     * Passes only the order id. GiftCardOrderDetailsActivity reads the same "order_id" key and
     * loads the rest of the order itself.
     */
    public void openOrderDetails(GiftCardHistory giftCardOrder) {
        Intent intent = new Intent(this, GiftCardOrderDetailsActivity.class);
        intent.putExtra("order_id", giftCardOrder.getOrderId());
        startActivity(intent);
        ActivityTransitions.enter(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history_new);

        setTitle(R.string.gift_card_history);
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);

        loaderLayout = findViewById(R.id.loader_view);

        // Lookup the swipe container view
        swipeRefreshLayout = findViewById(R.id.swipeContainer);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        historyAdapter = new MultiTypeAdapter(this, this);

        recyclerView.setFocusable(false);
        // A one-column vertical grid lays items out like a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        // Maps GiftCardHistory items to the binder that renders each row.
        historyAdapter.register(GiftCardHistory.class, new GiftCardHistoryBinder());
        recyclerView.setAdapter(historyAdapter);

        fetchHistory();
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still in flight, so its callbacks cannot touch views after
        // destruction.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }
}
