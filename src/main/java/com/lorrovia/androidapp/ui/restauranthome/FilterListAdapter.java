/*
 * Renders the sort options of the filter sheet as a list of radio buttons, one row per
 * FilterListData, with an AsyncListDiffer holding the current list. A row is checked when its
 * value equals the listener's getSelectedSort(), and checking a row reports it through
 * onFilterSelected. All holders share the adapter's selectedGroup field, which records the
 * RadioGroup of the row last checked so that checking another row can clear it first.
 */
package com.lorrovia.androidapp.ui.restauranthome;

import app.ui.binding.RadioOptionsBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;

public class FilterListAdapter extends RecyclerView.Adapter {

    private Context context;
    private FilterSheetFragment.FilterSheetListener listener;
    /**
     * RadioGroup of the most recently checked row, shared by every holder because FilterViewHolder
     * is an inner class; null until a row is bound as selected or tapped.
     */
    private RadioGroup selectedGroup = null;

    private static final DiffUtil.ItemCallback<FilterListData> DIFF_CALLBACK = new DiffUtil.ItemCallback<FilterListData>() {
        @Override
        public boolean areContentsTheSame(@NonNull FilterListData oldItem, @NonNull FilterListData newItem) {
            // Compares the options by getValue() only, so a changed title with the same value
            // counts as unchanged content.
            return oldItem.getValue().equals(newItem.getValue());
        }

        @Override
        public boolean areItemsTheSame(@NonNull FilterListData oldItem, @NonNull FilterListData newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public Object getChangePayload(@NonNull FilterListData oldItem, @NonNull FilterListData newItem) {
            return super.getChangePayload(oldItem, newItem);
        }
    };
    /**
     * Callers replace the rows by calling submitList on this differ; getItemCount and bindItem
     * read its current list.
     */
    public AsyncListDiffer<FilterListData> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    public FilterListAdapter(Context context, FilterSheetFragment.FilterSheetListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void bindItem(FilterViewHolder holder, int position) {
        holder.bind(differ.getCurrentList().get(position), context, listener);
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RadioOptionsBinding binding = RadioOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilterViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((FilterViewHolder) holder, position);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        RadioOptionsBinding binding;

        public FilterViewHolder(RadioOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(FilterListData data, Context context, FilterSheetFragment.FilterSheetListener listener) {

            // Detaches the listener left by an earlier binding of this recycled holder, so the
            // setChecked calls below don't report a selection.
            binding.radioButton.setOnCheckedChangeListener(null);
            if (listener.getSelectedSort().equals(data.getValue())) {
                binding.radioButton.setChecked(true);
                selectedGroup = binding.radioGroup;
            } else {
                binding.radioButton.setChecked(false);
            }

            binding.radioButton.setText(data.getTitle());

            // Language code "ar" gives the button left-to-right layout; any other language gives
            // right-to-left.
            if (App.getApiManager().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
                binding.radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else {
                binding.radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }

            binding.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Runs for check and uncheck alike: it unchecks the previously recorded row's
                // group and records this row's group, while only a check calls onFilterSelected.
                if (selectedGroup != null) selectedGroup.clearCheck();

                selectedGroup = binding.radioGroup;

                if (isChecked) {
                    listener.onFilterSelected(data);
                }
            });

        }
    }
}
