/*
 * Receives the OrderHistory entry that a user selects from an order history list.
 */
package app.grocery.history;

import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;

public interface OrderHistoryListener {

    void onOrderSelected(OrderHistory order);
}
