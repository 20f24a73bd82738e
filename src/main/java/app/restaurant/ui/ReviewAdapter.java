/*
 * RecyclerView adapter for reviews held in an AsyncListDiffer. Callers submit lists to differ,
 * which works out the changes with DIFF_CALLBACK and updates this adapter. Each row shows the
 * name, date, text and star rating of its Review.
 */
package app.restaurant.ui;

import app.ui.binding.RatingListBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.restaurantdetails.Review;

import java.util.Objects;

public class ReviewAdapter extends RecyclerView.Adapter {
    private     Context         context;
    /**
     * Public so that callers submit new lists directly; the item count and binding both read its
     * current list, so they stay in step with the updates it has dispatched.
     */
    public      AsyncListDiffer differ =
            new AsyncListDiffer<>(this, DIFF_CALLBACK);


    public ReviewAdapter(Context context) {
        this.context    =   context;
    }

    /**
     * Both checks use Review.equals, so a review whose equals result changes is treated as one
     * removal plus one insertion, not as an in-place change.
     */
    private static final DiffUtil.ItemCallback<Review> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<Review>() {
                @Override
                public boolean areItemsTheSame(@NonNull Review oldItem, @NonNull Review newItem) {
                    return oldItem.equals(newItem);
                }


                @Override
                public boolean areContentsTheSame(@NonNull Review oldItem, @NonNull Review newItem) {
                    return Objects.equals(oldItem, newItem);
                }

                @Override
                public Object getChangePayload(@NonNull Review oldItem, @NonNull Review newItem) {
                    // The default payload is null, so changed rows are rebound in full.
                    return super.getChangePayload(oldItem, newItem);
                }
            };



    @NonNull
    @Override
    public ReviewAdapter.ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReviewAdapter.ReviewViewHolder(
                RatingListBinding.inflate(
                        LayoutInflater.from(
                                parent.getContext()
                        ),
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders only come from onCreateViewHolder, so this cast holds.
        bindReview((ReviewAdapter.ReviewViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return differ
                .getCurrentList()
                .size();
    }


    public void bindReview(
            @NonNull  ReviewAdapter.ReviewViewHolder holder,
            int          position)
    {
        holder.bindData((Review) differ.getCurrentList().get(position), context);
    }

    static class ReviewViewHolder extends RecyclerView.ViewHolder {
        RatingListBinding              binding;

        void bindData(Review review, final Context      context) {
            binding.label3.setText(review.getFullName());
            binding.label1.setText(review.getCreatedDate());
            binding.label2.setText(review.getReviewText());
            // The rating is a string parsed as a float; a null or non-numeric value throws.
            binding.ratingBar.setRating(Float.parseFloat(review.getRating()));
        }

        public ReviewViewHolder(RatingListBinding binding) {
            super(binding.getRoot());
            this.binding    =   binding;
        }

    }
}
