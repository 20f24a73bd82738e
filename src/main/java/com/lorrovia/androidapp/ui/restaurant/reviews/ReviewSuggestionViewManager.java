/*
 * Builds and binds the suggestion chips of the rate bottom sheet, with the BottomSheetRestRate
 * fragment as the adapter state. The fragment supplies the resources for the selected and
 * unselected backgrounds and receives each chip's click through onSuggestionClick.
 */
package com.lorrovia.androidapp.ui.restaurant.reviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantreview.Message;

public class ReviewSuggestionViewManager implements ItemViewManager<Message, View, BottomSheetRestRate> {


    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_review_suggestion_item, parent, false);
        // Child views are cached as tags under their own ids for bindData.
        view.setTag(R.id.layout_suggestion, view.findViewById(R.id.layout_suggestion));
        view.setTag(R.id.txv_suggestion, view.findViewById(R.id.txv_suggestion));
        return view;
    }

    @Override
    public void bindData(View view, Message data, int position, BottomSheetRestRate state, Holder holder, BaseAdapter<BottomSheetRestRate> adapter) {
        LinearLayout linearLayout = (LinearLayout) view.getTag(R.id.layout_suggestion);
        TextView suggestion = (TextView) view.getTag(R.id.txv_suggestion);
        suggestion.setText(data.getTextMessage());
        // Both branches set a background, so a recycled row never keeps the highlight of a
        // previous suggestion.
        if (data.isSelected()) {
            linearLayout.setBackground(ResourcesCompat.getDrawable(state.getResources(), R.drawable.bg_rounded_corner_rating_selected, null));
        } else {
            linearLayout.setBackground(ResourcesCompat.getDrawable(state.getResources(), R.drawable.bg_layout_add_to_cart, null));
        }

        // The click passes the bound Message to the fragment, which updates the selection flags
        // and redraws the list.
        linearLayout.setOnClickListener(v -> {
            state.onSuggestionClick(data);
        });
    }
}
