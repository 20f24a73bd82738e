/*
 * Holds the child row's views, looked up once in the constructor so each bind reuses them instead
 * of searching the layout again. The adapter loads the image through Glide, which works because
 * SimpleDraweeView is an ImageView. Fields are package-private so the adapter in this package can
 * read them directly.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage.subcategorysectioned;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    SimpleDraweeView item_image;
    TextView mItemName, mItemQuantity, mItemPrice, mItemActual, mSlantedTxvDiscount;
    TextSwitcher mItemCount;
    /**
     * Final because the adapter only toggles visibility and listeners on these views and never
     * reassigns them.
     */
    final LinearLayout llItemCount;
    final TextView mAddTocart;
    ImageButton mItemDecrease;
    ImageView mItemIncrease, mInfo;

    public ChildViewHolder(View view) {
        super(view);
        item_image = view.findViewById(R.id.imv_item_image);
        mItemName = view.findViewById(R.id.txv_item_name);
        mItemQuantity = view.findViewById(R.id.txv_item_quantity);
        mItemCount = view.findViewById(R.id.txv_item_count);
        mItemPrice = view.findViewById(R.id.txv_item_price);
        llItemCount = view.findViewById(R.id.ll_item_count);
        mItemDecrease = view.findViewById(R.id.img_btn_quantity_subtract);
        mAddTocart = view.findViewById(R.id.txv_add_to_cart);
        mItemIncrease = view.findViewById(R.id.img_btn_quantity_add);
        mItemActual = view.findViewById(R.id.txv_item_actual_price);
        mSlantedTxvDiscount = view.findViewById(R.id.txv_offer);
        mInfo = view.findViewById(R.id.img_desc);
    }
}
