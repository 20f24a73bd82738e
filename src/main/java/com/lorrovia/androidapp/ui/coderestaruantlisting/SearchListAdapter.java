/*
 * Supplies the search field's dropdown: filtering downloads sections for the typed text and the
 * city id, and each section is drawn as a title over a nested list of clickable entries.
 * performFiltering runs on the Filter's worker thread and blocks on an AsyncDownloader for the
 * HTTP call. publishResults then refills the adapter on the main thread with only the sections
 * that have entries and asks the listener to resize the dropdown. Entry taps and touches go to the
 * RestaurantClickListener given to the constructor.
 */
package com.lorrovia.androidapp.ui.coderestaruantlisting;

import com.lorrovia.androidapp.App;

import android.content.Context;
import android.os.AsyncTask;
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

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.models.codessearch.CodeSearchListResponse;
import com.lorrovia.androidapp.models.codessearch.CodeSearchData;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown adapter for the autocomplete field. Each item is a CodeSearchData section with a
 * title and nested SearchList entries. Filtering fetches suggestions from the server.
 */
public class SearchListAdapter extends ArrayAdapter<CodeSearchData> implements Filterable {
    /**
     * Starts as the constructor's list and is replaced on each filtering pass by the downloaded
     * list, or by null when the download throws.
     */
    private List<CodeSearchData> suggestions = new ArrayList<>();
    private Gson gson = new Gson();
    private RestaurantClickListener clickListener;
    private Context mContext;
    /**
     * Sent as the city_id query parameter on every suggestion request.
     */
    private String cityId;

    public SearchListAdapter(String cityId, Context context, List<CodeSearchData> objects, RestaurantClickListener clickListener) {
        super(context, android.R.layout.simple_list_item_1, objects);
        this.suggestions = objects;
        this.clickListener = clickListener;
        this.mContext = context;
        this.cityId = cityId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CodeSearchData codeSearchResult = getItem(position);
        View v = convertView;
        // A recycled row is reused as is, but its header, nested adapter and touch listeners are
        // all set again below, so nothing from its previous section remains.
        if (v == null) {
            LayoutInflater inflater;
            inflater = LayoutInflater.from(getContext());
            v = inflater.inflate(R.layout.filter_row, parent, false);
        }

        TextView txvHeader = v.findViewById(R.id.tv_header);
        RecyclerView rcvFilter = v.findViewById(R.id.rcv_filter);
        txvHeader.setText(codeSearchResult.getTitle());
        // A section with no entries hides its title.
        if (codeSearchResult.getSearchList().size() > 0) {
            txvHeader.setVisibility(View.VISIBLE);
        } else {
            txvHeader.setVisibility(View.GONE);
        }
        rcvFilter.setFocusable(false);
        rcvFilter.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false));
        // A fresh nested adapter is built on every getView call; its rows are FilterViewManager
        // entries whose taps reach clickListener.onFilterClicked.
        BaseAdapter<RestaurantClickListener> cuisinesAdapter = new BaseAdapter<>(mContext, clickListener);
        cuisinesAdapter.register(SearchList.class, new FilterViewManager());
        rcvFilter.setAdapter(cuisinesAdapter);
        cuisinesAdapter.addAll(codeSearchResult.getSearchList());
        cuisinesAdapter.notifyDataSetChanged();
        // Both touch listeners hide the keyboard and return false, so the touch is not consumed
        // and scrolling and entry taps still work.
        rcvFilter.setOnTouchListener((touched, event) -> {
            clickListener.hideKeyBoard();
            return false;
        });
        v.setOnTouchListener((touched, event) -> {
            clickListener.hideKeyBoard();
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
                // A null constraint skips the request and returns empty results with count 0.
                if (constraint != null) {
                    try {
                        // The typed text is URL-encoded as UTF-8, e.g. "pizza hut" becomes
                        // "pizza+hut", so spaces and symbols cannot break the query string.
                        String url = App.getBaseUrl() + "codes/v3/codes_search_autofill/?city_id=" + cityId + "&search_value=" + URLEncoder.encode(constraint.toString(), "UTF-8");
                        AsyncDownloader downloader = new AsyncDownloader();

                        // get() blocks this worker thread until the download finishes. If it
                        // throws, suggestions is set to null and no results are published.
                        suggestions = downloader.execute(url).get();
                    } catch (Exception e) {
                        Log.d("HUS", "EXCEPTION " + e);
                        suggestions = null;
                    }
                    filterResults.values = suggestions;
                    // count is what publishResults checks; a null list, from an exception or a
                    // failed download, yields 0.
                    filterResults.count = suggestions == null ? 0 : suggestions.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no results the current items stay and the dropdown is only invalidated.
                if (results != null && results.count > 0) {
                    clear();
                    List<CodeSearchData> tempList = (List<CodeSearchData>) results.values;

                    for (int i = 0; i < tempList.size(); i++) {
                        // Sections with no entries are skipped; e.g. sections A with 3 entries and
                        // B with 0 leave only A in the dropdown.
                        if (tempList.get(i).getSearchList().size() > 0) {
                            add(tempList.get(i));
                        }
                    }
                    notifyDataSetChanged();
                    // The listener resizes the dropdown once the new items are in place.
                    clickListener.setDropDownHeight();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Performs the HTTP GET for one URL in the background and returns the parsed results, or null
     * on any failure; performFiltering collects the value with get() rather than through
     * onPostExecute.
     */
    public class AsyncDownloader extends AsyncTask<String, Integer, List<CodeSearchData>> {
        private ArrayList<CodeSearchData> jsonData = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected List<CodeSearchData> doInBackground(String... params) {
            String url = params[0];
            Request request = new Request.Builder().url(url).build();
            OkHttpClient client = new OkHttpClient();
            Call searchCall = client.newCall(request);
            Response response = null;

            try {
                // An IOException here leaves response null, which falls through to return null.
                response = searchCall.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {

                if (response != null && response.isSuccessful()) {
                    String jsonArray = response.body().string();
                    // The body is parsed as a CodeSearchListResponse and only its results list is
                    // returned.
                    return gson.fromJson(jsonArray, CodeSearchListResponse.class).getResults();
                } else if (response != null) {
                    // An unsuccessful response's body is closed to release the connection, and
                    // null is returned.
                    response.body().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return jsonData;
        }

        @Override
        protected void onPostExecute(List<CodeSearchData> jsonData) {
            super.onPostExecute(jsonData);
        }
    }
}
