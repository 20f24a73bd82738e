/*
 * Shows a list of suggestion strings through an AsyncListDiffer. A tap passes the tapped string to
 * the host Context, which must implement SuggestionListener.
 */
package com.lorrovia.androidapp.ui.home.search;

import app.ui.binding.LinearItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {
    private Context context;
    private SuggestionListener listener;

    public interface SuggestionListener {
        void onSuggestionSelected(String item);
    }

    private static final DiffUtil.ItemCallback<String> DIFF_CALLBACK = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            // Strings are compared by value for both checks, so two identical strings in a list
            // count as the same item to the diff.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Public so the host can submit new suggestion lists; every read in this adapter goes through
     * its current list.
     */
    public AsyncListDiffer<String> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        LinearItemBinding binding;

        public SuggestionViewHolder(@NonNull LinearItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(String item, Context context) {
            binding.titleView.setText(item);
        }
    }

    public SuggestionAdapter(Context context) {
        this.context = context;
        // A Context without SuggestionListener throws ClassCastException here.
        listener = (SuggestionListener) context;
    }

    /**
     * The view argument is ignored; only the captured string goes to the listener.
     */
    private void onItemClick(String item, View view) {
        listener.onSuggestionSelected(item);
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearItemBinding binding = LinearItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SuggestionViewHolder(binding);
    }

    /**
     * The click handler is set here in the adapter rather than in the holder, capturing this
     * position's string, so each rebind replaces it with the current suggestion.
     */
    public void bindItem(SuggestionViewHolder holder, int position) {
        String item = differ.getCurrentList().get(position);
        holder.bind(item, context);
        holder.binding.getRoot().setOnClickListener(v -> onItemClick(item, v));
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // Counts come from the differ's current list, so they change only after a submitted list
        // has been applied.
        return differ.getCurrentList().size();
    }
}
