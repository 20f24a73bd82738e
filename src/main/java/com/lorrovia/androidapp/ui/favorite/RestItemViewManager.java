/*
 * Creates a RestaurantItemView for each row. On every bind it hands the view the row's data and
 * listener, then plays a fall-down animation on the holder's item view.
 */
package com.lorrovia.androidapp.ui.favorite;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;

public class RestItemViewManager implements ItemViewManager<RestaurantData, RestaurantItemView, RestItemListener> {

    @Override
    public RestaurantItemView createView(Context context, ViewGroup viewGroup) {
        return new RestaurantItemView(context);
    }

    @Override
    public void bindData(RestaurantItemView view, final RestaurantData data, int pos, final RestItemListener actionListener,
                         Holder holder, BaseAdapter<RestItemListener> adapter) {

        Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.item_animation_fall_down);
        // The view is passed as its own click target, so setData puts the tap listener on the row
        // itself. The animation is loaded and started on every bind, so it replays whenever a row
        // is rebound, such as when scrolling back.
        view.setData(data,actionListener,view);
        holder.itemView.startAnimation(animation);
    }

}
