/*
 * Renders one cart line in the bottom cart list. createView inflates the row and caches each child
 * view as a tag under its own id, and bindData reads those tags back to show the name, choices,
 * quantity and price. The price area switches between a plain price and a discounted price with
 * the original price struck through. The quantity buttons call back into the
 * RestaurantMenuActivity passed as state, which performs the cart change; the row changes no data
 * itself.
 */
package com.lorrovia.androidapp.ui.restaurant;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.MenuCartDetails;

public class BottomMenuViewManager implements ItemViewManager<MenuCartDetails, View, RestaurantMenuActivity> {

    BaseAdapter<RestaurantMenuActivity> baseAdapter;

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_bottom_menu_item, parent, false);
        // Each child is stored under its own view id, so bindData can fetch it with getTag instead
        // of searching the view tree on every bind.
        view.setTag(R.id.txv_food_item_name, view.findViewById(R.id.txv_food_item_name));
        view.setTag(R.id.txv_food_choices, view.findViewById(R.id.txv_food_choices));
        view.setTag(R.id.txv_amount, view.findViewById(R.id.txv_amount));
        view.setTag(R.id.txv_item_quantity, view.findViewById(R.id.txv_item_quantity));
        view.setTag(R.id.img_btn_quantity_subtract, view.findViewById(R.id.img_btn_quantity_subtract));
        view.setTag(R.id.img_btn_quantity_add, view.findViewById(R.id.img_btn_quantity_add));

        view.setTag(R.id.txv_price, view.findViewById(R.id.txv_price));
        view.setTag(R.id.txv_actual_price, view.findViewById(R.id.txv_actual_price));
        view.setTag(R.id.txv_discount_percentage, view.findViewById(R.id.txv_discount_percentage));

        return view;
    }

    @Override
    public void bindData(View view, MenuCartDetails item, final int pos, final RestaurantMenuActivity state,
                         Holder holder, BaseAdapter<RestaurantMenuActivity> adapter) {
        final TextView foodNameTextField = (TextView) view.getTag(R.id.txv_food_item_name);
        final TextView foodChoicesTextField = (TextView) view.getTag(R.id.txv_food_choices);
        final TextView qtyTextField = (TextView) view.getTag(R.id.txv_item_quantity);
        final ImageButton btnSubtract = (ImageButton) view.getTag(R.id.img_btn_quantity_subtract);
        final ImageButton btnAdd = (ImageButton) view.getTag(R.id.img_btn_quantity_add);
        final TextView priceTextField = (TextView)view.getTag(R.id.txv_price);
        final TextView actualPriceTextField = (TextView)view.getTag(R.id.txv_actual_price);
        final TextView discountTextField = (TextView)view.getTag(R.id.txv_discount_percentage);

        foodNameTextField.setText(item.foodName);
        foodChoicesTextField.setText(item.foodChoiceName);
        qtyTextField.setText(item.qty);

        // Prices arrive as strings and are compared as numbers, so "40" and "40.0" count as equal
        // and show no discount, while a null or non-numeric string throws here. Example: discPrice
        // "40" and price "50" show 40 as the price, 50 struck through, and discPercent in the
        // percent_off text.
        if (Double.parseDouble(item.discPrice) != Double.parseDouble(item.price)) {
            priceTextField.setText(view.getContext().getResources().getString(R.string.aed, item.discPrice));
            actualPriceTextField.setText(view.getContext().getResources().getString(R.string.aed, item.price));
            // OR-ing the strike-through flag onto the current paint flags keeps the view's other
            // flags set.
            actualPriceTextField.setPaintFlags(actualPriceTextField.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            actualPriceTextField.setVisibility(View.VISIBLE);
            discountTextField.setVisibility(View.VISIBLE);
            discountTextField.setText(view.getContext().getString(R.string.percent_off, item.discPercent));
        } else {
            actualPriceTextField.setVisibility(View.GONE);
            discountTextField.setVisibility(View.GONE);
            priceTextField.setText(view.getContext().getResources().getString(R.string.aed, item.price));
        }

        // At quantity 1 the subtract button shows a close icon, because pressing it removes the
        // line rather than lowering the count.
        if (Integer.parseInt(item.qty) == 1) {
            btnSubtract.setBackgroundResource(R.drawable.ic_close_circle_green);
            btnSubtract.setImageResource(R.drawable.ic_close_circle_green);
        } else {
            btnSubtract.setBackgroundResource(R.drawable.ic_remove_circle);
            btnSubtract.setImageResource(R.drawable.ic_remove_circle);
        }

        // The listener rereads item.qty at click time. Listeners are set on every bind, so a
        // recycled row reports its current pos and item.
        btnSubtract.setOnClickListener(v -> {
            if (Integer.parseInt(item.qty) == 1) {
                state.onCartRemove(pos, item);
            } else {
                state.onCartDecrease(pos, item);
            }
        });

        btnAdd.setOnClickListener(v -> state.onCartIncrease(pos, item));
    }
}
