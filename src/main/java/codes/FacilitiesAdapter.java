/*
 * Shows a list of facility strings in RecyclerView rows built from the platform's single-text
 * layout. The host submits lists to the public differ, which diffs them off the main thread and
 * then notifies this adapter. Binding reads the differ's current list by position. Both diff
 * checks compare whole strings, so a renamed facility counts as one removal plus one insertion
 * rather than a change.
 */
package codes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list of a code restaurant's facilities, one name per row, trimmed of the spaces left by
 * splitting the comma-separated text. The names live in the AsyncListDiffer.
 */
public class FacilitiesAdapter extends RecyclerView.Adapter<FacilitiesAdapter.FacilityViewHolder> {

    /**
     * Identity and contents are both plain string equality. areContentsTheSame is only asked about
     * pairs already judged the same, so for those pairs it returns true.
     */
    private static final DiffUtil.ItemCallback<String> DIFF_CALLBACK = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    };

    public AsyncListDiffer<String> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final Context context;

    public FacilitiesAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FacilityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new FacilityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FacilityViewHolder holder, int position) {
        // Trimming happens here, not in the submitted list. So " Wifi" and "Wifi" differ for the
        // diff yet show the same text.
        holder.name.setText(differ.getCurrentList().get(position).trim());
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    static class FacilityViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        FacilityViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
