/*
 * Shows a list of restaurants in DetailBinding rows whose data comes from an AsyncListDiffer.
 * Binding works like the featured row of the section adapter. The differences are that it loads
 * the restaurant logo and hides the delivery time when that value is null. The Context must
 * implement SearchSectionAdapter.SectionListener, which both answers isUnavailable during bind and
 * receives taps along with the avatar view. Rating, offer and delivery charge are parsed as
 * doubles, so they must be numeric strings.
 */
package com.lorrovia.androidapp.ui.home.search;

import app.ui.binding.DetailBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restsearch.SearchData;

public class SearchRestaurantAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final SearchSectionAdapter.SectionListener listener;

    private static final DiffUtil.ItemCallback<SearchData> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchData>() {
        @Override
        public boolean areItemsTheSame(@NonNull SearchData oldItem, @NonNull SearchData newItem) {
            // Item identity depends on SearchData.equals, so whether a change animates as an
            // update or as remove plus insert follows that method.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull SearchData oldItem, @NonNull SearchData newItem) {
            // The old item's id must not be null, since equals is called on it.
            return oldItem.getId().equals(newItem.getId());
        }
    };

    public AsyncListDiffer<SearchData> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    public SearchRestaurantAdapter(Context context) {
        this.context = context;
        // A Context that does not implement SectionListener throws ClassCastException while the
        // adapter is constructed.
        listener = (SearchSectionAdapter.SectionListener) context;
    }

    public static class SearchRestaurantViewHolder extends RecyclerView.ViewHolder {
        DetailBinding binding;

        public SearchRestaurantViewHolder(@NonNull DetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(SearchSectionAdapter.SectionListener listener, SearchData item, View view) {
            // The avatar view goes to the listener together with the item, so it gets the view
            // showing this row's logo.
            listener.onRestaurantImageClick(item, binding.avatar);
        }

        void bind(SearchData item, SearchSectionAdapter.SectionListener listener, Context context) {
            binding.tagText.setText(item.getRestName());
            binding.titleText.setText(item.getCuisines());
            // This row loads getRestLogo, while the featured row loads getImage.
            RequestBuilder<Drawable> transform = Glide.with(context).load(item.getRestLogo())
                    .placeholder(R.drawable.restaurant_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    ;
            transform.into(binding.avatar);
            // For example, "3.8" shows the rating and "0" hides it. A non-numeric string throws
            // NumberFormatException.
            if (Double.parseDouble(item.getTotalRating()) > 0) {
                binding.authorText.setText(item.getTotalRating());
                binding.authorText.setVisibility(View.VISIBLE);
            } else {
                binding.authorText.setVisibility(View.GONE);
            }
            // Only the exact text "0" hides the distance. Any other string, such as "0.0" or "1.2
            // km", is shown as given.
            if (!item.getDistance().equalsIgnoreCase("0")) {
                binding.dateText.setVisibility(View.VISIBLE);
                binding.dateText.setText(item.getDistance());
            } else {
                binding.dateText.setVisibility(View.GONE);
            }
            // A positive offer uses the offer_list format; zero hides the line.
            if (Double.parseDouble(item.getRestOffer()) > 0) {
                binding.ratingText.setVisibility(View.VISIBLE);
                binding.ratingText.setText(context.getResources().getString(R.string.offer_list, item.getRestOffer()));
            } else {
                binding.ratingText.setVisibility(View.GONE);
            }
            // When the listener reports the restaurant unavailable, both delivery lines are hidden
            // and the charge and time fields are never parsed.
            if (listener.isUnavailable(item)) {
                binding.subtitleText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.GONE);
            } else {
                // The subtitle starts hidden and is shown below only for a positive delivery time.
                binding.subtitleText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.VISIBLE);
                binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_delivery_grey600_18dp), null, null, null);
                // A charge of "0" shows free_delivery; a positive one such as "1.5" uses
                // offer_list2.
                if (Double.parseDouble(item.getDeliveryCharge()) > 0) {
                    binding.priceText.setText(context.getResources().getString(R.string.offer_list2, item.getDeliveryCharge()));
                } else {
                    binding.priceText.setText(context.getResources().getString(R.string.free_delivery));
                }
                // A null delivery time hides the subtitle instead of reaching parseDouble, which
                // would throw on null.
                if (item.getDeliveryTime() != null) {
                    if (Double.parseDouble(item.getDeliveryTime()) > 0) {
                        binding.subtitleText.setVisibility(View.VISIBLE);
                        binding.subtitleText.setText(context.getString(R.string.time_text, item.getDeliveryTime()));
                    } else {
                        binding.subtitleText.setVisibility(View.GONE);
                    }
                } else {
                    binding.subtitleText.setVisibility(View.GONE);
                }
            }
            // The lambda captures this bind's item, so a rebind replaces it with the new row's
            // data.
            binding.getRoot().setOnClickListener(v -> onItemClick(listener, item, v));
        }
    }

    @Override
    public SearchRestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        DetailBinding binding = DetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchRestaurantViewHolder(binding);
    }

    /**
     * The position must lie within the differ's current list.
     */
    public void bindItem(SearchRestaurantViewHolder holder, int position) {
        SearchData item = differ.getCurrentList().get(position);
        holder.bind(item, listener, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SearchRestaurantViewHolder.
        bindItem((SearchRestaurantViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
