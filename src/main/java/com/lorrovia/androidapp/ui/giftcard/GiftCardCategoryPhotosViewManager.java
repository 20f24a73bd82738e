/*
 * Renders one selectable gift theme picture for GiftCardHomeActivity. createView inflates
 * ui_card_photos and caches the image, the check mark and the card as tags. bindData resets the
 * item's layout params and marks selection with higher card elevation and a visible check icon. It
 * then loads the theme image through Glide with a placeholder and no disk cache, and passes taps
 * to selectTheme with the item's position.
 */
package com.lorrovia.androidapp.ui.giftcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.giftcard.GiftTheme;
import com.google.android.material.card.MaterialCardView;

public class GiftCardCategoryPhotosViewManager implements ItemViewManager<GiftTheme, View, GiftCardHomeActivity> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_card_photos, parent, false);

        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.imv_checked, view.findViewById(R.id.imv_checked));
        view.setTag(R.id.card_content, view.findViewById(R.id.card_content));

        return view;
    }

    @Override
    public void bindData(View view, GiftTheme data, int position, GiftCardHomeActivity state, Holder holder, BaseAdapter<GiftCardHomeActivity> adapter) {

        // Fresh full-width, wrap-height params with zero margins replace the inflated ones on
        // every bind.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        view.setLayoutParams(layoutParams);

        ImageView imgBanner = (ImageView) view.getTag(R.id.imv_banner);
        ImageView imgChecked = (ImageView) view.getTag(R.id.imv_checked);
        MaterialCardView cardView = (MaterialCardView) view.getTag(R.id.card_content);

        // A selected card rises to elevation 25 with the check shown, and other cards drop to 5
        // with it gone. Both values are in pixels, and both branches are set so recycled views
        // lose an earlier selection.
        if (data.isSelected()) {
            cardView.setCardElevation(25);
            imgChecked.setVisibility(View.VISIBLE);
        } else {
            cardView.setCardElevation(5);
            imgChecked.setVisibility(View.GONE);
        }

        RequestBuilder requestBuilder = Glide.with(view.getContext()).load(data.getGiftImage());
        requestBuilder = (RequestBuilder) requestBuilder.placeholder(ContextCompat.getDrawable(view.getContext(), R.drawable.gift_card_2));
        // With DiskCacheStrategy.NONE Glide neither writes the image to disk nor reads it back, so
        // each bind that misses the memory cache fetches it again.
        requestBuilder = (RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestBuilder.into(imgBanner);

        // The position is captured per bind, so selectTheme gets the item now shown in this
        // recycled view.
        view.setOnClickListener(clicked -> state.selectTheme(position));
    }
}
