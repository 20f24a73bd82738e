/*
 * Shows the code top-ups handed in through newInstance as a vertical list, or an empty-state
 * message when there are none. The list is kept in a static field shared by all instances, not in
 * the arguments bundle, and onCreateView reads it once while building the view. Each
 * TopUpHistoryData item is drawn by RedeemOrderViewManager through BaseAdapter.
 */
package com.lorrovia.androidapp.ui.order.code;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.errors.EmptyStatus;
import com.lorrovia.androidapp.models.codestransactionhistory.TopUpHistoryData;

import java.util.List;

public class TopUpFragment extends Fragment {

    private RecyclerView mRcvCodesOrder;
    private BaseAdapter<TopUpFragment> mAdapter;
    /**
     * Static, so the most recent newInstance call decides what every TopUpFragment displays.
     */
    public static List<TopUpHistoryData> mTopUpList;

    public static TopUpFragment newInstance(List<TopUpHistoryData> topUpList) {
        mTopUpList = topUpList;
        TopUpFragment fragment = new TopUpFragment();
        // Arguments are attached but left empty; the data is passed only through mTopUpList.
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
        View rootView = inflater.inflate(R.layout.fragment_top_up, container, false);

        mRcvCodesOrder = rootView.findViewById(R.id.rcv_code_order);

        LoaderLayout mLoaderLayout = rootView.findViewById(R.id.loader_layout);

        // Passing this fragment as state gives RedeemOrderViewManager.bindData its TopUpFragment
        // argument.
        mAdapter = new BaseAdapter<>(getActivity(), this);
        mRcvCodesOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // TopUpHistoryData rows are mapped to RedeemOrderViewManager before the adapter is
        // attached and filled.
        mAdapter.register(TopUpHistoryData.class, new RedeemOrderViewManager());
        mRcvCodesOrder.setAdapter(mAdapter);

        // mTopUpList is set through newInstance and may be null after the fragment is recreated.
        // A null or empty list shows the no previous top-up status.
        if (mTopUpList != null && mTopUpList.size() > 0) {
            mLoaderLayout.showContents();
            // All items are added at once and the adapter then redraws the whole list.
            mAdapter.addAll(mTopUpList);
            mAdapter.notifyDataSetChanged();
        }else {
            mLoaderLayout.showStatus(EmptyStatus.NO_PREVIOUS_TOPUP);
        }

        return rootView;
    }
}
