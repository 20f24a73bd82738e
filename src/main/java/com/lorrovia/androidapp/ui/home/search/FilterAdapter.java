/*
 * Renders a row of filter chips from FilterListData held in an AsyncListDiffer, so callers change
 * the list through differ.submitList. Each row is either a shimmer placeholder, while its item
 * reports showLoader, or a chip. The chip at binding position 0 gets check and add drawables, and
 * clicking it calls onAllSelected; any other chip reports itself through onSortChipSelected. On
 * every bind the host's getSelectedSort value is compared with the item's value to pick the active
 * or normal chip style. The Context passed in must also implement FilterListener.
 */
package com.lorrovia.androidapp.ui.home.search;

import app.ui.binding.ShimmerLoadingBinding;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    private final Context context;
    private final FilterListener listener;

    public interface FilterListener {
        void onSortChipSelected(FilterListData item);

        String getSelectedSort();

        void onAllSelected();
    }

    private static final DiffUtil.ItemCallback<FilterListData> DIFF_CALLBACK = new DiffUtil.ItemCallback<FilterListData>() {
        @Override
        public boolean areItemsTheSame(@NonNull FilterListData oldItem, @NonNull FilterListData newItem) {
            // Identity rests on FilterListData.equals, so the diff only treats two entries as the
            // same chip when that method says so.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull FilterListData oldItem, @NonNull FilterListData newItem) {
            // The old item's value must not be null, since equals is called on it.
            return oldItem.getValue().equals(newItem.getValue());
        }
    };

    /**
     * Public so the host can submit new chip lists. getItemCount and bindItem both read its
     * current list.
     */
    public AsyncListDiffer<FilterListData> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    public FilterAdapter(Context context) {
        this.context = context;
        // A Context that does not implement FilterListener fails here with ClassCastException,
        // when the adapter is built rather than on first click.
        listener = (FilterListener) context;
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        ShimmerLoadingBinding binding;

        public FilterViewHolder(@NonNull ShimmerLoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The position is read at click time, not bind time, so whichever row is first when tapped
         * acts as "all". A holder whose position is NO_POSITION (-1) falls to the sort branch.
         */
        private void onFilterClick(FilterListener listener, FilterListData item, View view) {
            if (getBindingAdapterPosition() == 0) {
                listener.onAllSelected();
            } else {
                listener.onSortChipSelected(item);
            }
        }

        void bind(FilterListData item, Context context, FilterListener listener) {
            // Returning early leaves a loader row with no new title, drawables or click handler
            // from this call.
            if (item.isShowLoader()) {
                binding.titleView.setVisibility(View.GONE);
                binding.shimmerView.setVisibility(View.VISIBLE);
                binding.shimmerView.startShimmer();
                return;
            }
            // A recycled holder may still be running the shimmer from an earlier loader item, so
            // it is stopped before the chip is shown.
            binding.shimmerView.stopShimmer();
            binding.titleView.setVisibility(View.VISIBLE);
            binding.shimmerView.setVisibility(View.GONE);
            if (getBindingAdapterPosition() == 0) {
                // Only the first chip gets a check icon at the start and an add icon at the end.
                // Other rows clear all four drawables so recycled holders do not keep them.
                binding.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_check, null), null, ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_add_black_24dp, null), null);
                // setCompoundDrawablePadding takes pixels, so 20 is raw pixels, not dp.
                binding.titleView.setCompoundDrawablePadding(20);
            } else {
                binding.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
            // getSelectedSort must not return null, since equals is called on it here.
            Log.d("Filter Text", listener.getSelectedSort());
            // The chip whose value equals getSelectedSort is drawn as the active one. A null item value
            // never matches.
            if (listener.getSelectedSort().equals(item.getValue())) {
                binding.titleView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.chip_background_active, null));
                binding.titleView.setBackgroundTintList(AppCompatResources.getColorStateList(context, R.color.sh_button_chip_second_stroke_color));
                binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.material_teal));
            } else {
                binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
                binding.titleView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.chip_background, null));
                // The active tint is cleared so a recycled holder that was once active does not
                // keep it.
                binding.titleView.setBackgroundTintList(null);
            }
            binding.titleView.setText(item.getTitle());
            // The lambda captures this bind's item and listener, so each rebind replaces the
            // previous handler.
            binding.titleView.setOnClickListener(v -> onFilterClick(listener, item, v));
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the view to the parent itself.
        ShimmerLoadingBinding binding = ShimmerLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilterViewHolder(binding);
    }

    /**
     * The position must be within the differ's current list, or get throws
     * IndexOutOfBoundsException.
     */
    public void bindItem(FilterViewHolder holder, int position) {
        FilterListData item = differ.getCurrentList().get(position);
        holder.bind(item, context, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
