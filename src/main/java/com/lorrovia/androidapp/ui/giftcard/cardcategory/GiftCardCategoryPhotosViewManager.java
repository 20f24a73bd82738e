/*
 * Binds one gift theme tile inside a category's photo grid. It loads the theme image with Glide,
 * shows a check mark when the theme is selected, and reports taps to the activity by theme ID.
 * Views are cached as tags in createView and read back in bindData.
 */
package com.lorrovia.androidapp.ui.giftcard.cardcategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.giftcard.GiftTheme;

public class GiftCardCategoryPhotosViewManager implements ItemViewManager<GiftTheme, View, GiftCardCategoryActivity> {

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_gift_photos_small, viewGroup, false);
        view.setTag(R.id.layout_text, view.findViewById(R.id.layout_text));
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.imv_checked, view.findViewById(R.id.imv_checked));
        return view;
    }

    @Override
    public void bindData(View view, GiftTheme giftTheme, int position, final GiftCardCategoryActivity activity, Holder holder, BaseAdapter<GiftCardCategoryActivity> adapter) {

        final ImageView imvBanner = (ImageView) view.getTag(R.id.imv_banner);
        final ImageView imvChecked = (ImageView) view.getTag(R.id.imv_checked);

        // The gift_card_2 drawable shows while the image loads, and Glide cancels any earlier load
        // into this recycled ImageView before starting this one.
        Glide.with(view.getContext())
                .load(giftTheme.getGiftImage())
                .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(), R.drawable.gift_card_2, null))
                .into(imvBanner);

        // Visibility is set in both branches because a recycled tile may still show the check mark
        // from an earlier theme.
        if (giftTheme.isSelected()) {
            imvChecked.setVisibility(View.VISIBLE);
        } else {
            imvChecked.setVisibility(View.GONE);
        }

        // The check mark reads isSelected only at bind time, so after a tap it changes only when
        // this tile is bound again.
        view.setOnClickListener(v -> {
            activity.selectTheme(giftTheme.getId());
        });
    }
}
