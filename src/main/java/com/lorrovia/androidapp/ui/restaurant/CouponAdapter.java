/*
 * Lists discount coupons in a RecyclerView, reporting taps on a card to a CouponClickListener. The
 * adapter keeps no list of its own: data arrives through the public AsyncListDiffer, which diffs
 * each submitted list off the main thread, and both getItemCount and binding read its current
 * list. Each card shows the coupon's offer, its description and its position as "n/size".
 */
package com.lorrovia.androidapp.ui.restaurant;

import app.ui.binding.ConstraintCardBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.restaurantmenu.DiscountCoupon;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    /**
     * Public so the owner can submit lists directly; getCurrentList() is the only data source for
     * counts and binding.
     */
    public AsyncListDiffer<DiscountCoupon> differ;
    private CouponClickListener listener;

    public CouponAdapter(CouponClickListener listener) {
        differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
        this.listener = listener;
    }

    private static final DiffUtil.ItemCallback<DiscountCoupon> DIFF_CALLBACK = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areItemsTheSame(@NonNull DiscountCoupon oldItem, @NonNull DiscountCoupon newItem) {
            // Row identity depends entirely on DiscountCoupon.equals.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull DiscountCoupon oldItem, @NonNull DiscountCoupon newItem) {
            // Two matching rows count as unchanged when their offer text is equal, so a change
            // only to the description does not trigger a rebind.
            return oldItem.getCouponOffer().equals(newItem.getCouponOffer());
        }

        @Override
        public @Nullable Object getChangePayload(@NonNull DiscountCoupon oldItem, @NonNull DiscountCoupon newItem) {
            // Keeps the default payload, which makes a changed row rebind in full.
            return super.getChangePayload(oldItem, newItem);
        }
    };

    private void onCouponClick(DiscountCoupon discountCoupon, View view) {
        listener.onCouponSelected(discountCoupon);
    }

    public void bindCoupon(CouponViewHolder holder, int position) {
        DiscountCoupon coupon = differ.getCurrentList().get(position);
        // The list size is passed so every card can show its place in the whole list.
        holder.bind(coupon, differ.getCurrentList().size(), position);
        // The click listener is set on every bind, so a recycled holder always reports the coupon
        // it currently shows.
        holder.binding.getRoot().setOnClickListener(view -> onCouponClick(coupon, view));
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponViewHolder(
                ConstraintCardBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false
                )
        );
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        bindCoupon(holder, position);
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {

        ConstraintCardBinding binding;

        public CouponViewHolder(ConstraintCardBinding b) {
            super(b.getRoot());
            binding = b;
        }

        void bind(DiscountCoupon coupon, int size, int position) {
            binding.footerText.setText(coupon.getCouponOffer());
            binding.subtitleText.setText(coupon.getCouponDiscountDesc());
            // The + operators run left to right, so the number is added before the string is
            // built: position 0 in a list of 3 gives 1 + "/" + 3, shown as "1/3".
            binding.titleText.setText(position + 1 + "/" + size);
        }
    }

    public interface CouponClickListener {
        void onCouponSelected(DiscountCoupon discountCoupon);
    }

}
