/*
 * Renders one favourite-choice tile for a BaseAdapter. createView inflates the tile and stores
 * each child view as a tag keyed by its own id; bindData reads those tags back to fill the image,
 * name and places count. A tap passes the item to the state's onChoiceClicked.
 */
package com.lorrovia.androidapp.ui.codehome;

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

public class FavChoiceViewManager implements ItemViewManager<FavouriteChoiceData, View, HomeClickInterface> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.ui_cuisines_item, parent, false);
        // Keeping children in tags lets each bind do a tag lookup instead of a tree search, as
        // long as bindData reads the same ids.
        view.setTag(R.id.imv_cuisine_image, view.findViewById(R.id.imv_cuisine_image));
        view.setTag(R.id.txv_cuisine_name, view.findViewById(R.id.txv_cuisine_name));
        view.setTag(R.id.txv_place_nos, view.findViewById(R.id.txv_place_nos));
        return view;
    }

    @Override
    public void bindData(View view, FavouriteChoiceData item, int position, HomeClickInterface state, Holder holder, BaseAdapter<HomeClickInterface> adapter) {

        SimpleDraweeView mImage = (SimpleDraweeView) view.getTag(R.id.imv_cuisine_image);
        TextView mTxvCuisineName = (TextView) view.getTag(R.id.txv_cuisine_name);
        TextView mTxvPlaceNos = (TextView) view.getTag(R.id.txv_place_nos);

        // An empty path clears the image instead of loading; getImagePath() must not be null.
        // thumbnail(0.25f) first shows the image at a quarter of its size.
        if (!item.getImagePath().isEmpty()) {
            Glide.with(view.getContext()).load(item.getImagePath()).thumbnail(0.25f).into(mImage);
        } else {
            // Cancelling Glide's request and dropping the drawable keeps a recycled tile from
            // showing the previous item's image.
            Glide.with(view.getContext()).clear(mImage);
            mImage.setImageDrawable(null);
        }
        mTxvCuisineName.setText(item.getName());
        mTxvPlaceNos.setText(item.getPlacesCount());
        view.setOnClickListener(clicked -> {
            state.onChoiceClicked(item);
        });
    }
}
