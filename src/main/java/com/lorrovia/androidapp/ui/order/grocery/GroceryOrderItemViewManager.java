/*
 * Renders one line item of a grocery order summary: name, quantity with unit price, and line
 * total. createView caches the row's child views as keyed tags on the root, and bindData reads
 * them back and decides whether the divider below the row is shown. The divider decision compares
 * the row position with the adapter's current item count, so it depends on the adapter's list
 * already holding every item when rows are bound.
 */
package com.lorrovia.androidapp.ui.order.grocery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderDetail;

public class GroceryOrderItemViewManager
        implements ItemViewManager<OrderDetail, View, GroceryOrderSummaryActivity> {

    @Override
    public View createView(@NonNull final Context context, @NonNull final ViewGroup parent) {
        // Inflated without attaching, leaving attachment to the RecyclerView.
        final View view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_order_item, parent, false);
        view.setTag(R.id.txv_item_name, view.findViewById(R.id.txv_item_name));
        view.setTag(R.id.txv_item_price, view.findViewById(R.id.txv_item_price));
        view.setTag(R.id.txv_item_total_price, view.findViewById(R.id.txv_item_total_price));
        view.setTag(R.id.group_divider, view.findViewById(R.id.group_divider));
        return view;
    }

    @Override
    public void bindData(@NonNull final View view, @NonNull final OrderDetail data,
                         final int position, final GroceryOrderSummaryActivity state,
                         Holder holder, BaseAdapter<GroceryOrderSummaryActivity> adapter) {

        final TextView txvItemName = (TextView) view.getTag(R.id.txv_item_name);
        final TextView txvItemPrice = (TextView) view.getTag(R.id.txv_item_price);
        final TextView txvItemTotalPrice = (TextView) view.getTag(R.id.txv_item_total_price);
        final View divider = (View) view.getTag(R.id.group_divider);

        // Recycled views must get the divider back unless they show the last item
        if (adapter.getItems().size() == position + 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        txvItemName.setText(data.getItemName());
        // The item_qty_price string resource receives the quantity first and the unit price
        // second, in that order.
        txvItemPrice.setText(String.format(view.getContext().getString(R.string.item_qty_price),
                data.getQuantity(), data.getPrice()));
        // The aed string resource is formatted with the line's total price, keeping the currency
        // layout in resources.
        txvItemTotalPrice.setText(String.format(view.getContext().getString(R.string.aed), data.getTotalPrice()));
    }
}
