/*
 * Shows a review's images in a RecyclerView and reports taps back to the hosting screen. The
 * constructor casts the given Context to ReviewActionListener, so the adapter can only be built
 * from a context that implements it, or a ClassCastException is thrown. Each bound row loads its
 * image path with Glide, center-cropped with 5-pixel rounded corners. A tap hands the row's
 * position, the whole image list and the review to onReviewAction.
 */
package app.ui.reviewgallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.review.ui2.ReviewActionListener;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;
import com.lorrovia.androidapp.models.codereview.CodeReviewImage;
import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class ReviewImageAdapter extends RecyclerView.Adapter {

    private List images;
    private ReviewActionListener activity;
    private View itemView;
    private CodeRestReview review;

    public ReviewImageAdapter(List images, Context context, CodeRestReview review) {
        this.images = images;
        this.activity = (ReviewActionListener) context;
        this.review = review;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field as well as handed to the holder, so the field only ever holds the most
        // recently inflated row.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_image_item, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(itemView);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Elements of the raw list are cast to CodeReviewImage here, so any other element type
        // throws.
        imageViewHolder.bind((CodeReviewImage) images.get(position), position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView imageView;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.gal_image);
        }

        void bind(CodeReviewImage image, final int position)
        {
            Glide.with(itemView.getContext())
                    .load(image.getImagePath())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(5)))
                    .into(imageView);

            // The position is captured when the row is bound, so a tap reports the index the row
            // had at its last bind.
            imageView.setOnClickListener(view -> onImageClicked(position, view));
        }

        private void onImageClicked(int position, View v)
        {
            // The listener gets the full image list and the review along with the index, not just
            // the tapped image.
            activity.onReviewAction(position, images, review);
        }
    }
}
