/*
 * Binds one restaurant card: a shimmer while loading, or else the name, cuisine, logo, cover
 * image, rating, distance, delivery or pickup details and a horizontal coupon carousel. bind reads
 * pickup mode and language from the HomeActionListener on every call, so cards follow those
 * settings only when rebound. The holder owns a CouponListAdapter that is created on the first
 * content bind and reused after that. A tap on the card sends the item and the cover image view to
 * the listener.
 */
package app.list;

import app.ui.binding.ShimmerListBinding2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.PillDotIndicatorDecoration;
import com.lorrovia.androidapp.core.CarouselAlphaIndicatorDecoration;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;

public class RestaurantCardAdapterViewHolder extends RecyclerView.ViewHolder {
    public ShimmerListBinding2 binding;
    public CouponListAdapter adapter;

    public RestaurantCardAdapterViewHolder(ShimmerListBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    @SuppressLint("RestrictedApi")
    public void bind(@NonNull RestaurantData item, Context context, HomeActionListener listener) {
        if (item.isShowLoader()){
            binding.container.setVisibility(View.GONE);
            binding.shimmer.setVisibility(View.VISIBLE);
            binding.shimmer.startShimmer();

        }else {
            binding.shimmer.stopShimmer();
            binding.container.setVisibility(View.VISIBLE);
            binding.shimmer.setVisibility(View.GONE);
            // Tagging the item view with this holder lets code that has only the view get back to
            // it.
            itemView.setTag(this);

        binding.countText.setText(item.getName());
        binding.titleText.setText(item.getCuisine()); // desc text
        Glide.with(context).load(item.getLogo()).placeholder(R.drawable.default_restuarant_img).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(binding.imageFirst);
        // The first profile image is the cover. When there are none, Glide's pending load for the
        // view is cleared so a recycled card cannot receive an old image, and the default drawable
        // is set.
        if (item.getProfileImages() != null && item.getProfileImages().size() > 0){
            Glide.with(context).load(item.getProfileImages().get(0)).placeholder(R.drawable.offer_default_bg_img)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(binding.imageSecond);
        } else {
            Glide.with(context).clear(binding.imageSecond);
            binding.imageSecond.setImageResource(R.drawable.offer_default_bg_img);
        }

            // When getOstatus is false, saturation 0 turns the cover greyscale; the else branch
            // clears the filter so a recycled card gets its colour back.
            if (!item.getOstatus()) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                binding.imageSecond.setColorFilter(filter);
            } else {
                binding.imageSecond.clearColorFilter();
            }


            // Ratings must parse as a number: "4.2" is shown, while "0" hides the rating text.
            if (Double.parseDouble(item.getRatings()) > 0.0) {
                binding.dateText.setText(item.getRatings());
                binding.dateText.setVisibility(View.VISIBLE);
            } else {
                binding.dateText.setVisibility(View.GONE);
            }
            // A distance of "0" hides the distance text, and the check ignores case; any other
            // string is shown as given.
            if (!item.getDistance().equalsIgnoreCase("0")) {
                binding.ratingText.setVisibility(View.VISIBLE);
                binding.ratingText.setText(item.getDistance());
            } else {
                binding.ratingText.setVisibility(View.GONE);
            }

            // In pickup mode, no delivery time is shown, and priceText shows the curbside label only
            // when getDriveThru is 1. Otherwise it shows the delivery icon with the fee or free
            // delivery.
            if (listener.isPickupMode(item)) {
                    binding.subtitleText.setVisibility(View.GONE);

                    if (item.getDriveThru() == 1){
                        binding.priceText.setVisibility(View.VISIBLE);
                        binding.priceText.setText(context.getResources().getString(R.string.text_curbside));
                        binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ContextCompat.getDrawable(context, R.drawable.ic_car_parking), null, null, null);
                    }else {
                        binding.priceText.setVisibility(View.GONE);
                    }

            } else {
                binding.subtitleText.setVisibility(View.GONE);
                binding.priceText.setVisibility(View.VISIBLE);
                binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_delivery), null, null, null);
                // A fee above zero, such as "3", fills see_restaurant_txt with "3", while zero or
                // less shows free delivery. Both the fee and the maximum time must parse as
                // numbers.
                if (Double.parseDouble(item.getDeliveryFee()) > 0.0) {
                    binding.priceText.setText(context.getResources().getString(R.string.see_restaurant_txt, item.getDeliveryFee()));
                } else {
                    binding.priceText.setText(context.getResources().getString(R.string.text_free_delivery));
                }
                // A maximum time such as "30" shows the delivery-time text; "0" hides it.
                if (Double.parseDouble(item.getMaxTime()) > 0.0) {
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.subtitleText.setText(context.getString(R.string.text_delivery_time_minutes, item.getMaxTime()));
                } else {
                    binding.subtitleText.setVisibility(View.GONE);
                }
            }

            // The coupon adapter, layout manager and snap helper are set up once per holder,
            // because attaching a second snap helper to the same list throws.
            if (adapter == null) {
                adapter = new CouponListAdapter();
                binding.recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                binding.recycler.setAdapter(adapter);
                new LinearSnapHelper().attachToRecyclerView(binding.recycler);
            }
            // Every decoration is removed before one is added, so rebinding never stacks
            // indicators.
            while (binding.recycler.getItemDecorationCount() > 0) {
                binding.recycler.removeItemDecorationAt(0);
            }
            // The language code "en", in any case, gets the alpha indicator; any other code gets
            // the pill dot indicator.
            if(listener.getLanguageCode().equalsIgnoreCase("en")) {
                binding.recycler.addItemDecoration(new CarouselAlphaIndicatorDecoration());
            }else {
                binding.recycler.addItemDecoration(new PillDotIndicatorDecoration());
            }
        // Each content bind submits this restaurant's coupons, replacing those of the card's
        // earlier item.
        adapter.differ.submitList(item.getCouponCodeList());
        binding.getRoot().setOnClickListener(view -> onCardClick(listener,item,view));
    }}

    /**
     * Sends the cover image view along with the item, rather than the tapped root view.
     */
    private void onCardClick(HomeActionListener listener, RestaurantData item, View view) {
        listener.onRestaurantImageClick(item, binding.imageSecond);
    }
}
