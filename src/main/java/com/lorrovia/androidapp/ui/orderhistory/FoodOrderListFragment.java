/*
 * Loads the user's restaurant order history from the API and shows it in a pull-to-refresh list.
 * onResume and each swipe start loadOrderHistory, which cancels any earlier request and subscribes
 * anew; the observer shows progress, keeps the response, and on completion replaces the adapter's
 * rows or shows an empty status. onPause disposes the running request so that no callback reaches
 * the view while the fragment is paused. Row taps arrive through FoodHistoryItemViewManager:
 * onOpenDetail opens the order detail screen, and onTrackClick opens either live tracking or the
 * order accepted screen depending on the order.
 */
package com.lorrovia.androidapp.ui.orderhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.errors.EmptyStatus;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;
import com.lorrovia.androidapp.models.restaurantorderhistory.RestaurantOrderHistoryResponse;
import com.lorrovia.androidapp.ui.order.OrderDetailActivity;
import productflavor.LiveTrackingActivity;
import com.lorrovia.androidapp.ui.trackorder.OrderAcceptedActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FoodOrderListFragment extends Fragment implements ItemClickListener {
    private FirebaseAnalytics mFirebaseAnalytics;
    private LoaderLayout mLoaderLayout;
    private SwipeRefreshLayout mRefreshLayout;
    private BaseAdapter<FoodOrderListFragment> mAdapter;
    /**
     * Holds the response from onNext until onComplete reads it to fill the list.
     */
    private RestaurantOrderHistoryResponse restaurantOrderHistoryResponse;
    private Bundle bundle;
    /**
     * Handle of the running history request, kept so a new load or onPause can cancel it; null
     * when none is active.
     */
    private Disposable mHistoryDisposable;

    public FoodOrderListFragment() {
    }

    public static FoodOrderListFragment newInstance(String param1, String param2) {
        FoodOrderListFragment fragment = new FoodOrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_food_order_list, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        mLoaderLayout = rootView.findViewById(R.id.ldl_order_history_loader);
        mRefreshLayout = rootView.findViewById(R.id.srl_order_history_refresh);

        RecyclerView rvHistory = rootView.findViewById(R.id.rcv_order_history_list);
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        // The fragment is the adapter state, which is how FoodHistoryItemViewManager reaches
        // onTrackClick and onOpenDetail.
        mAdapter = new BaseAdapter<>(getActivity(), this);
        mAdapter.register(OrderHistory.class, new FoodHistoryItemViewManager());
        rvHistory.setAdapter(mAdapter);
        // pull to refresh
        mRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once; progress is shown instead by the loader layout
            // when the request subscribes.
            mRefreshLayout.setRefreshing(false);
            loadOrderHistory();
        });
        return rootView;
    }
    private ApiService getApiService() {
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }
    /**
     * Load Order History
     */
    private void loadOrderHistory() {
        try {
            final Observer<RestaurantOrderHistoryResponse> historyResponseObserver
                    = new Observer<RestaurantOrderHistoryResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Stored before any result arrives, so disposeHistoryRequest can cancel this
                    // request while it is still running.
                    mHistoryDisposable = d;
                    mLoaderLayout.showProgressOverContent();
                }

                @Override
                public void onNext(RestaurantOrderHistoryResponse response) {
                    // Only the last emitted response is kept; rendering waits for onComplete.
                    restaurantOrderHistoryResponse = response;
                }

                @Override
                public void onError(Throwable error) {
                    // Network and parsing errors are turned into a status on the loader layout by
                    // ErrorHandler.
                    ErrorHandler.handleErrorStatus(mLoaderLayout, error);
                }

                @Override
                public void onComplete() {
                    mLoaderLayout.showContents();
                    if (restaurantOrderHistoryResponse.getOrderHistory() !=null) {
                        mLoaderLayout.showContents();
                        // Clearing first makes a refresh replace the rows instead of appending a
                        // second copy of the same orders.
                        mAdapter.clear();
                        mAdapter.addAll(restaurantOrderHistoryResponse.getOrderHistory());
                        mAdapter.notifyDataSetChanged();
                    }else{
                        // A null history list shows the no-data status; an empty but non-null list
                        // takes the branch above and shows no rows.
                        mLoaderLayout.showStatus(EmptyStatus.NO_DATA);
                    }

                }
            };

            final ApiService apiService = getApiService();
            // The request is made for the apiId taken from the data manager's ensureLogin result.
            final String apiId = App.getDataManager().ensureLogin().apiId;
            // Any request still running is cancelled before the new one starts, so an older
            // response cannot overwrite a newer one.
            disposeHistoryRequest();
            // The "hd" argument is passed unchanged to the history endpoint; the network call runs
            // on the io scheduler and the observer is called on the main thread, where it may
            // touch views.
            apiService.getRestaurantOrderHistory(apiId, "hd")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(historyResponseObserver);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while building the request are shown the same way as errors from the
            // request itself.
            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
        }
    }

    private void disposeHistoryRequest() {
        // Setting the field to null after disposing makes a repeated call, as from onPause after a
        // finished load, do nothing.
        if (mHistoryDisposable != null) {
            mHistoryDisposable.dispose();
            mHistoryDisposable = null;
        }
    }

    /**
     * Click on selected order item
     *
     * @param item OrderHistory
     */
    void onOpenDetail(@NonNull OrderHistory item) {
        bundle = new Bundle();
        bundle.putString("order_history", "order_history_list_clicked");
        // The analytics event carries a one-entry bundle naming the source of the click.
        mFirebaseAnalytics.logEvent("order_history_list_clicked", bundle);
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        // The detail screen receives the order id under key_order_id.
        intent.putExtra("key_order_id", item.getOrderId());
        startActivity(intent);
        Animatoo.animateSlideLeft(getActivity());
    }

    @Override
    public void onTrackClick(OrderHistory orderHistory) {
        Intent intent;
        // Orders whose live-track flag is set open the live map; all others open the order
        // accepted screen, and both receive the same key_order_id extra.
        if (orderHistory.getLiveTrack()) {
            intent = new Intent(getActivity(), LiveTrackingActivity.class);
        } else {
            intent = new Intent(getActivity(), OrderAcceptedActivity.class);
        }
        intent.putExtra("key_order_id", orderHistory.getOrderId());
        startActivity(intent);
        Animatoo.animateSlideLeft(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the fragment comes back to the foreground,
        // not only on first display.
        loadOrderHistory();
    }

    @Override
    public void onPause() {
        // Disposing before super.onPause stops the running request before the fragment finishes
        // pausing.
        disposeHistoryRequest();
        super.onPause();
    }
}
