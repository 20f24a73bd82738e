/*
 * Drives the restaurant menu screen under Robolectric against a live test server, using
 * AppTestBase's logIn, waitFor and touch. Most tests sign in a distinct user, set the delivery
 * location and open the menu for restaurant "11". They then find rows by their visible text and
 * click them. The static helpers rowOf, hasText and textView look only at views already laid out,
 * so callers wrap them in waitFor until the asynchronously loaded rows appear. Checks cover
 * checkout into the cart, the minimum-order block, the cart sheet's plus control, the category
 * sheet across recreation, retry, and the overview and details screens.
 */
package com.lorrovia.androidapp.ui.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.restaurantdetails.RestaurantDetailsData;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;

import app.restaurant.ui.ChildItemsBottomSheet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The very tall screen lets the recycler lay out many rows as children at once, which matters
 * because rowOf only inspects attached children and never scrolls.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class RestaurantMenuActivityTest extends AppTestBase {

    /** The menu row showing this item name, or null while it is not on screen. */
    public static View rowOf(RecyclerView list, String name) {
        // Iterates attached child views rather than adapter positions, so a row that is unbound or
        // off screen is reported as null; the first child whose subtree holds the exact text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, name)) return row;
        }
        return null;
    }

    public static boolean hasText(View v, String text) {
        return textView(v, text) != null;
    }

    /** The TextView under v showing exactly this text, or null. */
    public static TextView textView(View v, String text) {
        // Depth-first search: a TextView matches only when its text equals the given string
        // character for character, and ViewGroup children are searched in index order, returning
        // the first hit.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void deliverTo(String locationId) {
        // Only the id and a fixed name are set, with no city, before the location is stored as the
        // session's delivery location.
        Location location = new Location();
        location.value = locationId;
        location.name = "Olaya";
        App.getApiManager().setDeliveryLocation(location, false);
    }

    @Test
    public void addingAnItemAndCheckingOutOpensTheCartOfThatRestaurant() throws Exception {
        logIn("0500000309");
        deliverTo("101");
        RestaurantMenuActivity menu = Robolectric.buildActivity(RestaurantMenuActivity.class,
                new Intent().putExtra("restaurant_id", "11")).setup().get();
        RecyclerView list = menu.findViewById(R.id.menu_recycler);
        // The menu loads asynchronously, so the category title is polled for first; tapping it is
        // what brings that category's items into the list, hence the second wait.
        waitFor(() -> rowOf(list, "Burgers") != null);
        textView(rowOf(list, "Burgers"), "Burgers").performClick();
        waitFor(() -> rowOf(list, "Classic Burger") != null);
        // header_layout_2 inside an item row is the tap target that adds the item to the cart; the
        // cart bar becoming visible is the sign the add went through.
        rowOf(list, "Classic Burger").findViewById(R.id.header_layout_2).performClick();
        waitFor(() -> menu.findViewById(R.id.cart_bar).isShown());
        menu.findViewById(R.id.checkout_button).performClick();

        // The shadow records started intents instead of launching them; getNextStartedActivity
        // removes and returns the oldest, which here must be the cart.
        Intent cart = shadowOf(menu).getNextStartedActivity();
        assertEquals(RestaurantCartActivity.class.getName(), cart.getComponent().getClassName());

        assertEquals("511", cart.getStringExtra("restaurant_id"));
        // A delta of 0 demands an exact match, so the server's text "20.00" has to be parsed to
        // exactly 20.0.
        assertEquals(20.0, cart.getDoubleExtra("restaurant_min_amount", 0), 0); // served as "20.00"
    }

    @Test
    public void aCartUnderTheMinimumOrderKeepsCheckoutClosedAndShowsWhatIsMissing() throws Exception {
        logIn("0500000310");
        deliverTo("101");
        RestaurantMenuActivity menu = Robolectric.buildActivity(RestaurantMenuActivity.class,
                new Intent().putExtra("restaurant_id", "11")).setup().get();
        RecyclerView list = menu.findViewById(R.id.menu_recycler);
        waitFor(() -> rowOf(list, "Sides") != null);
        textView(rowOf(list, "Sides"), "Sides").performClick();
        waitFor(() -> rowOf(list, "Cheese Fries") != null);
        rowOf(list, "Cheese Fries").findViewById(R.id.header_layout_2).performClick();
        waitFor(() -> menu.findViewById(R.id.cart_bar).isShown());

        // With only the fries in the cart the total is below the minimum, so checkout stays
        // disabled and the minimum-order text must mention the 7.50 still missing.
        assertFalse(menu.findViewById(R.id.checkout_button).isEnabled());
        assertTrue(((TextView) menu.findViewById(R.id.min_order_text)).getText().toString().contains("7.50"));
    }

    @Test
    public void theCartSheetListsTheCartAndItsPlusAddsOneOnTheServer() throws Exception {
        logIn("0500000311");
        deliverTo("101");
        RestaurantMenuActivity menu = Robolectric.buildActivity(RestaurantMenuActivity.class,
                new Intent().putExtra("restaurant_id", "11")).setup().get();
        RecyclerView list = menu.findViewById(R.id.menu_recycler);
        waitFor(() -> rowOf(list, "Burgers") != null);
        textView(rowOf(list, "Burgers"), "Burgers").performClick();
        waitFor(() -> rowOf(list, "Classic Burger") != null);
        rowOf(list, "Classic Burger").findViewById(R.id.header_layout_2).performClick();
        waitFor(() -> menu.findViewById(R.id.cart_bar).isShown());
        menu.findViewById(R.id.view_cart_button).performClick();
        // A one-element array lets the lambda below store the fragment it finds, since a captured
        // local must be effectively final.
        CartBottomSheet[] sheet = new CartBottomSheet[1];
        // Polls until the sheet is attached and its view lists the burger, so the later
        // requireView calls cannot throw for a missing view.
        waitFor(() -> (sheet[0] = (CartBottomSheet) menu.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartBottomSheet).findFirst().orElse(null)) != null
                && hasText(sheet[0].requireView(), "Classic Burger"));
        RecyclerView lines = sheet[0].requireView().findViewById(R.id.recycler_view_4);
        // left_image on the first cart line is its plus control; the test waits for the quantity
        // "2" on screen and then checks the server's cart.
        lines.getChildAt(0).findViewById(R.id.left_image).performClick();

        waitFor(() -> hasText(lines, "2"));
        assertEquals(2, App.getApiManager().fetchCart().cartItems.get(0).totalItems);
    }

    @Test
    public void aCategoryPickedInTheSheetAfterThePhoneTurnedClosesTheSheet() throws Exception {
        logIn("0500000314");
        deliverTo("101");
        ActivityController<RestaurantMenuActivity> menu = Robolectric.buildActivity(RestaurantMenuActivity.class,
                new Intent().putExtra("restaurant_id", "11")).setup();
        waitFor(() -> rowOf(menu.get().findViewById(R.id.menu_recycler), "Burgers") != null);
        menu.get().findViewById(R.id.categories_button).performClick();
        waitFor(() -> menu.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChildItemsBottomSheet));

        // recreate destroys and rebuilds the activity; the fragment manager restores the sheet as
        // a new instance, so it is looked up again from the new activity.
        menu.recreate();
        Fragment sheet = menu.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChildItemsBottomSheet).findFirst().get();
        waitFor(() -> textView(sheet.requireView(), "Sides") != null);
        textView(sheet.requireView(), "Sides").performClick();
        // Picking a category in the restored sheet must dismiss it, seen as the fragment no longer
        // being added.
        waitFor(() -> !sheet.isAdded());
    }

    @Test
    public void retryLoadsTheMenuAgainAndItsHeaderComesBack() throws Exception {
        logIn("0500000313");
        deliverTo("101");
        RestaurantMenuActivity menu = Robolectric.buildActivity(RestaurantMenuActivity.class,
                new Intent().putExtra("restaurant_id", "11")).setup().get();
        RecyclerView list = menu.findViewById(R.id.menu_recycler);
        waitFor(() -> rowOf(list, "Burgers") != null);
        // onRetry is called directly; the wait needs both the header visible and the rows back, so
        // a reload that leaves the header hidden fails here.
        menu.onRetry();
        waitFor(() -> menu.findViewById(R.id.header_content).isShown() && rowOf(list, "Burgers") != null);
    }

    @Test
    public void anOverviewKeepsItsOwnRestaurantWhenAnotherOpensAndWhenRestored() throws Exception {
        // Gson's lenient parsing accepts the unquoted keys and single quotes; %s receives the
        // address.
        String json = "{rest_details:{address:'%s'},rest_more:{cuisines:[],facilities:[],services:[]},branches:[]}";
        OverviewFragment olaya = OverviewFragment.newInstance(new Gson().fromJson(String.format(json, "Olaya St"), RestaurantDetailsData.class));
        // A second overview is created but never attached; the test checks that creating it does
        // not change what the first one shows.
        OverviewFragment.newInstance(new Gson().fromJson(String.format(json, "Malaz St"), RestaurantDetailsData.class));
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, olaya).commitNow();
        assertTrue(hasText(olaya.requireView(), "Olaya St"));
        // After recreation the fragment is rebuilt by the framework, so the address must come from
        // the state it saved, not from the last newInstance call.
        host.recreate();
        assertTrue(hasText(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content).requireView(), "Olaya St"));
    }

    @Test
    public void theMenusInfoOpensTheRestaurantsDetailsWithItsCuisines() throws Exception {
        logIn("0500000312");
        deliverTo("101");
        RestaurantMenuActivity menu = Robolectric.buildActivity(RestaurantMenuActivity.class,
                new Intent().putExtra("restaurant_id", "11")).setup().get();
        RecyclerView list = menu.findViewById(R.id.menu_recycler);
        waitFor(() -> rowOf(list, "Burgers") != null);
        // touch from AppTestBase acts on the "Restaurant details" text inside the menu header.
        touch(textView(menu.findViewById(R.id.header), "Restaurant details"));
        Intent info = shadowOf(menu).getNextStartedActivity();
        assertEquals(RestDetailActivity.class.getName(), info.getComponent().getClassName());

        // Robolectric does not follow started intents, so the details activity is built from the
        // captured intent by hand.
        RestDetailActivity details = Robolectric.buildActivity(RestDetailActivity.class, info).setup().get();
        // Details load asynchronously; the cuisine title is polled until it reads "Burgers".
        waitFor(() -> "Burgers".contentEquals(((TextView) details.findViewById(R.id.title_text_3)).getText()));
    }
}
