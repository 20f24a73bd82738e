/*
 * Binds one SearchList entry as a single clickable text row; SearchListAdapter registers it as the
 * row type of each section's nested list.
 */
package com.lorrovia.androidapp.ui.coderestaruantlisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.codessearch.SearchList;

public class FilterViewManager implements ItemViewManager<SearchList, View, RestaurantClickListener> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.code_filter_item, parent, false);
        // The text view is cached as a tag under its own id, and bindData casts it back, so the
        // layout must contain a TextView with that id.
        view.setTag(R.id.txv_filter_text, view.findViewById(R.id.txv_filter_text));
        return view;
    }

    @Override
    public void bindData(View view, SearchList data, int position, RestaurantClickListener state, Holder holder, BaseAdapter<RestaurantClickListener> adapter) {
        final TextView txvFilterText = (TextView) view.getTag(R.id.txv_filter_text);
        txvFilterText.setText(data.getName());
        // Only a tap on the text reports the entry, to the listener that was passed to the nested
        // adapter.
        txvFilterText.setOnClickListener(v -> state.onFilterClicked(data));
    }
}
