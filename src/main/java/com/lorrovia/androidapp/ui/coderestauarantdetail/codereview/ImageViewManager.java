/*
 * Builds and fills the rows of the photo list shown by AddReviewActivity, where position 0 acts as
 * an add-photo tile and later positions show a photo with a close button. createView caches the
 * row's child views as tags keyed by their own ids, and bindData reads them back to switch layouts
 * and wire taps to the activity. Every row, including the first, then loads item.getLarge()
 * through Glide with a center crop and 5-pixel rounded corners.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail.codereview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.codesrestotherinfo.Photo;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageViewManager implements ItemViewManager<Photo, View, AddReviewActivity> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.ui_item_image, parent, false);
        // Each child is stored as a tag under its own id, so bindData can fetch it with getTag
        // rather than searching the view tree on every bind.
        convertView.setTag(
                R.id.imv_banner,
                convertView.findViewById(R.id.imv_banner)
        );
        convertView.setTag(
                R.id.imv_close,
                convertView.findViewById(R.id.imv_close)
        );
        convertView.setTag(
                R.id.layout_add_image,
                convertView.findViewById(R.id.layout_add_image)
        );
        convertView.setTag(
                R.id.layout_image,
                convertView.findViewById(R.id.layout_image)
        );
        return convertView;
    }

    @Override
    public void bindData(View row, Photo item, int position, final AddReviewActivity state,
                         Holder holder, BaseAdapter<AddReviewActivity> adapter) {
        SimpleDraweeView imvBanner = (SimpleDraweeView) row.getTag(R.id.imv_banner);

        ImageView imvClose = (ImageView) row.getTag(R.id.imv_close);
        LinearLayout layoutAddImage = (LinearLayout) row.getTag(R.id.layout_add_image);
        RelativeLayout layoutImage = (RelativeLayout) row.getTag(R.id.layout_image);

        // Position 0 hides the photo layout and close button and shows the add-photo layout with a
        // camera icon.
        if (position == 0){
            layoutImage.setVisibility(View.GONE);
            imvClose.setVisibility(View.GONE);
            layoutAddImage.setVisibility(View.VISIBLE);

            imvBanner.setImageResource(
                    R.drawable.ic_photo_camera_white);
        } else {
            layoutImage.setVisibility(View.VISIBLE);
            imvClose.setVisibility(View.VISIBLE);
            layoutAddImage.setVisibility(View.GONE);
            // Rows are recycled, so a view last bound at position 0 would still hold the add-photo
            // listener; it is cleared for every other position.
            layoutAddImage.setOnClickListener(null);
        }

        Glide.with(row.getContext())
                .load(item.getLarge())
                .apply(new RequestOptions().transform(
                        new CenterCrop(),
                        new RoundedCorners(5))
                )
                .into(imvBanner);

        // Captures the position passed to this bind, so a removal reports the row's index as of
        // its last bind.
        imvClose.setOnClickListener(view ->
                state.onPhotoRemoved(position)
        );

        // Set after the shared steps and only for the first row, matching the else branch that
        // clears it.
        if (position == 0){
            layoutAddImage.setOnClickListener(view ->
                    state.onAddPhotoClicked());
        }
    }
}
