/*
 * RecyclerView adapter for featured restaurant cards showing image, name, cuisine, offer, rating,
 * distance and a tracking caption. A tap passes the restaurant to the HomeClickListener that the
 * Context must implement. Lists go through the public differ, which diffs on a background thread
 * and updates this adapter. bindItem reads the differ's current list by position.
 */
package app.home;

import app.ui.binding.ProfileCardBinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.models.home.FeaturedRestaurantData;

public class FeaturedRestaurantAdapter extends RecyclerView.Adapter {

    /**
     * Items match when equals holds and count as unchanged when their restaurant ids are equal, so
     * getRestaurantId must not return null. The base payload is null, so a changed card rebinds in
     * full.
     */
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback<FeaturedRestaurantData>() {

        @Override
        public boolean areItemsTheSame(FeaturedRestaurantData oldItem, FeaturedRestaurantData newItem) {
            return isSameItem(oldItem, newItem);
        }

        public boolean isSameItem(FeaturedRestaurantData restaurantData, FeaturedRestaurantData other) {
            return restaurantData.equals(other);
        }

        @Override
        public boolean areContentsTheSame(FeaturedRestaurantData oldItem, FeaturedRestaurantData newItem) {
            return hasSameRestaurantId(oldItem, newItem);
        }

        public boolean hasSameRestaurantId(FeaturedRestaurantData restaurantData, FeaturedRestaurantData other) {
            return restaurantData.getRestaurantId().equals(other.getRestaurantId());
        }

        public Object getChangePayloadOf(FeaturedRestaurantData oldItem, FeaturedRestaurantData newItem) {
            return super.getChangePayload(oldItem, newItem);
        }

        @Override
        public Object getChangePayload(FeaturedRestaurantData oldItem, FeaturedRestaurantData newItem) {
            return getChangePayloadOf(oldItem, newItem);
        }
    };
    public  AsyncListDiffer<FeaturedRestaurantData> differ = new AsyncListDiffer<>(this, diffCallback);
    private Context context;
    private HomeClickListener listener;

    public FeaturedRestaurantAdapter(Context context) {
        this.context = context;
        // The Context must implement HomeClickListener, or construction throws ClassCastException.
        this.listener = (HomeClickListener) context;
    }

    private void onRestaurantClicked(FeaturedRestaurantData restaurantData, View view) {
        listener.onFeaturedRestaurantClicked(restaurantData);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FeaturedRestaurantViewHolder) holder, position);
    }

    public void bindItem(FeaturedRestaurantViewHolder holder, int position) {
        FeaturedRestaurantData restaurantData = differ.getCurrentList().get(position);
        holder.bind(restaurantData, context);
        // Reset on each bind so a recycled card reports the restaurant it currently shows.
        holder.binding.getRoot().setOnClickListener(view -> {
            onRestaurantClicked(restaurantData, view);
        });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public FeaturedRestaurantAdapter.FeaturedRestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeaturedRestaurantViewHolder(ProfileCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    static class FeaturedRestaurantViewHolder extends RecyclerView.ViewHolder {
        ProfileCardBinding2 binding;

        public FeaturedRestaurantViewHolder(ProfileCardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Visibility is set on both branches of every check because a recycled card would
         * otherwise keep the previous restaurant's shown or hidden state.
         */
        void bind(FeaturedRestaurantData restaurantData, Context context) {
            com.bumptech.glide.Glide.with(context).load(restaurantData.getImagePath()).placeholder(2131231579).into(binding.avatar);
            binding.footerText.setText(restaurantData.getRestaurantName());
            binding.titleText.setText(restaurantData.getCuisine());
            binding.valueText.setText(restaurantData.getOffer() + "% Off");
            // Offer and ratings must be numeric text. Null throws NullPointerException, and empty
            // or non-numeric text throws NumberFormatException; neither is caught here. An offer
            // of "12.5" shows "12.5% Off", while "0" or "-3" hides the label.
            if (Double.parseDouble(restaurantData.getOffer()) > 0) {
                binding.valueText.setVisibility(View.VISIBLE);
            } else {
                binding.valueText.setVisibility(View.GONE);
            }
            // A rating of "4.2" is shown as it is, and "0" or "0.0" hides the label.
            if (Double.parseDouble(restaurantData.getRatings()) > 0) {
                binding.detailText.setText(restaurantData.getRatings());
                binding.detailText.setVisibility(View.VISIBLE);
            } else {
                binding.detailText.setVisibility(View.GONE);
            }
            // Only the exact text "0" hides the distance. "0.0" or "0 km" is still shown, and a
            // null distance throws.
            if (!restaurantData.getRestDistance().equalsIgnoreCase("0")) {
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(restaurantData.getRestDistance());
            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }

            // Only the value 1 shows the caption; 0, 2 or any other value hides it.
            if (restaurantData.getLiveTrack() == 1) {
                binding.captionText.setVisibility(View.VISIBLE);
            } else {
                binding.captionText.setVisibility(View.GONE);
            }
        }

    }
}
