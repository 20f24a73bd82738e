/*
 * Builds and fills the image rows of ImageSelectionActivity's list. createView inflates the row
 * and caches its image view as a tag under its own id; bindData reads it back and loads
 * item.getImage() into it through Glide with a center crop. The activity, holder and adapter
 * arguments are not used for these rows.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail.imageselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.ImageModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class SelectedImagesViewManager implements ItemViewManager<ImageModel, View, ImageSelectionActivity> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.ui_selected_image_item,
                parent,
                false
        );
        // Cached so bindData can fetch the view with getTag instead of findViewById.
        convertView.setTag(
                R.id.imv_image,
                convertView.findViewById(R.id.imv_image)
        );
        return convertView;
    }

    @Override
    public void bindData(View favoriteList, ImageModel item, int position, final ImageSelectionActivity state, Holder holder, BaseAdapter<ImageSelectionActivity> adapter) {
        SimpleDraweeView imvBanner = (SimpleDraweeView) favoriteList.getTag(R.id.imv_image);

        Glide.with(favoriteList.getContext())
                .load(item.getImage())
                .centerCrop()
                .into(imvBanner);
    }
}
