/*
 * Holds a category header row's single text view, which CartItemsAdapter fills with the section's
 * category name.
 */
package com.lorrovia.androidapp.ui.cart.grocery.cartitemsectioned;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {
    TextView mTxvCategoryName;

    public SectionViewHolder(View itemView) {
        super(itemView);
        mTxvCategoryName = itemView.findViewById(R.id.txv_sub_name);
    }
}
