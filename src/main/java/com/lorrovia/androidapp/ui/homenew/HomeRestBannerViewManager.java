/*
 * Shows one small home banner. Glide loads the banner's image path into the tagged ImageView, with
 * a fixed placeholder shown while it loads. A tap passes the HomeBannerData to
 * onSmallBannerClicked.
 */
package com.lorrovia.androidapp.ui.homenew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.home.HomeBannerData;

public class HomeRestBannerViewManager implements ItemViewManager<HomeBannerData, View, HomeNewActivity> {


    /**
     * Only the banner image is tagged, because this is the one child bindData reads.
     */
    public View createView(Context mContext, ViewGroup layout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ui_home_rest_banner, layout, false);
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        return view;
    }

    public void bindData(View view, HomeBannerData homeBannerData, int position, HomeNewActivity contextActivity, Holder holder, BaseAdapter<HomeNewActivity> adapter) {

        ImageView imageView = (ImageView) view.getTag(R.id.imv_banner);
            // The placeholder comes from place_holder_home_banner_small and fills the view until
            // Glide's load for the path completes.
            Glide.with(view.getContext()).load(homeBannerData.getImagePath()).placeholder(view.getContext().getResources().getDrawable(R.drawable.place_holder_home_banner_small)).into(imageView);


            // Each bind replaces the listener, so a reused view reports the banner it currently
            // shows.
            view.setOnClickListener(clicked -> {
                contextActivity.onSmallBannerClicked(homeBannerData);
            });

    }
}
