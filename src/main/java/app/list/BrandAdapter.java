/*
 * Shows a list of brand images in a RecyclerView and reports taps to a HomeActionListener. Callers
 * hand new lists to the public differ, which diffs them in the background with DIFF_CALLBACK and
 * updates the adapter. getItemCount and onBindItem both read differ.getCurrentList(), so the
 * differ's list is the only source of rows. Each holder loads the brand's image path into its
 * photo view with Glide, and the adapter attaches a click handler that forwards the bound item.
 */
package app.list;

import app.ui.binding.CardPhotoBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.models.restaurantlist.BrandData;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> {
    private final Context context;
    private final HomeActionListener listener;
    /**
     * Rows come only from lists given to differ.submitList; the adapter keeps no list of its own.
     */
    public AsyncListDiffer<BrandData> differ = new AsyncListDiffer(this, DIFF_CALLBACK);


    public BrandAdapter(Context context, HomeActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private static final DiffUtil.ItemCallback<BrandData> DIFF_CALLBACK = new DiffUtil.ItemCallback<BrandData>() {
        @Override
        public boolean areItemsTheSame(@NonNull BrandData oldItem, @NonNull BrandData newItem) {
            // Rows count as the same item only when equals holds, and as unchanged content when
            // their ids match; the diff moves, inserts or rebinds rows based on these two answers.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull BrandData oldItem, @NonNull BrandData newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };


    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandViewHolder(CardPhotoBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    public void onBindItem(BrandViewHolder holder, int position) {
        BrandData item = differ.getCurrentList().get(position);
        holder.bind(item, context);
        // The lambda captures the item from this bind, so a recycled holder reports the item it
        // shows now.
        holder.binding.getRoot().setOnClickListener(view -> onBrandClick(item, view));
    }

    private void onBrandClick(BrandData item, View view) {
        listener.onBrandClick(item);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {
        onBindItem(holder, position);
    }


    public static class BrandViewHolder extends RecyclerView.ViewHolder {

        CardPhotoBinding binding;

        public BrandViewHolder(CardPhotoBinding cardPhotoBinding) {
            super(cardPhotoBinding.getRoot());
            this.binding = cardPhotoBinding;
        }

        void bind(@NonNull BrandData data, Context context) {
            Glide.with(context).load(data.getImagePath()).into(binding.photoImage);
        }
    }
}
