/*
 * Shows filters as checkbox rows in a RecyclerView, each checked independently of the others. Rows
 * come from an AsyncListDiffer list; binding restores a box from the filter's isSelected, and a
 * check or uncheck writes the state back into that filter and reports it to the FilterListener
 * that the context supplies.
 */
package app.filter;

import app.ui.binding.CheckBoxItemBinding;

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

public class SingleFilterAdapter extends RecyclerView.Adapter {

    private RadioGroup selectedGroup = null;
    private Context context;
    private FilterListener listener;
    public AsyncListDiffer differ;

    //region Constructors
    public SingleFilterAdapter(Context context) {
        this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
        this.context = context;
        // The context must implement FilterListener, or this cast throws ClassCastException.
        this.listener = (FilterListener) context;
    }
    //endregion

    //region RecyclerView adapter overrides
    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleFilterViewHolder(
                CheckBoxItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFilter((SingleFilterViewHolder) holder, position);
    }
    //endregion

    public void bindFilter(SingleFilterViewHolder holder, int index) {
        Filter filter = (Filter) differ.getCurrentList().get(index);
        holder.bind(filter, context);
    }

    class SingleFilterViewHolder extends RecyclerView.ViewHolder {
        CheckBoxItemBinding binding;

        public SingleFilterViewHolder(CheckBoxItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Filter filter, Context ctx) {
            binding.checkBox.setText(filter.name);
            // Cleared first so setChecked on a recycled row does not report a change the user did
            // not make.
            binding.checkBox.setOnCheckedChangeListener(null);
            binding.checkBox.setChecked(filter.isSelected);
            // Layout direction follows the API manager's language code: left-to-right for "ar",
            // right-to-left for any other.
            if (App.getApiManager().getLanguage().getLanguage().equalsIgnoreCase("ar")) {
                binding.checkBox.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else {
                binding.checkBox.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton c_button, boolean isChecked) {
                    // No other row is cleared here, so any number of filters can be selected at
                    // once.
                    if (isChecked) {
                        filter.isSelected = true;
                        listener.onFilterSelected(filter);
                    } else {
                        filter.isSelected = false;
                        listener.onFilterDeselected(filter);
                    }
                }
            });
        }
    }

    //region DiffCallback
    private final static DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback<Filter>() {
        @Override
        public boolean areItemsTheSame(@NonNull Filter oldItem, @NonNull Filter newItem) {
            // Contents compare only id and isSelected, so a name change alone leaves a row as
            // drawn.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Filter oldItem, @NonNull Filter newItem) {
            return oldItem.id.equals(newItem.id) && (oldItem.isSelected == newItem.isSelected);
        }
    };
    //endregion
}
