/*
 * Displays category icons from GroceryBannerData and lets them be reordered or swiped away through
 * the ItemTouchHelperAdapter callbacks. A parallel list of slot numbers decides each row's title
 * and placeholder, while the image comes from the item's own path. Every method that changes
 * mItems changes mSlots at the same index, so the two lists keep equal length and matching order.
 * Touching an icon's image asks the OnStartDragListener to start a drag for that holder.
 */
package com.lorrovia.androidapp.ui.homenew;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.grocery.GroceryBannerData;
import com.lorrovia.androidapp.ui.homenew.helper.ItemTouchHelperAdapter;
import com.lorrovia.androidapp.ui.homenew.helper.ItemTouchHelperViewHolder;
import com.lorrovia.androidapp.ui.homenew.helper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Category icons whose titles are tied to each item's original slot. Items can be reordered and dismissed through
 * the ItemTouchHelperAdapter callbacks.
 */
public class HomeCategoryIconsAdapter extends RecyclerView.Adapter<HomeCategoryIconsAdapter.ItemViewHolder>
        implements ItemTouchHelperAdapter {

    private Context mContext;

    /**
     * Notified on ACTION_DOWN over an icon image, so the host can start a drag for that holder.
     */
    private final OnStartDragListener mDragStartListener;

    /**
     * Items in display order. They are copied into this adapter's own list, so later changes to
     * the list given to the constructor do not show here.
     */
    private final List<GroceryBannerData> mItems = new ArrayList<>();

    /**
     * Holds the original slot of the item at the same index. For example, after positions 0 and 2
     * are swapped it reads 2, 1, 0, so position 0 now shows Pet Shop.
     */
    private final List<Integer> mSlots = new ArrayList<>();

    /**
     * Numbers the initial items 0 to n-1 as their slots.
     */
    public HomeCategoryIconsAdapter(List<GroceryBannerData> data, Context context, OnStartDragListener dragStartListener) {
        mDragStartListener = dragStartListener;
        mItems.addAll(data);
        for (int i = 0; i < mItems.size(); i++) {
            mSlots.add(i);
        }
        mContext = context;
    }

    @Override
    public boolean getIsDraggable(int position) {
        // Reports false for every position.
        return false;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ui_home_icons_view, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(v);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {

        // Titles and placeholders follow each item's original slot, so they move with the image
        // after onItemMove. Every slot from 5 onward is titled "Burger".
        switch (mSlots.get(position)) {

            case 0:
                holder.mTxvTitle.setText("Pharmacy");
                Glide.with(mContext)
                        .load(mItems.get(position).getImagePath())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.dine_in_4))
                        .into(holder.imageView);

                break;

            case 1:
                holder.mTxvTitle.setText("Smart Meal");
                Glide.with(mContext)
                        .load(mItems.get(position).getImagePath())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.dine_in_5))
                        .into(holder.imageView);
                break;

            case 2:
                holder.mTxvTitle.setText("Pet Shop");
                Glide.with(mContext)
                        .load(mItems.get(position).getImagePath())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.dine_in_6))
                        .into(holder.imageView);
                break;


            case 3:
                holder.mTxvTitle.setText("Cake Shop");
                Glide.with(mContext)
                        .load(mItems.get(position).getImagePath())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.dine_in_7))
                        .into(holder.imageView);
                break;

            case 4:
                holder.mTxvTitle.setText("Fashion");
                Glide.with(mContext)
                        .load(mItems.get(position).getImagePath())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.dine_in_8))
                        .into(holder.imageView);
                break;


            default:
                holder.mTxvTitle.setText("Burger");
                Glide.with(mContext)
                        .load(mItems.get(position).getImagePath())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.food))
                        .into(holder.imageView);
                break;

        }


        // A new listener is set on each bind, replacing the one from the holder's previous item.
        holder.imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                // Returning false leaves the event unconsumed, so other touch handling on the
                // image still receives it.
                return false;
            }
        });
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both lists are swapped at the same indices, so each item keeps its slot and therefore
        // its title.
        Collections.swap(mItems, fromPosition, toPosition);
        Collections.swap(mSlots, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        mItems.remove(position);
        // remove gets an int here, so List.remove drops the entry at that index rather than
        // matching an Integer value; the remaining slots keep their numbers.
        mSlots.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**
     * Looks up only the image and the title; selecting the row tints it light gray, and clearing
     * the selection makes it transparent.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {
        public ImageView imageView;
        public TextView mTxvTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imv_banner);
            mTxvTitle = itemView.findViewById(R.id.txv_title);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    public void add(GroceryBannerData item) {
        // The new slot is the item count before appending. After a dismissal this can repeat an
        // existing slot: slots 0, 1, 2 with index 0 dismissed leave 1, 2, and the next add takes
        // slot 2 again. Slots 5 and up show Burger.
        mSlots.add(mItems.size());
        mItems.add(item);
        notifyItemInserted(mItems.size() - 1);
    }

    public void addAll(List<GroceryBannerData> moveResults) {
        // Sends one insertion notice per item.
        for (GroceryBannerData result : moveResults) {
            add(result);
        }
    }
}
