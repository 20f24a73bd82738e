/*
 * Shows recent orders as cards that display either a shimmer loading state or the restaurant image
 * and name with up to two item names and a count of further items. bindOrder decides for each
 * position whether the card also shows the second card, which opens all orders. bind wires the
 * main card to onReorder. Item data comes from the differ's current list, so updates go through a
 * list submitted to differ, which notifies this adapter after diffing off the main thread.
 */
package app.list;

import app.ui.binding.ShimmerCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.recentorder.RecentOrder;

public class RecentOrdersAdapter extends RecyclerView.Adapter {
    private static final DiffUtil.ItemCallback<RecentOrder> diffCallback = new DiffUtil.ItemCallback<RecentOrder>() {
        // DiffUtil asks this check only when the model's equals has reported the same item, and
        // the check then compares order ids alone.
        public boolean areContentsTheSame(RecentOrder oldItem, RecentOrder newItem) {
            return oldItem.getOrderId().equals(newItem.getOrderId());
        }

        public boolean areItemsTheSame(RecentOrder oldItem, RecentOrder newItem) {
            return oldItem.equals(newItem);
        }

        public Object getChangePayload(RecentOrder oldItem, RecentOrder newItem) {
            return super.getChangePayload(oldItem, newItem);
        }
    };
    public AsyncListDiffer<RecentOrder> differ = new AsyncListDiffer<>(this, diffCallback);
    private final Context context;
    private final HomeActionListener listener;

    public static class RecentOrderViewHolder extends RecyclerView.ViewHolder {
        ShimmerCardBinding binding;

        public RecentOrderViewHolder(ShimmerCardBinding shimmerCardBinding) {
            super(shimmerCardBinding.getRoot());
            this.binding = shimmerCardBinding;
        }

        private static void onOrderClicked(HomeActionListener homeActionListener, RecentOrder recentOrder, View view) {
            homeActionListener.onReorder(recentOrder);
        }

        private static void onReorderClicked(HomeActionListener homeActionListener, View view) {
            homeActionListener.onViewAllOrders();
        }

        /**
         * When hideViewAll is false, cardTwo is shown and wired to onViewAllOrders. When hideViewAll is true, cardTwo
         * is GONE.
         */
        void bind(RecentOrder recentOrder, Context context, HomeActionListener homeActionListener, boolean hideViewAll) {
            // A loader placeholder shows only the shimmer and returns before any text, image or
            // root click listener is set.
            if (recentOrder.isShowLoader()) {
                this.binding.shimmerView.setVisibility(View.VISIBLE);
                this.binding.cardOne.setVisibility(View.GONE);
                this.binding.cardTwo.setVisibility(View.GONE);
                this.binding.shimmerView.startShimmer();
                return;
            }
            // Leaving the loading state stops the shimmer animation before hiding it, and then
            // shows the order card.
            this.binding.shimmerView.stopShimmer();
            this.binding.shimmerView.setVisibility(View.GONE);
            this.binding.cardOne.setVisibility(View.VISIBLE);
            if (!hideViewAll) {
                this.binding.cardOne.setVisibility(View.VISIBLE);
                this.binding.cardTwo.setVisibility(View.VISIBLE);
                this.binding.cardTwo.setOnClickListener(view -> onReorderClicked(homeActionListener, view));
            } else {
                this.binding.cardOne.setVisibility(View.VISIBLE);
                this.binding.cardTwo.setVisibility(View.GONE);
            }
            // Item names arrive as one comma-separated string. Example: "Burger,Fries,Cola,Shake"
            // splits into four parts, so labelThree shows Burger, labelTwo shows Fries, and length
            // is 4 - 2 = 2, which gives labelOne the plural text with "2". A single name leaves
            // labelOne and labelTwo INVISIBLE, so they keep their space in the layout.
            String[] split = recentOrder.getItemsName().split(",");
            if (split.length == 1) {
                this.binding.labelThree.setText(split[0]);
                this.binding.labelOne.setVisibility(View.INVISIBLE);
                this.binding.labelTwo.setVisibility(View.INVISIBLE);
            } else {
                this.binding.labelThree.setText(split[0]);
                if (split.length > 1) {
                    this.binding.labelTwo.setText(split[1]);
                    this.binding.labelTwo.setVisibility(View.VISIBLE);
                } else {
                    this.binding.labelTwo.setVisibility(View.INVISIBLE);
                }
                int length = split.length - 2;
                // With exactly two names, length is 0 and labelOne is hidden. One extra name uses
                // the singular text_additional_item string and more than one uses the plural
                // text_additional_items, each formatted with the count as a string.
                if (length > 0) {
                    String extraItemsText = context.getResources().getString(R.string.text_additional_item, new Object[]{String.valueOf(length)});
                    if (length > 1) {
                        extraItemsText = context.getResources().getString(R.string.text_additional_items, new Object[]{String.valueOf(length)});
                    }
                    this.binding.labelOne.setText(extraItemsText);
                    this.binding.labelOne.setVisibility(View.VISIBLE);
                } else {
                    this.binding.labelOne.setVisibility(View.INVISIBLE);
                }
            }
            Glide.with(context).load(recentOrder.getRestImage()).into(this.binding.coverImage);
            this.binding.labelFive.setText(recentOrder.getRestName());
            // A tap anywhere on the card reorders the bound order, while cardTwo keeps its own
            // listener for the view-all action.
            this.binding.getRoot().setOnClickListener(view -> onOrderClicked(homeActionListener, recentOrder, view));
        }
    }

    public RecentOrdersAdapter(Context context, HomeActionListener homeActionListener) {
        this.context = context;
        this.listener = homeActionListener;
    }

    public void bindOrder(RecentOrderViewHolder recentOrderViewHolder, int position) {
        RecentOrder recentOrder = this.differ.getCurrentList().get(position);
        // lastOfMany ends up true only for the last position when the list has three or more items. Only
        // that card gets bind(..., false) and so shows cardTwo.
        boolean lastOfMany = true;
        // Example: with 3 items, position 2 gets hideViewAll false and shows cardTwo, while
        // positions 0 and 1 hide it. With 2 items, getItemCount() <= 2 holds, so no card shows it.
        if (position != getItemCount() - 1 || getItemCount() <= 2) {
            lastOfMany = false;
        }
        if (lastOfMany) {
            recentOrderViewHolder.bind(recentOrder, this.context, this.listener, false);
        } else {
            recentOrderViewHolder.bind(recentOrder, this.context, this.listener, true);
        }
    }

    public RecentOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecentOrderViewHolder(ShimmerCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindOrder((RecentOrderViewHolder) viewHolder, position);
    }
}
