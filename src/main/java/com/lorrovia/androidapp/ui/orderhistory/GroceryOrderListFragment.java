/*
 * Lists the signed-in user's grocery orders, loading them when the view is created and again on
 * swipe-to-refresh. loadOrderHistory requests the history on an IO thread with the user's api_id
 * and receives a parsed GroceryOrderHistoryResponse on the main thread. onNext keeps the
 * response's order list, and onComplete either fills the adapter or shows a no-data status when
 * that list is null. Errors from the request or from ensureLogin show an error status through the
 * loader layout. GroceryHistoryViewManager draws each row and calls onOrderClicked, which logs an
 * analytics event and opens the order summary screen.
 */
package com.lorrovia.androidapp.ui.orderhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.errors.EmptyStatus;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.groceryorderhistory.GroceryOrderHistoryResponse;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;
import com.lorrovia.androidapp.ui.order.grocery.GroceryOrderSummaryActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class GroceryOrderListFragment extends Fragment {

    private LoaderLayout mLoaderLayout;
    private SwipeRefreshLayout mRefreshLayout;
    private BaseAdapter<GroceryOrderListFragment> mAdapter;
    /**
     * Set by onNext and read by onComplete; a null value leads to the no-data status.
     */
    private List<OrderHistory> orderHistory;
    /**
     * Rebuilt on each click to carry the analytics event parameters.
     */
    private Bundle bundle;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Subscription of the current request; disposed and cleared when the view is destroyed.
     */
    private Disposable mDisposable;



    public GroceryOrderListFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is left empty.
     */
    public static GroceryOrderListFragment newInstance() {
        GroceryOrderListFragment fragment = new GroceryOrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_grocery_order_list, container, false);
        // Analytics instance used by onOrderClicked to log clicks.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mLoaderLayout = view.findViewById(R.id.ldl_grocery_history_loader);
        mRefreshLayout = view.findViewById(R.id.srl_order_history_refresh);
        RecyclerView rvOrderHistory = view.findViewById(R.id.rcv_order_history_list);
        rvOrderHistory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new BaseAdapter<>(getContext(), this);
        // OrderHistory rows are drawn by GroceryHistoryViewManager, which calls back into this
        // fragment through the adapter state.
        mAdapter.register(OrderHistory.class, new GroceryHistoryViewManager());
        rvOrderHistory.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(() -> {
            // Stops the swipe spinner right away; progress for the reload is shown by
            // mLoaderLayout in onSubscribe.
            mRefreshLayout.setRefreshing(false);
            loadOrderHistory();
        });
        loadOrderHistory();
        return view;
    }

    private ApiService getApiService() {
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }

    /**
     * Sends a call to the grocery order history url to get the historical orders,
     * and observes the response from that call.
     * When an error occurs, it handles it.
     */
    private void loadOrderHistory()  {
        try {
            // The api_id from ensureLogin is passed straight in. If it throws, the catch below
            // prints the trace and shows the error status.
            getApiService().getGroceryOrderHistory(App.getDataManager().ensureLogin().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GroceryOrderHistoryResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Cancels an earlier request still running, so only the newest load
                            // updates the list.
                            if (mDisposable != null) {
                                mDisposable.dispose();
                            }
                            mDisposable = d;
                            mLoaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(GroceryOrderHistoryResponse response) {
                            orderHistory = response.getOrderHistory();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            // Only a null list shows NO_DATA; an empty list still takes this
                            // branch and shows contents with zero rows.
                            if (orderHistory != null) {
                                mLoaderLayout.showContents();
                                // Clearing before addAll makes a refresh replace the previous rows
                                // rather than append to them.
                                mAdapter.clear();
                                mAdapter.addAll(orderHistory);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mLoaderLayout.showStatus(EmptyStatus.NO_DATA);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
        }
    }

    @Override
    public void onDestroyView() {
        if (mDisposable != null) {
            mDisposable.dispose();
            // Cleared so the destroyed view keeps no reference to a finished subscription.
            mDisposable = null;
        }
        super.onDestroyView();
    }

    public void onOrderClicked(String id) {
        bundle = new Bundle();
        bundle.putString("Grocery_order_history", "groc_order_history_list_clicked");
        mFirebaseAnalytics.logEvent("groc_order_history_list_clicked", bundle);
        // Clears the food delivery flag in the shared data manager before the summary screen
        // opens.
        App.getDataManager().setIsFoodDelivery(false);
        Intent intent = new Intent(getContext(), GroceryOrderSummaryActivity.class);
        intent.putExtra("order_id", id);
        startActivity(intent);
    }
}
