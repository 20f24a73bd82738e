/*
 * Renders a filter chip whose look follows the item's isSelected flag. A selected chip shows the
 * close icon, the chips_bg background and light text; an unselected one hides the icon and uses
 * bg_chip with dark text. Child views are cached as tags keyed by their ids at creation, and a tap
 * passes the filter to onFilterClick.
 */
package com.lorrovia.androidapp.ui.codehome;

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
import com.lorrovia.androidapp.models.codeshome.CodeFilter;

public class FilterCodeChipsViewManager implements ItemViewManager<CodeFilter, View, HomeClickInterface> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_filter_chips, parent, false);
        view.setTag(R.id.tv_name, view.findViewById(R.id.tv_name));
        view.setTag(R.id.imv_close, view.findViewById(R.id.imv_close));
        return view;
    }

    @Override
    public void bindData(View view, CodeFilter item, int position, HomeClickInterface state, Holder holder, BaseAdapter<HomeClickInterface> adapter) {

        ImageView imvClose = (ImageView) view.getTag(R.id.imv_close);
        TextView tvName = (TextView) view.getTag(R.id.tv_name);

        // Both branches set the icon, background and text colour, so a recycled chip never keeps
        // the previous item's state.
        if (item.isSelected()) {
            imvClose.setVisibility(View.VISIBLE);
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.chips_bg));
            tvName.setTextColor(view.getContext().getResources().getColor(R.color.text_light, null));
        } else {
            imvClose.setVisibility(View.GONE);
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_chip));
            tvName.setTextColor(view.getContext().getResources().getColor(R.color.text_dark, null));
        }

        tvName.setText(item.getText());

        // The tap doesn't restyle the chip itself; its look changes only when it is bound again
        // with an updated isSelected.
        view.setOnClickListener(v -> state.onFilterClick(item));

    }
}
