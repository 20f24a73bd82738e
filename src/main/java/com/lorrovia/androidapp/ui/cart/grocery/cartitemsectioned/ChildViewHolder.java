/*
 * Holds one cart item row's views, looked up once by id when the row is created so binding needs
 * no further searches.
 */
package com.lorrovia.androidapp.ui.cart.grocery.cartitemsectioned;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are package-private so CartItemsAdapter in the same package sets them directly;
     * item_image is a SimpleDraweeView, which the adapter fills through Glide.
     */
    SimpleDraweeView item_image;
    TextView mItemName;
    TextView mItemPrice,mItemActual;
    ImageButton mItemDecrease,mItemIncrease;
    TextView mItemQuantity;
    TextView mItemTotalPrice,mTxvSaveText;

    /**
     * Each lookup expects the inflated ui_grocery_cart_item_list layout to contain that id; an
     * absent one leaves the field null.
     */
    public ChildViewHolder(View itemView) {
        super(itemView);
        item_image = itemView.findViewById(R.id.imv_item_image);
        mItemName = itemView.findViewById(R.id.txv_item_name);
        mItemPrice = itemView.findViewById(R.id.txv_item_price);
        mItemActual = itemView.findViewById(R.id.txv_item_actual_price);
        mItemDecrease = itemView.findViewById(R.id.img_btn_quantity_subtract);
        mItemIncrease = itemView.findViewById(R.id.img_btn_quantity_add);
        mItemQuantity = itemView.findViewById(R.id.txv_item_quantity);
        mItemTotalPrice = itemView.findViewById(R.id.txv_item_price_total);
        mTxvSaveText = itemView.findViewById(R.id.txv_save_text);
    }
}
