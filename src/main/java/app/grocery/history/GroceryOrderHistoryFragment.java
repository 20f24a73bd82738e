/*
 * Shows the current user's grocery order history in a swipe-to-refresh list, with a loader layout
 * for the loading and error states and a separate empty view. onCreateView wires the views, the
 * adapter and the refresh and retry listeners. Resume, swipe and retry each call loadOrderHistory,
 * which cancels any earlier request and fills the adapter once the response completes. mDisposable
 * holds the current subscription and is shared by the load path and onPause, so a paused fragment
 * gets no callbacks. openOrderSummary logs an analytics event and opens the summary screen for one
 * order id.
 */
package app.grocery.history;

import app.api.ApiClient;
import api.ApiService;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.groceryorderhistory.GroceryOrderHistoryResponse;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;
import com.lorrovia.androidapp.ui.order.grocery.GroceryOrderSummaryActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.error.ErrorDisplay;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class GroceryOrderHistoryFragment extends Fragment implements LoaderLayout.LayoutListener {

    private MultiTypeAdapter mAdapter;
    private LoaderLayout mLoader;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Set only in onNext and never cleared, so onComplete renders whatever list the latest
     * emission left here.
     */
    private List<OrderHistory> mOrderHistory;
    private ConstraintLayout emptyView;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Bundle bundle;
    /**
     * Subscription of the request in flight: set in onSubscribe, disposed before each new load,
     * and disposed and cleared in onPause.
     */
    private Disposable mDisposable;

    private ApiService createApiService() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    private void refreshOrders() {
        // Stops the swipe spinner at once; progress is then shown by the loader layout when the
        // new request subscribes.
        mRefreshLayout.setRefreshing(false);
        loadOrderHistory();
    }

    /**
     * The request runs on the IO scheduler and its callbacks run on the main thread, because every
     * callback touches views. An exception thrown while building or subscribing is logged and
     * shown in the loader layout.
     */
    private void loadOrderHistory() {
        try {
            // Cancels a request still in flight, so only the newest one reaches onComplete and
            // updates the list.
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            ApiService apiService = createApiService();
            apiService.getGroceryOrderHistory(App.getApiManager().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GroceryOrderHistoryResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored before any item arrives, so onPause or the next load can
                            // cancel this request.
                            mDisposable = d;
                            mLoader.showLoading();
                        }

                        @Override
                        public void onNext(GroceryOrderHistoryResponse groceryOrderHistoryResponse) {
                            // Only stores the list; the views are updated once, in onComplete.
                            mOrderHistory = groceryOrderHistoryResponse.getOrderHistory();
                        }

                        @Override
                        public void onComplete() {
                            // A null list is treated like an empty one: content is shown with the
                            // empty view visible.
                            if (mOrderHistory != null) {
                                mLoader.showContent();
                                // Clearing before adding makes each load replace the rows instead
                                // of appending; a second load of 3 orders leaves 3 rows, not 6.
                                mAdapter.clearItems();
                                mAdapter.addItems(mOrderHistory);
                                mAdapter.notifyDataSetChanged();

                                if(mOrderHistory.size()>0) {
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mLoader.showContent();
                                emptyView.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(mLoader, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
            ErrorDisplay.showErrorInLayout(mLoader, e);
        }
    }

    @Override
    public void onRetry() {
        // Runs through LoaderLayout.LayoutListener, registered in onCreateView; it starts a fresh
        // load, which shows the loading state again in onSubscribe.
        loadOrderHistory();
    }

    public void openOrderSummary(String id) {
        // A new Bundle per click carries the event parameter for the analytics log.
        bundle = new Bundle();
        bundle.putString("Grocery_order_history", "groc_order_history_list_clicked");
        mFirebaseAnalytics.logEvent("groc_order_history_list_clicked", bundle);
        Intent intent = new Intent(getContext(), GroceryOrderSummaryActivity.class);
        intent.putExtra("order_id", id);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_grocery_order_history, container, false);
        // Analytics is set up here, so openOrderSummary relies on the view having been created
        // first.
        mFirebaseAnalytics =  FirebaseAnalytics.getInstance(requireContext());

        mLoader = v.findViewById(R.id.orderHistoryLoader);
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        RecyclerView rvOrderHistory = v.findViewById(R.id.rv_orderHistory);
        emptyView = v.findViewById(R.id.emptyCl);

        rvOrderHistory.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        // The adapter receives this fragment and renders OrderHistory items with
        // GroceryOrderHistoryBinder.
        mAdapter = new MultiTypeAdapter(getContext(), this);
        mAdapter.register(OrderHistory.class, new GroceryOrderHistoryBinder());
        rvOrderHistory.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(() -> refreshOrders());
        // Registers this fragment with the loader layout so that its onRetry can be called.
        mLoader.setLayoutListener(this);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including on return from the summary screen, since onPause
        // cancels any unfinished request.
        loadOrderHistory();
    }

    @Override
    public void onPause() {
        // Disposing before super.onPause stops callbacks that would update the views of a paused
        // fragment; clearing the field keeps the next load from disposing the same subscription
        // again.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onPause();
    }
}
