/*
 * Checks the grocery cart list. Items are put into carts at stores 701 and 702 through the
 * server's addToCart call, then GroceryListCartActivity is built and its rows are read. Each row
 * is a store card with its area, a total and a nested RecyclerView of lines, and its cart_menu
 * control clears that store's cart. The first test clears the only cart and expects the empty
 * layout; the second clears one of two carts and expects the other to stay.
 */
package com.lorrovia.androidapp.ui.cart.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivityTest;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h2400dp")
public class GroceryListCartActivityTest extends AppTestBase {

    @Test
    public void theStoreCartIsListedWithItsAreaAndClearingItEmptiesTheList() throws Exception {
        logIn("0500001321");
        // deliverTo sets the delivery area whose name the row must show below as its delivery
        // location.
        RestaurantHomeActivityTest.deliverTo("101", "Al Olaya");
        // The map names the user, the store, the item and a quantity of 2, which the line must
        // show below.
        HashMap<String, Object> item = new HashMap<>();
        item.put("api_id", App.getApiManager().getUser().apiId);
        item.put("grocery_id", "701");
        item.put("item_id", "50011");
        item.put("quantity", 2);
        RestaurantCartActivityTest.api().addToCart(item).blockingFirst();

        GroceryListCartActivity carts = Robolectric.buildActivity(GroceryListCartActivity.class).setup().get();
        RecyclerView list = carts.findViewById(R.id.list_view_grocery_cart);
        // One store cart gives exactly one row.
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Green Basket Market", ((TextView) row.findViewById(R.id.delivery_heading)).getText().toString());
        assertEquals("Al Olaya", ((TextView) row.findViewById(R.id.delivery_location)).getText().toString());
        // total_amount must show the delivery_charge string filled with "18.00", and a "Total"
        // label must sit in the same parent.
        assertEquals(carts.getString(R.string.delivery_charge, "18.00"), ((TextView) row.findViewById(R.id.total_amount)).getText().toString());
        assertNotNull(textView((View) row.findViewById(R.id.total_amount).getParent(), "Total"));
        // the card lists the item with its quantity and price
        View line = ((RecyclerView) row.findViewById(R.id.cart_item_recycler_view)).getChildAt(0);
        // Only the nested list's first child is read, the single item added above.
        assertEquals("Fresh Milk 1L", ((TextView) line.findViewById(R.id.txv_item_name)).getText().toString());
        assertEquals("2", ((TextView) line.findViewById(R.id.txv_item_quantity)).getText().toString());
        // The price is expected in the aed string format filled with "6.50".
        assertEquals(carts.getString(R.string.aed, "6.50"), ((TextView) line.findViewById(R.id.txv_item_price)).getText().toString());

        // cart_menu clears this store's cart, and the test then waits for layout_empty_content to
        // become visible.
        row.findViewById(R.id.cart_menu).performClick();
        waitFor(() -> carts.findViewById(R.id.layout_empty_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cartsAtTwoStoresAreListedTogetherAndClearingOneKeepsTheOther() throws Exception {
        logIn("0500001322");
        RestaurantHomeActivityTest.deliverTo("101", "Al Olaya");
        // Each pair is a store id and an item id, and one of each item is added.
        for (String[] product : new String[][] {{"701", "50011"}, {"702", "51011"}}) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("api_id", App.getApiManager().getUser().apiId);
            item.put("grocery_id", product[0]);
            item.put("item_id", product[1]);
            item.put("quantity", 1);
            RestaurantCartActivityTest.api().addToCart(item).blockingFirst();
        }

        GroceryListCartActivity carts = Robolectric.buildActivity(GroceryListCartActivity.class).setup().get();
        RecyclerView list = carts.findViewById(R.id.list_view_grocery_cart);
        // Two stores give two rows, in the order 701 then 702 here.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Green Basket Market", ((TextView) list.getChildAt(0).findViewById(R.id.delivery_heading)).getText().toString());
        assertEquals("Care Pharmacy", ((TextView) list.getChildAt(1).findViewById(R.id.delivery_heading)).getText().toString());

        // Clearing the first row must leave one row, and that row must now be the second store's.
        list.getChildAt(0).findViewById(R.id.cart_menu).performClick();
        waitFor(() -> list.getChildCount() == 1
                && "Care Pharmacy".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.delivery_heading)).getText()));
    }
}
