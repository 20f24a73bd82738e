/*
 * Builds and fills one charity cart line: package name, quantity times unit price, and line total,
 * all in AED.
 */
package com.lorrovia.androidapp.ui.charity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.charity.CharityCartItem;

public class CharityCartItemViewManager implements ItemViewManager<CharityCartItem, View, CharityCartActivity> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ui_charity_cart_item, parent, false);
        // Each child view is stored as a tag on the row keyed by its own id, so bindData reads
        // them back without calling findViewById on every bind.
        contentView.setTag(R.id.txv_item_name, contentView.findViewById(R.id.txv_item_name));
        contentView.setTag(R.id.txv_item_quantity, contentView.findViewById(R.id.txv_item_quantity));
        contentView.setTag(R.id.txv_item_total_price, contentView.findViewById(R.id.txv_item_total_price));
        return contentView;
    }

    @Override
    public void bindData(View view, CharityCartItem data, int position, CharityCartActivity state, Holder holder, BaseAdapter<CharityCartActivity> adapter) {

        TextView itemName = (TextView) view.getTag(R.id.txv_item_name);
        TextView itemQuantity = (TextView) view.getTag(R.id.txv_item_quantity);
        TextView itemTotalPrice = (TextView) view.getTag(R.id.txv_item_total_price);

        itemName.setText(data.getPackageName());
        // With quantity 2 and price 50 this reads "2 x 50 AED"; the total comes ready-made from
        // the item, not computed here.
        itemQuantity.setText(data.getQty()+" x "+data.getPrice()+" AED");
        itemTotalPrice.setText(data.getTotalPrice()+" AED");


    }


}
