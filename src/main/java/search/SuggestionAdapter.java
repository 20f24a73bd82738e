package search;

import com.lorrovia.androidapp.App;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.codessearch.CodeSearchData;
import com.lorrovia.androidapp.models.codessearch.CodeSearchResponse;
import com.lorrovia.androidapp.models.codessearch.CodeSearchResult;
import com.lorrovia.androidapp.models.codessearch.SearchList;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import filters.FilterListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Dropdown adapter of the codes search field. Each item is a CodeSearchData section with a title
 * and its SearchList entries; filtering asks the server for suggestions of the typed text in the
 * given city. A tapped entry is handed to the FilterListener.
 */
public class SuggestionAdapter extends ArrayAdapter<CodeSearchData> implements Filterable {
    private static final String AUTOFILL_URL = App.getBaseUrl() + "codes/v3/codes_search_autofill/";

    private final Gson gson = new Gson();
    private final OkHttpClient client = new OkHttpClient();
    private final FilterListener listener;
    private final Context context;
    private final String cityId;
    private List<CodeSearchData> suggestions;

    public SuggestionAdapter(String cityId, Context context, List<CodeSearchData> objects, FilterListener listener) {
        super(context, android.R.layout.simple_list_item_1, objects);
        this.suggestions = objects;
        this.listener = listener;
        this.context = context;
        this.cityId = cityId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CodeSearchData codeSearchResult = getItem(position);
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.filter_row, parent, false);
        }

        TextView txvHeader = v.findViewById(R.id.tv_header);
        RecyclerView rcvFilter = v.findViewById(R.id.rcv_filter);
        txvHeader.setText(codeSearchResult.getTitle());
        // The header shows only for sections that have entries.
        txvHeader.setVisibility(codeSearchResult.getSearchList().size() > 0 ? View.VISIBLE : View.GONE);

        rcvFilter.setFocusable(false);
        rcvFilter.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        // A new nested adapter per call, so a section always lists exactly its own entries.
        MultiTypeAdapter entriesAdapter = new MultiTypeAdapter(context, listener);
        entriesAdapter.register(SearchList.class, new EntryBinder());
        rcvFilter.setAdapter(entriesAdapter);
        entriesAdapter.addAll(codeSearchResult.getSearchList());
        entriesAdapter.notifyDataSetChanged();
        // Touching the list closes the host's dialogs; returning false lets the touch go on.
        rcvFilter.setOnTouchListener((v1, event) -> {
            listener.dismissDialogs();
            return false;
        });
        v.setOnTouchListener((v1, event) -> {
            listener.dismissDialogs();
            return false;
        });
        return v;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    try {
                        // Runs on the filter's worker thread, so the request is made directly.
                        String url = AUTOFILL_URL + "?city_id=" + cityId + "&search_value="
                                + URLEncoder.encode(constraint.toString(), "UTF-8");
                        List<CodeSearchData> results = fetch(url);
                        if (results != null) {
                            suggestions = results;
                        }
                    } catch (Exception e) {
                        Log.d("SuggestionAdapter", "Suggestions failed", e);
                    }
                    filterResults.values = suggestions;
                    filterResults.count = suggestions == null ? 0 : suggestions.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    clear();
                    List<CodeSearchData> tempList = (List<CodeSearchData>) results.values;
                    for (CodeSearchData result : new ArrayList<>(tempList)) {
                        // Sections with no entries are dropped, so no empty header shows.
                        if (result.getSearchList().size() > 0) {
                            add(result);
                        }
                    }
                    notifyDataSetChanged();
                    // The host resizes the dropdown after the new items are in place.
                    listener.adjustDropDown();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    private List<CodeSearchData> fetch(String url) throws Exception {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                CodeSearchResult result = gson.fromJson(response.body().string(), CodeSearchResponse.class).getResults();
                if (result == null) {
                    return null;
                }
                // Sections in the order of the search screen's tabs; absent ones are skipped.
                List<CodeSearchData> sections = new ArrayList<>();
                for (CodeSearchData section : new CodeSearchData[]{result.getLocations(), result.getRestaurants(), result.getCuisines()}) {
                    if (section != null && section.getSearchList() != null) {
                        sections.add(section);
                    }
                }
                return sections;
            }
        }
        return null;
    }

    /**
     * One suggestion entry; a tap adds it as a filter.
     */
    private static class EntryBinder implements ItemViewDelegate {

        @Override
        public View createItemView(Context context, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.code_filter_item, parent, false);
            view.setTag(R.id.txv_filter_text, view.findViewById(R.id.txv_filter_text));
            return view;
        }

        @Override
        public void bindItem(View itemView, Object item, int position, Object viewState, ItemViewHolder viewHolder,
                             MultiTypeAdapter multiTypeAdapter) {
            SearchList data = (SearchList) item;
            FilterListener listener = (FilterListener) viewState;
            TextView txvFilterText = (TextView) itemView.getTag(R.id.txv_filter_text);
            txvFilterText.setText(data.getName());
            txvFilterText.setOnClickListener(v -> listener.onFilterAdded(data));
        }
    }
}
