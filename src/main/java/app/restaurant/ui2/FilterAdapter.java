/*
 * Row of sort options, each bound with the shared SelectionListener. Binding colours the option
 * whose value equals getSelectedSort and wires a tap to onFilterTapped. Rows come from the public
 * differ, which SortHeaderViewHolder creates once and fills on every bind of the sort header. The
 * listener is both the source of the current selection and the receiver of taps.
 */
package app.restaurant.ui2;

import app.ui.binding.ShimmerLoadingBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;

/**
 * Horizontal row of sort options. A tap passes the option to onFilterTapped.
 */
public class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Rows are paired by equals and count as unchanged when getValue matches. An option whose
     * title changes but whose value stays the same is therefore not rebound.
     */
    private static final DiffUtil.ItemCallback<FilterListData> DIFF_CALLBACK = new DiffUtil.ItemCallback<FilterListData>() {
        public boolean hasSameValue(FilterListData oldItem, FilterListData newItem) {
            return oldItem.getValue().equals(newItem.getValue());
        }
        @Override
        public boolean areContentsTheSame(FilterListData oldItem, FilterListData newItem) {
            return hasSameValue(oldItem, newItem);
        }
        @Override
        public boolean areItemsTheSame(FilterListData oldItem, FilterListData newItem) {
            return equalsItem(oldItem, newItem);
        }
        public boolean equalsItem(FilterListData oldItem, FilterListData newItem) {
            return oldItem.equals(newItem);
        }
        public Object changePayload(FilterListData oldItem, FilterListData newItem) {
            // The inherited payload is null, so changed options are rebound in full.
            return super.getChangePayload(oldItem, newItem);
        }
        @Override
        public Object getChangePayload(FilterListData oldItem, FilterListData newItem) {
            return changePayload(oldItem, newItem);
        }
    };

    private Context         context;
    private SelectionListener listener;

    public FilterAdapter(Context context, SelectionListener plateListener)
    {
        this.context = context;
        this.listener = plateListener;
    }

    /**
     * Filled by SortHeaderViewHolder through submitList; getItemCount and bindItem read its
     * current list.
     */
    public AsyncListDiffer<FilterListData> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    public void bindItem(@NonNull FilterViewHolder holder, int position) {
        var item = differ.getCurrentList().get(position);
        // The listener is handed to bind instead of being stored on the holder, so every bind uses
        // this adapter's listener.
        holder.bind(item,context,listener);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return new FilterViewHolder(ShimmerLoadingBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((FilterViewHolder)holder,position);
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        ShimmerLoadingBinding binding;
        public FilterViewHolder(@NonNull ShimmerLoadingBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        private static void onFilterClick(SelectionListener listener, FilterListData item, View v)
        {
            // Only the listener is informed. The highlight moves only when rows are bound again
            // with the new getSelectedSort value.
            listener.onFilterTapped(item);
        }
        void bind(FilterListData item, Context context, SelectionListener listener)
        {
            // Highlight the currently selected sort option
            if(listener.getSelectedSort().equals(item.getValue())) {
                // Both branches set a colour because a recycled holder would otherwise keep the
                // previous row's colour. getSelectedSort() must not return null, since equals is called
                // on it.
                binding.titleView.setTextColor(ContextCompat.getColor(context,R.color.red_dark));
            }
            else
            {
                // Colour for options other than the current sort.
                binding.titleView.setTextColor(ContextCompat.getColor(context,R.color.redDark));
            }
            binding.titleView.setText(item.getTitle());
            // Replaced on every bind so a recycled holder reports its current option.
            binding.titleView.setOnClickListener(v -> onFilterClick(listener, item, v));
        }
    }
}
