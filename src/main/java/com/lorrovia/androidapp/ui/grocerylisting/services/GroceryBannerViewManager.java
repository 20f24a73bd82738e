/*
 * Supplies banner rows for the grocery services screen through the ItemViewManager contract:
 * createView inflates the banner layout once, and bindData fills it for each position. The image
 * view is stored as a tag under its own id when the view is created, so each bind reads it back
 * without a findViewById call. Each bind loads the banner image with a placeholder and routes taps
 * to the activity, which opens the banner's categories.
 */
package com.lorrovia.androidapp.ui.grocerylisting.services;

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
import com.lorrovia.androidapp.models.home.HomeBannerData;

public class GroceryBannerViewManager implements ItemViewManager<HomeBannerData, View, GroceryServicesActivity> {

    @Override
    public View createView(Context context, ViewGroup root) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_banner, root, false);
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        return view;
    }

    @Override
    public void bindData(View view, HomeBannerData homeBannerData, int position,
                         GroceryServicesActivity state, Holder holder, BaseAdapter<GroceryServicesActivity> baseAdapter) {
        ImageView imageView = (ImageView) view.getTag(R.id.imv_banner);
        // The small home-banner drawable stays visible until Glide finishes loading the image.
        Glide.with(view.getContext())
                .load(homeBannerData.getImagePath())
                .placeholder(ResourcesCompat.getDrawable(
                        view.getResources(),
                        R.drawable.place_holder_home_banner_small,
                        null))
                .into(imageView);
        // The listener is replaced on every bind, so a reused view always opens the banner it
        // currently shows.
        imageView.setOnClickListener(v -> state.openGroceryCategories(homeBannerData));
    }

}
