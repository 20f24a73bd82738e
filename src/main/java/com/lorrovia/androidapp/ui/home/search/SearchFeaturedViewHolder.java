/*
 * Binds one SearchData to a DetailBinding row for the featured rows of SearchSectionAdapter. It
 * sets the name and cuisines and loads the image through Glide with a placeholder and full disk
 * caching. Rating, distance, offer and delivery lines are shown only when their values are
 * meaningful. Rating, offer, delivery charge and delivery time are parsed with Double.parseDouble,
 * so they must hold numeric strings or bind throws. A tap reports the item and its avatar view to
 * SectionListener.onRestaurantImageClick.
 */
package com.lorrovia.androidapp.ui.home.search;

import app.ui.binding.DetailBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restsearch.SearchData;

public class SearchFeaturedViewHolder extends RecyclerView.ViewHolder {
    public DetailBinding binding;

    public SearchFeaturedViewHolder(@NonNull DetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private void onItemClick(SearchSectionAdapter.SectionListener listener, SearchData item, View view) {
        // The avatar ImageView is passed along with the item, so the listener receives the exact
        // view that shows this restaurant's image.
        listener.onRestaurantImageClick(item, binding.avatar);
    }

    public void bind(SearchData item, Context context, SearchSectionAdapter.SectionListener listener) {
        // Storing the holder as the item view's tag lets code that has only the view get back to
        // this holder.
        itemView.setTag(this);
        binding.tagText.setText(item.getRestName());
        binding.titleText.setText(item.getCuisines());
        // This row never shows a loading state, so the shimmer is always hidden.
        binding.shimmer.setVisibility(View.GONE);
        RequestBuilder<Drawable> transform = Glide.with(context).load(item.getImage())
                .placeholder(R.drawable.restaurant_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        transform.into(binding.avatar);
        // For example, "4.2" shows the rating text, while "0" or "0.0" hides it. A null or
        // non-numeric string throws.
        if (Double.parseDouble(item.getTotalRating()) > 0) {
            binding.authorText.setText(item.getTotalRating());
            binding.authorText.setVisibility(View.VISIBLE);
        } else {
            binding.authorText.setVisibility(View.GONE);
        }
        // Distance is compared as text, so only the exact string "0" hides it; "0.0" would still
        // be shown.
        if (!item.getDistance().equalsIgnoreCase("0")) {
            binding.dateText.setVisibility(View.VISIBLE);
            binding.dateText.setText(item.getDistance());
        } else {
            binding.dateText.setVisibility(View.GONE);
        }
        // A positive offer such as "10" is formatted through the offer_list string; zero hides the
        // line.
        if (Double.parseDouble(item.getRestOffer()) > 0) {
            binding.ratingText.setVisibility(View.VISIBLE);
            binding.ratingText.setText(context.getResources().getString(R.string.offer_list, item.getRestOffer()));
        } else {
            binding.ratingText.setVisibility(View.GONE);
        }
        // Unavailable restaurants show neither delivery time nor delivery charge.
        if (listener.isUnavailable(item)) {
            binding.subtitleText.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);
        } else {
            // The subtitle is hidden first and shown again below only when the delivery time is
            // positive.
            binding.subtitleText.setVisibility(View.GONE);
            binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_delivery_grey600_18dp), null, null, null);
            if (!listener.isUnavailable(item)) {
                binding.priceText.setVisibility(View.VISIBLE);
                // A charge such as "2.5" is formatted with offer_list2; "0" shows the
                // free_delivery text instead.
                if (Double.parseDouble(item.getDeliveryCharge()) > 0) {
                    binding.priceText.setText(context.getResources().getString(R.string.offer_list2, item.getDeliveryCharge()));
                } else {
                    binding.priceText.setText(context.getResources().getString(R.string.free_delivery));
                }
            } else {
                binding.priceText.setVisibility(View.GONE);
            }
            // For example, "30" becomes the time_text string. Zero or a negative value hides the
            // subtitle.
            if (Double.parseDouble(item.getDeliveryTime()) > 0) {
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(context.getString(R.string.time_text, item.getDeliveryTime()));
            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }
        }
        binding.getRoot().setOnClickListener(v -> onItemClick(listener, item, v));
    }
}
