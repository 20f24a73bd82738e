/*
 * Checks the list of open restaurant carts. A cart made by
 * RestaurantCartActivityTest.cartWithTwoBurgers must appear as one row. The row's checkout must
 * open RestaurantCartActivity for restaurant 511, and its remove button, once confirmed, must
 * empty the cart on the server. Each test signs in with a different number.
 */
package com.lorrovia.androidapp.ui.cart.dining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w400dp-h2400dp")
public class DiningCartActivityTest extends AppTestBase {

    @Test
    public void theOpenCartOfARestaurantIsListedAndChecksOutToItsCart() throws Exception {
        RestaurantCartActivityTest.cartWithTwoBurgers("0500001001");
        DiningCartActivity carts = Robolectric.buildActivity(DiningCartActivity.class).setup().get();
        RecyclerView list = carts.findViewById(R.id.list_view_dining_cart);
        // The single restaurant cart from the setup gives exactly one row.
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);

        assertEquals("Olaya Burger House", ((TextView) row.findViewById(R.id.txv_restaurant_name)).getText().toString());
        row.findViewById(R.id.btn_cart_checkout).performClick();
        // The row's checkout must pass the restaurant id on as the restaurant_id extra, the key
        // the cart tests put on their own intents.
        Intent cart = shadowOf(carts).getNextStartedActivity();
        assertEquals(RestaurantCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("511", cart.getStringExtra("restaurant_id"));
    }

    @Test
    public void clearingARestaurantsCartEmptiesItOnTheServerAndTakesItOffTheList() throws Exception {
        RestaurantCartActivityTest.cartWithTwoBurgers("0500001002");
        DiningCartActivity carts = Robolectric.buildActivity(DiningCartActivity.class).setup().get();
        RecyclerView list = carts.findViewById(R.id.list_view_dining_cart);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.img_btn_remove_restaurant).performClick();
        // Idling the main looper runs the work the remove tap posted, so the confirm dialog is the
        // latest dialog when its positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Both the adapter and the server's cart, read through fetchCart, must end up empty.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, App.getApiManager().fetchCart().cartItems.size());
    }
}
