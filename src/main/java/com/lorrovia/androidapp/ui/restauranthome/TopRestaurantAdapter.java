/*
 * Binds a list of TopRestaurant items to card rows showing name, cuisine, rating, distance,
 * delivery charge and delivery time, plus an image loaded with Glide. The context passed in must
 * be a TopRestaurantListener. Through isDeliveryDisabled it decides whether the two delivery
 * labels appear, and it receives row taps. Rows come from the AsyncListDiffer's current list,
 * which callers fill through submitList.
 */
package com.lorrovia.androidapp.ui.restauranthome;

import app.ui.binding.ShapeableFlowBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.toprestaurant.TopRestaurant;

public class TopRestaurantAdapter extends RecyclerView.Adapter {

    private Context context;
    private TopRestaurantListener listener;

    private static final DiffUtil.ItemCallback<TopRestaurant> DIFF_CALLBACK = new DiffUtil.ItemCallback<TopRestaurant>() {
        @Override
        public boolean areContentsTheSame(@NonNull TopRestaurant oldItem, @NonNull TopRestaurant newItem) {
            // Treats two restaurants as having the same contents when their ids match.
            return oldItem.getRestaurantId().equals(newItem.getRestaurantId());
        }

        @Override
        public boolean areItemsTheSame(@NonNull TopRestaurant oldItem, @NonNull TopRestaurant newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public Object getChangePayload(@NonNull TopRestaurant oldItem, @NonNull TopRestaurant newItem) {
            return super.getChangePayload(oldItem, newItem);
        }
    };
    public AsyncListDiffer<TopRestaurant> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

    public TopRestaurantAdapter(Context context) {
        this.context = context;
        // The context doubles as the listener, so building this adapter with a context that
        // doesn't implement TopRestaurantListener throws ClassCastException.
        this.listener = (TopRestaurantListener) context;
    }

    public void bindItem(TopRestaurantViewHolder holder, int position) {
        holder.bind(differ.getCurrentList().get(position), context, listener);
    }

    @NonNull
    @Override
    public TopRestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShapeableFlowBinding binding = ShapeableFlowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TopRestaurantViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((TopRestaurantViewHolder) holder, position);
    }

    /**
     * Static, so it gets the context and listener as arguments to bind instead of reading the
     * adapter's fields.
     */
    static class TopRestaurantViewHolder extends RecyclerView.ViewHolder {

        ShapeableFlowBinding binding;

        public TopRestaurantViewHolder(ShapeableFlowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TopRestaurant topRestaurant, Context context, TopRestaurantListener listener) {
            binding.label6.setText(topRestaurant.getRestaurantName());
            binding.label1.setText(topRestaurant.getCuisineName());

            // Ratings arrive as a string and are parsed here; the label shows only for values
            // above zero, and a non-numeric string throws NumberFormatException.
            if (Double.parseDouble(topRestaurant.getRatings()) > 0) {
                binding.label5.setText(topRestaurant.getRatings());
                binding.label5.setVisibility(View.VISIBLE);
            } else {
                binding.label5.setVisibility(View.GONE);
            }

            // Exact string test: "0" hides the distance, but "0.0" differs from "0" and is shown.
            if (!topRestaurant.getDistance().equalsIgnoreCase("0")) {
                binding.label3.setVisibility(View.VISIBLE);
                binding.label3.setText(topRestaurant.getDistance());
            } else {
                binding.label3.setVisibility(View.GONE);
            }

            // With delivery enabled the charge label always shows: "5" parses above zero and uses
            // the del_charge text with that value, while "0" or "0.00" falls to the free delivery
            // text.
            if (!listener.isDeliveryDisabled()) {
                binding.label4.setVisibility(View.VISIBLE);
                if (Double.parseDouble(topRestaurant.getDeliveryCharge()) > 0) {
                    binding.label4.setText(context.getResources().getString(R.string.del_charge, topRestaurant.getDeliveryCharge()));
                } else {
                    binding.label4.setText(context.getResources().getString(R.string.free_deliver));
                }
            } else {
                binding.label4.setVisibility(View.GONE);
            }

            // The time label needs delivery enabled and a maximum time above zero; if either
            // fails, the label is hidden.
            if (!listener.isDeliveryDisabled()) {
                if (Double.parseDouble(topRestaurant.getMaxDeliveryTime()) > 0) {
                    binding.label2.setVisibility(View.VISIBLE);
                    binding.label2.setText(context.getResources().getString(R.string.delivery_time, topRestaurant.getMaxDeliveryTime()));
                } else {
                    binding.label2.setVisibility(View.GONE);
                }
            } else {
                binding.label2.setVisibility(View.GONE);
            }

            // Shows the placeholder until the image loads, and lets Glide cache on disk both the
            // fetched data and the resized result.
            com.bumptech.glide.Glide.with(context).load(topRestaurant.getRestaurantImage())
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image);

            // Each bind replaces the click listener, so a recycled row reports the restaurant it
            // now shows.
            binding.getRoot().setOnClickListener(view -> onItemClick(listener, topRestaurant, view));

        }

        private static void onItemClick(TopRestaurantListener listener, TopRestaurant topRestaurant, View view) {
            listener.onRestaurantClick(topRestaurant);
        }
    }

    public interface TopRestaurantListener {

        boolean isDeliveryDisabled();

        void onRestaurantClick(TopRestaurant topRestaurant);
    }
}
