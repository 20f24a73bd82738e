/*
 * Shows sort and filter chips, with shimmer placeholders while items load, and reports taps to a
 * HomeActionListener. Lists arrive through the public differ, whose current list feeds
 * getItemCount and onBindItem. The holder treats adapter position 0 specially: that chip gets
 * start and end icons and opens the filter sheet, while a tap on any other chip selects it.
 * Whether a chip is drawn as checked comes from the listener's selected sort at bind time, so a
 * change of selection shows only after rows are rebound.
 */
package app.list;

import app.ui.binding.ShimmerLoadingBinding;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.FilterViewHolder> {
    private final Context context;
    private final HomeActionListener listener;
    public AsyncListDiffer<FilterListData> differ = new AsyncListDiffer(this, DIFF_CALLBACK);


    public FilterListAdapter(Context context, HomeActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private static final DiffUtil.ItemCallback<FilterListData> DIFF_CALLBACK = new DiffUtil.ItemCallback<FilterListData>() {
        @Override
        public boolean areItemsTheSame(@NonNull FilterListData oldItem, @NonNull FilterListData newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull FilterListData oldItem, @NonNull FilterListData newItem) {
            // Once equals matches, only getValue decides whether a row is rebound; a new title
            // with the same value keeps the old text on screen.
            return oldItem.getValue().equals(newItem.getValue());
        }
    };


    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(ShimmerLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void onBindItem(FilterViewHolder holder, int position) {
        FilterListData item = differ.getCurrentList().get(position);
        // The listener is handed to the holder on each bind, so the holder keeps no reference of
        // its own.
        holder.bind(item, context, listener);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        onBindItem(holder, position);
    }


    public static class FilterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so bind can reach the title and shimmer views directly.
         */
        ShimmerLoadingBinding binding;

        public FilterViewHolder(ShimmerLoadingBinding loadingBinding) {
            super(loadingBinding.getRoot());
            this.binding = loadingBinding;
        }

        /**
         * Position 0 opens the filter sheet and every other position selects its item. A holder with
         * no adapter position reports -1 and falls into the select branch.
         */
        private void onItemClick(@NonNull HomeActionListener listener, FilterListData item, View view) {
            if (getBindingAdapterPosition() == 0) {
                listener.onFilterSheetClick();
            } else {
                listener.onFilterTapped(item);
            }
        }

        @SuppressLint("RestrictedApi")
        void bind(@NonNull final FilterListData item, Context context, HomeActionListener listener) {
            // Loader items show only the shimmer and get no text, styling or new click listener.
            if(item.isShowLoader()){
                binding.titleView.setVisibility(View.GONE);
                binding.shimmerView.setVisibility(View.VISIBLE);
                binding.shimmerView.startShimmer();

            }else{
                // Stopping the shimmer before hiding it ends the animation for a holder recycled
                // from a loader row.
                binding.shimmerView.stopShimmer();
                binding.titleView.setVisibility(View.VISIBLE);
                binding.shimmerView.setVisibility(View.GONE);

                // The position is read at bind time. Position 0 gets the renew icon at the start
                // and the close icon at the end, with 20 pixels of padding between icon and text.
                if (getBindingAdapterPosition() == 0) {
                    binding.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_renew, null),
                            null,
                            ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_close_round, null),
                            null
                    );
                    binding.titleView.setCompoundDrawablePadding(20);
                } else {
                    // Clearing all four drawables stops a holder that was once at position 0 from
                    // keeping its icons when it is rebound at another position.
                    binding.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                }

                // A chip counts as checked when its value equals listener.getSelectedSort(). The
                // unchecked branch clears the tint so a recycled checked chip loses its green.
                if (listener.getSelectedSort().equals(item.getValue())) {
                    binding.titleView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.filter_checked_ic, null));
                    binding.titleView.setBackgroundTintList(androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, R.color.green));
                    binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
                    binding.titleView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.filter_unchecked_ic, null));
                    binding.titleView.setBackgroundTintList(null);
                }
                binding.titleView.setText(item.getTitle());
                // onItemClick reads the position again at tap time, so a chip that has moved to
                // position 0 since binding opens the sheet.
                binding.titleView.setOnClickListener(view -> onItemClick(listener, item, view));
            }

        }

    }
}
