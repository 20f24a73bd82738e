/*
 * Lists plain names, one per row, in a single-line platform text layout, with the strings held in
 * the public contents differ. A tap passes the row's name to the adapter's context when that
 * context implements ItemSelectListener, and does nothing otherwise.
 */
package app.restaurant.ui;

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
 * Rows of menu category names in ChildItemsBottomSheet. A tapped name goes to the screen the sheet
 * was opened from, when that screen is an ItemSelectListener.
 */
public class ChildItemsAdapter extends RecyclerView.Adapter<ChildItemsAdapter.NameViewHolder> {

    /**
     * Plain strings are compared by equals for both identity and contents, so two equal names
     * count as the same row, and an unchanged name is never rebound.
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
    private final Context context;

    public ChildItemsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public NameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform simple_list_item_1 layout holds a single TextView with id
        // android.R.id.text1, which NameViewHolder looks up once.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NameViewHolder holder, int position) {
        String name = contents.getCurrentList().get(position);
        holder.name.setText(name);
        // The lambda captures the name bound at this moment, so a recycled holder's old name is
        // never reported.
        holder.itemView.setOnClickListener(v -> onNameClicked(name));
    }

    private void onNameClicked(String name) {
        // The instanceof check turns a tap into a no-op when the context cannot receive the
        // selection, instead of throwing a ClassCastException.
        if (context instanceof ItemSelectListener) {
            ((ItemSelectListener) context).onSelectionMade(name);
        }
    }

    @Override
    public int getItemCount() {
        return contents.getCurrentList().size();
    }

    static class NameViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        NameViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
