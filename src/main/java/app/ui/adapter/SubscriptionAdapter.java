/*
 * Shows a list of strings, one per row, in the single-line platform text layout. setDescription
 * submits the list to the contents differ, and binding reads each line from its current list. The
 * bulleted flag is fixed at construction and only changes how each line's text is built.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One line of text per row: a membership's description lines or a coupon's terms. The lines live
 * in the AsyncListDiffer contents. With bulleted set, each line is shown as a bullet point (terms).
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.LineViewHolder> {

    /**
     * Lines are compared by equals. A repeated line is treated as the same row, and a line with
     * the same text is never rebound.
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

    public AsyncListDiffer<String> contents = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private final boolean bulleted;

    public SubscriptionAdapter(boolean bulleted) {
        this.bulleted = bulleted;
    }

    /** Replaces the shown lines. */
    public void setDescription(List<String> description) {
        // The diff runs off the main thread, so rows update once it finishes. Submitting null
        // empties the list.
        contents.submitList(description);
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new LineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        String line = contents.getCurrentList().get(position);
        // With bulleted set, the line "Valid once" is shown as "• Valid once". Without it, the
        // text is shown as given.
        holder.text.setText(bulleted ? "\u2022 " + line : line);
    }

    @Override
    public int getItemCount() {
        return contents.getCurrentList().size();
    }

    static class LineViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        LineViewHolder(@NonNull View itemView) {
            super(itemView);
            // android.R.id.text1 is the single TextView inside simple_list_item_1.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
