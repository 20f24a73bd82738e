/*
 * Pairs OrderDetail rows with GroceryOrderItemViewManager, and names GroceryOrderSummaryActivity
 * as the third type argument of ItemViewManagerDelegate.
 */
package delegates;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderDetail;
import com.lorrovia.androidapp.ui.order.grocery.GroceryOrderItemViewManager;
import com.lorrovia.androidapp.ui.order.grocery.GroceryOrderSummaryActivity;

/**
 * One line of a grocery order summary, bound by GroceryOrderItemViewManager.
 */
public class OrderDetailDelegate extends ItemViewManagerDelegate<OrderDetail, View, GroceryOrderSummaryActivity> {

    /**
     * Each delegate is built with its own new manager instance.
     */
    public OrderDetailDelegate() {
        super(new GroceryOrderItemViewManager());
    }
}
