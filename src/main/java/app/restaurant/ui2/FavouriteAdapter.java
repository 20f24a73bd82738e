/*
 * Shows FavouriteChoiceData entries as image cells and reports a tapped cell through
 * onFavouriteSelected. Rows live in the public differ, which both getItemCount and bindItem read.
 * Callers either submit a list directly or call clearItems to empty it. ChoicesViewHolder in
 * RestaurantAdapter drives it, switching between a short and a full list.
 */
package app.restaurant.ui2;

import app.ui.binding.ShimmerImageBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;

import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter {

    /**
     * Rows are paired by equals. A pair counts as unchanged only when both id and name match, and
     * the old item's getId and getName must not be null, since equals is called on them.
     */
    private static final DiffUtil.ItemCallback<FavouriteChoiceData> DIFF_CALLBACK = new DiffUtil.ItemCallback<FavouriteChoiceData>() {
        public boolean hasSameFavourite(FavouriteChoiceData oldItem, FavouriteChoiceData newItem) {
            return oldItem.getId().equals(newItem.getId()) && oldItem.getName().equals(newItem.getName());
        }
        @Override
        public boolean areContentsTheSame(FavouriteChoiceData oldItem, FavouriteChoiceData newItem) {
            return hasSameFavourite(oldItem, newItem);
        }
        @Override
        public boolean areItemsTheSame(FavouriteChoiceData oldItem, FavouriteChoiceData newItem) {
            return equalsItem(oldItem, newItem);
        }
        public boolean equalsItem(FavouriteChoiceData oldItem, FavouriteChoiceData newItem) {
            return oldItem.equals(newItem);
        }
        public Object changePayload(FavouriteChoiceData oldItem, FavouriteChoiceData newItem) {
            // Returns the inherited null payload, so a changed cell is rebound in full.
            return super.getChangePayload(oldItem, newItem);
        }
        @Override
        public Object getChangePayload(FavouriteChoiceData oldItem, FavouriteChoiceData newItem) {
            return changePayload(oldItem, newItem);
        }
    };

    private Context         context;
    private SelectionListener listener;

    public FavouriteAdapter(Context context, SelectionListener plateListener)
    {
        this.context = context;
        this.listener = plateListener;
    }

    /**
     * Built with this adapter, so list updates submitted here reach the RecyclerView as item
     * notifications.
     */
    public AsyncListDiffer<FavouriteChoiceData> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    private void onItemClick(FavouriteChoiceData filterListData, View view) {
        listener.onFavouriteSelected(filterListData);
    }

    public void clearItems()
    {
        // Submits a new empty list rather than null. ChoicesViewHolder calls this before
        // submitting the next set of choices.
        differ.submitList(new ArrayList<>());
    }

    public void bindItem(@NonNull FavouriteViewHolder holder, int position) {
        var item = differ.getCurrentList().get(position);
        holder.bind(item,context);
        // Reset on each bind for recycled holders; the lambda keeps the item that was bound.
        holder.binding.getRoot().setOnClickListener(v -> onItemClick(item, v));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return new FavouriteViewHolder(ShimmerImageBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((FavouriteViewHolder)holder,position);
    }

    static class FavouriteViewHolder extends RecyclerView.ViewHolder {
        ShimmerImageBinding binding;
        public FavouriteViewHolder(@NonNull ShimmerImageBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        void bind(FavouriteChoiceData item, Context context)
        {
            // The image path is the only field shown; the cell has no text.
            Glide.with(context).load(item.getImagePath()).into(binding.secondImage);
        }
    }
}
