/*
 * Shows restaurant offers in a RecyclerView as cards with an image, restaurant and cuisine names,
 * discount, rating, distance and a live-tracking caption. Items come from the public
 * AsyncListDiffer, which callers feed with new lists. getItemCount and bindOffer read its current
 * list, and taps go to the context, which must itself implement HomeClickListener.
 */
package app.ui.adapters;

import app.ui.binding.ProfileCardBinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;

import app.home.HomeClickListener;

public class OffersAdapter extends RecyclerView.Adapter {

    private final static DiffUtil.ItemCallback<OffersData> DIFF_CALLBACK = new DiffUtil.ItemCallback<OffersData>() {
        @Override
        public boolean areItemsTheSame(@NonNull OffersData oldItem, @NonNull OffersData newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull OffersData oldItem, @NonNull OffersData newItem) {
            return oldItem.getRestaurantId().equals(newItem.getRestaurantId());
        }
    };

    public AsyncListDiffer<OffersData> differ = new AsyncListDiffer<OffersData>(this, DIFF_CALLBACK);
    private final Context context;
    private final HomeClickListener listener;

    public OffersAdapter(Context context) {
        this.context = context;
        // Throws ClassCastException at construction when the context does not implement
        // HomeClickListener.
        this.listener = (HomeClickListener) context;
    }

    private void onOfferClicked(OffersData data, View view) {
        listener.onOffersClicked(data);
    }


    /**
     * Sets the click listener again on each bind, so a recycled card reports the offer it now
     * shows.
     */
    public void bindOffer(final OfferViewHolder viewHolder, final int position) {
        final OffersData offer = differ.getCurrentList().get(position);
        viewHolder.bind(offer, context);
        viewHolder.binding.getRoot().setOnClickListener(view -> onOfferClicked(offer, view));
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProfileCardBinding2 binding = ProfileCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OfferViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindOffer((OfferViewHolder) holder, position);
    }

    static class OfferViewHolder extends RecyclerView.ViewHolder {

        ProfileCardBinding2 binding;

        public OfferViewHolder(ProfileCardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Each optional field is set to visible on one branch and gone on the other, because a
         * recycled holder would otherwise keep the visibility left by its previous offer.
         */
        void bind(OffersData offer, Context context) {

            Glide.with(context).load(offer.getImagePath()).placeholder(R.drawable.loadingcard).into(binding.avatar);
            binding.footerText.setText(offer.getRestaurantName());

            binding.titleText.setText(offer.getCuisineName());

            // The text is set before the visibility check: an offer of "15" shows "15% Off", while
            // "0" hides the label.
            binding.valueText.setText(offer.getOffer() + "% Off");

            // The offer and rating strings must parse as numbers. A non-numeric value throws
            // NumberFormatException during binding, and a null one throws NullPointerException.
            if (Double.parseDouble(offer.getOffer()) > 0) {
                binding.valueText.setVisibility(View.VISIBLE);
            } else {
                binding.valueText.setVisibility(View.GONE);
            }

            // The rating shows only when it is above zero: "4.2" is shown, "0" is hidden.
            if (Double.parseDouble(offer.getRatings()) > 0) {
                binding.detailText.setText(offer.getRatings());
                binding.detailText.setVisibility(View.VISIBLE);
            } else {
                binding.detailText.setVisibility(View.GONE);
            }

            if (offer.getDistance() != null) {
                // Only the exact string "0" hides the distance; "0.0" or "0 km" would still be
                // shown.
                if (!offer.getDistance().equalsIgnoreCase("0")) {
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.subtitleText.setText(offer.getDistance());
                } else {
                    binding.subtitleText.setVisibility(View.GONE);
                }

            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }

            // The caption shows only when the live-track value is exactly 1; any other number
            // hides it.
            if (offer.getLiveTrack() == 1) {
                binding.captionText.setVisibility(View.VISIBLE);
            } else {
                binding.captionText.setVisibility(View.GONE);
            }
        }
    }
}
