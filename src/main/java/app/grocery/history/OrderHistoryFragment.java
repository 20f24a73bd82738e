/*
 * Shows the user's order history in a refreshable list and sends taps to detail or tracking
 * screens. onResume, pull-to-refresh and retry each call fetchOrders. That method disposes any
 * earlier request, loads the history for the current user's apiId on an IO thread, and delivers
 * the result on the main thread. onNext stores the response, and onComplete fills the adapter and
 * toggles the empty-state view. The adapter receives this fragment as its context object so
 * OrderHistoryBinder rows can call back into it, and onPause disposes the pending request.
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

import app.error.ErrorDisplay;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;
import com.lorrovia.androidapp.models.restaurantorderhistory.RestaurantOrderHistoryResponse;
import com.lorrovia.androidapp.ui.order.OrderDetailActivity;
import com.lorrovia.androidapp.ui.pickup.orderdetails.PickupDetailsActivity;
import com.lorrovia.androidapp.ui.trackorder.OrderAcceptedActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;

import productflavor.LiveTrackingActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import transitions.ActivityTransitions;

public class OrderHistoryFragment extends Fragment implements OrderHistoryListener, LoaderLayout.LayoutListener {

    private LoaderLayout loaderLayout;

    private ConstraintLayout emptyLayout;
    private SwipeRefreshLayout refreshLayout;
    private MultiTypeAdapter adapter;
    /**
     * Latest response, set in onNext and read in onComplete, which relies on onNext having run
     * first.
     */
    private RestaurantOrderHistoryResponse response;

    private FirebaseAnalytics analytics;

    /**
     * Subscription of the running request, kept so a new fetch or onPause can cancel it.
     */
    private Disposable disposable;

    private ApiService createApi() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    private void refreshOrders() {
        // The swipe spinner stops at once; loading progress is shown instead by loaderLayout when
        // the new request subscribes.
        refreshLayout.setRefreshing(false);
        fetchOrders();
    }

    private void fetchOrders() {
        // Cancels any running request, so a late result from it cannot overwrite the response
        // field or the list.
        if (disposable != null) {
            disposable.dispose();
        }
        try {
            // Needs a logged-in user from App.getApiManager(); any exception thrown while building
            // or subscribing the request goes to the catch block below.
            createApi()
                    .getPickupOrderHistory(App.getApiManager().getUser().apiId,
                            "hd")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored as soon as the request subscribes, before any result arrives,
                            // so a later fetch or onPause can cancel it.
                            disposable = d;
                            loaderLayout.showLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((RestaurantOrderHistoryResponse) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The loader layout shows the error, and it can call onRetry through
                            // the listener registered in onCreateView.
                            ErrorDisplay.showErrorInLayout(loaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            loaderLayout.showContent();
                            emptyLayout.setVisibility(View.GONE);
                            // A null list leaves the adapter unchanged and shows the empty view.
                            // Otherwise the list replaces the adapter contents, and the empty view
                            // appears only for 0 entries; for example, 3 orders give 3 rows with
                            // the empty view hidden.
                            if (response.getOrderHistory() != null) {
                                adapter.clear();
                                adapter.addItems(response.getOrderHistory());
                                adapter.notifyDataSetChanged();

                                if (response.getOrderHistory().size() > 0) {
                                    emptyLayout.setVisibility(View.GONE);
                                } else {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        public void handleResponse(RestaurantOrderHistoryResponse response) {
                            OrderHistoryFragment.this.response = response;
                        }
                    });
        } catch (Exception ex) {
            // Only exceptions thrown while building or subscribing the request land here; failures
            // during the request arrive through onError.
            LogUtils.logError("Exception occurred while calling api", ex);
            ErrorDisplay.showErrorInLayout(loaderLayout, ex);
        }
    }

    /**
     * Logs a tap event, then picks a screen by order type. Type "ta", in any case, opens
     * PickupDetailsActivity. Any other type opens LiveTrackingActivity when getLiveTrack is true
     * and OrderAcceptedActivity otherwise. Each screen gets the order id under key_order_id.
     */
    @Override
    public void onOrderSelected(OrderHistory order) {

        Bundle bundle = new Bundle();
        bundle.putString("order_history", "track_order_click");
        analytics.logEvent("track_order_click", bundle);

        if (order.getOrderType().equalsIgnoreCase("ta")) {
            Intent intent;
            intent = new Intent(getActivity(), PickupDetailsActivity.class);
            intent.putExtra("key_order_id", order.getOrderId());
            startActivity(intent);
        } else {
            Intent intent;
            if (order.getLiveTrack()) {
                intent = new Intent(getActivity(), LiveTrackingActivity.class);
            } else {
                intent = new Intent(getActivity(), OrderAcceptedActivity.class);
            }
            intent.putExtra("key_order_id", order.getOrderId());
            startActivity(intent);

            // The custom transition is applied only on the tracking path, not for pickup orders.
            ActivityTransitions.applyTransition(requireActivity());

        }

    }

    /**
     * Called through the loader layout's listener, registered in onCreateView, to load again after
     * an error.
     */
    @Override
    public void onRetry() {
        fetchOrders();
    }

    /**
     * Package-private so OrderHistoryBinder in this package can call it from a row tap; it passes
     * both the order id and the order type to OrderDetailActivity.
     */
    void openOrderDetail(OrderHistory order) {

        Bundle bundle = new Bundle();
        bundle.putString("order_history", "order_history_list_clicked");
        analytics.logEvent("order_history_list_clicked", bundle);

        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("key_order_id", order.getOrderId());
        intent.putExtra("key_order_type", order.getOrderType());
        startActivity(intent);

        ActivityTransitions.applyTransition(requireActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_history, container, false);

        // Analytics is created here, so onOrderSelected and openOrderDetail depend on onCreateView
        // having run.
        analytics = FirebaseAnalytics.getInstance(requireContext());

        loaderLayout = view.findViewById(R.id.orderHistory_stateManager);
        refreshLayout = view.findViewById(R.id.orderHistory_srl_refresh);
        emptyLayout = view.findViewById(R.id.orderHistory_cl_emptyState);

        RecyclerView recyclerView = view.findViewById(R.id.orderHistory_rv_orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The fragment is passed as the adapter's context object, which OrderHistoryBinder casts
        // back to OrderHistoryFragment.
        adapter = new MultiTypeAdapter(getActivity(), this);
        adapter.register(OrderHistory.class, new OrderHistoryBinder());
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this::refreshOrders);
        loaderLayout.setLayoutListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the list each time the user comes back from a detail
        // or tracking screen.
        fetchOrders();

    }

    @Override
    public void onPause() {
        // Cancels the pending request when the fragment is paused so its callbacks stop updating
        // this fragment; onResume starts a fresh request.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onPause();
    }
}
