/*
 * Inflates and binds the section rows of the search results list: each row shows a CodeSearchData
 * title above a nested vertical RecyclerView. createView stores the header and list views as tags
 * keyed by their own ids, and bindData reads them back by the same ids, so bindData only works on
 * views that createView produced.
 */
package com.lorrovia.androidapp.ui.coderestaruantlisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.codessearch.CodeSearchData;

/**
 * Binds one CodeSearchData as a section row: a title over a nested list. Clicks are reported
 * through FilterClickListener.
 */
public class FilterHeaderViewManager implements ItemViewManager<CodeSearchData, View, FilterClickListener> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.filter_row, parent, false);
        // Caching the children as tags spares bindData a findViewById lookup each time a recycled
        // row is rebound.
        view.setTag(R.id.tv_header, view.findViewById(R.id.tv_header));
        view.setTag(R.id.rcv_filter, view.findViewById(R.id.rcv_filter));
        return view;
    }

    @Override
    public void bindData(View view, CodeSearchData data, int position, FilterClickListener state, Holder holder, BaseAdapter<FilterClickListener> adapter) {
        final TextView txvHeader = (TextView) view.getTag(R.id.tv_header);
        final RecyclerView rcvFilter = (RecyclerView) view.getTag(R.id.rcv_filter);
        txvHeader.setText(data.getTitle());
        // A section with an empty search list hides its title; e.g. size 0 gives GONE, while size
        // 1 or more gives VISIBLE.
        if(data.getSearchList().size()<1){
            txvHeader.setVisibility(View.GONE);
        } else{
            txvHeader.setVisibility(View.VISIBLE);
        }
        rcvFilter.setFocusable(false);
        rcvFilter.setLayoutManager(new GridLayoutManager(view.getContext(), 1, GridLayoutManager.VERTICAL, false));
        BaseAdapter<FilterClickListener> cuisinesAdapter = new BaseAdapter<>(view.getContext(), state);
    }
}
