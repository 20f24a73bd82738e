/*
 * Binds category icons from a list of CustomizeIcon items and splits positions into fixed entries
 * and user-added entries. Positions 0 to 6 get hard-coded titles, with a Glide-loaded image and a
 * placeholder. The last position from 7 onward gets the Customize entry, and any position between
 * them shows the item's own name over a background built by the listener. Clicks on fixed and
 * Customize entries report the position to IconClickListener, while user entries report the
 * CustomizeIcon itself. Items are only appended through add or addAll, or wiped through clear.
 */
package com.lorrovia.androidapp.ui.homenew;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;
import com.lorrovia.androidapp.ui.homenew.helper.ItemTouchHelperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryIconsAdapter extends RecyclerView.Adapter<CategoryIconsAdapter.ItemViewHolder> {

    /**
     * Receives every click and also supplies the background drawable for user-added icons, so it
     * must be set before the first bind.
     */
    private IconClickListener iconClickListener;
    /**
     * Serves as the Glide request context and loads the placeholder drawables from resources.
     */
    private Context mContext;
    /**
     * The host implements these callbacks. onIconClick takes the adapter position of a fixed or
     * Customize entry, onCustomIconClick takes the item of a user entry, and getDrawable turns an
     * item's light and dark color strings into the icon background.
     */
    public interface IconClickListener {

        void onIconClick(int position);

        void onCustomIconClick(CustomizeIcon customizeIcon);

        Drawable getDrawable(String light, String dark);
    }

    /**
     * Backing list in display order; adapter positions index straight into it, and its size is the
     * item count.
     */
    private final List<CustomizeIcon> mItems = new ArrayList<>();

    public CategoryIconsAdapter(Context context, IconClickListener mIconClickListener) {
        iconClickListener = mIconClickListener;
        mContext = context;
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
        // Reset on every bind, so no position ever shows the close button.
        holder.imvClose.setVisibility(View.GONE);

        // With 10 items, positions 0 to 6 take this branch, 7 and 8 are user entries, and 9 is the
        // Customize entry. With fewer than 8 items every position lands here, so the last item
        // gets a fixed title rather than Customize.
        if (position < 7) {

            // The lambda captures the position given to this bind; add only appends at the end, so
            // positions already bound do not shift.
            holder.mLayoutContent.setOnClickListener(v -> {

                iconClickListener.onIconClick(position);
            });

            setStaticData(position, holder);

        } else {

            // Only the final item past the first seven reaches the default case of setStaticData,
            // titled Customize.
            if (position == (mItems.size() - 1)) {

                setStaticData(position, holder);
                holder.mLayoutContent.setOnClickListener(v -> {

                    iconClickListener.onIconClick(position);
                });

            } else {
                // Items after the first seven and before the last are user-added icons, reported
                // by object rather than by position.
                setDynamicData(position, holder);
                holder.mLayoutContent.setOnClickListener(v -> {

                    iconClickListener.onCustomIconClick(mItems.get(position));
                });
            }

        }
    }

    /**
     * Titles the icon with the item's name and asks the listener for a background built from the
     * item's light and dark colors; this method sets no image content.
     */
    private void setDynamicData(int position, ItemViewHolder holder) {

        holder.mTxvTitle.setText(mItems.get(position).getName());

        holder.imageView.setBackground(iconClickListener.getDrawable(
                mItems.get(position).getColorLight(), mItems.get(position).getColorDark()));
    }

    /**
     * Picks a fixed title and placeholder by position. The image itself still comes from
     * getImageName of the item at that position, and the placeholder shows until Glide finishes
     * loading. Any position outside 0 to 6 falls into the default Customize case.
     */
    private void setStaticData(int position, ItemViewHolder holder) {

        switch (position) {

            case 0:
                // The embedded line break splits the title over two lines.
                holder.mTxvTitle.setText("Grocery\nDelivery");

                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(
                        mContext.getResources(), R.drawable.dine_in_3,
                        null))
                        .into(holder.imageView);

                break;


            case 1:
                holder.mTxvTitle.setText("Pharmacies");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(
                        mContext.getResources(), R.drawable.dine_in_5,
                        null))
                        .into(holder.imageView);
                break;

            case 2:
                holder.mTxvTitle.setText("Flower\nShops");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(
                        mContext.getResources(), R.drawable.dine_in_9,
                        null))
                        .into(holder.imageView);
                break;


            case 3:
                holder.mTxvTitle.setText("Gift Card");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(
                        mContext.getResources(), R.drawable.ic_gift_card,
                        null))
                        .into(holder.imageView);
                break;

            case 4:
                holder.mTxvTitle.setText("Codes\nDine In");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(
                        mContext.getResources(), R.drawable.dine_in_2,
                        null))
                        .into(holder.imageView);
                break;


            case 5:
                holder.mTxvTitle.setText("Cake Shops");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(
                        mContext.getResources(), R.drawable.dine_in_8,
                        null))
                        .into(holder.imageView);
                break;

            case 6:
                holder.mTxvTitle.setText("Deals");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(
                        mContext.getResources(), R.drawable.ic_deals,
                        null))
                        .into(holder.imageView);
                break;


            default:
                holder.mTxvTitle.setText("Customize");
                Glide.with(mContext)
                        .load(mItems.get(position).getImageName())
                        .placeholder(ResourcesCompat.getDrawable(
                        mContext.getResources(), R.drawable.customize,
                        null))
                        .into(holder.imageView);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**
     * Holds the four views found in ui_home_icons_view. The ItemTouchHelperViewHolder callbacks
     * tint the row light gray while it is selected and remove the tint afterwards.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {
        public ImageView imageView;
        public ImageView imvClose;
        public TextView mTxvTitle;
        public LinearLayout mLayoutContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imv_banner);
            imvClose = itemView.findViewById(R.id.imv_close);
            mTxvTitle = itemView.findViewById(R.id.txv_title);
            mLayoutContent = itemView.findViewById(R.id.layout_content);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // 0 is a fully transparent ARGB color, which removes the selection tint.
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * Appends at the end and announces only that single index, so existing holders and their
     * captured positions are left alone.
     */
    public void add(CustomizeIcon item) {
        mItems.add(item);
        notifyItemInserted(mItems.size() - 1);
    }

    /**
     * Adds the items one at a time, so one insertion notice goes out per item.
     */
    public void addAll(List<CustomizeIcon> moveResults) {
        for (CustomizeIcon result : moveResults) {
            add(result);
        }
    }

    /**
     * Empties the list and asks for a full rebind, because no per-item removal notices are sent.
     */
    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }
}
