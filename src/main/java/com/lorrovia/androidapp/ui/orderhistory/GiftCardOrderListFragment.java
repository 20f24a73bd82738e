/*
 * Shows the signed-in user's gift card order history in a single-column list, loading it when the
 * view is created and again on swipe-to-refresh. getOrderHistory sends the user's api_id to the
 * gift card history endpoint on an IO thread and handles the result on the main thread. The raw
 * response is held in mResponse until completion; it is then read as JSON, checked for a server
 * error, parsed with Gson and handed to setData. The loader layout shows progress while a request
 * runs, the list on success and an error status on any failure. onOrderClick opens the details
 * screen for a given order.
 */
package com.lorrovia.androidapp.ui.orderhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.giftcard.GiftCardHistory;
import com.lorrovia.androidapp.models.giftcard.GiftCardHistoryResponse;
import com.lorrovia.androidapp.ui.giftcard.order.GiftCardOrderDetailsActivity;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class GiftCardOrderListFragment extends Fragment {

    private GiftCardHistoryResponse giftCardHistoryResponse;
    private LoaderLayout mLoaderLayout;
    private SwipeRefreshLayout mRefreshLayout;
    private BaseAdapter<GiftCardOrderListFragment> mAdapter;
    /**
     * Set by onNext and read only in onComplete, so it carries the response body between the two
     * callbacks.
     */
    private Response<ResponseBody> mResponse;
    /**
     * Subscription of the request in flight; replaced when a new request starts and disposed in
     * onDestroyView so no callback runs after the views are released.
     */
    private Disposable mDisposable;
    private Gson gson = new Gson();

    public GiftCardOrderListFragment(){

    }

    /**
     * Both parameters are ignored; the fragment always gets an empty arguments bundle.
     */
    public static GiftCardOrderListFragment newInstance(String param1, String param2) {
        GiftCardOrderListFragment fragment = new GiftCardOrderListFragment();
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
        View view = inflater.inflate(R.layout.fragment_gift_card_order_list, container, false);
        mLoaderLayout = view.findViewById(R.id.ldl_order_history_loader);
        mRefreshLayout = view.findViewById(R.id.srl_order_history_refresh);
        // Hides the swipe spinner at once; progress for the reload is shown by mLoaderLayout in
        // onSubscribe instead.
        mRefreshLayout.setOnRefreshListener(() -> {
            mRefreshLayout.setRefreshing(false);
            getOrderHistory();
        });
        RecyclerView rvOrderHistory = view.findViewById(R.id.rcv_order_history_list);
        // This fragment is passed as adapter state, which view managers receive in bindData.
        mAdapter = new BaseAdapter<>(getContext(), this);
        rvOrderHistory.setFocusable(false);
        // A grid with a span count of 1 lays the items out as a plain vertical list.
        rvOrderHistory.setLayoutManager(new GridLayoutManager(getContext(),
                1 , GridLayoutManager.VERTICAL, false));
        mAdapter.register(GiftCardHistory.class, new GiftCardHistoryViewManager());
        rvOrderHistory.setAdapter(mAdapter);
        getOrderHistory();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    private ApiService getApiService() {
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }

    /**
     * Sends a call to the gift card history url to get the historical orders,
     * and observes the response from that call.
     * When an error occurs, it handles it.
     */
    private void getOrderHistory() {
        try {
            HashMap<String, Object> param = new HashMap<>();
            // If ensureLogin throws, no request is sent and the outer catch shows the error
            // status.
            param.put("api_id", App.getDataManager().ensureLogin().apiId);
            getApiService().giftCardHistory(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Disposes an earlier request still running, so after a refresh
                            // mid-load only the newest request delivers results.
                            if (mDisposable != null) {
                                mDisposable.dispose();
                            }
                            mDisposable = d;
                            mLoaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            // Only stores the response; parsing waits for onComplete.
                            mResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // A failure in reading, checking or parsing the body lands in the
                                // catch below and shows the error status instead of the list.
                                JSONObject json = App.getDataManager().getResponseJson(mResponse);
                                App.getDataManager().ensureNoError(json);
                                giftCardHistoryResponse = gson.fromJson(String.valueOf(json), GiftCardHistoryResponse.class);
                                setData();
                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
        }
    }

    /**
     * Adds the data to the recycler view
     */
    private void setData() {
        // Clearing before addAll makes a refresh replace the previous rows rather than append to
        // them.
        mAdapter.clear();
        mAdapter.addAll(giftCardHistoryResponse.getGiftCardHistoryList());
        mAdapter.notifyDataSetChanged();
        mLoaderLayout.showContents();
    }
    public void onOrderClick(GiftCardHistory data) {
        // Clears the food delivery flag in the shared data manager before the details screen
        // opens.
        App.getDataManager().setIsFoodDelivery(false);
        Intent intent = new Intent(getContext(), GiftCardOrderDetailsActivity.class);
        intent.putExtra("order_id", data.getOrderId());
        startActivity(intent);
        Animatoo.animateSlideLeft(getContext());
    }
}
