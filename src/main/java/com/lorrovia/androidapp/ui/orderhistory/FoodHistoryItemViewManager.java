/*
 * Binds one restaurant order history record into an OrderItemView row for FoodOrderListFragment.
 * Both row actions are routed back to the fragment passed as state: the track button goes to
 * onTrackClick and a tap on the row goes to onOpenDetail.
 */
package com.lorrovia.androidapp.ui.orderhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;
import com.lorrovia.androidapp.ui.order.OrderItemView;

class FoodHistoryItemViewManager
        implements ItemViewManager<OrderHistory, View, FoodOrderListFragment> {

    @Override
    public View createView(@NonNull final Context context, @NonNull final ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.ui_order_history_item, parent, false);
        // The OrderItemView is cached under its own id so bindData can fetch it without a layout
        // search.
        view.setTag(R.id.oiv_order_item, view.findViewById(R.id.oiv_order_item));
        return view;
    }

    @Override
    public void bindData(@NonNull final View view, @NonNull final OrderHistory data,
                         final int position, final FoodOrderListFragment state,
                         Holder holder, BaseAdapter<FoodOrderListFragment> adapter) {

        final OrderItemView orderItemView = (OrderItemView) view.getTag(R.id.oiv_order_item);
        // The row's track button reports to the fragment's onTrackClick.
        orderItemView.bind(data, state::onTrackClick);
        // The click listener is set again on every bind, replacing the one left by the record this
        // recycled row showed before.
        orderItemView.setOnClickListener(v -> {
            state.onOpenDetail(data);
        });
    }
}
