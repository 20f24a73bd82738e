/*
 * Builds and fills the chip views for filter items in a list whose listener is
 * FavouriteChoiceActivity. createView inflates the chip layout once and stores its name and close
 * views as tags on the root. bindData reads those views back, sets the text and styling, and sends
 * taps to the activity.
 */
package com.lorrovia.androidapp.ui.home;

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
import com.lorrovia.androidapp.models.Filter;

public class FilterViewManager implements ItemViewManager<Filter, View, FavouriteChoiceActivity> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_filter_chips, parent, false);
        // Each child is stored under its own id, so bindData can fetch it with getTag instead of
        // searching the view tree again.
        view.setTag(R.id.tv_name, view.findViewById(R.id.tv_name));
        view.setTag(R.id.imv_close, view.findViewById(R.id.imv_close));
        return view;
    }

    @Override
    public void bindData(View view, Filter item, int position, FavouriteChoiceActivity activity, Holder holder, BaseAdapter<FavouriteChoiceActivity> adapter) {
        ImageView closeImage = (ImageView) view.getTag(R.id.imv_close);
        TextView nameTextView = (TextView) view.getTag(R.id.tv_name);
        view.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rating_normal));
        nameTextView.setTextColor(view.getContext().getResources().getColor(R.color.text_light,null));
        nameTextView.setText(item.name);

        // The whole chip is the tap target, and it hands the bound Filter to the activity.
        view.setOnClickListener(v -> activity.onFilterSelected(item));
    }
}
