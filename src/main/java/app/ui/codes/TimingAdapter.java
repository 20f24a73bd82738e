/*
 * Shows one row per RestaurantTiming: the day name in label1, the first open–close pair in label2
 * and, when a second opening time exists, the second pair in label3. Lists arrive through the
 * public AsyncListDiffer, as RestaurantTimingSheet does after parsing.
 */
package app.ui.codes;

import app.ui.binding.GuidelineTextBinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.RestaurantTiming;

import java.util.Objects;

public class TimingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AsyncListDiffer<RestaurantTiming> differ;

    /**
     * Both checks use RestaurantTiming.equals, so a row is kept only when equals holds for the old
     * and the new object.
     */
    private static final DiffUtil.ItemCallback<RestaurantTiming> diffCallback =
    new DiffUtil.ItemCallback<RestaurantTiming>() {

        @Override
        public boolean areItemsTheSame(RestaurantTiming oldItem, RestaurantTiming newItem) {
            return isSameTiming(oldItem, newItem);
        }

        public boolean isSameTiming(RestaurantTiming oldData, RestaurantTiming newData) {
            return oldData.equals(newData);
        }

        public boolean areContentsTheSame(RestaurantTiming oldData, RestaurantTiming newData) {
            return hasSameContents(oldData, newData);
        }

        public boolean hasSameContents(RestaurantTiming oldData, RestaurantTiming newData) {
            return Objects.equals(oldData, newData);
        }


        @Nullable
        @Override
        public Object getChangePayload(RestaurantTiming oldItem, RestaurantTiming newItem) {
            // The default null payload means a changed row is rebound in full.
            return super.getChangePayload(oldItem, newItem);
        }
    };

    public TimingAdapter() {
        // Created first so submitList calls have a target; counting and binding read its current
        // list.
        differ = new AsyncListDiffer<>(this, diffCallback);
    }

    public void bindTiming(TimingViewHolder holder, int position) {
        RestaurantTiming data = differ.getCurrentList().get(position);
        holder.bind(data);
    }

    @NonNull
    @Override
    public TimingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        GuidelineTextBinding binding = GuidelineTextBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
        );
        return new TimingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only makes TimingViewHolder, so the cast holds.
        bindTiming((TimingViewHolder) holder, position);

    }

    static class TimingViewHolder extends RecyclerView.ViewHolder {

        GuidelineTextBinding binding;

        public TimingViewHolder(GuidelineTextBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        void bind(RestaurantTiming timing) {
            // Capitalizes the first letter and lowercases the rest: "MONDAY" and "monday" both
            // become "Monday". An empty dayName throws StringIndexOutOfBoundsException.
            String day =
            timing.dayName.substring(0, 1).toUpperCase() + timing.dayName.substring(1).toLowerCase();
            binding.label1.setText(day);

            // Null lists leave both labels untouched; parseTimings never produces them.
            if (timing.openTime != null && timing.closeTime != null) {

                // Two slots are shown when a non-empty second opening time exists: open
                // ["09:00","18:00"] with close ["14:00","23:00"] gives ": 09:00 - 14:00" and "
                // 18:00 - 23:00". closeTime then needs two entries, or get(1) throws.
                if(timing.openTime.size() > 1 && !TextUtils.isEmpty(timing.openTime.get(1))){
                    binding.label2.setText(": " + timing.openTime.get(0) + " - " + timing.closeTime.get(0) );
                    binding.label3.setVisibility(View.VISIBLE);
                    binding.label3.setText( "  " + timing.openTime.get(1) + " - " + timing.closeTime.get(1));
                } else {
                    // Both lists need at least one entry to show a time. An empty "open" or
                    // "close" array from parsing leaves label2 blank.
                    binding.label2.setText(
                    timing.openTime.isEmpty() || timing.closeTime.isEmpty() ? "" :
                    timing.openTime.get(0) + " - " + timing.closeTime.get(0) );
                    // Hidden so that a recycled holder does not keep a second slot from its
                    // earlier row.
                    binding.label3.setVisibility(View.GONE);
                }
            }
        }
    }

}
