/*
 * Renders one ordered food line in an order's detail list, with OrderDetailActivity as the adapter
 * state. createView inflates the row and caches seven child views as tags. bindData reads those
 * views back and fills in the name, prices, discount badge, food choices and total from an
 * OrderDetail. The discount branch decides whether the list price is struck through and which view
 * carries the quantity-and-price text.
 */
package com.lorrovia.androidapp.ui.order;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderDetail;

class OrderFoodItemViewManager implements ItemViewManager<OrderDetail, View, OrderDetailActivity> {

    @Override
    public View createView(final Context context, ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.ui_order_food_item, parent, false);
        view.setTag(R.id.txv_order_food_item_name, view.findViewById(R.id.txv_order_food_item_name));
        view.setTag(R.id.txv_order_food_item_price, view.findViewById(R.id.txv_order_food_item_price));
        view.setTag(R.id.txv_order_food_item_disc_price, view.findViewById(R.id.txv_order_food_item_disc_price));
        view.setTag(R.id.txv_order_food_item_disc_perc, view.findViewById(R.id.txv_order_food_item_disc_perc));
        view.setTag(R.id.txv_order_food_item_count, view.findViewById(R.id.txv_order_food_item_count));
        view.setTag(R.id.txv_order_food_choice_name, view.findViewById(R.id.txv_order_food_choice_name));
        view.setTag(R.id.group_divider, view.findViewById(R.id.group_divider));

        return view;
    }

    @Override
    public void bindData(View view, OrderDetail data, int position, OrderDetailActivity state, Holder holder, BaseAdapter<OrderDetailActivity> adapter) {
        final TextView itenNameTv = (TextView) view.getTag(R.id.txv_order_food_item_name);
        final TextView itenPriceTv = (TextView) view.getTag(R.id.txv_order_food_item_price);
        final TextView itenDiscPriceTv = (TextView) view.getTag(R.id.txv_order_food_item_disc_price);
        final TextView itenDiscPercTv = (TextView) view.getTag(R.id.txv_order_food_item_disc_perc);
        final TextView itenQtyTv = (TextView) view.getTag(R.id.txv_order_food_item_count);
        final TextView itenChoiceTv = (TextView) view.getTag(R.id.txv_order_food_choice_name);
        final View divider = (View) view.getTag(R.id.group_divider);

        // The discount percentage arrives as a string and is parsed here, so a null or non-numeric
        // value throws. Any value above zero, such as "10", takes the discount path: the badge
        // reads "10% Off", and the discounted price goes into the quantity-and-price line.
        if (Double.parseDouble(data.getDiscPer()) > 0.0){
            itenDiscPriceTv.setVisibility(View.VISIBLE);
            itenDiscPercTv.setVisibility(View.VISIBLE);
            itenDiscPercTv.setText(data.getDiscPer()+"% Off");
            itenDiscPriceTv.setText(String.format(view.getContext().getString(R.string.item_qty_price), data.getQuantity(), data.getDiscPrice()));
            // Both branches set the paint flags outright because rows are recycled. Without that,
            // a row bound once with a discount would keep the strike-through after being rebound
            // without one; the else branch resets the flags to 0.
            itenPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itenPriceTv.setText(String.format(view.getContext().getString(R.string.aed), data.getPrice()));
        }else {
            itenDiscPriceTv.setVisibility(View.GONE);
            itenDiscPercTv.setVisibility(View.GONE);
            itenPriceTv.setPaintFlags(0);
            itenPriceTv.setText(String.format(view.getContext().getString(R.string.item_qty_price), data.getQuantity(), data.getPrice()));
        }
        // The divider is hidden on every row, whatever its position.
        divider.setVisibility(View.GONE);
        // Only an exactly empty choice string hides the choice line. A string of spaces still
        // shows it, and a null value would throw on equalsIgnoreCase.
        if (data.getFoodChoices().equalsIgnoreCase("")){
            itenChoiceTv.setVisibility(View.GONE);
        } else {
            itenChoiceTv.setVisibility(View.VISIBLE);
        }
        itenChoiceTv.setText(data.getFoodChoices());
        itenNameTv.setText(data.getItemName());
        // The count view is filled with the total price formatted by the aed string, not with the
        // quantity. The quantity appears only inside the item_qty_price text, which sits in the
        // discount-price view or the price view depending on the branch.
        itenQtyTv.setText(String.format(view.getContext().getString(R.string.aed), data.getTotalPrice()));

    }
}
