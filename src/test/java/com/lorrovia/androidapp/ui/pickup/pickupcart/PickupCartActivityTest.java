/*
 * Robolectric tests that walk the pickup ordering screens against the server reached through
 * ApiClient: the pickup home, filters, restaurant list and menu, then the cart, payment, success
 * and order details screens. Each test logs in its own mobile number, so the carts, cars, cards
 * and orders it creates on the server belong to a separate user. openCart seeds the server cart by
 * direct API calls before building the cart activity, adding a drive-thru car when a plate is
 * given, then waits for the screen's loads to arrive. Navigation is checked by taking the next
 * started intent from the activity's shadow and building the target activity from that intent.
 */
package com.lorrovia.androidapp.ui.pickup.pickupcart;

import static com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivityTest.rowOf;
import static com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivityTest.textView;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;
import app.api.ApiParser;
import app.list.RestaurantListAdapter;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.models.drivethru.CarList;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.Order;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.restaurantorderhistory.OrderHistory;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;
import com.lorrovia.androidapp.ui.payment.PaymentActivity;
import com.lorrovia.androidapp.ui.pickup.orderdetails.PickupDetailsActivity;
import com.lorrovia.androidapp.ui.pickup.pickuphome.PickupHomeActivity;
import com.lorrovia.androidapp.ui.pickup.pickupfilter.PickupFilterActivity;
import com.lorrovia.androidapp.ui.pickup.pickupmenu.PickupMenuActivity;
import com.lorrovia.androidapp.ui.pickup.pickuprestlist.PickupRestListActivity;
import com.lorrovia.androidapp.ui.pickup.pickupsuccess.PickupSuccessActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;
import com.lorrovia.androidapp.ui.trackorder.CancelOrderActivityTest;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * RecyclerView only creates views for rows inside its bounds, so this tall 2400 dp window keeps
 * more of the rows the tests search by text laid out.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class PickupCartActivityTest extends AppTestBase {

    /** The pickup cart of a new user with one Classic Burger, after it has loaded (with the user's car, if any). */
    private static PickupCartActivity openCart(String mobile, String plate) throws Exception {
        // The returned user's apiId is the key sent with every seeding call below.
        User user = logIn(mobile);
        Location location = new Location();
        // Area 101 is the same delivery area the other tests set through deliverTo.
        location.value = "101";
        App.getApiManager().setDeliveryLocation(location, false);
        // The service comes from the app's own Retrofit instance, so seeding reaches the same
        // server the activities talk to.
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        HashMap<String, Object> item = new HashMap<>();
        item.put("api_id", user.apiId);
        item.put("menu_id", "511");
        item.put("food_id", "1101");
        item.put("quantity", 1);
        // blockingFirst waits for the server's reply, so the item is in the cart before the
        // activity loads it.
        service.addItemToCart(item).blockingFirst();
        // With a null plate no car is saved, which is how the no-car test starts.
        if (plate != null) {
            HashMap<String, Object> car = new HashMap<>();
            car.put("api_id", user.apiId);
            car.put("model", "Camry");
            car.put("color", "White");
            car.put("plate_nos", plate);
            service.saveDriveThruCar(car).blockingFirst();
        }
        // setup runs the create, start and resume steps; restaurant_id 511 matches the menu_id of
        // the seeded item.
        PickupCartActivity cart = Robolectric.buildActivity(PickupCartActivity.class,
                new Intent().putExtra("restaurant_id", "511")).setup().get();
        TextView carText = cart.findViewById(R.id.car_details_text);
        // The car text to wait for is the plate when a car was saved, otherwise the app string
        // with resource id 2131952385.
        String shown = plate != null ? plate : cart.getString(2131952385);
        // Cart rows and car details load separately, so the wait needs both before the screen
        // counts as ready.
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.cart_recycler)).getAdapter().getItemCount() > 0
                && carText.getText().toString().contains(shown));
        ((CompoundButton) cart.findViewById(R.id.terms_checkbox)).setChecked(true);
        // The terms box is ticked before returning, so checkout in the callers is not held back by
        // it, as it is in the test that opens the cart itself.
        return cart;
    }

    @Test
    public void aDriveThruPickupOrderGoesToPaymentWithTheCarAndNoDeliveryCharge() throws Exception {
        // The plate ABC 1234 is saved on the server, so it is the car the payment intent must
        // carry.
        PickupCartActivity cart = openCart("0500000721", "ABC 1234");
        ((CompoundButton) cart.findViewById(R.id.drive_thru_checkbox)).setChecked(true);
        cart.findViewById(R.id.checkout_button).performClick();

        // getNextStartedActivity removes the intent it returns, so each call reads the next one
        // started.
        Intent payment = shadowOf(cart).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertTrue(payment.getBooleanExtra("is_pickup", false));
        assertTrue(payment.getBooleanExtra("is_car_selected", false));
        assertEquals("ABC 1234", ((CarList) payment.getSerializableExtra("selected_car")).getPlateNos());
        // The payable amount is a double, hence the 0.001 tolerance on 25.0.
        assertEquals(25.0, ((Order) payment.getSerializableExtra("order")).payableAmount, 0.001);

        // A touch on the words "Edit the order" goes back to the restaurant's menu.
        touch(textView(cart.getWindow().getDecorView(), cart.getString(R.string.ordering_edit_cart)));
        // Touching the edit text starts the pickup menu activity.
        assertEquals(PickupMenuActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void driveThruWithoutACarIsRefusedWhilePlainPickupGoesToPayment() throws Exception {
        // No plate means this user has no saved car.
        PickupCartActivity cart = openCart("0500000722", null);
        ((CompoundButton) cart.findViewById(R.id.drive_thru_checkbox)).setChecked(true);
        cart.findViewById(R.id.checkout_button).performClick();
        // Null here means drive-thru checkout started no screen at all.
        assertNull(shadowOf(cart).getNextStartedActivity());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The alert must show the app string with resource id 2131952510.
        assertTrue(CancelOrderActivityTest.hasText(alert.getWindow().getDecorView(), cart.getString(2131952510)));
        // Dismissing the alert leaves the window free for the second checkout below.
        alert.dismiss();

        ((CompoundButton) cart.findViewById(R.id.drive_thru_checkbox)).setChecked(false);
        // With drive-thru unticked, the same cart without a car goes on to payment.
        cart.findViewById(R.id.checkout_button).performClick();
        Intent payment = shadowOf(cart).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The default of true makes a missing extra fail the check, so the extra must be present
        // and false.
        assertFalse(payment.getBooleanExtra("is_car_selected", true));
    }

    @Test
    public void aPickupOrderIsPlacedFromTheHomesPickupTileThroughTheMenusAdd() throws Exception {
        logIn("0500000723");
        RestaurantHomeActivityTest.deliverTo("101", "Al Olaya");
        // The saved card is what the payment screen lists below, where the wait expects exactly
        // one.
        SavedCardActivityTest.saveCard();
        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class).setup().get();
        // The home's view with id second opens the pickup home.
        home.findViewById(R.id.second).performClick();
        assertEquals(PickupHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The menu is built directly for restaurant 11 rather than from the pickup home's intent.
        PickupMenuActivity menu = Robolectric.buildActivity(PickupMenuActivity.class,
                new Intent().putExtra("restaurant_id", "11")).setup().get();
        RecyclerView list = menu.findViewById(R.id.menu_recycler);
        waitFor(() -> rowOf(list, "Burgers") != null);
        // Clicking the category's text opens it, after which its dishes appear as rows.
        textView(rowOf(list, "Burgers"), "Burgers").performClick();
        waitFor(() -> rowOf(list, "Classic Burger") != null);
        // The dish row's header_layout_2 view adds one to the cart, which brings up the menu's
        // checkout button.
        rowOf(list, "Classic Burger").findViewById(R.id.header_layout_2).performClick();
        waitFor(() -> menu.findViewById(R.id.checkout_button).isShown());
        menu.findViewById(R.id.checkout_button).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(PickupCartActivity.class.getName(), open.getComponent().getClassName());

        // The cart is built from the menu's own intent, so it carries whatever the menu passed.
        PickupCartActivity cart = Robolectric.buildActivity(PickupCartActivity.class, open).setup().get();
        // Exactly one row is expected: the one burger added from the menu.
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.cart_recycler)).getAdapter().getItemCount() == 1
                && ((TextView) cart.findViewById(R.id.car_details_text)).getText().length() > 0);
        // Without the terms accepted, checkout stays and draws the eye to them.
        while (shadowOf(cart).getNextStartedActivity() != null) {
            // what the cart asked for on start (the location permission)
        }
        // This first checkout runs with the terms box still unticked.
        cart.findViewById(R.id.checkout_button).performClick();
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertNotNull(cart.findViewById(R.id.terms_layout).getAnimation());
        ((CompoundButton) cart.findViewById(R.id.terms_checkbox)).setChecked(true);
        cart.findViewById(R.id.checkout_button).performClick();
        Intent payment = shadowOf(cart).getNextStartedActivity();

        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        RecyclerView cards = pay.findViewById(R.id.detail_recycler_view);
        // One row: the card saved at the start of the test.
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        // The action button pays with that card; the success screen opens only after the server
        // replies, so the wait polls for it.
        pay.findViewById(R.id.detail_action_button).performClick();
        Intent[] success = new Intent[1];
        // A one-slot array holds the intent because a lambda can assign to an array element but
        // not to a local.
        waitFor(() -> (success[0] = shadowOf(pay).getNextStartedActivity()) != null);
        assertEquals(PickupSuccessActivity.class.getName(), success[0].getComponent().getClassName());

        PickupSuccessActivity placed = Robolectric.buildActivity(PickupSuccessActivity.class, success[0]).setup().get();
        // The history is read through a second ApiService interface, from the data.api package,
        // with the type "TA".
        List<OrderHistory> history = ApiClient.getRetrofit(RuntimeEnvironment.getApplication())
                .create(com.lorrovia.androidapp.data.api.ApiService.class)
                .getRestaurantOrderHistory(App.getApiManager().getUser().apiId, "TA").blockingFirst().getOrderHistory();
        // One entry proves the payment placed exactly one order.
        assertEquals(1, history.size());
        assertEquals(25.0, history.get(0).getTotalAmount(), 0.001);
        // The success screen shows the server's order number in map_label_two.
        assertEquals(history.get(0).getOrderNumber(), ((TextView) placed.findViewById(R.id.map_label_two)).getText().toString());
        placed.findViewById(R.id.action_button).performClick();
        Intent details = shadowOf(placed).getNextStartedActivity();
        PickupDetailsActivity order = Robolectric.buildActivity(PickupDetailsActivity.class, details).setup().get();
        // The details screen loads the order itself, so the wait ends when it shows the same
        // number.
        waitFor(() -> history.get(0).getOrderNumber().contentEquals(((TextView) order.findViewById(R.id.order_number)).getText()));
    }

    @Test
    public void theCartOpenedAgainForAnotherRestaurantShowsThatRestaurantsCart() throws Exception {
        // The open cart holds restaurant 511's burger.
        PickupCartActivity cart = openCart("0500000726", null);
        HashMap<String, Object> item = new HashMap<>();
        item.put("api_id", App.getApiManager().getUser().apiId);
        item.put("menu_id", "512");
        item.put("food_id", "1202");
        item.put("quantity", 1);
        // The same user now also has restaurant 512's item in the server cart.
        ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class).addItemToCart(item).blockingFirst();

        // onNewIntent is called on the activity that is already open, handing it another
        // restaurant_id.
        cart.onNewIntent(new Intent().putExtra("restaurant_id", "512"));
        RecyclerView lines = cart.findViewById(R.id.cart_recycler);
        waitFor(() -> CancelOrderActivityTest.hasText(lines, "Garden Salad"));
        // The burger from restaurant 511 must be gone, not listed beside the salad.
        assertFalse(CancelOrderActivityTest.hasText(lines, "Classic Burger"));
    }

    @Test
    public void aCardDeletedWhileAwayFromPaymentIsNoLongerOfferedThere() throws Exception {
        PickupCartActivity cart = openCart("0500000727", null);
        // The card is saved after the cart opened but before payment loads, so payment lists it.
        SavedCardActivityTest.saveCard();
        cart.findViewById(R.id.checkout_button).performClick();
        // The controller is kept so the payment screen can be paused and resumed later.
        ActivityController<PaymentActivity> pay = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup();
        RecyclerView cards = pay.get().findViewById(R.id.detail_recycler_view);
        waitFor(() -> cards.getAdapter().getItemCount() == 1);

        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        String apiId = App.getApiManager().getUser().apiId;
        HashMap<String, Object> card = new HashMap<>();
        card.put("api_id", apiId);
        // The first saved card from the server's list is the one just saved, since it is the only
        // one.
        card.put("card_id", ((SavedCard) ApiParser.parseSavedCards(App.getApiManager().parseResponse(service.getSavedCards(apiId).blockingFirst())).get(0)).id);
        service.deleteCard(card).blockingFirst();
        // Pausing and resuming payment stands for leaving and coming back; the card list must
        // reload from the server.
        pay.pause().resume();
        // Zero rows shows the deleted card was dropped on resume.
        waitFor(() -> cards.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aCuisineChosenInThePickupFiltersListsItsRestaurantsWhichOpenTheirPickupMenu() throws Exception {
        logIn("0500000724");
        RestaurantHomeActivityTest.deliverTo("101", "Al Olaya");
        // The user taps the word under the pickup home's filter control.
        PickupHomeActivity home = Robolectric.buildActivity(PickupHomeActivity.class).setup().get();
        touch(textView(home.getWindow().getDecorView(), "Filter"));
        // Intents without a component are taken and skipped until the filter activity's intent
        // comes.
        Intent toFilters = shadowOf(home).getNextStartedActivity();
        while (toFilters.getComponent() == null) toFilters = shadowOf(home).getNextStartedActivity();
        assertEquals(PickupFilterActivity.class.getName(), toFilters.getComponent().getClassName());
        PickupFilterActivity filters = Robolectric.buildActivity(PickupFilterActivity.class, toFilters).setup().get();
        CompoundButton[] burgers = new CompoundButton[1];
        // choice returns null until the filter list has drawn the Burgers option.
        waitFor(() -> (burgers[0] = choice(filters.getWindow().getDecorView(), "Burgers")) != null);
        burgers[0].performClick();
        // Clicking the title text applies the chosen filter and opens the restaurant list.
        filters.findViewById(R.id.title_text).performClick();
        Intent open = shadowOf(filters).getNextStartedActivity();
        assertEquals(PickupRestListActivity.class.getName(), open.getComponent().getClassName());

        PickupRestListActivity list = Robolectric.buildActivity(PickupRestListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rest_list);
        waitFor(() -> rowOf(rows, "Olaya Burger House") != null);
        // Clicking a restaurant row starts its menu, possibly after component-less intents, which
        // the loop below skips.
        rowOf(rows, "Olaya Burger House").performClick();
        Intent menu = shadowOf(list).getNextStartedActivity();
        while (menu.getComponent() == null) menu = shadowOf(list).getNextStartedActivity();
        assertEquals(PickupMenuActivity.class.getName(), menu.getComponent().getClassName());
        // Restaurant 11 is the same restaurant whose pickup menu the other tests open.
        assertEquals("11", menu.getStringExtra("restaurant_id"));
    }

    @Test
    public void aRecentOrderTappedOnThePickupHomeIsOrderedAgainIntoThePickupCart() throws Exception {
        User user = logIn("0500000725");
        RestaurantHomeActivityTest.deliverTo("101", "Al Olaya");
        // The controller is kept so the home can be paused and resumed on each later visit.
        ActivityController<PickupHomeActivity> screen = Robolectric.buildActivity(PickupHomeActivity.class).setup();
        PickupHomeActivity home = screen.get();
        RecyclerView list = home.findViewById(R.id.restaurant_list);
        // The home asks for the recent orders a second after the rest: none yet. The user orders, and
        // each return to the home reloads it; the order's card shows its names and the user taps it.
        for (int visit = 0; visit < 3; visit++) {
            // The order is placed on the second visit only, so the first load finds no recent
            // orders and the later ones find it.
            if (visit == 1) CancelOrderActivityTest.placeOrder(user);
            // refreshHome is false on the first visit and true on the two returns.
            DialogUtils.refreshHome = visit > 0;
            // Returns are played as a pause and resume of the same home.
            if (visit > 0) screen.pause().resume();
            // Advancing the main looper's clock by that second lets the delayed recent-orders
            // request run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Item 2 of the home list holds the recent orders; its loader flag turning false marks
            // each reload as done.
            waitFor(() -> RestaurantHomeActivityTest.later(!((RestaurantListAdapter) list.getAdapter()).getItem(2).getRecentOrders().isShowLoader()));
        }
        android.view.View[] card = new android.view.View[1];
        // The dish name inside the recent order's card locates that card.
        waitFor(() -> RestaurantHomeActivityTest.later((card[0] = AppTestBase.textView(list, "Classic Burger")) != null));
        while (!card[0].isClickable()) card[0] = (android.view.View) card[0].getParent();
        // The loop above climbs from the text to its nearest clickable ancestor, the card, which
        // takes the tap.
        card[0].performClick();
        Intent[] open = new Intent[1];
        // Other intents started meanwhile are taken and dropped until the one for the pickup cart
        // arrives.
        waitFor(() -> (open[0] = shadowOf(home).getNextStartedActivity()) != null
                && open[0].getComponent() != null && PickupCartActivity.class.getName().equals(open[0].getComponent().getClassName()));

        PickupCartActivity cart = Robolectric.buildActivity(PickupCartActivity.class, open[0]).setup().get();
        RecyclerView lines = cart.findViewById(R.id.cart_recycler);
        // The reorder puts the one Classic Burger into the cart.
        waitFor(() -> lines.getAdapter().getItemCount() == 1 && CancelOrderActivityTest.hasText(lines, "Classic Burger"));
    }

    /** The radio or check box labelled with this text, or null. */
    private static CompoundButton choice(android.view.View v, String text) {
        // A button whose label equals the text is returned before its children would be searched.
        if (v instanceof CompoundButton && text.contentEquals(((CompoundButton) v).getText())) return (CompoundButton) v;
        // The loop runs only for view groups, searching children depth-first in order and
        // returning the first match.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            CompoundButton c = choice(((android.view.ViewGroup) v).getChildAt(i), text);
            if (c != null) return c;
        }
        // Null when neither this view nor any descendant matches.
        return null;
    }
}
