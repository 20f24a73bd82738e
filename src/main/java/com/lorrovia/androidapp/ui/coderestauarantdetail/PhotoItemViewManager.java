/*
 * Binds one Photo item for the BaseAdapter used by CodePhotoFragment. The large image is loaded
 * with Glide while the thumbnail loads as a quick placeholder. Taps are forwarded to the fragment
 * with the item's position.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.codesrestotherinfo.Photo;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoItemViewManager implements ItemViewManager<Photo, View, CodePhotoFragment> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_code_photo_item, parent, false);
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        return view;
    }

    @Override
    public void bindData(View view, Photo photo, int position, CodePhotoFragment context, Holder holder, BaseAdapter<CodePhotoFragment> baseAdapter) {
        SimpleDraweeView mImvBanner = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        // The thumbnail request is shown until the large image is ready, so a small version
        // appears quickly.
        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(holder.itemView.getContext())
                .load(photo.getThumb())
                .centerCrop();
        // The crop runs before the rounding, so corners are rounded by 5 pixels on the cropped
        // bitmap.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(5));
        // DiskCacheStrategy.ALL caches both the source and the transformed result, so rebinding
        // the same photo can skip a download.
        Glide.with(view.getContext())
                .load(photo.getLarge())
                .thumbnail(thumbnailRequest)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImvBanner);
        // The position captured at bind time is what the fragment receives on tap.
        mImvBanner.setOnClickListener(clicked -> context.onPhotoClick(position));
    }
}
