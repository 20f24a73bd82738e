package com.lorrovia.androidapp.ui.orderhistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;
import com.lorrovia.androidapp.ui.order.OrderDetailActivity;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static com.lorrovia.androidapp.ui.cart.RestaurantCartActivityTest.api;
import static com.lorrovia.androidapp.ui.cart.RestaurantCartActivityTest.cartWithTwoBurgers;

@Config(qualifiers = "w400dp-h2400dp")
public class OrderHistoryNewActivityTest extends AppTestBase {

    /** The row the list shows at this position, bound as the list binds it. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void aCancelledOrderOpensFromTheHistoryAndIsOrderedAgainIntoTheCart() throws Exception {
        cartWithTwoBurgers("0500001301");
        String apiId = App.getApiManager().getUser().apiId;
        HashMap<String, Object> order = new HashMap<>();
        order.put("api_id", apiId);
        order.put("restaurant_id", "511");
        order.put("order_type", "HD");
        order.put("payment_type", PayMethod.CASH.getMethodName());
        String orderId = api().confirmDeliveryOrder(order).blockingFirst().getOrderDetails().getOrderId();
        HashMap<String, Object> cancel = new HashMap<>();
        cancel.put("api_id", apiId);
        cancel.put("order_id", orderId);
        cancel.put("cancel_reason", "Other");
        api().cancelOrder(cancel).blockingFirst();

        OrderHistoryNewActivity history = Robolectric.buildActivity(OrderHistoryNewActivity.class).setup().get();
        RecyclerView orders = history.findViewById(R.id.orderHistory_rv_orders);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        row(orders, 0).findViewById(R.id.orderHistoryItem_oiv_orderItem).performClick();
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, details.getStringExtra("key_order_id"));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, details).setup().get();
        View again = detail.findViewById(R.id.action_button);
        waitFor(again::isShown);
        again.performClick();
        Intent[] cart = new Intent[1];
        waitFor(() -> (cart[0] = shadowOf(detail).getNextStartedActivity()) != null);

        assertEquals(RestaurantCartActivity.class.getName(), cart[0].getComponent().getClassName());
        JSONObject carts = App.getApiManager().parseResponse(api().getCartList(apiId).blockingFirst());
        assertEquals("2", carts.getJSONArray("results").getJSONObject(0).getString("total_items"));
    }
}
