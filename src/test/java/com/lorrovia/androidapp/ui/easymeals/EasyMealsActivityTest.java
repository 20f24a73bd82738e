/*
 * Robolectric tests for the Easy Meals flow. A subscribed user with a delivery location and a
 * saved card orders from the menu, changes the cart, pays, and then buys a second dish directly.
 * The tests check both the screens and the server state read back through direct API calls. Small
 * helpers walk the view tree to find a TextView by exact text, a list row or the first view of a
 * type, and next() waits for and checks the screen an activity starts. Two further tests cover the
 * picked meal type surviving a pause and resume, and the cart's state after the add-card page
 * opens.
 */
package com.lorrovia.androidapp.ui.easymeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w400dp-h2400dp")
public class EasyMealsActivityTest extends AppTestBase {

    /** The view under v showing exactly this text, or null. */
    private static TextView text(View v, String text) {
        // This is a depth-first search in child order that checks v itself first and returns the
        // first match. contentEquals compares characters, so styled text matches as well.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The row of the list that shows this text, or null while it is not on screen. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row off screen gives null, and callers wait
        // until it appears.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The method returns the row's top-level view, not the text view, so that the row's
            // other views can be found by id.
            if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Waits for the screen the activity starts and checks which one it is. */
    private static Intent next(Activity from, Class<?> expected) throws Exception {
        // getNextStartedActivity removes the intent it returns, so the lambda must store it from
        // the same call that tests it.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static ApiService api() {
        // Each call builds a service from the app's Retrofit client, so the tests can read server
        // state directly.
        return ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
    }

    private static String menuOf(User user) throws Exception {
        // This reads the quick menu for location "101" at a fixed time as raw JSON text, and the
        // tests check it by substring.
        return api().getQuickMenu(user.apiId, "", "101", "2026-01-01 09:00:00").blockingFirst().body().string();
    }

    private static String cartOf(User user) {
        try {
            return api().getEasyCart(user.apiId, "").blockingFirst().body().string();
        } catch (IOException e) {
            // Wrapping IOException keeps cartOf free of checked exceptions, so it can be called
            // inside the waitFor lambda below.
            throw new UncheckedIOException(e);
        }
    }

    /** The view under v of this type, or null. */
    private static <T extends View> T find(View v, Class<T> type) {
        // The search order is the same as text(), but matching is by class, so a subclass of the
        // type also matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Types the text into the cooking-instruction dialog that is open and taps Add. */
    private static void typeInstruction(String text) {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's first EditText gets the text, and the positive button then confirms it.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aMealFromTheMenuIsOrderedAndPaidWithTheSavedCard() throws Exception {
        User user = logIn("0500001701");
        Location olaya = new Location();
        olaya.value = "101";
        olaya.name = "Olaya";
        App.getApiManager().setDeliveryLocation(olaya, false);
        City riyadh = new City();
        riyadh.id = "1";
        riyadh.name = "Riyadh";
        App.getApiManager().setSelectedCity(riyadh, false);
        SavedCardActivityTest.saveCard();
        MealsSubscriptionActivityTest.subscribeToAMealPlan();
        HashMap<String, Object> address = new HashMap<>();
        address.put("api_id", user.apiId);
        address.put("location_id", "101");
        address.put("address_title", "Home");
        // The delivery address for location 101 is added through the API before the menu screen is
        // built.
        ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class).addEditAddress(address).blockingFirst();

        EasyMealsActivity menu = Robolectric.buildActivity(EasyMealsActivity.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.list);
        waitFor(() -> row(list, "Shakshuka Plate") != null);
        // each dish names the location it is served at
        assertTrue(text(row(list, "Shakshuka Plate"), "Al Olaya") != null);
        // text_one_2 adds the first plate, and the cart summary bar is shown once the cart holds
        // it.
        row(list, "Shakshuka Plate").findViewById(R.id.text_one_2).performClick();
        waitFor(() -> menu.findViewById(R.id.cartSummaryLayout).isShown());
        // a second plate: the bar shows the server's new total
        row(list, "Shakshuka Plate").findViewById(R.id.increment_button).performClick();
        // The expected text is built from resources: the label, then 36.0 formatted, which is two
        // plates at 18.00 each.
        String twoPlates = menu.getString(R.string.cart_total_label) + menu.getString(R.string.total_amount, 36.0);
        waitFor(() -> twoPlates.contentEquals(((TextView) menu.findViewById(R.id.cartAmountText)).getText()));
        // The server's menu also reports 36.00, so the second plate reached the server and not
        // only the bar.
        assertTrue(menuOf(user).contains("\"total_amount\":\"36.00\""));
        menu.findViewById(R.id.checkoutButton).performClick();

        // The cart screen is built from the intent next() takes after checkout.
        EasyMealsCartActivity cart = Robolectric.buildActivity(EasyMealsCartActivity.class,
                next(menu, EasyMealsCartActivity.class)).setup().get();
        waitFor(() -> row(cart.findViewById(R.id.rv_cart), "Shakshuka Plate") != null);
        // back to one plate from the cart
        row(cart.findViewById(R.id.rv_cart), "Shakshuka Plate").findViewById(R.id.img_decrease).performClick();
        // Removing one of two plates leaves 36.00 - 18.00 = 18.00.
        String onePlate = cart.getString(R.string.label_cart_total, "18.00");
        waitFor(() -> onePlate.contentEquals(((TextView) cart.findViewById(R.id.tv_cart_total)).getText()));
        // a cooking instruction on the line is kept by the server's cart
        row(cart.findViewById(R.id.rv_cart), "Shakshuka Plate").findViewById(R.id.tv_add_comment).performClick();
        typeInstruction("No onions");
        // The server's cart is polled until it holds the instruction, since saving it is
        // asynchronous.
        waitFor(() -> cartOf(user).contains("\"instruction\":\"No onions\""));
        cart.findViewById(R.id.btn_checkout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The checkout sheet is ready once it shows the card added by saveCard.
        waitFor(() -> text(sheet.getWindow().getDecorView(), "Visa(** 4242)") != null);
        sheet.findViewById(R.id.btn_place_order).performClick();

        EasyMealsOrderPlacedActivity placed = Robolectric.buildActivity(EasyMealsOrderPlacedActivity.class,
                next(cart, EasyMealsOrderPlacedActivity.class)).setup().get();
        // The reference must start with "EM", and the total is the single plate's 18.00.
        assertTrue(((TextView) placed.findViewById(R.id.order_reference)).getText().toString().startsWith("EM"));
        assertEquals(placed.getString(R.string.fmt_currency_code, "18.00"), ((TextView) placed.findViewById(R.id.order_total)).getText().toString());
        // After the order, the server's cart summary is an empty list.
        assertTrue(menuOf(user).contains("\"cart_summary\":[]"));

        // Buy now: two bowls with an instruction, paid with the saved card and recorded by the server
        row(list, "Oat Bowl").findViewById(R.id.add_button).performClick();
        // Buy now opens a new dialog, so the wait is for a showing dialog other than the checkout
        // sheet.
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
        Dialog buy = ShadowDialog.getLatestDialog();
        waitFor(() -> text(buy.getWindow().getDecorView(), "Visa(** 4242)") != null);
        buy.findViewById(R.id.plusButton).performClick();
        // One plus tap gives two bowls at 12.50 each.
        waitFor(() -> text(buy.getWindow().getDecorView(), "2 x 12.50 AED") != null);
        buy.findViewById(R.id.addInstructionText).performClick();
        typeInstruction("Less honey");
        waitFor(() -> "Less honey".contentEquals(((TextView) buy.findViewById(R.id.instructionText)).getText()));
        buy.findViewById(R.id.confirmOrderButton).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.orderNumber) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        String number = ((TextView) done.findViewById(R.id.orderNumber)).getText().toString();
        // The confirmation total is 2 × 12.50 = 25.00.
        assertEquals(menu.getString(R.string.total_price, "25.00"), ((TextView) done.findViewById(R.id.totalAmount)).getText().toString());
        // The latest server transaction must name the order number shown in the confirmation,
        // which ties the payment to this order.
        assertEquals("Easy meals order " + number,
                api().getLastTransactions(user.apiId).blockingFirst().getLastTransactionData().get(0).getDescription());
    }
    /** Lunch, once picked, is still the menu shown when the user comes back to the screen. */
    @Test
    public void thePickedMealTypeStaysWhenTheMenuIsLoadedAgain() throws Exception {
        logIn("0500001704");
        MealsSubscriptionActivityTest.deliverToOlaya();
        ActivityController<EasyMealsActivity> screen = Robolectric.buildActivity(EasyMealsActivity.class).setup();
        EasyMealsActivity menu = screen.get();
        RecyclerView list = menu.findViewById(R.id.list);
        waitFor(() -> row(list, "Shakshuka Plate") != null);
        // The meal type buttons sit in the list's first child, and type_two_button switches the
        // menu to lunch.
        list.getChildAt(0).findViewById(R.id.type_two_button).performClick();
        // "Chicken Kabsa" showing means the lunch menu has loaded.
        waitFor(() -> row(list, "Chicken Kabsa") != null);
        // Pausing and resuming reloads the menu, and the page loader is waited on so the count
        // reads the reloaded list.
        screen.pause().resume();
        waitFor(() -> !((LoaderLayout) menu.findViewById(R.id.pageLoader)).isLoading());
        // the header and the one lunch dish served at Olaya
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Adding a new card from the cart opens the card page and leaves the cart ready behind it. */
    @Test
    public void addingACardFromTheCartLeavesTheCartReady() throws Exception {
        logIn("0500001705");
        MealsSubscriptionActivityTest.deliverToOlaya();
        SavedCardActivityTest.saveCard();
        MealsSubscriptionActivityTest.subscribeToAMealPlan();
        EasyMealsActivity menu = Robolectric.buildActivity(EasyMealsActivity.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.list);
        waitFor(() -> row(list, "Shakshuka Plate") != null);
        row(list, "Shakshuka Plate").findViewById(R.id.text_one_2).performClick();
        waitFor(() -> menu.findViewById(R.id.cartSummaryLayout).isShown());
        menu.findViewById(R.id.checkoutButton).performClick();

        EasyMealsCartActivity cart = Robolectric.buildActivity(EasyMealsCartActivity.class,
                next(menu, EasyMealsCartActivity.class)).setup().get();
        waitFor(() -> row(cart.findViewById(R.id.rv_cart), "Shakshuka Plate") != null);
        cart.findViewById(R.id.btn_checkout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitFor(() -> text(sheet.getWindow().getDecorView(), "Visa(** 4242)") != null);
        // The selected-card area opens a card chooser, whose add-new option starts the card page.
        sheet.findViewById(R.id.ll_selected_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_add_new_card).performClick();
        // The add-card screen is only checked, not built; the test goes on with the cart behind
        // it.
        next(cart, AddCardActivity.class);
        // The cart's loader must not be spinning once the card page has opened.
        assertTrue(!((LoaderLayout) cart.findViewById(R.id.loader)).isLoading());
    }
}
