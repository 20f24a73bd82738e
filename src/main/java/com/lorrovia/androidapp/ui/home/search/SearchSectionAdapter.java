/*
 * Drives the top-level search results, holding SearchData entries in a plain list that the add and
 * clear methods change with matching notify calls. Each entry's getType picks its row. Type 1 gets
 * a SearchFeaturedViewHolder, and types 2 to 4 get a horizontal section with its own nested
 * SearchHorizontalAdapter. Any other type maps to 0, which gets a section holder that
 * onBindViewHolder leaves unbound. The same Context is cast to SectionListener here and to
 * HorizontalListener by each nested adapter, so it must implement both.
 */
package com.lorrovia.androidapp.ui.home.search;

import app.ui.binding.ItemSearchSectionBinding;
import app.ui.binding.DetailBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.restsearch.SearchData;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchSectionAdapter extends RecyclerView.Adapter {
    public interface SectionListener {
        void onRestaurantImageClick(SearchData item, ShapeableImageView imageView);

        boolean isUnavailable(SearchData item);
    }

    /**
     * This raw list only ever receives SearchData through the add methods, which is what the casts
     * below rely on.
     */
    private final List items = new ArrayList();
    private final SectionListener listener;
    private final Context context;

    public SearchSectionAdapter(Context context) {
        this.context = context;
        listener = (SectionListener) context;
    }

    /**
     * The index must be between 0 and the current size, or add throws IndexOutOfBoundsException
     * before any notify is sent.
     */
    public void addItemAt(int i, SearchData item) {
        items.add(i, item);
        notifyItemInserted(i);
    }

    public void addItem(SearchData item) {
        items.add(item);
        // After the append, the new item sits at size minus 1. For example, with 3 items the
        // insert is reported at index 3.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * The parameter hides the field, so the loop reads the argument while addItem appends to the
     * field. Each item sends its own insert notification.
     */
    public void addAll(List<SearchData> items) {
        for (SearchData item : items) {
            addItem(item);
        }
    }

    public void clearItems() {
        // The size is read before clear, since afterwards it is 0. For example, 4 items are
        // reported removed from 0 through 3.
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The list must hold a SearchData at this position; only types 1 to 4 keep their value.
        int type = ((SearchData) items.get(position)).getType();
        if (type == 1) {
            return 1;
        }
        if (type == 2) {
            return 2;
        }
        if (type == 3) {
            return 3;
        }
        if (type == 4) {
            return 4;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        SearchData item = (SearchData) items.get(position);
        // Must agree with getItemViewType and onCreateViewHolder. For view type 0, neither branch
        // runs, so nothing is bound.
        if (viewType == 1) {
            ((SearchFeaturedViewHolder) holder).bind(item, context, listener);
        } else if (viewType == 2 || viewType == 3 || viewType == 4) {
            ((HorizontalSectionViewHolder) holder).bindSection(item, context, listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new SearchFeaturedViewHolder(DetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        // Every view type other than 1 gets a section holder, including 0.
        return new HorizontalSectionViewHolder(ItemSearchSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class HorizontalSectionViewHolder extends RecyclerView.ViewHolder {
        SearchHorizontalAdapter adapter;
        ItemSearchSectionBinding binding;

        public HorizontalSectionViewHolder(@NonNull ItemSearchSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Each bind builds a fresh SearchHorizontalAdapter and layout manager, replacing whatever
         * a recycled holder showed before.
         */
        void bindSection(SearchData item, Context context, SectionListener listener) {
            List<SearchData> list;
            // For example, a list of 8 keeps only its first 5. Copying into a new ArrayList keeps
            // the trailing entry added below out of the item's own list, which a subList view
            // would write through to.
            if (item.getHorizontalList().size() > 5) {
                list = new ArrayList<>(item.getHorizontalList().subList(0, 5));
            } else {
                list = new ArrayList<>(item.getHorizontalList());
            }
            // Empty trailing entry backs the "see all" card
            list.add(new SearchData());
            // The entry's type becomes the nested adapter's source, so see-all reports 2, 3 or 4.
            adapter = new SearchHorizontalAdapter(context, item.getType());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Nested scrolling is turned off on the inner horizontal list.
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setAdapter(adapter);
            adapter.differ.submitList(list);
        }
    }
}
