/*
 * Robolectric tests of cancelling a delivery order, plus static helpers that other test classes
 * reuse. textView and hasText search a view tree for an exact text. placeOrder creates an order
 * over the API by adding one item to the cart and confirming it as cash on delivery. Each test
 * places an order, opens the cancel screen for its id, picks a reason row and submits, then opens
 * a fresh tracking screen to read the order's status. The screens run at 400 by 2400 dp.
 */
package com.lorrovia.androidapp.ui.trackorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h2400dp")
public class CancelOrderActivityTest extends AppTestBase {

    /** The TextView under v showing exactly this text, or null. */
    public static TextView textView(View v, String text) {
        // Depth-first search that returns the first exact match. The loop condition also checks
        // for a ViewGroup, so a non-group that does not match falls straight through to null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = textView(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    public static boolean hasText(View v, String text) {
        return textView(v, text) != null;
    }

    /** Places a delivery order of one Classic Burger at Olaya Burger House and returns its id. */
    public static String placeOrder(User user) {
        // A null address means no address_id is sent.
        return placeOrder(user, null);
    }

    /** The same, delivered to the user's saved address of this id (none for null). */
    static String placeOrder(User user, String addressId) {
        // addItemToCart runs first, and blockingFirst waits for each answer, so the cart holds the
        // item when confirmOrder is sent for the same restaurant id. The returned id is read from
        // the confirm answer's order details.
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        HashMap<String, Object> item = new HashMap<>();
        item.put("api_id", user.apiId);
        item.put("menu_id", "511");
        item.put("food_id", "1101");
        item.put("quantity", 1);
        service.addItemToCart(item).blockingFirst();
        HashMap<String, Object> order = new HashMap<>();
        order.put("api_id", user.apiId);
        order.put("restaurant_id", "511");
        order.put("payment_type", "COD");
        // With no address the key is left out entirely, rather than sent with a null value.
        if (addressId != null) order.put("address_id", addressId);
        return service.confirmOrder(order).blockingFirst().getOrderDetails().getOrderId();
    }

    private static CancelOrderActivity openCancel(String orderId) throws Exception {
        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent().putExtra("key_order_id", orderId)).setup().get();
        // The reasons list counts as loaded once its Other row shows.
        waitFor(() -> hasText(cancel.findViewById(R.id.recyclerCancel), "Other"));
        return cancel;
    }

    /**
     * Finds the reason's TextView, moves up to its parent row, and clicks that row's
     * layout_reason. It throws a NullPointerException if no row shows the reason.
     */
    private static void pick(Activity a, String reason) {
        ((View) textView(a.findViewById(R.id.recyclerCancel), reason).getParent()).findViewById(R.id.layout_reason).performClick();
    }

    /**
     * Builds a new tracking screen for the order and waits for a non-empty title, so the status
     * read reflects the server at that moment.
     */
    private static String trackedStatus(String orderId) throws Exception {
        OrderAcceptedActivity track = Robolectric.buildActivity(OrderAcceptedActivity.class,
                new Intent().putExtra("key_order_id", orderId)).setup().get();
        TextView title = track.findViewById(R.id.text_status_title);
        waitFor(() -> title.getText().length() > 0);
        return title.getText().toString();
    }

    @Test
    public void cancellingWithAReasonCancelsTheTrackedOrderAndOpensTheOrderHistory() throws Exception {
        String orderId = placeOrder(logIn("0500000701"));
        assertEquals("Order placed", trackedStatus(orderId));

        CancelOrderActivity cancel = openCancel(orderId);
        pick(cancel, "Delivery takes too long");
        cancel.findViewById(R.id.btnSubmit).performClick();
        waitFor(cancel::isFinishing);

        // After the cancel screen finishes, the order history must be the next screen started.
        assertEquals(OrderHistoryNewActivity.class.getName(),
                shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Order cancelled", trackedStatus(orderId));
    }

    @Test
    public void otherNeedsATypedReasonAndACancelledOrderCannotBeCancelledAgain() throws Exception {
        String orderId = placeOrder(logIn("0500000702"));
        CancelOrderActivity cancel = openCancel(orderId);
        pick(cancel, "Other");
        cancel.findViewById(R.id.btnSubmit).performClick();
        // Only the main looper is idled before the check, and that is enough for the empty-reason
        // message to show.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(hasText(cancel.getWindow().getDecorView(), cancel.getString(R.string.cancel_reason_empty)));
        // Null shows the refused submit started no screen; the order stays placed.
        assertNull(shadowOf(cancel).getNextStartedActivity());
        snackbarLeaves(cancel);
        assertEquals("Order placed", trackedStatus(orderId));

        ((TextView) cancel.findViewById(R.id.txtReason)).setText("Changed my plans");
        cancel.findViewById(R.id.btnSubmit).performClick();
        waitFor(cancel::isFinishing);
        assertEquals("Order cancelled", trackedStatus(orderId));

        // A second cancel screen for the already cancelled order must show the
        // no-longer-cancellable text.
        CancelOrderActivity again = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent().putExtra("key_order_id", orderId)).setup().get();
        waitFor(() -> hasText(again.getWindow().getDecorView(), "This order can no longer be cancelled."));
    }

    @Test
    public void reloadingTheReasonsListsEachReasonOnce() throws Exception {
        CancelOrderActivity cancel = openCancel(placeOrder(logIn("0500042403")));
        RecyclerView reasons = cancel.findViewById(R.id.recyclerCancel);
        int count = reasons.getAdapter().getItemCount();
        // onRetry loads the reasons again. An unchanged count shows the reload replaces the list
        // instead of adding to it.
        cancel.onRetry();
        waitFor(() -> hasText(reasons, "Other"));
        assertEquals(count, reasons.getAdapter().getItemCount());
    }
}
