/*
 * Shows favourite restaurants as summary cards, each with an image, name, rating, delivery note
 * and deal text, and reports taps through a HomeActionListener. Lists go in through the public
 * differ, which diffs them in the background with DIFF_CALLBACK and drives getItemCount and
 * onBindItem from its current list. The holder's bind does all the view work: it reads the item,
 * asks the listener whether pickup mode is on, and attaches the click handler. Each rebind sets
 * the visibility of every optional text view again.
 */
package app.list;

import app.ui.binding.ItemSummaryBinding;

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
import com.lorrovia.androidapp.models.restaurantlist.EveryOneFavorite;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {
    private final Context context;
    private final HomeActionListener listener;
    public AsyncListDiffer<EveryOneFavorite> differ = new AsyncListDiffer(this, DIFF_CALLBACK);



    public FavouriteAdapter(Context context, HomeActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private static final DiffUtil.ItemCallback<EveryOneFavorite> DIFF_CALLBACK = new DiffUtil.ItemCallback<EveryOneFavorite>() {
        @Override
        public boolean areItemsTheSame(@NonNull EveryOneFavorite oldItem, @NonNull EveryOneFavorite newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull EveryOneFavorite oldItem, @NonNull EveryOneFavorite newItem) {
            // Content counts as unchanged only when both id and name match; a change to rating,
            // offer or delivery charge alone does not rebind the row.
            return oldItem.getId().equals(newItem.getId()) && oldItem.getName().equals(newItem.getName());
        }
    };


    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavouriteViewHolder(ItemSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void onBindItem(FavouriteViewHolder holder, int position) {
        EveryOneFavorite item = differ.getCurrentList().get(position);
        holder.bind(item, context, listener);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {
        onBindItem(holder, position);
    }


    public static class FavouriteViewHolder extends RecyclerView.ViewHolder {

        ItemSummaryBinding binding;

        public FavouriteViewHolder(ItemSummaryBinding itemSummaryBinding) {
            super(itemSummaryBinding.getRoot());
            this.binding = itemSummaryBinding;
        }

        /**
         * Static, so the holder keeps no listener of its own; bind passes the listener in each
         * time.
         */
        private static void onFavouriteClick(@NonNull HomeActionListener listener, EveryOneFavorite item, View view) {
            listener.onFavoriteClick(item);
        }

        void bind(@NonNull EveryOneFavorite item, Context context, HomeActionListener listener) {
            // Glide shows the default restaurant drawable until the image loads and keeps both
            // source and resized images in its disk cache.
            Glide.with(context).load(item.getRestaurantImage()).placeholder(R.drawable.default_restuarant_img).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(binding.shapeImage);

            binding.textFour.setText(item.getName());

            // A null rating hides textThree. A rating must parse as a number, and "0" hides it.
            if (item.getRating() != null) {
                if (Double.parseDouble(item.getRating()) > 0.0) {
                    binding.textThree.setVisibility(View.VISIBLE);
                    binding.textThree.setText(item.getRating());
                } else {
                    binding.textThree.setVisibility(View.GONE);
                }
            } else {
                binding.textThree.setVisibility(View.GONE);
            }


            // The pickup check gets a new, empty RestaurantData rather than this favourite, so its
            // answer cannot vary by row. Outside pickup mode, a delivery charge that parses above
            // zero, such as "1.5", hides textOne, while "0" shows the free delivery text. The
            // charge must be non-null and numeric, or parseDouble throws.
            if (!listener.isPickupMode(new RestaurantData())) {
                binding.textOne.setVisibility(View.VISIBLE);
                if (Double.parseDouble(item.getDeliveryCharge()) > 0.0) {
                    binding.textOne.setVisibility(View.GONE);
                } else {
                    binding.textOne.setText(context.getString(R.string.text_free_delivery));
                }
            } else {
                binding.textOne.setVisibility(View.GONE);
            }

            // An offer of "0" hides textTwo, and the check ignores case. Any other value, such as
            // "20", is formatted into deal_text. getOffer must not return null.
            if (!item.getOffer().equalsIgnoreCase("0")) {
                binding.textTwo.setVisibility(View.VISIBLE);
                binding.textTwo.setText(context.getString(R.string.deal_text, item.getOffer()));
            } else {
                binding.textTwo.setVisibility(View.GONE);
            }

            binding.getRoot().setOnClickListener(view -> onFavouriteClick(listener, item, view));
        }

    }
}
