/*
 * Shows the paid code purchases handed in through newInstance as a vertical list, or an
 * empty-state message when there are none. newInstance keeps the list in a static field shared by
 * every instance rather than in the arguments bundle, and onCreateView reads that field when it
 * builds the view. Rows are drawn by CodeOrderHistoryViewManager, which BaseAdapter uses for every
 * CodesTransactionHistory item.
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
import com.lorrovia.androidapp.models.codestransactionhistory.CodesTransactionHistory;

import java.util.List;

public class PaidFragment extends Fragment {

    private RecyclerView mRcvCodesOrder;
    private BaseAdapter<PaidFragment> mAdapter;
    /**
     * Static, so whichever newInstance call ran last decides the list that every PaidFragment
     * shows.
     */
    public static List<CodesTransactionHistory> mPaidList;

    public static PaidFragment newInstance(List<CodesTransactionHistory> paidList) {
        mPaidList = paidList;
        PaidFragment fragment = new PaidFragment();
        // The bundle is attached empty; the list travels only through mPaidList.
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
        View rootView = inflater.inflate(R.layout.fragment_paid, container, false);

        mRcvCodesOrder = rootView.findViewById(R.id.rcv_code_order);

        LoaderLayout mLoaderLayout = rootView.findViewById(R.id.loader_layout);

        // The fragment itself is passed as the adapter's state, which is the PaidFragment argument
        // bindData receives.
        mAdapter = new BaseAdapter<>(getActivity(), this);
        mRcvCodesOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The view manager is registered before the adapter is filled so every row type has a
        // renderer when the first bind runs.
        mAdapter.register(CodesTransactionHistory.class, new CodeOrderHistoryViewManager());
        mRcvCodesOrder.setAdapter(mAdapter);

        // mPaidList is set through newInstance and may be null when the system recreates the
        // fragment. An empty list shows the no previous order status instead of rows.
        if (mPaidList != null && mPaidList.size() > 0) {
            mLoaderLayout.showContents();
            // Rows are added first and the adapter is then told to redraw the whole list in one
            // pass.
            mAdapter.addAll(mPaidList);
            mAdapter.notifyDataSetChanged();
        }else {
            mLoaderLayout.showStatus(EmptyStatus.NO_PREVIOUS_ORDER);
        }

        return rootView;
    }
}
