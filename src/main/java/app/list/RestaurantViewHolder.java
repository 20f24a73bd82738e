/*
 * Binds one restaurant row, switching between a shimmer loading state and the content view. In the
 * content view it fills in the name, cuisine, logo, rating, distance, offer, and either the pickup
 * or the delivery details. HomeActionListener is both queried, through isPickupMode for the row's
 * mode, and notified, through onRestaurantImageClick when the row is tapped. Each toggled view
 * gets an explicit visibility on both branches, because holders are reused across restaurants.
 */
package app.list;

import app.ui.binding.DetailBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;

public class RestaurantViewHolder extends RecyclerView.ViewHolder {
    public DetailBinding binding;

    public RestaurantViewHolder(DetailBinding detailBinding) {
        super(detailBinding.getRoot());
        this.binding = detailBinding;
    }

    private void onRestaurantClicked(HomeActionListener homeActionListener, RestaurantData restaurantData, View view) {
        homeActionListener.onRestaurantImageClick(restaurantData, this.binding.avatar);
    }

    public void bind(RestaurantData restaurantData, Context context, HomeActionListener homeActionListener) {
        // A loader row shows only the shimmer and returns, which leaves the text and click
        // listener from any earlier bind in place.
        if (restaurantData.isShowLoader()) {
            this.binding.contentLayout.setVisibility(View.GONE);
            this.binding.shimmer.setVisibility(View.VISIBLE);
            this.binding.shimmer.startShimmer();
            return;
        }
        this.binding.shimmer.stopShimmer();
        this.binding.contentLayout.setVisibility(View.VISIBLE);
        this.binding.shimmer.setVisibility(View.GONE);
        if (restaurantData.isShowLoader()) {
            return;
        }
        // Stores the holder as the item view's tag, so code that holds only the view can get back
        // to this holder.
        this.itemView.setTag(this);
        this.binding.tagText.setText(restaurantData.getName());
        this.binding.titleText.setText(restaurantData.getCuisine());
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(restaurantData.getLogo()).placeholder(2131231628)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.binding.avatar);
        // The filter is cleared for open restaurants, because a recycled avatar would otherwise
        // keep the gray filter from a closed one.
        if (!restaurantData.getOstatus()) {
            // Show closed restaurants in grayscale
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            this.binding.avatar.setColorFilter(colorMatrixColorFilter);
        } else {
            this.binding.avatar.clearColorFilter();
        }
        // The rating, delivery fee and max time are numeric strings. Double.parseDouble throws
        // NumberFormatException on empty or non-numeric text. Example: "4.2" shows the rating,
        // while "0" or "0.0" hides it.
        if (Double.parseDouble(restaurantData.getRatings()) > 0.0d) {
            this.binding.authorText.setText(restaurantData.getRatings());
            this.binding.authorText.setVisibility(View.VISIBLE);
        } else {
            this.binding.authorText.setVisibility(View.GONE);
        }
        // Distance is hidden only when it is exactly the text "0"; a value such as "0.0" is still
        // shown.
        if (!restaurantData.getDistance().equalsIgnoreCase("0")) {
            this.binding.dateText.setVisibility(View.VISIBLE);
            this.binding.dateText.setText(restaurantData.getDistance());
        } else {
            this.binding.dateText.setVisibility(View.GONE);
        }
        if (!restaurantData.getOfferText().isEmpty()) {
            this.binding.ratingText.setVisibility(View.VISIBLE);
            this.binding.ratingText.setText(restaurantData.getOfferText());
        } else {
            this.binding.ratingText.setVisibility(View.GONE);
        }
        // In pickup mode subtitleText is hidden. priceText becomes a drive-thru label with its
        // icon only when getDriveThru() returns 1; otherwise it is hidden.
        if (homeActionListener.isPickupMode(restaurantData)) {
            this.binding.subtitleText.setVisibility(View.GONE);
            if (restaurantData.getDriveThru() == 1) {
                this.binding.priceText.setVisibility(View.VISIBLE);
                this.binding.priceText.setText(context.getResources().getString(R.string.label_drive_thru));
                this.binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_drive_inn), null, null, null);
            } else {
                this.binding.priceText.setVisibility(View.GONE);
            }
        } else {
            // Delivery mode always shows priceText with the delivery-fee icon. Its text is the
            // formatted fee when the parsed fee is above zero, for example "5" fills the fee
            // string with 5, and the free-delivery label otherwise.
            this.binding.subtitleText.setVisibility(View.GONE);
            this.binding.priceText.setVisibility(View.VISIBLE);
            this.binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_delivery_fee), null, null, null);
            if (Double.parseDouble(restaurantData.getDeliveryFee()) > 0.0d) {
                this.binding.priceText.setText(context.getResources().getString(R.string.label_your_currency_delivery_fee, new Object[]{restaurantData.getDeliveryFee()}));
            } else {
                this.binding.priceText.setText(context.getResources().getString(R.string.label_free_delivery));
            }
            if (Double.parseDouble(restaurantData.getMaxTime()) > 0.0d) {
                this.binding.subtitleText.setVisibility(View.VISIBLE);
                this.binding.subtitleText.setText(context.getString(R.string.label_certain_minutes_delivery, new Object[]{restaurantData.getMaxTime()}));
            } else {
                this.binding.subtitleText.setVisibility(View.GONE);
            }
        }
        this.binding.getRoot().setOnClickListener(view -> onRestaurantClicked(homeActionListener, restaurantData, view));
    }
}
