/*
 * Builds and fills one row of the grocery order history list. createView inflates the row layout
 * and caches each TextView as a tag keyed by its own id, so bindData can fetch them with getTag
 * instead of searching the view tree on every bind. bindData writes the order's amount, item
 * count, store name, time, number, payment method and status into those views, and routes a click
 * on the row to the fragment's onOrderClicked with the order id.
 */
package com.lorrovia.androidapp.ui.orderhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;

/**
 * Renders OrderHistory items; the fragment type is the state object handed to bindData, used here
 * for click callbacks.
 */
public class GroceryHistoryViewManager implements ItemViewManager<OrderHistory, View, GroceryOrderListFragment> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_order_history_item, parent, false);
        view.setTag(R.id.txv_store_name, view.findViewById(R.id.txv_store_name));
        view.setTag(R.id.txv_store_location, view.findViewById(R.id.txv_store_location));
        view.setTag(R.id.txv_total_items, view.findViewById(R.id.txv_total_items));
        view.setTag(R.id.txv_order_on, view.findViewById(R.id.txv_order_on));
        view.setTag(R.id.txv_total_amount, view.findViewById(R.id.txv_total_amount));
        view.setTag(R.id.txv_delivery_status, view.findViewById(R.id.txv_delivery_status));
        view.setTag(R.id.txv_payment_method, view.findViewById(R.id.txv_payment_method));
        view.setTag(R.id.txv_order_no, view.findViewById(R.id.txv_order_no));
        return view;
    }

    @Override
    public void bindData(View view, OrderHistory data, int position, GroceryOrderListFragment state, Holder holder, BaseAdapter<GroceryOrderListFragment> adapter) {
        TextView txvTotalAmount = (TextView) view.getTag(R.id.txv_total_amount);
        TextView txvTotalItems = (TextView) view.getTag(R.id.txv_total_items);
        TextView txvStoreName = (TextView) view.getTag(R.id.txv_store_name);
        TextView txvLocation = (TextView) view.getTag(R.id.txv_store_location);
        TextView txvOrderOn = (TextView) view.getTag(R.id.txv_order_on);
        TextView txvDeliveryStatus = (TextView) view.getTag(R.id.txv_delivery_status);
        TextView txvPaymentMethod = (TextView) view.getTag(R.id.txv_payment_method);
        TextView txvOrderNo = (TextView) view.getTag(R.id.txv_order_no);
        // The total amount is formatted through the aed string resource; the item count is turned
        // into a String before it is formatted.
        txvTotalAmount.setText(view.getResources().getString(R.string.aed, data.getTotalAmount()));
        txvTotalItems.setText(view.getResources().getString(R.string.total_items, String.valueOf(data.getTotalItems())));
        txvStoreName.setText(data.getGroceryName());
        // Location is always blanked, so a recycled row never keeps text from an earlier binding.
        txvLocation.setText("");
        txvOrderOn.setText(data.getOrderTime());
        txvOrderNo.setText(data.getOrderNumber());
        // Newlines in the payment method text become spaces, joining it into a single line.
        txvPaymentMethod.setText(data.getPaymentMethod(view.getContext()).replace("\n", " "));
        txvDeliveryStatus.setText(data.getStatus(view.getContext()));
        // The listener is set on every bind so a recycled row opens the order it currently shows.
        view.setOnClickListener(v -> state.onOrderClicked(data.getOrderId()));
    }
}
