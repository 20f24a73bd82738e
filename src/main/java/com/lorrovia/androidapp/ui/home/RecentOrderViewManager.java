/*
 * Builds and fills the row for one past order on the restaurant list, with
 * RestaurantListAdapter.AdapterInteractionListener as the listener. createView inflates the row
 * and caches its text views as tags keyed by their ids. bindData reads them back, writes the
 * order's restaurant, items, price and date, and wires the reorder actions to the listener.
 */
package com.lorrovia.androidapp.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.recentorder.RecentOrder;

public class RecentOrderViewManager implements ItemViewManager<RecentOrder, View, RestaurantListAdapter.AdapterInteractionListener> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_recent_order, parent, false);
        // Caching by id lets bindData skip findViewById every time a recycled row is bound again.
        view.setTag(R.id.txv_date, view.findViewById(R.id.txv_date));
        view.setTag(R.id.txv_rest_name, view.findViewById(R.id.txv_rest_name));
        view.setTag(R.id.txv_location, view.findViewById(R.id.txv_location));
        view.setTag(R.id.txv_items, view.findViewById(R.id.txv_items));
        view.setTag(R.id.txv_amount, view.findViewById(R.id.txv_amount));
        view.setTag(R.id.txv_repeat_order, view.findViewById(R.id.txv_repeat_order));
        return view;
    }

    @Override
    public void bindData(View view, RecentOrder item, int position, RestaurantListAdapter.AdapterInteractionListener adapterInteractionListener, Holder holder, BaseAdapter<RestaurantListAdapter.AdapterInteractionListener> adapter) {
        TextView dateTextView = (TextView) view.getTag(R.id.txv_date);
        TextView restName = (TextView) view.getTag(R.id.txv_rest_name);
        TextView location = (TextView) view.getTag(R.id.txv_location);
        TextView items = (TextView) view.getTag(R.id.txv_items);
        TextView amount = (TextView) view.getTag(R.id.txv_amount);
        TextView repeatOrder = (TextView) view.getTag(R.id.txv_repeat_order);
        // Name and location share one line, so a restaurant "Cafe" at "Marina" reads "Cafe -
        // Marina".
        restName.setText(item.getRestName() + " - " + item.getRestLocation());
        items.setText(item.getItemsName());
        // The total is passed as the format argument of the aed string resource, so the currency
        // layout comes from resources.
        amount.setText(view.getContext().getString(R.string.aed, item.getTotalPrice()));
        dateTextView.setText(item.getCreatedDate());
        // The repeat button and the restaurant name both start the same reorder check with the
        // order and menu ids.
        repeatOrder.setOnClickListener(v -> adapterInteractionListener.orderAgainValidate(item.getOrderId(), item.getMenuId()));
        restName.setOnClickListener(v -> adapterInteractionListener.orderAgainValidate(item.getOrderId(), item.getMenuId()));

    }
}
