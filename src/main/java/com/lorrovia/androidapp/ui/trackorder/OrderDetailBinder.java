package com.lorrovia.androidapp.ui.trackorder;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderDetail;

/**
 * Row view for one ordered item: its diet icon plus name and quantity.
 */
public class OrderDetailBinder implements ItemViewDelegate {
    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_order_item_tracking, parent, false);
        view.setTag(R.id.txv_order_food_item_name, view.findViewById(R.id.txv_order_food_item_name));
        return view;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object viewState, ItemViewHolder holder,
                         MultiTypeAdapter parentAdapter) {
        OrderDetail data = (OrderDetail) item;
        OrderItemState state = (OrderItemState) viewState;
        TextView txvOderFoodName = (TextView) view.getTag(R.id.txv_order_food_item_name);
        // Starts from the veg icon on each bind so a recycled row never keeps the previous item's
        // icon.
        txvOderFoodName.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_veg_icon), null, null, null);

        // Precedence: egg over non-veg over veg. getVegOnly() and getIncludeEgg() must both be
        // non-null.
        if (data.getVegOnly().equalsIgnoreCase("0")) {
            txvOderFoodName.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_non_veg_icon), null, null, null);
        }

        if(data.getIncludeEgg().equalsIgnoreCase("1")) {
            txvOderFoodName.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_egg_icon), null, null, null);
        }

        // name_value is formatted with the item name and quantity.
        txvOderFoodName.setText(view.getContext().getString(R.string.name_value, data.getItemName(), data.getQuantity()));
    }
}
