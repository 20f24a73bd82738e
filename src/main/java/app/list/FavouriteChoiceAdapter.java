/*
 * Shows a row of choice images and reports the chosen item to a HomeActionListener. Any row can
 * stand as a shimmer placeholder while data loads. The public differ holds the current list,
 * diffed in the background with DIFF_CALLBACK, and both getItemCount and onBindItem read from it.
 * On every bind, each item's loader flag decides whether its holder runs the shimmer or shows the
 * loaded image.
 */
package app.list;

import app.ui.binding.ShimmerImageBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;

public class FavouriteChoiceAdapter extends RecyclerView.Adapter<FavouriteChoiceAdapter.FavouriteChoiceViewHolder> {
    private Context context;
    private HomeActionListener listener;
    public AsyncListDiffer<FavouriteChoiceData> differ = new AsyncListDiffer(this, DIFF_CALLBACK);


    public FavouriteChoiceAdapter(Context context, HomeActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private static final DiffUtil.ItemCallback<FavouriteChoiceData> DIFF_CALLBACK = new DiffUtil.ItemCallback<FavouriteChoiceData>() {
        @Override
        public boolean areItemsTheSame(@NonNull FavouriteChoiceData oldItem, @NonNull FavouriteChoiceData newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull FavouriteChoiceData oldItem, @NonNull FavouriteChoiceData newItem) {
            // Once equals matches, only the id decides whether the row is rebound.
            return oldItem.getId().equals(newItem.getId());
        }
    };


    @Override
    public FavouriteChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavouriteChoiceViewHolder(ShimmerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void onBindItem(FavouriteChoiceViewHolder holder, int position) {
        FavouriteChoiceData item = differ.getCurrentList().get(position);
        holder.bind(item, context);
        // The click listener is set on every bind, so it always forwards the item currently shown
        // rather than one from an earlier bind of a recycled holder.
        holder.binding.getRoot().setOnClickListener(view -> onChoiceClick(item, view));
    }

    private void onChoiceClick(FavouriteChoiceData item, View view) {
        listener.onChoiceSelected(item);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteChoiceViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    /**
     * Package-private, so only code in app.list can name this holder type.
     */
    static class FavouriteChoiceViewHolder extends RecyclerView.ViewHolder {

        ShimmerImageBinding binding;

        public FavouriteChoiceViewHolder(ShimmerImageBinding shimmerImageBinding) {
            super(shimmerImageBinding.getRoot());
            this.binding = shimmerImageBinding;
        }

        void bind(@NonNull FavouriteChoiceData item, Context context) {
            // Loader items hide the image and run the shimmer. Real items stop the shimmer before
            // hiding it, so a holder recycled from a loader row does not keep animating. Glide
            // shows the top-restaurant background drawable until the image arrives.
            if (item.isShowLoader()) {
                binding.secondImage.setVisibility(View.GONE);
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.shimmerLayout.startShimmer();
            } else {
                binding.shimmerLayout.stopShimmer();
                binding.secondImage.setVisibility(View.VISIBLE);
                binding.shimmerLayout.setVisibility(View.GONE);
                Glide.with(context).load(item.getImagePath()).placeholder(R.drawable.ic_trending_top_rest_bg).into(binding.secondImage);
            }

        }
    }
}
