/*
 * Shows one top banner on the home screen. createView tags the single image view, and bindData
 * loads the banner's image path into it with Glide, showing a fixed placeholder while the image
 * loads. A tap passes the HomeBannerData to the activity's onTopBannerClicked.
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

public class HomeTopBannerViewManager implements ItemViewManager<HomeBannerData, View, HomeNewActivity> {

    @Override
    public View createView(Context context, ViewGroup layout) {
        // The ui_home_banner_new layout is inflated unattached, with layout supplying only its
        // layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_home_banner_new, layout, false);
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));

        return view;

    }

    @Override
    public void bindData(View view, HomeBannerData homeBannerData, int position, HomeNewActivity contextActivity, Holder holder, BaseAdapter<HomeNewActivity> adapter) {

        ImageView imageView = (ImageView) view.getTag(R.id.imv_banner);


        // The placeholder comes from placeholder_home_top_banner and stays until Glide's load
        // finishes.
        Glide.with(view.getContext()).load(homeBannerData.getImagePath())
                .placeholder(view.getContext().getResources().getDrawable(R.drawable.placeholder_home_top_banner))

                .into(imageView);


        // The listener captures the homeBannerData bound here and forwards it to
        // onTopBannerClicked.
        view.setOnClickListener(clicked -> {
            contextActivity.onTopBannerClicked(homeBannerData);
        });

    }

}
