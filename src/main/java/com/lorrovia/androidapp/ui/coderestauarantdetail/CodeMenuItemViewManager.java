/*
 * Fills one grid cell for a menu Photo. createView stores the cell's image view as a tag. bindData
 * loads the large image with Glide, shows the thumbnail URL until it arrives, crops and rounds the
 * result, and caches it on disk. A tap reports the cell's position to
 * CodeMenuFragment.onPhotoClick.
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

public class CodeMenuItemViewManager implements ItemViewManager<Photo, View, CodeMenuFragment> {


    @Override
    public View createView(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ui_code_photo_item, parent, false);

        itemView.setTag(R.id.imv_banner, itemView.findViewById(R.id.imv_banner));

        return itemView;
    }

    @Override
    public void bindData(View view, Photo data, final int position, final CodeMenuFragment state,
                         Holder holder, BaseAdapter<CodeMenuFragment> adapter) {

        // The cast requires imv_banner in the layout to be a SimpleDraweeView. Glide loads into it
        // as a plain ImageView.
        final SimpleDraweeView imageView = (SimpleDraweeView) view.getTag(R.id.imv_banner);

        // The thumbnail is shown until the large image is ready. Only centerCrop is applied to it,
        // so it appears without the rounded corners.
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(holder.itemView.getContext()).
                load(data.getThumb())
                .centerCrop();

        Glide.with(view.getContext())
                .load(data.getLarge())
                .thumbnail(thumbnailRequest)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(5)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);


        // The position is captured at bind time and matches the index in the fragment's menuList.
        imageView.setOnClickListener(clicked -> state.onPhotoClick(position));

    }
}
