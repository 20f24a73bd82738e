/*
 * Shows one tab of search results as a RecyclerView built in code, with no layout file.
 * newInstance stores the tab type and list in the fragment arguments, and onCreateView reads them
 * back into type and results before attaching the inner adapter. The host is captured in onAttach
 * and cleared in onDetach. A tapped row passes its item through onResultClicked, which chooses the
 * host callback from type.
 */
package searchresults;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.codessearch.SearchList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the codes search results: a plain list of SearchList names. A tap is reported to the
 * host activity (a SearchResultListener) according to the tab's type: "location", "restaurant" or
 * "cuisines".
 */
public class SearchResultsFragment extends Fragment {

    /**
     * Keys shared by newInstance and onCreateView, so the two must use the same names.
     */
    private static final String ARG_TYPE = "search_type";
    private static final String ARG_DATA = "search_data";

    private String type;
    /**
     * Starts empty so the adapter shows zero rows when the arguments carry no list.
     */
    private List<SearchList> results = new ArrayList<>();
    /**
     * Stays null when the host context does not implement SearchResultListener, and then taps do
     * nothing.
     */
    private SearchResultListener listener;

    /**
     * The list is stored as Serializable, so its runtime type must implement Serializable. A null
     * list shows an empty tab.
     */
    public static SearchResultsFragment newInstance(String type, List<SearchList> data) {
        SearchResultsFragment fragment = new SearchResultsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        // Leaving the key out makes getSerializable return null later, so the empty default list
        // is kept.
        if (data != null) {
            args.putSerializable(ARG_DATA, (Serializable) data);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SearchResultListener) {
            listener = (SearchResultListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, type stays null and every tap goes to onCuisineSelected.
        if (args != null) {
            type = args.getString(ARG_TYPE);
            // The raw cast does not check element types; a non-SearchList element fails only when
            // onBindViewHolder reads it.
            List data = (List) args.getSerializable(ARG_DATA);
            if (data != null) {
                results = data;
            }
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new ResultAdapter());
        return list;
    }

    private void onResultClicked(SearchList item) {
        if (listener == null) {
            return;
        }
        // Any type other than "location" or "restaurant", including null, falls to the cuisine
        // branch; for example "cuisines" calls onCuisineSelected.
        if ("location".equals(type)) {
            listener.onLocationSelected(item);
        } else if ("restaurant".equals(type)) {
            listener.onRestaurantSelected(item);
        } else {
            listener.onCuisineSelected(item);
        }
    }

    private class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {

        @NonNull
        @Override
        public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_1 supplies the text1 view that ResultViewHolder looks up.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
            SearchList item = results.get(position);
            holder.name.setText(item.getName());
            // The lambda captures this position's item; rebinding a recycled holder replaces the
            // listener, so a tap always reports the row now shown.
            holder.itemView.setOnClickListener(v -> onResultClicked(item));
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }

    private static class ResultViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
