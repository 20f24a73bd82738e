/*
 * Shows filters as radio-button rows in a RecyclerView backed by an AsyncListDiffer that callers
 * fill through submitList. Each bind restores a row's checked state from its filter, and each
 * toggle writes the new state back into that filter and reports it to the FilterListener the
 * context supplies. A RadioGroup field shared by all holders remembers the row last selected, so
 * the next toggle can clear that row first.
 */
package app.filter;

import app.ui.binding.RadioOptionsBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.models.Filter;

public class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Radio group of the row last bound as selected or last toggled; shared by every holder of
     * this adapter.
     */
    private RadioGroup selectedGroup = null;
    private Context context;
    private FilterListener listener;
    public AsyncListDiffer differ;

    //region Constructors
    public FilterAdapter(Context ctx) {
        this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
        this.context = ctx;
        // The context must implement FilterListener, or this cast throws ClassCastException.
        this.listener = (FilterListener) ctx;
    }
    //endregion

    //region RecyclerView Adapter overrides
    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(
                RadioOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFilter((FilterViewHolder) holder, position);
    }
    //endregion

    public void bindFilter(FilterViewHolder holder, int index) {
        Filter filter = (Filter) this.differ.getCurrentList().get(index);
        holder.bind(filter, context);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {

        RadioOptionsBinding binding;

        public FilterViewHolder(RadioOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Clears the group remembered from an earlier toggle or bind before taking this row's
         * group, then mirrors the new checked state into the button, the filter's isSelected and
         * one listener callback.
         */
        private void onToggled(Filter filter, CompoundButton c_button, boolean isChecked) {
            if (selectedGroup != null) {
                selectedGroup.clearCheck();
            }
            selectedGroup = binding.radioGroup;
            if (!isChecked) {
                binding.radioButton.setChecked(false);
                filter.isSelected = false;
                listener.onFilterDeselected(filter);
            } else {
                binding.radioButton.setChecked(true);
                filter.isSelected = true;
                listener.onFilterSelected(filter);
            }
        }

        void bind(Filter filter, Context ctx) {
            binding.radioButton.setText(filter.name);
            // Detached before setChecked so restoring a recycled row's state does not run
            // onToggled.
            binding.radioButton.setOnCheckedChangeListener(null);
            if (filter.isSelected) {
                binding.radioButton.setChecked(true);
                // A selected filter makes this row the one cleared by the next toggle.
                selectedGroup = binding.radioGroup;
            } else {
                binding.radioButton.setChecked(false);
            }
            // Layout direction follows the API manager's language code: left-to-right for "ar",
            // right-to-left for any other.
            if (App.getApiManager().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
                binding.radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else {
                binding.radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            binding.radioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> onToggled(filter, compoundButton, isChecked));
        }
    }


    //region DiffCallback
    private final static DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback<Filter>() {
        @Override
        public boolean areItemsTheSame(@NonNull Filter oldItem, @NonNull Filter newItem) {
            // Items match by equals; contents match when id and isSelected agree, so a change to
            // the name alone does not redraw a row.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Filter oldItem, @NonNull Filter newItem) {
            return oldItem.id.equals(newItem.id) && (oldItem.isSelected == newItem.isSelected);
        }
    };
    //endregion
}
