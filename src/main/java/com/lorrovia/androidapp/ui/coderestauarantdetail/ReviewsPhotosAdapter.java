/*
 * RecyclerView adapter for the photos attached to one review. Each cell loads its image path with
 * Glide, applying a center crop and 5-pixel rounded corners. A tap reports the cell's position and
 * the whole image list to a CodePhotoClick, which is the CodeReviewFragment given at construction.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.codereview.CodeReviewImage;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ReviewsPhotosAdapter extends RecyclerView.Adapter<ReviewsPhotosAdapter.ViewHolder> {
    private List<CodeReviewImage> reviewImages;
    /**
     * Holds only the most recently inflated cell.
     */
    private View itemView;
    private CodePhotoClick codePhotoClickListener;

    /**
     * reviewImages must be non-null, since getItemCount and binding read it directly.
     */
    public ReviewsPhotosAdapter(List<CodeReviewImage> reviewImages, CodeReviewFragment context) {
        this.reviewImages = reviewImages;
        this.codePhotoClickListener = context;
    }

    @Override
    public ReviewsPhotosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_review_images, parent, false);
        return new ReviewsPhotosAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReviewsPhotosAdapter.ViewHolder holder, int position) {
        holder.bindItem(reviewImages.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list size is the cell count, so an empty list shows no photos.
        return reviewImages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView imgReview;
        ViewHolder(View itemView) {
            super(itemView);
            imgReview = itemView.findViewById(R.id.img_review);
        }

        void bindItem(CodeReviewImage reviewImage, final int position) {
            Glide.with(itemView.getContext())
            .load(reviewImage.getImagePath())
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(5)))
                    .into(imgReview);
            // Sends the full list along with the index so the receiver can page through every
            // photo of this review, starting at the tapped one.
            imgReview.setOnClickListener(view -> codePhotoClickListener.onImageClick(position, reviewImages));
        }
    }
}
