package com.lorrovia.androidapp.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows one favourite-choice cuisine tile with its image, name and places count.
 */
public class RestaurantCuisineViewManager implements ItemViewManager<FavouriteChoiceData, View, RestaurantListAdapter.AdapterInteractionListener> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_fav_choice_view, parent, false);
        view.setTag(R.id.imv_cuisine_image, view.findViewById(R.id.imv_cuisine_image));
        view.setTag(R.id.txv_cuisine_name, view.findViewById(R.id.txv_cuisine_name));
        view.setTag(R.id.txv_place_nos, view.findViewById(R.id.txv_place_nos));
        return view;
    }

    @Override
    public void bindData(View view, FavouriteChoiceData item, int position, RestaurantListAdapter.AdapterInteractionListener adapterInteractionListener, Holder holder, BaseAdapter<RestaurantListAdapter.AdapterInteractionListener> adapter) {
        SimpleDraweeView bannerImage = (SimpleDraweeView) view.getTag(R.id.imv_cuisine_image);
        TextView cuisine = (TextView) view.getTag(R.id.txv_cuisine_name);
        TextView numberPlace = (TextView) view.getTag(R.id.txv_place_nos);
        // An empty image path skips loading and clears the image of a recycled tile.
        if (!item.getImagePath().isEmpty()) {
            Glide.with(view.getContext())
                    .load(item.getImagePath())
                    .thumbnail(.25f)
                    .into(bannerImage);
        } else {
            Glide.with(view.getContext()).clear(bannerImage);
            bannerImage.setImageDrawable(null);
        }
        cuisine.setText(item.getName());
        numberPlace.setText(item.getPlacesCount());
        // The listener is set again on every bind, so a recycled tile reports its current
        // FavouriteChoiceData to onChoiceClicked.
        view.setOnClickListener(v -> adapterInteractionListener.onChoiceClicked(item));
    }
}
