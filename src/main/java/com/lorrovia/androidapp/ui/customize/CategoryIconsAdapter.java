/*
 * Backs a RecyclerView of category icons that the user can reorder by dragging and close with a
 * button. The adapter owns mItems; add, addAll and clear change it and send the matching notify
 * calls, and onBindViewHolder reads from it to set each icon's title and a background drawable the
 * listener builds from the item's light and dark colors. A press on an icon asks
 * OnStartDragListener to start a drag, and onItemMove reorders mItems and hands the whole list to
 * AdapterInteractionListener.itemMoved. Close taps go to onCloseClicked, which leaves removal to
 * the listener.
 */
package com.lorrovia.androidapp.ui.customize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;
import com.lorrovia.androidapp.ui.homenew.helper.ItemTouchHelperAdapter;
import com.lorrovia.androidapp.ui.homenew.helper.ItemTouchHelperViewHolder;
import com.lorrovia.androidapp.ui.homenew.helper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryIconsAdapter extends RecyclerView.Adapter<CategoryIconsAdapter.ItemViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * The backing list; its order is the display order, and getItems exposes this same object.
     */
    private final List<CustomizeIcon> mItems = new ArrayList<>();
    private boolean mDraggable;

    /**
     * Receives the holder to drag whenever its icon is pressed.
     */
    private final OnStartDragListener mDragStartListener;
    private AdapterInteractionListener adapterInteractionListener;
    private Context mContext;

    /**
     * Callbacks into the hosting screen: itemMoved gets the full reordered list after each move,
     * onCloseClicked gets the tapped item and its current position, and getDrawable builds an icon
     * background from a light and a dark color string.
     */
    public interface AdapterInteractionListener{
        void itemMoved(List<CustomizeIcon> mItems);
        void onCloseClicked(CustomizeIcon items, int position);

        Drawable getDrawable(String lightColor, String darkColor);
    }

    public CategoryIconsAdapter(Context context, OnStartDragListener dragStartListener, AdapterInteractionListener adapterInteractionListener) {
        mDragStartListener = dragStartListener;
        this.adapterInteractionListener = adapterInteractionListener;
        mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_home_icons_view, parent, false);
        return new ItemViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // ACTION_DOWN starts the drag at once, so any press on the icon begins one; returning
        // false leaves the event unconsumed, so the view's own touch handling still runs.
        holder.imageView.setOnTouchListener((v, event) -> {

            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                mDragStartListener.onStartDrag(holder);
            }
            return false;
        });
        holder.imvClose.setVisibility(View.VISIBLE);

        // Passes the holder's position at the time of the tap, and the item there.
        holder.imvClose.setOnClickListener(v ->{
            // The bind-time position would go stale, because notifyItemMoved in onItemMove moves
            // rows without rebinding them.
            adapterInteractionListener.onCloseClicked(mItems.get(holder.getAdapterPosition()), holder.getAdapterPosition());
        });

        setDynamicData(position, holder);
    }

    /**
     * Sets the title and the listener-built background for the item at the bound position; no
     * image is loaded here.
     */
    private void setDynamicData(int position, ItemViewHolder holder){
        holder.mTxvTitle.setText(mItems.get(position).getName());

        holder.imageView.setBackground(adapterInteractionListener.getDrawable(mItems.get(position).getColorLight(), mItems.get(position).getColorDark()));
    }

    /**
     * Gives each of positions 0 to 9 a fixed title and a placeholder drawable while Glide loads
     * the item's image name; any other position is left unchanged.
     */
    private void setStaticData(int position, ItemViewHolder holder){
        switch (position){
            case 0 :
                holder.mTxvTitle.setText("Food\nDelivery");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.dine_in_1, null))
                        .into(holder.imageView);
                break;
            case 1 :
                holder.mTxvTitle.setText("Grocery\nDelivery");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.dine_in_3, null))
                        .into(holder.imageView);
                break;
            case 2 :
                holder.mTxvTitle.setText("Codes\nDine In");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.dine_in_2, null))
                        .into(holder.imageView);
                break;
            case 3 :
                holder.mTxvTitle.setText("Smart\nMeal");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.dine_in_6, null))
                        .into(holder.imageView);
                break;
            case 4:
                holder.mTxvTitle.setText("Pharmacies");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.dine_in_5, null))
                        .into(holder.imageView);
                break;
            case 5:
                holder.mTxvTitle.setText("Flower\nShops");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.dine_in_9, null))
                        .into(holder.imageView);
                break;
            case 6:
                holder.mTxvTitle.setText("Cake Shops");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.dine_in_8, null))
                        .into(holder.imageView);
                break;
            case 7:
                holder.mTxvTitle.setText("Speciality\nStores");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.dine_in_7, null))
                        .into(holder.imageView);
                break;
            case 8:
                holder.mTxvTitle.setText("Gift Card");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_gift_card, null))
                        .into(holder.imageView);
                break;
            case 9:
                holder.mTxvTitle.setText("Charity");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.charity, null))
                        .into(holder.imageView);
                break;
        }
    }

    /**
     * Moves the item one step at a time with adjacent swaps, so each notifyItemMoved matches the
     * list. Example: from 1 to 4 swaps 1-2, 2-3 and 3-4, so the item at 1 ends at 4 and the items
     * at 2 to 4 shift to 1 to 3; from 4 to 1 walks the other way. When both positions are equal
     * neither loop runs, but the listener is still called. Always returns true.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mItems, i, i + 1);
                notifyItemMoved(i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mItems, i, i - 1);
                notifyItemMoved(i, i - 1);
            }
        }
        // Called once per onItemMove with the adapter's own list, not a copy.
        adapterInteractionListener.itemMoved(mItems);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Updates the list and the view only; no listener callback is made here.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean getIsDraggable(int position) {
        // Per-item flag read from the model; ArrayList.get throws if the position is outside the
        // list.
        return mItems.get(position).getDraggable();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void add(CustomizeIcon item){
        mItems.add(item);
        // The new item is last, so its index is size minus 1.
        notifyItemInserted(mItems.size()-1);
    }

    public void addAll(List<CustomizeIcon> iconList){
        // Adds one by one, sending one insert notice per icon rather than a single range notice.
        for(CustomizeIcon icon : iconList){
            add(icon);
        }
    }

    public void clear(){
        mItems.clear();
        // A full refresh, since every row is gone.
        notifyDataSetChanged();
    }

    /**
     * Looks up the icon, close button and title once per inflated row; onItemSelected sets a light
     * grey background and onItemClear sets it back to transparent.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        public ImageView imageView, imvClose;
        public TextView mTxvTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imv_banner);
            imvClose = itemView.findViewById(R.id.imv_close);
            mTxvTitle = itemView.findViewById(R.id.txv_title);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it bypass the notify calls.
     */
    public List<CustomizeIcon> getItems(){
        return mItems;
    }
}
