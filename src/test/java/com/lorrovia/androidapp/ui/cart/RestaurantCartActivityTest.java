/*
 * Drives the restaurant cart screen end to end against the app's server. cartWithTwoBurgers signs
 * a user in and fills a cart through direct API calls; each test then builds the activity with
 * Robolectric and acts on its views. The long test follows one order from the cart through
 * PaymentActivity to OrderSummaryActivity, reading addresses and order history back from the
 * server to check what the screens did. api and cartWithTwoBurgers are public and static, so the
 * dining and grocery cart tests reuse them. logIn, waitFor, textView and touch come from
 * AppTestBase.
 */
package com.lorrovia.androidapp.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.deliveryinstruction.DeliveryInstructionData;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;
import com.lorrovia.androidapp.ui.address.AddEditAddressActivity;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;
import com.lorrovia.androidapp.ui.order.OrderSummaryActivity;
import com.lorrovia.androidapp.ui.payment.PaymentActivity;

import api.ApiService;
import app.api.ApiClient;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A 2400dp-tall screen gives each RecyclerView room to lay out its rows as child views, which the
 * getChildCount and getChildAt checks depend on.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class RestaurantCartActivityTest extends AppTestBase {

    /**
     * Builds a fresh ApiService from ApiClient's Retrofit on every call. Tests use it to set up
     * and read server state without going through a screen, blocking on its observables with
     * blockingFirst.
     */
    public static ApiService api() {
        return ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
    }

    /** Signs in, delivers to Olaya, saves a home address there and puts two Classic Burgers of menu 511 in the cart. */
    public static void cartWithTwoBurgers(String mobile) throws Exception {
        // getUser below reads the signed-in user, so logIn has to run first.
        logIn(mobile);
        // The location's value "101" is the same id sent as location_id for the address and as the
        // second argument of addItemToCart, so the delivery area, the saved address and the cart
        // line all use one location id.
        Location location = new Location();
        location.value = "101";
        location.name = "Olaya";
        App.getApiManager().setDeliveryLocation(location, false);
        String apiId = App.getApiManager().getUser().apiId;
        HashMap<String, Object> address = new HashMap<>();
        address.put("api_id", apiId);
        address.put("location_id", "101");
        address.put("address_title", "Home");
        address.put("street", "Olaya St");
        address.put("building", "12");
        // blockingFirst waits for the server's first answer, so the address, and below it the cart
        // line, exist before any activity is built to load them.
        api().addEditAddress(address).blockingFirst();
        // The "511" here is the restaurant_id that every test puts on the RestaurantCartActivity
        // intent, so the screen opens on this cart.
        api().addItemToCart(apiId, "101", "1101", 2, "511", "11", "").blockingFirst();
    }

    @Test
    public void checkingOutAndPayingByCardPlacesTheOrder() throws Exception {
        // Each test signs in with a different number. The saved card is needed later, when
        // PaymentActivity must list exactly one card.
        cartWithTwoBurgers("0500000901");
        SavedCardActivityTest.saveCard();
        // setup runs the create, start and resume steps. This first screen is only used to add the
        // line's note.
        RestaurantCartActivity first = Robolectric.buildActivity(RestaurantCartActivity.class,
                new Intent().putExtra("restaurant_id", "511")).setup().get();
        RecyclerView firstLines = first.findViewById(R.id.list_4);
        // One cart line gives one row, and the instruction controls are read from that row.
        waitFor(() -> firstLines.getChildCount() == 1);
        firstLines.getChildAt(0).findViewById(R.id.add_instruction).performClick();
        EditText note = firstLines.getChildAt(0).findViewById(R.id.edittext_layout_inst);
        note.setText("No onions");
        // The note is submitted by the DONE editor action, not by a button; the test then waits
        // until layout_inst is shown.
        note.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> firstLines.getChildAt(0).findViewById(R.id.layout_inst).isShown());

        // A second address, Work, is saved straight on the server after the first screen has
        // loaded, so the cart screen built below has two saved addresses to offer.
        HashMap<String, Object> work = new HashMap<>();
        work.put("api_id", App.getApiManager().getUser().apiId);
        work.put("location_id", "101");
        work.put("address_title", "Work");
        work.put("street", "Tahlia St");
        api().addEditAddress(work).blockingFirst();

        // The cart's next load shows the note the server kept on the line.
        RestaurantCartActivity cart = Robolectric.buildActivity(RestaurantCartActivity.class,
                new Intent().putExtra("restaurant_id", "511")).setup().get();
        TextView address = cart.findViewById(R.id.title_2);
        RecyclerView lines = cart.findViewById(R.id.list_4);
        // Waits for three things together: the content shown, the delivery title still on Home
        // (the address saved in cartWithTwoBurgers), and the single cart line laid out.
        waitFor(() -> cart.findViewById(R.id.content_layout).isShown() && address.getText().toString().contains("Home")
                && lines.getChildCount() == 1);

        // "Change", the other saved address, "Deliver to this address?" Yes: the cart delivers there and the
        // server's default follows.
        cart.findViewById(R.id.text_f_2).performClick();
        // The search for "Work" runs on the dialog's decor view, and the second wait gives the
        // address rows time to appear before Work is tapped.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> textView(sheet, "Work") != null);
        // Tapping Work brings up the confirm dialog, which is now the latest dialog; its positive
        // button is the Yes.
        touch(textView(sheet, "Work"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The expected title is R.string.title filled with "Work", compared with contentEquals
        // because getText returns a CharSequence.
        waitFor(() -> cart.getString(R.string.title, "Work").contentEquals(address.getText()));
        // Reads the saved addresses back from the server and finds Work by its title. The default
        // flag is the string "1", not a boolean.
        assertEquals("1", api().getUserAddresses(App.getApiManager().getUser().apiId).blockingFirst()
                .getUserAddressData().getAddressList().stream().filter(a -> a.getAddressTitle().equals("Work")).findFirst().get().getDefault());
        // The note set on the first screen is still on the line after the address change.
        TextView kept = lines.getChildAt(0).findViewById(R.id.text_food_instruction);
        assertEquals("No onions", kept.getText().toString());
        assertTrue(kept.isShown());

        // The recipient's inputs show only while "Order for someone else" is ticked.
        CheckBox someoneElse = cart.findViewById(R.id.recipient_check);
        assertEquals(cart.getString(R.string.ordering_recipient_someone_else), someoneElse.getText().toString());
        // Before any tick, the recipient name field is hidden.
        assertFalse(cart.findViewById(R.id.recipient_name_input).isShown());
        // One tick shows both the name and the number inputs, and a second tick hides them again,
        // checked here through the number input.
        someoneElse.performClick();
        assertTrue(cart.findViewById(R.id.recipient_name_input).isShown() && cart.findViewById(R.id.recipient_number_input).isShown());
        someoneElse.performClick();
        assertFalse(cart.findViewById(R.id.recipient_number_input).isShown());
        // A tap on a delivery instruction's words, beside its box, ticks the box.
        waitFor(() -> textView(cart.getWindow().getDecorView(), "Leave at door") != null);
        // touch taps the label itself, not the CheckBox. The box is then found from the label's
        // grandparent, the row that holds both.
        TextView door = textView(cart.getWindow().getDecorView(), "Leave at door");
        touch(door);
        assertTrue(((CheckBox) ((View) door.getParent().getParent()).findViewById(R.id.cb_instruction)).isChecked());
        cart.findViewById(R.id.text_g).performClick();

        // Robolectric records the started intent without running the screen, so the test builds
        // PaymentActivity itself from that intent to carry its extras over.
        Intent payment = shadowOf(cart).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        RecyclerView cards = pay.findViewById(R.id.detail_recycler_view);
        // The card list must hold exactly the one card that saveCard added.
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        pay.findViewById(R.id.detail_action_button).performClick();
        // A one-element array lets the waitFor lambda store the intent it finds, because a lambda
        // can only capture effectively final locals.
        Intent[] summary = new Intent[1];
        waitFor(() -> (summary[0] = shadowOf(pay).getNextStartedActivity()) != null);

        assertEquals(OrderSummaryActivity.class.getName(), summary[0].getComponent().getClassName());
        // Order history is read through the data.api ApiService, a different interface from api(),
        // with the "HD" argument; this user must have exactly one order.
        List<OrderHistory> history = ApiClient.getRetrofit(RuntimeEnvironment.getApplication())
                .create(com.lorrovia.androidapp.data.api.ApiService.class)
                .getRestaurantOrderHistory(App.getApiManager().getUser().apiId, "HD").blockingFirst().getOrderHistory();
        assertEquals(1, history.size());
        // The total is a double, so it is compared with a tolerance of 0.001.
        assertEquals(57.0, history.get(0).getTotalAmount(), 0.001);

        OrderSummaryActivity done = Robolectric.buildActivity(OrderSummaryActivity.class, summary[0]).setup().get();
        // The summary's customer_name view must show the server's order number, and the cash back
        // text must be gone.
        assertEquals(history.get(0).getOrderNumber(), ((TextView) done.findViewById(R.id.customer_name)).getText().toString());
        assertEquals(View.GONE, done.findViewById(R.id.cash_back_text).getVisibility());
    }

    @Test
    public void changeTappedBeforeTheAddressesLoadOpensTheAddressForm() throws Exception {
        cartWithTwoBurgers("0500000902");
        // Tapped at once, before the cart and then the address list have come back.
        RestaurantCartActivity cart = Robolectric.buildActivity(RestaurantCartActivity.class,
                new Intent().putExtra("restaurant_id", "511")).create().get();
        // The activity was only created, not started or resumed, so the tap comes before the cart
        // and address list have loaded; the expected screen is then the address form.
        cart.findViewById(R.id.text_f_2).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(AddEditAddressActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRecycledInstructionRowShowsItsOwnInstructionsCheck() {
        // get without setup gives an activity that is never created. It is only passed to bindData
        // as an argument.
        RestaurantCartActivity cart = Robolectric.buildActivity(RestaurantCartActivity.class).get();
        DeliveryInstructionViewManager rows = new DeliveryInstructionViewManager();
        DeliveryInstructionData door = new DeliveryInstructionData();
        DeliveryInstructionData bell = new DeliveryInstructionData();
        // One row view, made with the application as context and a null parent, is bound in turn
        // to two items, as a RecyclerView reuses a row.
        View row = rows.createView(RuntimeEnvironment.getApplication(), null);
        CheckBox box = row.findViewById(R.id.chb_instruction);
        rows.bindData(row, door, 0, cart, null, null);
        // The box is ticked while door is bound. Binding bell must show it unticked, and binding
        // door again must show it ticked, so the tick follows the bound item rather than the
        // reused view.
        box.performClick();
        rows.bindData(row, bell, 1, cart, null, null);
        assertFalse(box.isChecked());
        rows.bindData(row, door, 0, cart, null, null);
        assertTrue(box.isChecked());
    }
}
