package com.lorrovia.androidapp.ui.trackorder;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderDetail;

/**
 * Row view for one ordered item, bound by OrderFoodItemViewManager: its diet icon plus name and
 * quantity.
 */
public class OrderDetailBinder extends ItemViewManagerDelegate<OrderDetail, View, OrderItemState> {

    public OrderDetailBinder() {
        super(new OrderFoodItemViewManager());
    }
}
