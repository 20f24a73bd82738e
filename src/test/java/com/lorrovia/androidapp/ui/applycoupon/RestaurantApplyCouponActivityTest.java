/*
 * Tests coupons from the restaurant cart. Helpers from other test classes first fill the cart with
 * two burgers and set a delivery area. Then the cart opens the coupon screen. A typed unknown code
 * is refused with a snackbar and the screen stays open. Picking a listed coupon finishes the
 * screen; the test passes its result back to the cart, whose total drops, and removing the coupon
 * brings it back.
 */
package com.lorrovia.androidapp.ui.applycoupon;

import static com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivityTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivityTest;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h2400dp")
public class RestaurantApplyCouponActivityTest extends AppTestBase {

    @Test
    public void aWrongCodeIsRefusedAndAListedCouponLowersTheCartTotalUntilRemoved() throws Exception {
        // Cart contents and delivery area are set before the cart activity is built, so the cart
        // loads them during setup.
        RestaurantCartActivityTest.cartWithTwoBurgers("0500001301");
        RestaurantHomeActivityTest.deliverTo("101", "Al Olaya");
        RestaurantCartActivity cart = Robolectric.buildActivity(RestaurantCartActivity.class,
                new Intent().putExtra("restaurant_id", "511")).setup().get();
        TextView total = cart.findViewById(R.id.grand_total_text);
        // The coupon row is clicked only once the cart shows the undiscounted 57.00 and the
        // signed-in user is marked mobile-verified.
        waitFor(() -> total.getText().toString().contains("57.00") && App.getApiManager().getUser().mMobileVerified);
        cart.findViewById(R.id.apply_coupon_layout).performClick();
        // Read at once, because the click starts the coupon screen directly.
        Intent open = shadowOf(cart).getNextStartedActivity();
        assertEquals(RestaurantApplyCouponActivity.class.getName(), open.getComponent().getClassName());

        RestaurantApplyCouponActivity coupons = Robolectric.buildActivity(RestaurantApplyCouponActivity.class, open).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recycler_view_15);
        // The coupon list loads after setup. Waiting for the BURGER10 row also means the screen is
        // ready before the typed code is tried.
        waitFor(() -> rowOf(list, "BURGER10") != null);
        ((EditText) coupons.findViewById(R.id.coupon_code_input)).setText("NOPE");
        // This click submits the typed code; the answer comes back as a snackbar, not as a result.
        coupons.findViewById(R.id.id_0735).performClick();
        TextView[] message = new TextView[1];
        // The one-element array lets the lambda both find the snackbar text view and keep it,
        // which a lambda cannot do with a plain local.
        waitFor(() -> (message[0] = coupons.findViewById(com.google.android.material.R.id.snackbar_text)) != null);
        assertEquals("The coupon code NOPE is not valid.", message[0].getText().toString());
        // A refused code must leave the screen open so another code can be tried.
        assertFalse(coupons.isFinishing());

        rowOf(list, "BURGER10").findViewById(R.id.txv_apply).performClick();
        waitFor(coupons::isFinishing);
        // The coupon screen's result is handed to the cart by hand, keyed by the intent the cart
        // used to open it.
        shadowOf(cart).receiveResult(open, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // With the coupon applied, 57.00 falls to 52.00, a discount of 5.00.
        waitFor(() -> total.getText().toString().contains("52.00"));
        // The expected label is built by formatting a raw string resource id with the coupon's
        // title, and is compared with what the cart shows.
        assertEquals(cart.getString(2131951688, "10% off burgers"),
                ((TextView) cart.findViewById(R.id.coupon_name_text)).getText().toString());

        // Removing the coupon brings the full total back.
        cart.findViewById(R.id.remove_coupon_button).performClick();
        waitFor(() -> total.getText().toString().contains("57.00"));
    }
}
