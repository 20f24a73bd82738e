/*
 * Shows cart lines in a RecyclerView, keeping the list in an AsyncListDiffer that compares old and
 * new lists off the main thread. Each row is bound from one CartDetail: its quantity, name, prices
 * and image. Taps on the row's two images go to a CartListener supplied by the caller. The left
 * image reports the item, and the right removes it at quantity one and otherwise lowers it.
 */
package com.lorrovia.androidapp.ui.restaurant;

import app.ui.binding.ItemAvatarBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.models.restaurantcart.CartDetail;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Locale;

public class CartAdapter extends RecyclerView.Adapter {

    /**
     * Lines are the same item when equals holds, and need no rebind when id, total price and
     * quantity all match; other fields such as the image or discount price are not compared.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return itemsSame((CartDetail) oldItem, (CartDetail) newItem);
        }

        public boolean itemsSame(CartDetail oldItem, CartDetail newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsSame((CartDetail) oldItem, (CartDetail) newItem);
        }

        public boolean contentsSame(CartDetail oldItem, CartDetail newItem) {
            return oldItem.getId().equals(newItem.getId())
                    && oldItem.getTotalPrice().equals(newItem.getTotalPrice())
                    && oldItem.getQuantity().equals(newItem.getQuantity());
        }

        @Override
        public final Object getChangePayload(Object oldItem, Object newItem) {
            return changePayload((CartDetail) oldItem, (CartDetail) newItem);
        }

        // Falls back to the default ItemCallback payload, which is null, so a changed line is
        // rebound in full.
        public Object changePayload(CartDetail oldItem, CartDetail newItem) {
            return super.getChangePayload(oldItem, newItem);
        }
    };

    private CartListener listener;
    /**
     * Public so callers can submitList on it; getItemCount and binding both read its current list,
     * so the adapter holds no separate copy.
     */
    public AsyncListDiffer differ = new AsyncListDiffer(this, CartAdapter.DIFF_CALLBACK);

    public CartAdapter(CartListener listener) {
        this.listener = listener;
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartViewHolder(ItemAvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CartViewHolder) holder, position);
    }

    public void bindViewHolder(CartViewHolder holder, int position) {
        CartDetail cartDetail = (CartDetail) differ.getCurrentList().get(position);
        holder.bind(cartDetail, listener);
    }

    static class CartViewHolder extends RecyclerView.ViewHolder {

        ItemAvatarBinding binding;

        public CartViewHolder(ItemAvatarBinding avatarBinding) {
            super(avatarBinding.getRoot());
            binding = avatarBinding;
        }

        /**
         * Prices arrive as strings and are parsed, then printed with two decimals in English
         * digits, e.g. "12.5" becomes "12.50" before it is placed in the format string resource; a
         * string that is not a number makes parseDouble throw.
         */
        void bind(final CartDetail cartDetail, final CartListener listener) {
            Context context = binding.getRoot().getContext();
            binding.nameText.setText(cartDetail.getQuantity());
            binding.emailText.setText(cartDetail.getFoodName());

            TextView bindingPriceText = binding.phoneText;
            bindingPriceText.setText(context.getResources().getString(2131951677,
                    String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(cartDetail.getPrice()))));

            binding.bioText.setText(context.getResources().getString(2131951677,
                    String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(cartDetail.getTotalPrice()))));

            RequestBuilder requestBuilder = Glide.with(context)
                    .load(cartDetail.getImage())
                    .placeholder(ContextCompat.getDrawable(context, 2131231290));
            ((RequestBuilder) requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.photoImage);

            // When a saving is shown, the price text set above is replaced by the discounted price
            // and roleText shows the original price struck through; otherwise roleText is removed
            // from the layout.
            if (cartDetail.isCartSavePriceShow()) {
                binding.roleText.setVisibility(View.VISIBLE);
                bindingPriceText.setText(context.getResources().getString(2131951677,
                        String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(cartDetail.getDiscPrice()))));
                binding.roleText.setText(context.getResources().getString(2131951677,
                        String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(cartDetail.getPrice()))));
                // setPaintFlags replaces the view's paint flags with the strike-through flag
                // alone.
                binding.roleText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.roleText.setVisibility(View.GONE);
            }

            binding.leftImage.setOnClickListener(v -> {
                listener.onItemClick(cartDetail);
            });
            binding.rightImage.setOnClickListener(v -> {
                // Quantity is a string parsed on each tap: "1" calls onRemove, while "3" or any
                // other number calls onDecrease; a non-numeric value throws.
                int quantity = Integer.parseInt(cartDetail.getQuantity());
                if (quantity == 1) {
                    listener.onRemove(cartDetail);
                } else {
                    listener.onDecrease(cartDetail);
                }
            });
        }
    }

    /**
     * Each callback receives the CartDetail bound to the tapped row.
     */
    public interface CartListener {

        void onItemClick(CartDetail cartDetail);

        void onRemove(CartDetail cartDetail);

        void onDecrease(CartDetail cartDetail);
    }
}
