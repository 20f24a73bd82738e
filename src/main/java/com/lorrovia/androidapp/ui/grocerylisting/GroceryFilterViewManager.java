/*
 * Binds one service chip in the grocery filter strip. A selected chip gets the green background
 * and white text, and asks the listener to scroll the strip to it; any other chip gets the plain
 * chip look. A tap calls onFilterClick and then scroll, both with the bound position.
 */
package com.lorrovia.androidapp.ui.grocerylisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.grocerylist.Service;

public class GroceryFilterViewManager implements ItemViewManager<Service, View, GroceryItemListener> {

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_filter_chips, viewGroup, false);
        view.setTag(R.id.tv_name, view.findViewById(R.id.tv_name));
        view.setTag(R.id.imv_close, view.findViewById(R.id.imv_close));
        return view;
    }

    @Override
    public void bindData(View view, Service price, final int position, final GroceryItemListener activity, Holder holder, BaseAdapter<GroceryItemListener> adapter) {
        final TextView mTxvName = (TextView) view.getTag(R.id.tv_name);
        final ImageView mImvClose = (ImageView) view.getTag(R.id.imv_close);

        if (price.isSelected()) {
            // The close icon is hidden in both states, so selection changes only the background
            // and the text color.
            mImvClose.setVisibility(View.GONE);
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rounded_corner_green));
            // Resources.getColor with a theme argument needs API level 23 or later.
            mTxvName.setTextColor(view.getContext().getResources().getColor(R.color.text_white, null));
            // This scroll runs during binding, so each rebind of the selected chip moves the strip
            // back to it.
            activity.scroll(position);
        } else {
            mImvClose.setVisibility(View.GONE);
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_chip));
            mTxvName.setTextColor(view.getContext().getResources().getColor(R.color.text_dark, null));
        }

        mTxvName.setText(price.getName());

        view.setOnClickListener(v -> {
            activity.onFilterClick(price, position);
            activity.scroll(position);
        });
    }
}
