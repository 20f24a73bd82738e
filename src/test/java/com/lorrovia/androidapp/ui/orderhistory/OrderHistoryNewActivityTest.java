/*
 * Tests of the order history screen for delivery, grocery and pickup orders. Each test creates its
 * orders directly on the server through ApiService, either via api() or a Retrofit client, and
 * then opens the history. It clicks a row and builds each next activity from the intent the
 * previous one started, following detail, summary, cart and pickup screens in that way. row()
 * binds a row straight through the adapter, so rows can be read and clicked without laying the
 * list out. The last test drives pause and resume together with server time to check that the
 * pickup screen keeps updating.
 */
package com.lorrovia.androidapp.ui.orderhistory;

import static com.lorrovia.androidapp.ui.trackorder.CancelOrderActivityTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.google.android.material.tabs.TabLayout;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;
import com.lorrovia.androidapp.ui.order.OrderDetailActivity;
import com.lorrovia.androidapp.ui.pickup.orderdetails.PickupDetailsActivity;
import com.lorrovia.androidapp.ui.pickup.pickupcart.PickupCartActivity;
import com.lorrovia.androidapp.ui.order.grocery.GroceryOrderSummaryActivity;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.lorrovia.androidapp.ui.cart.RestaurantCartActivityTest.api;
import static com.lorrovia.androidapp.ui.cart.RestaurantCartActivityTest.cartWithTwoBurgers;

/**
 * Every activity in these tests runs with a 400dp wide, 2400dp tall screen configuration.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class OrderHistoryNewActivityTest extends AppTestBase {

    /** The row the list shows at this position, bound as the list binds it. */
    private static View row(RecyclerView list, int position) {
        // A fresh holder is created and bound outside the RecyclerView's own recycling, so it
        // works whether or not the list has been laid out. Clicks on the returned view run
        // whatever listeners the bind attached.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void aCancelledOrderOpensFromTheHistoryAndIsOrderedAgainIntoTheCart() throws Exception {
        // cartWithTwoBurgers signs in before the current user's api id is read below.
        cartWithTwoBurgers("0500001301");
        String apiId = App.getApiManager().getUser().apiId;
        HashMap<String, Object> built = new HashMap<>();
        built.put("api_id", apiId);
        built.put("menu_id", "511");
        built.put("food_id", "1104");
        // A built burger is added to restaurant 511 with choice string "4101|1,4201|1". The cart
        // is then confirmed as a home-delivery ("HD") cash order, and the order is cancelled with
        // reason "Other".
        built.put("choice_id", "4101|1,4201|1");
        api().addItemToCart(built).blockingFirst();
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

        // The history is opened only after the cancellation, so the single row is the cancelled
        // delivery order.
        OrderHistoryNewActivity history = Robolectric.buildActivity(OrderHistoryNewActivity.class).setup().get();
        RecyclerView orders = history.findViewById(R.id.orderHistory_rv_orders);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        // On a delivery row, the click goes to the order item view inside the row, which opens
        // OrderDetailActivity with the order id in "key_order_id".
        row(orders, 0).findViewById(R.id.orderHistoryItem_oiv_orderItem).performClick();
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, details.getStringExtra("key_order_id"));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, details).setup().get();
        View again = detail.findViewById(R.id.action_button);
        // The action button is polled with isShown, which also requires every ancestor to be
        // visible, so the wait ends only once the loaded details are displayed.
        waitFor(again::isShown);
        // each amount reads beside its label
        for (String[] amount : new String[][] {{"Subtotal", "AED 81.00"}, {"Delivery fee", "+AED 7.00"}, {"Total", "AED 88.00"}}) {
            // Each label's parent view must also contain its amount: a subtotal of 81.00 plus a
            // delivery fee of 7.00 gives the total of 88.00.
            assertTrue(hasText((View) textView(detail.getWindow().getDecorView(), amount[0]).getParent(), amount[1]));
        }
        again.performClick();
        // A one-element array lets the polling lambda store the intent it pops, since a lambda can
        // only capture effectively final locals.
        Intent[] cart = new Intent[1];
        waitFor(() -> (cart[0] = shadowOf(detail).getNextStartedActivity()) != null);

        assertEquals(RestaurantCartActivity.class.getName(), cart[0].getComponent().getClassName());
        RestaurantCartActivity reordered = Robolectric.buildActivity(RestaurantCartActivity.class, cart[0]).setup().get();
        RecyclerView lines = reordered.findViewById(R.id.list_4);
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        View line = row(lines, 1);
        assertTrue(hasText(line, "Build Your Burger"));
        assertTrue(hasText(line, "Single\nExtra cheese"));
        assertTrue(hasText(line, reordered.getString(R.string.item_price_format, "31.00")));
    }

    @Test
    public void aGroceryOrderOpensFromTheGroceryTabWithItsLines() throws Exception {
        User user = logIn("0500001302");
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        HashMap<String, Object> address = new HashMap<>();
        address.put("api_id", user.apiId);
        address.put("location_id", "101");
        address.put("address_title", "Home");
        address.put("street", "King Fahd Road");
        // parseResponse returns the response JSON, and its address_id becomes the delivery address
        // of the grocery order placed below.
        String addressId = App.getApiManager().parseResponse(service.addEditAddress(address).blockingFirst()).getString("address_id");
        // Two items are added to grocery 701: item 50011 with quantity 2 and item 50021 with
        // quantity 1.
        for (String[] line : new String[][] {{"50011", "2"}, {"50021", "1"}}) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("api_id", user.apiId);
            item.put("grocery_id", "701");
            item.put("item_id", line[0]);
            item.put("quantity", line[1]);
            service.addToCart(item).blockingFirst();
        }
        HashMap<String, Object> order = new HashMap<>();
        order.put("api_id", user.apiId);
        order.put("grocery_id", "701");
        order.put("payment_type", "COD");
        order.put("address_id", addressId);
        String orderNumber = service.placeGroceryOrder(order).blockingFirst().getOrderDetails().getOrderNumber();

        OrderHistoryNewActivity history = Robolectric.buildActivity(OrderHistoryNewActivity.class).setup().get();
        ((TabLayout) history.findViewById(R.id.order_history_tabs)).getTabAt(1).select();
        RecyclerView orders = history.findViewById(R.id.rv_orderHistory);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        // Unlike a delivery row, the whole grocery row is the click target, and it opens
        // GroceryOrderSummaryActivity.
        row(orders, 0).performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(GroceryOrderSummaryActivity.class.getName(), opened.getComponent().getClassName());

        GroceryOrderSummaryActivity summary = Robolectric.buildActivity(GroceryOrderSummaryActivity.class, opened).setup().get();
        TextView store = summary.findViewById(R.id.grocery_name);
        // The store name is polled because the summary loads asynchronously. Once it appears, the
        // order number, status and lines are read without waiting.
        waitFor(() -> "Green Basket Market".contentEquals(store.getText()));
        assertEquals(orderNumber, ((TextView) summary.findViewById(R.id.order_number_title)).getText().toString());
        assertEquals("Order placed", ((TextView) summary.findViewById(R.id.order_status_title)).getText().toString());
        RecyclerView lines = summary.findViewById(R.id.order_items_list);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertTrue(hasText(row(lines, 0), "Fresh Milk 1L"));
        // each amount sits beside its label: subtotal, discount, delivery fee, then total
        ViewGroup page = (ViewGroup) lines.getParent();
        // last starts at the item list's index. Each amount row must come after the previous one,
        // so the order is checked as well as the values: 27.00 minus 0.00 plus 5.00 gives 32.00.
        int last = page.indexOfChild(lines);
        for (String[] amount : new String[][] {{"Subtotal", "AED 27.00"}, {"Discount", "- AED 0.00"}, {"Delivery fee", "+AED 5.00"}, {"Total", "AED 32.00"}}) {
            View amountRow = (View) textView(page, amount[0]).getParent();
            assertTrue(hasText(amountRow, amount[1]) && page.indexOfChild(amountRow) > last);
            last = page.indexOfChild(amountRow);
        }
    }

    /** Signs in with the mobile number and orders two burgers for pickup, paid in cash; returns the order id. */
    private static String pickupOrderOfTwoBurgers(String mobile) throws Exception {
        cartWithTwoBurgers(mobile);
        HashMap<String, Object> order = new HashMap<>();
        order.put("api_id", App.getApiManager().getUser().apiId);
        order.put("restaurant_id", "511");
        order.put("order_type", "TA");
        order.put("payment_type", PayMethod.CASH.getMethodName());
        // The same cart is confirmed as a takeaway ("TA") cash order through the pickup endpoint,
        // and its order id is returned.
        String orderId = api().confirmPickupOrder(order).blockingFirst().getOrderDetails().getOrderId();
        return orderId;
    }

    @Test
    public void aPickupOrderIsListedWithTheDeliveriesAndIsFollowedInThePickupOrderScreen() throws Exception {
        String orderId = pickupOrderOfTwoBurgers("0500001303");

        OrderHistoryNewActivity history = Robolectric.buildActivity(OrderHistoryNewActivity.class).setup().get();
        RecyclerView orders = history.findViewById(R.id.orderHistory_rv_orders);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        // On a pickup row, the cancel_order view is what opens PickupDetailsActivity with the
        // order id.
        row(orders, 0).findViewById(R.id.cancel_order).performClick();
        Intent details = shadowOf(history).getNextStartedActivity();

        assertEquals(PickupDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, details.getStringExtra("key_order_id"));

        // Its details open from the row with the pickup order's own details.
        row(orders, 0).findViewById(R.id.orderHistoryItem_oiv_orderItem).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        // regionMatches with length 2 stays false while the hint text is shorter than two
        // characters, so the poll waits until the text starts with "LV".
        waitFor(() -> "LV".regionMatches(0, ((TextView) detail.findViewById(R.id.hint_text)).getText().toString(), 0, 2));

        // Cancelled, it is ordered again into the pickup cart.
        HashMap<String, Object> cancel = new HashMap<>();
        cancel.put("api_id", App.getApiManager().getUser().apiId);
        cancel.put("order_id", orderId);
        cancel.put("cancel_reason", "Other");
        api().cancelOrder(cancel).blockingFirst();
        // After the server-side cancellation, a new detail screen is built from explicit extras
        // with order type "TA". Its reorder button must then start the pickup cart rather than the
        // delivery cart.
        OrderDetailActivity cancelled = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()
                .putExtra("key_order_id", orderId).putExtra("key_order_type", "TA")).setup().get();
        View again = cancelled.findViewById(R.id.action_button);
        waitFor(again::isShown);
        again.performClick();
        Intent[] cart = new Intent[1];
        waitFor(() -> (cart[0] = shadowOf(cancelled).getNextStartedActivity()) != null);
        assertEquals(PickupCartActivity.class.getName(), cart[0].getComponent().getClassName());
    }

    @Test
    public void thePickupOrderScreenKeepsFollowingTheOrderAfterTheUserComesBack() throws Exception {
        String orderId = pickupOrderOfTwoBurgers("0500001304");

        // The controller is kept, not just the activity, so the test can drive pause and resume
        // afterwards.
        ActivityController<PickupDetailsActivity> details = Robolectric.buildActivity(PickupDetailsActivity.class,
                new Intent().putExtra("key_order_id", orderId)).setup();
        TextView status = details.get().findViewById(R.id.status_title);
        // The status is polled until the first load shows "Order placed", so the later check sees
        // a real change.
        waitFor(() -> "Order placed".contentEquals(status.getText()));
        // The user looks away and comes back; the restaurant accepts the order meanwhile.
        details.pause().resume();
        // The test server's clock moves forward three minutes. Then 30 seconds of main-looper time
        // pass, so work the screen posted with a delay after resuming can run.
        server.passTime(Duration.ofMinutes(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The status must reach "Order accepted", which shows the screen still follows the order
        // after pause and resume.
        waitFor(() -> "Order accepted".contentEquals(status.getText()));
    }
}
