/*
 * Builds and fills the brand logo tiles on the restaurant list. createView inflates the tile and
 * caches its image view as a tag. bindData loads the brand image with Glide, showing a
 * quarter-size thumbnail first, and sends taps on the tile to the listener's onBrandClicked with
 * the bound item.
 */
package com.lorrovia.androidapp.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantlist.BrandData;
import com.facebook.drawee.view.SimpleDraweeView;

public class RestaurantBrandViewManager implements ItemViewManager<BrandData, View, RestaurantListAdapter.AdapterInteractionListener> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_rest_brand_view, parent, false);
        // The view is cached under its own id, so bindData can get the image view without
        // searching the tree.
        view.setTag(R.id.imv_brand_image, view.findViewById(R.id.imv_brand_image));
        return view;
    }

    @Override
    public void bindData(View view, BrandData item, int position, RestaurantListAdapter.AdapterInteractionListener adapterInteractionListener, Holder holder, BaseAdapter<RestaurantListAdapter.AdapterInteractionListener> adapter) {
        SimpleDraweeView bannerImage = (SimpleDraweeView) view.getTag(R.id.imv_brand_image);
        // An empty path skips loading and clears any previous image on a recycled view.
        if (!item.getImagePath().isEmpty()) {
            Glide.with(view.getContext())
                    .load(item.getImagePath())
                    .thumbnail(.25f)
                    .into(bannerImage);
        } else {
            Glide.with(view.getContext()).clear(bannerImage);
            bannerImage.setImageDrawable(null);
        }
        // The listener is replaced on every bind, so a recycled tile always reports the item it
        // currently shows.
        view.setOnClickListener(v -> adapterInteractionListener.onBrandClicked(item));
    }
}
