/*
 * Displays offers as rows with an image, restaurant name, cuisine and offer text, and forwards a
 * row tap to HomeActionListener.onOfferSelected. Rows come from the differ's current list, so
 * callers change the contents by submitting a list to differ. The differ diffs that list on a
 * background thread and then notifies this adapter. The Context passed to the constructor is used
 * for Glide loads and string formatting on each bind.
 */
package app.list;

import app.ui.binding.OffersItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantlist.OffersData;

public class OffersAdapter extends RecyclerView.Adapter {
    private static final DiffUtil.ItemCallback<OffersData> diffCallback = new DiffUtil.ItemCallback<OffersData>() {
        // Compares restaurant ids with equals, so a null id on the old item would throw
        // NullPointerException. DiffUtil asks this check only for pairs that the model's equals
        // has matched in areItemsTheSame.
        public boolean areContentsTheSame(OffersData oldItem, OffersData newItem) {
            return oldItem.getRestaurantId().equals(newItem.getRestaurantId());
        }

        public boolean areItemsTheSame(OffersData oldItem, OffersData newItem) {
            return oldItem.equals(newItem);
        }

        public Object getChangePayload(OffersData oldItem, OffersData newItem) {
            return super.getChangePayload(oldItem, newItem);
        }
    };
    public AsyncListDiffer<OffersData> differ = new AsyncListDiffer<>(this, diffCallback);
    private final Context context;
    private final HomeActionListener listener;

    public static class OffersViewHolder extends RecyclerView.ViewHolder {
        OffersItemBinding binding;

        public OffersViewHolder(OffersItemBinding offersItemBinding) {
            super(offersItemBinding.getRoot());
            this.binding = offersItemBinding;
        }

        void bind(OffersData offersData, Context context) {
            ((RequestBuilder) Glide.with(context).load(offersData.getImagePath()).placeholder(R.drawable.square_placeholder_bg)).into(this.binding.image);
            // Glide shows the square placeholder drawable in the image view until the offer image
            // finishes loading, and the text fields are then filled directly from the model.
            this.binding.restaurantText.setText(offersData.getRestaurantName());
            this.binding.cuisineText.setText(offersData.getCuisineName());
            this.binding.offerText.setText(context.getString(R.string.label_certain_percent_offer, new Object[]{offersData.getOffer()}));
        }
    }

    public OffersAdapter(Context context, HomeActionListener homeActionListener) {
        this.context = context;
        this.listener = homeActionListener;
    }

    private void onOfferClicked(OffersData offersData, View view) {
        this.listener.onOfferSelected(offersData);
    }

    public void bindOffer(OffersViewHolder offersViewHolder, int position) {
        OffersData offersData = this.differ.getCurrentList().get(position);
        offersViewHolder.bind(offersData, this.context);
        // The listener is set again on every bind, so a recycled holder reports the offer captured
        // in this lambda for its current position, not the offer it showed before.
        offersViewHolder.binding.getRoot().setOnClickListener(view -> onOfferClicked(offersData, view));
    }

    public OffersViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new OffersViewHolder(OffersItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindOffer((OffersViewHolder) viewHolder, position);
    }
}
