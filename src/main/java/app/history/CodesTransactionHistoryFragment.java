/*
 * Fragment that lists the codes transactions passed in through newInstance. The list travels
 * through a static field rather than the argument bundle, so every instance shows whichever list
 * the most recent newInstance call stored. onCreateView wires a MultiTypeAdapter with
 * CodesTransactionHistoryBinder, then shows either the rows or the NO_CODES empty state.
 */
package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.error.EmptyListState;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.codestransactionhistory.CodesTransactionHistory;

import java.util.List;

public class CodesTransactionHistoryFragment extends Fragment {

    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;

    /**
     * Static, so all instances share it and it outlives any single fragment.
     */
    public static List transactionList;

    public static CodesTransactionHistoryFragment newInstance(List transactionListdropdownItem) {
        transactionList = transactionListdropdownItem;
        CodesTransactionHistoryFragment fragment = new CodesTransactionHistoryFragment();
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
        View view = inflater.inflate(R.layout.fragment_codes_transaction_history, container, false);
        recyclerView = view.findViewById(R.id.historyRecyclerView);
        LoaderLayout loaderLayout=view.findViewById(R.id.loaderLayout);

        // Passing this fragment as the source is what lets CodesTransactionHistoryBinder cast it
        // back to this type.
        adapter = new MultiTypeAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.register(CodesTransactionHistory.class, new CodesTransactionHistoryBinder());
        recyclerView.setAdapter(adapter);
        // transactionList is set through newInstance; it is null when the fragment is restored
        // without it, and a null or empty list shows NO_CODES.
        if (transactionList != null && transactionList.size()>0){
            loaderLayout.showContent();
            // Each view creation adds the whole list to a new adapter, and notifyDataSetChanged
            // then redraws all rows.
            adapter.addAll(transactionList);
            adapter.notifyDataSetChanged();
        }else {
            loaderLayout.showEmptyState(EmptyListState.NO_CODES);
        }

        return view;
    }
}
