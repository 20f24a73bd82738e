/*
 * Shows one horizontal strip of restaurant cards for a section that SearchSectionAdapter builds,
 * and receives its list through differ.submitList. Every entry except the last is drawn as a
 * restaurant card. The last entry is the see-all card, which is shown only when the list has more
 * than five entries. The Context must also implement HorizontalListener. A card tap reports its
 * SearchData, and a see-all tap reports the source number given to the constructor. Each holder
 * keeps a reference to the differ so it can compare its position with the current list size while
 * binding.
 */
package com.lorrovia.androidapp.ui.home.search;

import app.ui.binding.CardItemBinding4;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restsearch.SearchData;

public class SearchHorizontalAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final HorizontalListener listener;
    /**
     * This is the section type given at construction. It is passed back unchanged through onSeeAll
     * so the host knows which section was tapped.
     */
    private final int type;

    public interface HorizontalListener {
        void onSeeAll(int source);

        void onRestaurantClick(SearchData item);
    }

    private static final DiffUtil.ItemCallback<SearchData> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchData>() {
        @Override
        public boolean areItemsTheSame(@NonNull SearchData oldItem, @NonNull SearchData newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull SearchData oldItem, @NonNull SearchData newItem) {
            // The old item's id must not be null, since equals is called on it.
            return oldItem.getId().equals(newItem.getId());
        }
    };

    public AsyncListDiffer<SearchData> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    public SearchHorizontalAdapter(Context context, int source) {
        this.context = context;
        type = source;
        // A Context that does not implement HorizontalListener throws ClassCastException here.
        listener = (HorizontalListener) context;
    }

    public static class SearchCardViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding4 binding;
        /**
         * Holds the outer adapter's differ, so bind sees the list size at the time it runs rather
         * than when the holder was created.
         */
        AsyncListDiffer<SearchData> adapter;

        public SearchCardViewHolder(@NonNull CardItemBinding4 binding, AsyncListDiffer<SearchData> adapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = adapter;
        }

        private static void onSeeAllClick(HorizontalListener listener, int source, View view) {
            listener.onSeeAll(source);
        }

        private static void onRestaurantClick(HorizontalListener listener, SearchData item, View view) {
            listener.onRestaurantClick(item);
        }

        void bind(SearchData item, Context context, int source, HorizontalListener listener) {
            // The last entry is the "see all" card
            if (getAbsoluteAdapterPosition() == adapter.getCurrentList().size() - 1) {
                // With the section adapter capping entries at five plus one trailing entry, a
                // source list of 8 gives size 6, so see-all shows. A source list of 3 gives size
                // 4, so both layouts are removed.
                if (adapter.getCurrentList().size() > 5) {
                    // INVISIBLE rather than GONE keeps the top layout's space, so the see-all card
                    // keeps its footprint.
                    binding.topLayout.setVisibility(View.INVISIBLE);
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.topLayout.setVisibility(View.GONE);
                    binding.bottomLayout.setVisibility(View.GONE);
                }
                binding.getRoot().setOnClickListener(v -> onSeeAllClick(listener, source, v));
            } else {
                // Both layouts are reset because a holder recycled from the see-all slot would
                // otherwise keep its hidden top and visible bottom.
                binding.topLayout.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.INVISIBLE);
                binding.dateText.setText(item.getRestName());
                binding.titleText.setText(item.getCuisines());
                RequestBuilder<Drawable> transform = Glide.with(context)
                        .load(item.getImage())
                        .placeholder(R.drawable.restaurant_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        ;

                transform.into(binding.shapeImageView);
                // A positive offer is shown through offer_list; zero hides it. The value must be
                // numeric or parseDouble throws.
                if (Double.parseDouble(item.getRestOffer()) > 0) {
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.subtitleText.setText(context.getResources().getString(R.string.offer_list, item.getRestOffer()));
                } else {
                    binding.subtitleText.setVisibility(View.GONE);
                }
                // Setting the listener again on every bind replaces any see-all handler left from
                // an earlier use of this holder.
                binding.getRoot().setOnClickListener(v -> onRestaurantClick(listener, item, v));
            }
        }
    }

    @Override
    public SearchCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardItemBinding4 binding = CardItemBinding4.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The shared differ is handed to each holder so it can tell which position is the last.
        return new SearchCardViewHolder(binding, differ);
    }

    public void bindItem(SearchCardViewHolder holder, int position) {
        SearchData item = differ.getCurrentList().get(position);
        holder.bind(item, context, type, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SearchCardViewHolder.
        bindItem((SearchCardViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
