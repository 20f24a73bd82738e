/*
 * Shows one card per CodeRestaurant, taking its name, cuisine, rating and distance from the
 * restaurant's first CodeBranch and its cost, image and discount from the restaurant itself.
 * Callers replace the rows through the public differ, and getItemCount and onBindViewHolder both
 * read its current list. The constructor casts the context to a SelectionListener and hands it to
 * every bound card, so a tap reaches the hosting screen either with all branches or with the one
 * branch.
 */
package adapters;

import app.restaurant.ui2.SelectionListener;
import app.ui.binding.FlowCardBinding;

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
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;

import java.util.Objects;

/**
 * Vertical list of code restaurants (favourite codes). Rows live in the AsyncListDiffer; taps go to
 * the SelectionListener taken from the context, which opens the branch sheet or the only branch.
 */
public class BranchesAdapter extends RecyclerView.Adapter<BranchesAdapter.BranchViewHolder> {

    /**
     * Rows match when their ids are equal, and Objects.equals makes two null ids match too.
     * Contents are compared by reference, so a new list of fresh objects rebinds every matching
     * row even when no field changed.
     */
    private static final DiffUtil.ItemCallback<CodeRestaurant> DIFF_CALLBACK = new DiffUtil.ItemCallback<CodeRestaurant>() {
        @Override
        public boolean areItemsTheSame(@NonNull CodeRestaurant oldItem, @NonNull CodeRestaurant newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CodeRestaurant oldItem, @NonNull CodeRestaurant newItem) {
            return oldItem == newItem;
        }
    };

    /**
     * AsyncListDiffer computes the diff off the main thread and swaps getCurrentList only when it
     * posts the result, so reads straight after submitList may still see the old rows.
     */
    public AsyncListDiffer<CodeRestaurant> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;
    private final SelectionListener listener;

    public BranchesAdapter(Context context) {
        this.context = context;
        // The context must implement SelectionListener, or this cast throws ClassCastException.
        this.listener = (SelectionListener) context;
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated unattached because RecyclerView adds the item view to the parent
        // itself.
        return new BranchViewHolder(FlowCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BranchViewHolder holder, int position) {
        // The listener and context are passed on each bind because the click lambda must capture
        // the item now at this position, not the one the recycled holder showed before.
        holder.bind(differ.getCurrentList().get(position), context, listener);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    static class BranchViewHolder extends RecyclerView.ViewHolder {
        FlowCardBinding binding;

        BranchViewHolder(@NonNull FlowCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The choice uses getBranchCount, not the list size. A count of 3 opens the sheet with the
         * whole list, and a count of 1 selects the first branch directly.
         */
        private static void onRestaurantClick(CodeRestaurant item, SelectionListener listener, CodeBranch branch, View v) {
            if (item.getBranchCount() > 1) {
                listener.showBranches(item.getCodeBranches());
            } else {
                listener.onBranchSelected(branch);
            }
        }

        void bind(CodeRestaurant item, Context context, SelectionListener listener) {
            // Needs at least one branch; the card shows the first one.
            CodeBranch branch = item.getCodeBranches().get(0);
            binding.ratingText.setText(branch.getRestName());
            binding.priceText.setText(branch.getRestCuisine());
            // The rating must parse as a number: "4.2" is shown, while "0" or "0.0" hides the
            // view.
            if (Double.parseDouble(branch.getRating()) > 0) {
                binding.countText.setText(branch.getRating());
                binding.countText.setVisibility(View.VISIBLE);
            } else {
                binding.countText.setVisibility(View.GONE);
            }
            // Only the exact text "0" hides the distance, so a value such as "0.0 km" is still
            // shown.
            if (!branch.getRestDistance().equalsIgnoreCase("0")) {
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dateText.setText(branch.getRestDistance());
            } else {
                binding.dateText.setVisibility(View.GONE);
            }
            // An average cost of 150 is shown as "150 AED for two".
            binding.titleText.setText(item.getAvgCost() + " AED for two");

            Glide.with(context).load(item.getImagePath())
                    .placeholder(R.drawable.placeholder_banner)
                    .into(binding.image);

            // A discountShow of 0 hides both the badge container and its text, and any other value
            // shows the item's discount text.
            if (item.getDiscountShow() == 0) {
                binding.container.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
            } else {
                binding.container.setVisibility(View.VISIBLE);
                binding.statusText.setText(item.getDiscountText());
                binding.statusText.setVisibility(View.VISIBLE);
            }
            // The click listener is replaced on every bind, so a recycled row never keeps the
            // previous item's target.
            binding.getRoot().setOnClickListener(v -> onRestaurantClick(item, listener, branch, v));
        }
    }
}
