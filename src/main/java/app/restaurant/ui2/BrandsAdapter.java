/*
 * Shows one logo per CodesBrand, loaded with Glide into an image item, from the rows held in the
 * public differ. Each bind captures the brand's first CodeBranch and the given SelectionListener.
 * Tapping the image then either passes the full branch list to showBranches or passes that first
 * branch to onBranchSelected.
 */
package app.restaurant.ui2;

import app.ui.binding.ImageItemBinding;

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
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodesBrand;

import java.util.Objects;

/**
 * Horizontal strip of trending brand logos. A tap opens the branch sheet when the brand has more
 * than one branch, otherwise its only branch.
 */
public class BrandsAdapter extends RecyclerView.Adapter {

    /**
     * Brands are the same row when equals holds. Contents count as unchanged while the image path
     * is equal, and Objects.equals treats two null paths as equal, so only a changed path rebinds
     * a row.
     */
    private static final DiffUtil.ItemCallback<CodesBrand> DIFF_CALLBACK = new DiffUtil.ItemCallback<CodesBrand>() {
        @Override
        public boolean areItemsTheSame(@NonNull CodesBrand oldItem, @NonNull CodesBrand newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CodesBrand oldItem, @NonNull CodesBrand newItem) {
            return Objects.equals(oldItem.getImagePath(), newItem.getImagePath());
        }
    };
    /**
     * Callers replace the logos through differ.submitList. The new list appears once the
     * background diff has been posted back.
     */
    public AsyncListDiffer<CodesBrand> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private Context context;
    private SelectionListener listener;

    public BrandsAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandViewHolder(ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * The adapter is declared with the raw holder type, so the holder is cast back. The cast holds
     * because onCreateViewHolder only ever creates BrandViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BrandViewHolder) holder).bind(differ.getCurrentList().get(position), context, listener);
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageItemBinding binding;

        public BrandViewHolder(@NonNull ImageItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * The choice counts the list itself: with 2 or more branches the sheet opens, and with
         * exactly one that branch is selected.
         */
        private static void onBrandClick(CodesBrand item, SelectionListener listener, CodeBranch branch, View v) {
            if (item.getCodeBranches().size() > 1) {
                listener.showBranches(item.getCodeBranches());
            } else {
                listener.onBranchSelected(branch);
            }
        }

        void bind(CodesBrand item, Context context, SelectionListener listener) {
            // Needs at least one branch; the click uses this row's first branch.
            CodeBranch branch = item.getCodeBranches().get(0);
            // The white_square placeholder fills the slot until Glide finishes loading the logo.
            Glide.with(context).load(item.getImagePath())
                    .placeholder(R.drawable.white_square)
                    .into(binding.image);
            // Only the image view takes taps, not the whole row root.
            binding.image.setOnClickListener(v -> onBrandClick(item, listener, branch, v));
        }
    }
}
