/*
 * Renders one occasion title chip in a list on GiftCardHomeActivity. createView inflates
 * ui_gift_card_title and caches the container and title as tags. bindData shows the occasion name,
 * sets a green background with white text when the occasion is selected and the plain look
 * otherwise, and passes taps to onOccasionClick with the item's position.
 */
package com.lorrovia.androidapp.ui.giftcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.giftcard.GiftOccasion;

public class GiftCardCategoryViewManager implements ItemViewManager<GiftOccasion, View, GiftCardHomeActivity> {


    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_gift_card_title, parent, false);

        view.setTag(R.id.layout_text, view.findViewById(R.id.layout_text));
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));

        return view;
    }

    @Override
    public void bindData(View view, GiftOccasion data, int position, GiftCardHomeActivity state, Holder holder, BaseAdapter<GiftCardHomeActivity> adapter) {

        LinearLayout layoutText = (LinearLayout) view.getTag(R.id.layout_text);
        TextView txvTitle = (TextView) view.getTag(R.id.txv_title);

        txvTitle.setText(data.getName());

        // Both branches set background and text colour, so a recycled chip never keeps the look of
        // the item it showed before.
        if (data.isSelected()) {
            layoutText.setBackground(ContextCompat.getDrawable(state, R.drawable.bg_rounded_corner_green));
            txvTitle.setTextColor(state.getResources().getColor(R.color.text_white, null));
        } else {
            layoutText.setBackground(ContextCompat.getDrawable(state, R.drawable.bg_layout_add_to_cart));
            txvTitle.setTextColor(state.getResources().getColor(R.color.text_dark, null));
        }

        // The listener is set again on each bind so the position passed to onOccasionClick matches
        // the bound occasion.
        view.setOnClickListener(clicked -> state.onOccasionClick(position));

    }
}
