/*
 * Draws one occasion chip on the gift card category screen: a rounded label whose background and
 * text color show whether the occasion is selected. Each bind resets the chip's layout params and
 * padding, then picks the green or the plain style from isSelected. It also wires a tap to
 * onOccasionSelected with the adapter position.
 */
package com.lorrovia.androidapp.ui.giftcard.cardcategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.giftcard.GiftOccasion;

public class GiftCardCategoryViewManager implements ItemViewManager<GiftOccasion, View, GiftCardCategoryActivity> {

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_gift_card_title, viewGroup, false);
        view.setTag(R.id.layout_text, view.findViewById(R.id.layout_text));
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));
        return view;
    }

    @Override
    public void bindData(View view, GiftOccasion giftOccasion, final int position, final GiftCardCategoryActivity activity, Holder holder, BaseAdapter<GiftCardCategoryActivity> adapter) {
        final LinearLayout layoutText = (LinearLayout) view.getTag(R.id.layout_text);
        final TextView txvTitle = (TextView) view.getTag(R.id.txv_title);

        // The margins and padding set below are raw pixels, not dp, so the chip's spacing does not
        // scale with screen density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(6, 0, 6, 5);
        view.setLayoutParams(layoutParams);
        txvTitle.setPadding(15, 10, 15, 10);

        // Both branches set the background and the text color, so a recycled chip drops the style
        // of its earlier occasion.
        if (giftOccasion.isSelected()) {
            layoutText.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_rounded_corner_green));
            txvTitle.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_white));
        } else {
            layoutText.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_layout_add_to_cart));
            txvTitle.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text_dark));
        }
        txvTitle.setText(giftOccasion.getName());

        // The position is fixed when the view is bound; if items shift without a rebind, a tap
        // reports the old index.
        view.setOnClickListener(v -> {
            activity.onOccasionSelected(position);
        });
    }
}
