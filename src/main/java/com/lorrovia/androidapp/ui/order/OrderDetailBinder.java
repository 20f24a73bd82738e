/*
 * Renders one ordered item in a multi-type list. createItemView inflates the row and caches each
 * child TextView as a tag on the root, and bindItem casts the generic list data to an OrderDetail
 * and fills those cached views. The discount percentage chooses between two price layouts: a
 * struck-through original price with a discounted line, or a plain quantity-and-price line. Rows
 * are recycled, so the discount and combo branches each set visibility explicitly on every bind.
 */
package com.lorrovia.androidapp.ui.order;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderDetail;

class OrderDetailBinder implements ItemViewDelegate {

    @Override
    public void bindItem(View v, Object data, int position, Object contextObj, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // data must be an OrderDetail and contextObj an OrderDetailActivity; any other type fails
        // here with a ClassCastException.
        populateView(v,(OrderDetail) data, position, (OrderDetailActivity) contextObj, holder, adapter );
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.order_detail_item,parent,false);
        // Each child is stored as a tag under its own id so populateView can read it back with
        // getTag instead of searching the view tree on every bind.
        view.setTag(R.id.order_title,view.findViewById(R.id.order_title));
        view.setTag(R.id.order_price,view.findViewById(R.id.order_price));
        view.setTag(R.id.order_disc_price,view.findViewById(R.id.order_disc_price));
        view.setTag(R.id.order_disc_percent,view.findViewById(R.id.order_disc_percent));
        view.setTag(R.id.order_calculated_price,view.findViewById(R.id.order_calculated_price));
        view.setTag(R.id.order_food_chioces,view.findViewById(R.id.order_food_chioces));
        view.setTag(R.id.combo,view.findViewById(R.id.combo));
        return view;
    }

    public void populateView(View view, OrderDetail orderDetail, int position, OrderDetailActivity contextObj, ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView itemName = (TextView) view.getTag(R.id.order_title);
        TextView priceText = (TextView) view.getTag(R.id.order_price);
        TextView discPrice = (TextView) view.getTag(R.id.order_disc_price);
        TextView discPercent = (TextView) view.getTag(R.id.order_disc_percent);
        TextView calculatedPrice = (TextView) view.getTag(R.id.order_calculated_price);
        TextView foodChoice = (TextView) view.getTag(R.id.order_food_chioces);
        TextView comboText = (TextView) view.getTag(R.id.combo);

        // The percentage arrives as text and is parsed here, so a null or non-numeric value
        // throws. "0" or "0.00" falls to the plain-price branch, while "10" shows "10% Off" and
        // strikes through the original price.
        if( Double.parseDouble(orderDetail.getDiscPer()) > 0) {
            discPrice.setVisibility(View.VISIBLE);
            discPercent.setVisibility(View.VISIBLE);
            discPercent.setText(orderDetail.getDiscPer() + "% Off");
            discPrice.setText(String.format(view.getContext().getString(R.string.order_disc_price),orderDetail.getQuantity(), orderDetail.getDiscPrice()));
            priceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            priceText.setText(String.format(view.getContext().getString(R.string.rs_value),orderDetail.getPrice()));
        } else {
            discPrice.setVisibility(View.GONE);
            discPercent.setVisibility(View.GONE);
            // Clears the strike-through that a recycled row may still carry from a discounted
            // item.
            priceText.setPaintFlags(0);
            priceText.setText(String.format(view.getContext().getString(R.string.order_disc_price),orderDetail.getQuantity(), orderDetail.getPrice()));
        }

        if (orderDetail.getFoodChoices()!=null){
            if(orderDetail.getFoodChoices().equalsIgnoreCase("")){
                foodChoice.setVisibility(View.GONE);
            } else {
                foodChoice.setVisibility(View.VISIBLE);
            }
        }
        // Only a non-empty value replaces the text, and each "; " separator becomes a line break,
        // so "Large; Extra cheese" shows on two lines.
        if(orderDetail.getFoodChoices()!=null && !orderDetail.getFoodChoices().equalsIgnoreCase("")) {
            foodChoice.setText(orderDetail.getFoodChoices().replaceAll("; ", "\n"));
        }
        itemName.setText(orderDetail.getItemName());
        calculatedPrice.setText(String.format(view.getContext().getString(R.string.rs_value),orderDetail.getTotalPrice()));

        // Only an exclude-discount value of exactly 1 shows the combo label.
        if(orderDetail.getExcludeDiscount() == 1){
            comboText.setVisibility(View.VISIBLE);
            comboText.setText(orderDetail.getComboText());
        } else {
            comboText.setVisibility(View.GONE);
        }
    }
}
