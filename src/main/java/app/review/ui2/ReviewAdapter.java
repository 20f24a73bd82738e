/*
 * Shows a list of restaurant reviews in a RecyclerView. The list lives in an AsyncListDiffer, and
 * both getItemCount and onBindViewHolder read differ.getCurrentList(), so rows change only when a
 * new list is submitted through differ. Each row inflates RatingListBinding. Its holder fills in
 * the name, date, description and rating, then sets a fresh six-column grid of the review's
 * images.
 */
package app.review.ui2;

import app.ui.binding.RatingListBinding;
import app.ui.reviewgallery.ReviewImageAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestReview;

import java.util.Objects;

public class ReviewAdapter extends RecyclerView.Adapter {


    /**
     * Public so callers can submit lists; the differ compares them on a background thread and
     * sends the resulting changes to this adapter.
     */
    public AsyncListDiffer differ;

    /**
     * Both identity and content rest on CodeRestReview.equals. An equal pair is the same unchanged
     * row, while an unequal pair counts as a different item and is removed and inserted rather
     * than updated in place.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        public boolean isSameItem(CodeRestReview oldItem, CodeRestReview newItem) {
            return oldItem.equals(newItem);
        }

        public boolean hasSameContents(CodeRestReview oldItem, CodeRestReview newItem) {
            // Objects.equals also accepts null on either side and gives true for two nulls.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameItem((CodeRestReview) oldItem, (CodeRestReview) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return hasSameContents((CodeRestReview) oldItem, (CodeRestReview) newItem);
        }

        public Object payloadFor(CodeRestReview oldItem, CodeRestReview newItem) {
            return super.getChangePayload(oldItem, newItem);
        }

        @Override
        public Object getChangePayload(Object oldItem, Object newItem) {
            return payloadFor((CodeRestReview) oldItem, (CodeRestReview) newItem);
        }
    };
    private Context context;

    public ReviewAdapter(Context context) {
        super();
        this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
        this.context = context;
    }


    public void bindReview(ReviewViewHolder holder, int position) {
        // The position indexes the same list that getItemCount measures, so any position
        // RecyclerView passes is in range.
        holder.bind((CodeRestReview) differ.getCurrentList().get(position), context);
    }

    @NonNull
    @Override
    public ReviewAdapter.ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself.
        RatingListBinding binding = RatingListBinding.inflate(inflater, parent, false);
        return new ReviewAdapter.ReviewViewHolder(binding);

    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindReview((ReviewAdapter.ReviewViewHolder) holder, position);
    }

    static class ReviewViewHolder extends RecyclerView.ViewHolder {
        RatingListBinding binding;

        public ReviewViewHolder(RatingListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * A non-numeric rating is logged and shown as zero. Other failures are caught and logged,
         * and views bound after the failing call keep the values of the recycled row.
         */
        void bind(CodeRestReview data, Context context) {
            try {
                binding.label3.setText(data.getFullName());
                binding.label1.setText(data.getDate());
                binding.label2.setText(data.getDescription());
                // Example: "4.5" yields 4.5, while "4,5" throws NumberFormatException and leaves
                // this 0.
                float rating = 0f;
                try {
                    rating = Float.parseFloat(data.getRating());
                } catch (NumberFormatException nfe) {
                    LogUtils.logError("Exception occurred while parsing rating", nfe);
                }
                binding.ratingBar.setRating(rating);

                // A new image adapter is made on each bind, so once this line runs, a recycled row
                // no longer shows the previous review's images.
                ReviewImageAdapter imageAdapter = new ReviewImageAdapter(data.getReviewImages(), context, data);
                // Six images per row, with rows growing downward.
                binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false));
                binding.recyclerView.setAdapter(imageAdapter);
                binding.recyclerView.setHasFixedSize(true);
                imageAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                LogUtils.logError("Exception occurred while calling api", ex);
            }
        }
    }

}
