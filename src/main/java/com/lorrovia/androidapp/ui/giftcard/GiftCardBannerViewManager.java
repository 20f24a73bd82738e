/*
 * Renders a banner image item for lists on GiftCardHomeActivity. createView inflates
 * ui_home_rest_banner and caches its ImageView as a tag. bindData loads the banner's image path
 * into that view with Glide, showing a small banner placeholder until the image arrives.
 */
package com.lorrovia.androidapp.ui.giftcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.home.HomeBannerData;

public class GiftCardBannerViewManager implements ItemViewManager<HomeBannerData, View, GiftCardHomeActivity> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_home_rest_banner, parent, false);

        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));

        return view;
    }

    @Override
    public void bindData(View view, HomeBannerData data, int position, GiftCardHomeActivity state, Holder holder, BaseAdapter<GiftCardHomeActivity> adapter) {
        ImageView imgBanner = (ImageView) view.getTag(R.id.imv_banner);

        // A raw RequestBuilder is used, so the cast is needed because placeholder returns the
        // builder's generic type.
        RequestBuilder requestBuilder = Glide.with(view.getContext()).load(data.getImagePath());
        requestBuilder = (RequestBuilder) requestBuilder.placeholder(ContextCompat.getDrawable(view.getContext(), R.drawable.place_holder_home_banner_small));
        requestBuilder.into(imgBanner);

        view.setOnClickListener(clicked -> {

        });
    }
}
