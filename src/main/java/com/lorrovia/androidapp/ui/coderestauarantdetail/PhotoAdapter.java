/*
 * A RecyclerView adapter that shows each Photo in the list as an image 60% of the screen height
 * tall. onAttachedToRecyclerView measures the screen and sets thumbHeight, which
 * onCreateViewHolder then applies to each inflated row. onBindViewHolder loads the large image
 * with Glide, showing the centre-cropped thumb while it loads.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.app.Activity;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.codesrestotherinfo.Photo;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {

    private List photos;
    /**
     * Stays 0 until the adapter is attached to a RecyclerView.
     */
    private int thumbHeight;

    public PhotoAdapter(List photos) {
        this.photos = photos;
    }

    public void loadPhoto(PhotoViewHolder holder, int position) {
        // The thumb request is built first so Glide can show it until the large image arrives.
        RequestBuilder thumbnail = Glide.with(holder.itemView.getContext())
                .load(((Photo) photos.get(position)).getThumb())
                .centerCrop();
        Glide.with(holder.itemView.getContext())
                .load(((Photo) photos.get(position)).getLarge())
                .thumbnail(thumbnail)
                .into(holder.imageView);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_image_details_thumb, parent, false);
        // For a 1920 px tall screen, each row is round(1920 * 0.60) = 1152 px tall.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thumbHeight));

        return new PhotoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast throws ClassCastException if the RecyclerView's context is not an Activity.
        Activity context = (Activity) recyclerView.getContext();
        Point screenSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(screenSize);
        this.thumbHeight = Math.round((float) screenSize.y * 0.60f);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        loadPhoto((PhotoViewHolder) viewHolder, position);
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_thumb);
        }
    }

}
