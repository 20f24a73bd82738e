/*
 * Shows review images in a RecyclerView, one icon per item. Items come from an AsyncListDiffer,
 * and both getItemCount and onBindViewHolder read them through differ.getCurrentList(). Each
 * holder loads its item's image path into its icon with Glide.
 */
package app.review.ui2;

import app.ui.binding.ItemIconBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.models.codereview.CodeReviewImage;

import java.util.Objects;

public class ReviewImageAdapter extends RecyclerView.Adapter {


    /**
     * Lists are submitted through this public differ, which diffs them off the main thread and
     * updates this adapter.
     */
    public AsyncListDiffer differ;

    /**
     * Both sameness and unchanged contents follow CodeReviewImage.equals, so unequal images are
     * removed and inserted rather than updated in place.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        public boolean isSameItem(CodeReviewImage oldItem, CodeReviewImage newItem) {
            return oldItem.equals(newItem);
        }

        public boolean hasSameContents(CodeReviewImage oldItem, CodeReviewImage newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameItem((CodeReviewImage) oldItem, (CodeReviewImage) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return hasSameContents((CodeReviewImage) oldItem, (CodeReviewImage) newItem);
        }

        public Object payloadFor(CodeReviewImage oldItem, CodeReviewImage newItem) {
            return super.getChangePayload(oldItem, newItem);
        }

        @Override
        public Object getChangePayload(Object oldItem, Object newItem) {
            return payloadFor((CodeReviewImage) oldItem, (CodeReviewImage) newItem);
        }
    };
    private Context context;

    public ReviewImageAdapter(Context context) {
        super();
        this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
        this.context = context;
    }


    public void bindImage(ImageViewHolder holder, int position) {
        // The position indexes the same list that getItemCount measures, so it is in range for any
        // position RecyclerView passes.
        holder.bind((CodeReviewImage) differ.getCurrentList().get(position), context);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached here, because RecyclerView adds the row itself.
        ItemIconBinding binding = ItemIconBinding.inflate(inflater, parent, false);
        return new ImageViewHolder(binding);

    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageViewHolder) holder, position);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ItemIconBinding binding;

        public ImageViewHolder(ItemIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        void bind(CodeReviewImage data, Context context) {
            // Glide is tied to the row view's context, and starting a new load into the same icon
            // on rebind replaces the recycled row's earlier request.
            Glide.with(this.itemView.getContext()).load(data.getImagePath()).into(binding.iconImage);
        }
    }

}
