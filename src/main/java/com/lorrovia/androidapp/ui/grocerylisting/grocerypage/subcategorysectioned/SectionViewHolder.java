/*
 * Holds a subcategory header's name text, divider and "more" image, found once per holder; the
 * package-private fields are set in the constructor and read by the adapter when binding.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage.subcategorysectioned;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {
    public SectionViewHolder(View itemView) {
        super(itemView);
        mTxvSubCategoryName = itemView.findViewById(R.id.txv_sub_name);
        viewDivider = itemView.findViewById(R.id.view_divider);
        imgMore = itemView.findViewById(R.id.img_more);
    }

    TextView mTxvSubCategoryName;
    View viewDivider;
    ImageView imgMore;
}
