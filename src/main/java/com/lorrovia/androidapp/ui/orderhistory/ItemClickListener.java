/*
 * Callback for when tracking an order history entry is requested.
 */
package com.lorrovia.androidapp.ui.orderhistory;

import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;

public interface ItemClickListener {
    void onTrackClick(final OrderHistory orderHistory);
}
