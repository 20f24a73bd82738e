/*
 * Fragment that lists the top-up records handed in through newInstance. The list is kept in a
 * static field, not the argument bundle, so all instances share the list from the latest
 * newInstance call. onCreateView builds a MultiTypeAdapter with TopUpHistoryBinder and shows
 * either the rows or the NO_TOP_UPS empty state.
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
import com.lorrovia.androidapp.models.codestransactionhistory.TopUpHistoryData;

import java.util.List;

public class TopUpHistoryFragment extends Fragment {

    private RecyclerView recyclerView;

    private MultiTypeAdapter adapter;

    /**
     * Shared by every instance; each newInstance call overwrites it.
     */
    public static List topUpList;


    /**
     * Stores the list before creating the fragment; the empty Bundle carries no data.
     */
    public static TopUpHistoryFragment newInstance(List topUpListDropdownItem) {
        topUpList = topUpListDropdownItem;
        TopUpHistoryFragment fragment = new TopUpHistoryFragment();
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
        View view = inflater.inflate(R.layout.fragment_top_up_history, container, false);
        recyclerView = view.findViewById(R.id.historyRecyclerView);
        LoaderLayout loaderLayout=view.findViewById(R.id.loaderLayout);

        // This fragment is the adapter's source, which TopUpHistoryBinder casts back to
        // TopUpHistoryFragment.
        adapter = new MultiTypeAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.register(TopUpHistoryData.class, new TopUpHistoryBinder());
        recyclerView.setAdapter(adapter);
        // topUpList is set through newInstance; a null list (for example after the fragment is
        // restored by the system) or an empty list shows NO_TOP_UPS.
        if (topUpList != null && topUpList.size()>0){
            loaderLayout.showContent();
            // The adapter is new on each view creation, so adding the full list here does not
            // duplicate rows from an earlier view.
            adapter.addAll(topUpList);
            adapter.notifyDataSetChanged();
        }else {
            loaderLayout.showEmptyState(EmptyListState.NO_TOP_UPS);
        }

        return view;
    }
}
