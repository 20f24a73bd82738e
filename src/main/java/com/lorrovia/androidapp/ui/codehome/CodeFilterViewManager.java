/*
 * Builds and binds the filter chips on the codes home screen. Child views are cached as tags in
 * createView and read back in bindData, which takes the background from the filter's selected
 * flag, the icon from the row position, and the label from the filter text. Tapping a chip sends
 * its filter to HomeClickInterface.onFilterClick.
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

public class CodeFilterViewManager implements ItemViewManager<CodeFilter, View, HomeClickInterface> {

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_code_filter, viewGroup, false);

        view.setTag(R.id.tv_name, view.findViewById(R.id.tv_name));
        view.setTag(R.id.imv_filter, view.findViewById(R.id.imv_filter));
        return view;
    }

    @Override
    public void bindData(View view, final CodeFilter codeFilter, int position, final HomeClickInterface homeClickInterface, Holder holder, BaseAdapter<HomeClickInterface> baseAdapter) {

        ImageView imgFilter = (ImageView) view.getTag(R.id.imv_filter);
        TextView txvName = (TextView) view.getTag(R.id.tv_name);

        // Both branches set a background, so selection state does not carry over to a recycled
        // chip.
        if (codeFilter.isSelected()) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_code_filter_selected));
        } else {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_code_filter));
        }

        // Icons follow position, not the filter itself: 0 is all, 1 discount, 2 buy-one-get-one.
        // Positions above 2 set no icon, so such a chip keeps whatever drawable its view already
        // had.
        if (position == 0) {
            imgFilter.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_code_filter_all));
        } else if (position == 1) {
            imgFilter.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_code_filter_discount));
        } else if (position == 2) {
            imgFilter.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_code_filter_bogo));
        }
        txvName.setText(codeFilter.getText());

        view.setOnClickListener(clicked -> homeClickInterface.onFilterClick(codeFilter));

    }
}
