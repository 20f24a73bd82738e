/*
 * Drives the grocery screens end to end under Robolectric. Most tests log a user in, set a
 * delivery location, build one activity at a time, wait for its rows to load and tap views. Each
 * started intent is then followed into the next activity. The helpers find views by their visible
 * text. next() reads and consumes each started intent, so tests call it in the order the screens
 * start activities. Setup that no screen is tested on, such as an address or cart contents, goes
 * straight through ApiService with blocking calls. The last tests build row view managers directly
 * and bind JSON-parsed models to them.
 */
package com.lorrovia.androidapp.ui.grocerylisting.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;
import com.google.gson.Gson;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryItem;
import com.lorrovia.androidapp.models.groceryconfirmorder.ConfirmGroceryOrderResponse;
import com.lorrovia.androidapp.ui.applycoupon.GroceryApplyCouponActivity;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;
import com.lorrovia.androidapp.ui.cart.grocery.GroceryCartCheckoutActivity;
import com.lorrovia.androidapp.ui.grocerylisting.GroceryListingActivity;
import com.lorrovia.androidapp.ui.grocerylisting.filter.GroceryFilterActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GroceryItemManagerNew;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GroceryNewActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GroceryProductActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GrocerySearchActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.SubCategoryViewManagerNew;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerychoices.GroceryChoiceActivity;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.GroceryCategoriesActivity;
import com.lorrovia.androidapp.ui.order.grocery.OrderConfirmationActivity;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tall 400dp by 2400dp screen. row() only sees rows the RecyclerView has laid out, so the height
 * decides how many rows a test can find without scrolling.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class GroceryServicesActivityTest extends AppTestBase {

    /** The view under v showing exactly this text, or null. */
    private static TextView text(View v, String text) {
        // The view itself is checked before its children, so the search is depth-first and returns
        // the first match in layout order. contentEquals compares the CharSequence character by
        // character, so styled text still matches plain text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Null means no match in that subtree, so the search moves on to the next child.
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The row of the list that shows this text, or null while it is not on screen. */
    private static View row(RecyclerView list, String text) {
        // Walks only the children the RecyclerView has attached, so a row not yet bound or
        // scrolled away gives null. The text may sit at any depth, but the whole row view is
        // returned so callers can look up controls inside it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Waits for the screen the activity starts and checks which one it is. */
    private static Intent next(Activity from, Class<?> expected) throws Exception {
        // A one-slot array, because the lambda may only capture effectively final locals yet must
        // hand the intent out.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each start can be read once. A
        // second next() for the same start waits for a later one.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Compares the class name in the intent's component, so the started intent must name its
        // target class.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static void addAddress(User user) {
        // Saves an address for the user directly through the API. location_id 101 is the same
        // value the tests set as the delivery location.
        HashMap<String, Object> params = new HashMap<>();
        params.put("api_id", user.apiId);
        params.put("location_id", "101");
        params.put("address_title", "Home");
        params.put("street", "King Fahd Road");
        // blockingFirst waits for the server's first answer, so the address exists before any
        // screen is built.
        ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class).addEditAddress(params).blockingFirst();
    }

    /**
     * Stores location 101 and city 1 in App's shared ApiManager. Tests call this before building
     * their first activity.
     */
    private static void deliverToOlayaInRiyadh() {
        Location olaya = new Location();
        olaya.value = "101";
        olaya.name = "Olaya";
        App.getApiManager().setDeliveryLocation(olaya, false);
        City riyadh = new City();
        riyadh.id = "1";
        riyadh.name = "Riyadh";
        App.getApiManager().setSelectedCity(riyadh, false);
    }

    /** Store 701's page, then the offer products its banner opens. */
    private static GroceryProductActivity openStoreOffers() throws Exception {
        // Opens store 701 directly with a grocery_id extra, skipping the services and store-list
        // screens.
        GroceryCategoriesActivity categories = Robolectric.buildActivity(GroceryCategoriesActivity.class,
                new Intent().putExtra("grocery_id", "701")).setup().get();
        RecyclerView banners = list(categories, R.id.rv_banner_list);
        // Exactly one banner must load before it is tapped.
        waitFor(() -> banners.getChildCount() == 1);
        banners.getChildAt(0).performClick();
        // The intent the banner tap started builds the offers screen, so it carries whatever
        // extras the categories screen put in it.
        GroceryProductActivity offers = Robolectric.buildActivity(GroceryProductActivity.class,
                next(categories, GroceryProductActivity.class)).setup().get();
        return offers;
    }

    @Test
    public void aStoreIsPickedProductsGoIntoTheCartACouponIsAppliedAndTheOrderIsPaidWithTheSavedCard() throws Exception {
        User user = logIn("0500001401");
        deliverToOlayaInRiyadh();
        // A saved card, an address and the delivery place all exist before checkout is built. The
        // payment sheet later expects the card ending 4242.
        SavedCardActivityTest.saveCard();
        addAddress(user);

        GroceryServicesActivity services = Robolectric.buildActivity(GroceryServicesActivity.class).setup().get();
        RecyclerView serviceList = list(services, R.id.recyclerView3);
        // Waits for the Supermarkets row, then taps the banner image inside that row.
        waitFor(() -> row(serviceList, "Supermarkets") != null);
        row(serviceList, "Supermarkets").findViewById(R.id.imv_banner).performClick();

        // Each hop has the same shape: next() checks which screen was started, and that intent
        // builds the next activity with its extras.
        GroceryListingActivity stores = Robolectric.buildActivity(GroceryListingActivity.class,
                next(services, GroceryListingActivity.class)).setup().get();
        RecyclerView storeList = list(stores, R.id.recycler_view_13);
        waitFor(() -> row(storeList, "Green Basket Market") != null);
        row(storeList, "Green Basket Market").findViewById(R.id.root).performClick();

        GroceryCategoriesActivity categories = Robolectric.buildActivity(GroceryCategoriesActivity.class,
                next(stores, GroceryCategoriesActivity.class)).setup().get();
        RecyclerView categoryList = list(categories, R.id.rv_categories_list);
        // The category rows must be loaded here so row() can find Dairy & Eggs later without
        // waiting again.
        waitFor(() -> row(categoryList, "Dairy & Eggs") != null);
        // The store's banner opens its offer products.
        RecyclerView banners = list(categories, R.id.rv_banner_list);
        waitFor(() -> banners.getChildCount() == 1);
        banners.getChildAt(0).performClick();
        // Reading the offers intent here also consumes it. The next() after the category tap
        // therefore sees the GroceryNewActivity intent instead. The offers intent carries two
        // products in its grocery_products list.
        assertEquals(2, ((java.util.List<?>) next(categories, GroceryProductActivity.class).getSerializableExtra("grocery_products")).size());
        row(categoryList, "Dairy & Eggs").performClick();

        GroceryNewActivity products = Robolectric.buildActivity(GroceryNewActivity.class,
                next(categories, GroceryNewActivity.class)).setup().get();
        RecyclerView productList = list(products, R.id.items_recycler);
        // Waits for Eggs 12 pack, then adds Fresh Milk 1L first through its text_one_2 control.
        waitFor(() -> row(productList, "Eggs 12 pack") != null);
        row(productList, "Fresh Milk 1L").findViewById(R.id.text_one_2).performClick();
        // The second add waits until the footer panel shows, which follows the first add.
        waitFor(() -> products.findViewById(R.id.footer_panel).isShown());
        row(productList, "Eggs 12 pack").findViewById(R.id.text_one_2).performClick();
        // A contains check: after both adds, date_text_3 must contain a 2 somewhere in its text.
        waitFor(() -> ((TextView) products.findViewById(R.id.date_text_3)).getText().toString().contains("2"));
        products.findViewById(R.id.button_3).performClick();

        GroceryCartCheckoutActivity checkout = Robolectric.buildActivity(GroceryCartCheckoutActivity.class,
                next(products, GroceryCartCheckoutActivity.class)).setup().get();
        // Checkout needs both its cart row and the user's mMobileVerified flag from ApiManager
        // before the test taps anything on it.
        waitFor(() -> row(list(checkout, R.id.listView), "Fresh Milk 1L") != null && App.getApiManager().getUser().mMobileVerified);

        // The coupon row opens the store's coupons: a wrong code is refused, a listed one takes 10% off.
        checkout.findViewById(R.id.id_042b).performClick();
        // The opening intent is kept so the coupon screen's result can be delivered against it
        // below.
        Intent open = next(checkout, GroceryApplyCouponActivity.class);
        GroceryApplyCouponActivity coupons = Robolectric.buildActivity(GroceryApplyCouponActivity.class, open).setup().get();
        RecyclerView couponList = list(coupons, R.id.recycler_view_15);
        waitFor(() -> row(couponList, "FRESH10") != null);
        ((EditText) coupons.findViewById(R.id.coupon_code_input)).setText("NOPE");
        // id_0735 submits the typed code. NOPE is not one of the store's codes, so a Snackbar
        // shows the refusal.
        coupons.findViewById(R.id.id_0735).performClick();
        TextView[] refusal = new TextView[1];
        // The Snackbar's text view has the Material library's id. The array carries the found view
        // out of the lambda.
        waitFor(() -> (refusal[0] = coupons.findViewById(com.google.android.material.R.id.snackbar_text)) != null);
        assertEquals("The coupon code NOPE is not valid.", refusal[0].getText().toString());
        // Applying a listed coupon finishes the coupon screen with a result.
        row(couponList, "FRESH10").findViewById(R.id.txv_apply).performClick();
        waitFor(coupons::isFinishing);
        // Robolectric does not route results by itself. The coupon screen's result intent is
        // handed to checkout with the same intent that started it, so the shadow can match the
        // request.
        shadowOf(checkout).receiveResult(open, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        TextView total = checkout.findViewById(R.id.cart_total_text);
        // Subtotal 20.50, minus 10% (2.05), plus a 5.00 delivery fee gives 23.45, formatted with
        // amount_view.
        waitFor(() -> checkout.getString(R.string.amount_view, "23.45").contentEquals(total.getText()));
        // each amount sits beside its label: subtotal, the coupon's discount, delivery fee, then total
        ViewGroup footer = checkout.findViewById(R.id.footerView);
        // Index of the previous amount row. Starting at -1 lets the first row sit at index 0. Each
        // later row must come after the one before, which fixes the order subtotal, discount, fee,
        // total.
        int last = -1;
        for (String[] amount : new String[][] {{"Subtotal", "AED 20.50"}, {"Coupon discount (10% off your shopping)", "- AED 2.05"}, {"Delivery fee", "AED 5.00"}, {"Total", "AED 23.45"}}) {
            // The label's parent is taken as its row, and the amount must be found somewhere
            // inside that same row.
            View amountRow = (View) textView(footer, amount[0]).getParent();
            assertTrue(text(amountRow, amount[1]) != null && footer.indexOfChild(amountRow) > last);
            last = footer.indexOfChild(amountRow);
        }

        // id_0323 opens the payment sheet as a dialog, read back as the latest one shown.
        checkout.findViewById(R.id.id_0323).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The saved card's label must appear in the sheet before linear_c confirms the order.
        waitFor(() -> text(sheet.getWindow().getDecorView(), "Visa(** 4242)") != null);
        sheet.findViewById(R.id.linear_c).performClick();
        // The loading dialog covers the screen until the order's answer comes, then closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The newest dialog must be a different one from the sheet, and still showing when
        // checked.
        assertTrue(loading != sheet && loading.isShowing());
        Intent placed = next(checkout, OrderConfirmationActivity.class);
        // next() returns only after the confirmation screen has started, so by then the loading
        // dialog must be closed.
        assertFalse(loading.isShowing());

        OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, placed)
                .setup().get();
        // The order response arrives as a Serializable order_detail extra. Its order number must
        // start with GRO and appear on screen.
        String orderNumber = ((ConfirmGroceryOrderResponse) confirmation.getIntent().getSerializableExtra("order_detail"))
                .getOrderDetails().getOrderNumber();
        assertTrue(orderNumber.startsWith("GRO"));
        assertNotNull(text(confirmation.getWindow().getDecorView(), orderNumber));
        // Finds the 23.45 price text on the confirmation, then checks that its parent also holds
        // the Total label.
        assertNotNull(text((View) text(confirmation.getWindow().getDecorView(), confirmation.getString(R.string.price, "23.45")).getParent(), "Total"));
        ApiService api = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        // Once the order is placed, the server's cart count for this user comes back null rather
        // than a number.
        assertNull(api.getGroceryCartCount(user.apiId).blockingFirst().getCount());
        // The app keeps the coupon's id for its next cart.
        DialogUtils.couponId = "";
    }

    @Test
    public void offlineTheStoresPageStopsItsShimmerAndSaysThereIsNoInternet() throws Exception {
        logIn("0500001405");
        deliverToOlayaInRiyadh();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The active network is saved, then cleared on the shadow so the app sees no connection
        // while the screen loads.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            GroceryServicesActivity services = Robolectric.buildActivity(GroceryServicesActivity.class).setup().get();
            // Searches the whole window for the no-internet text, wherever the screen puts it.
            waitFor(() -> textView(services.getWindow().getDecorView(), services.getString(R.string.loader_layout_no_internet)) != null);
            // The shimmer loader must be GONE, not merely covered by the message.
            assertEquals(View.GONE, services.findViewById(R.id.shimmerFrameLayout).getVisibility());
        } finally {
            // Restored in finally, so a failed assertion still leaves the network on for later
            // tests.
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
    }

    @Test
    public void aProductWithOptionsIsAddedFromItsChoiceScreenWithTheChosenOption() throws Exception {
        logIn("0500001403");
        Location olaya = new Location();
        olaya.value = "101";
        // Only the location value is set here, with no name and no city.
        App.getApiManager().setDeliveryLocation(olaya, false);
        GroceryCategoriesActivity categories = Robolectric.buildActivity(GroceryCategoriesActivity.class,
                new Intent().putExtra("grocery_id", "701")).setup().get();
        waitFor(() -> row(list(categories, R.id.rv_categories_list), "Bakery") != null);
        RecyclerView banners = list(categories, R.id.rv_banner_list);
        waitFor(() -> banners.getChildCount() == 1);
        banners.getChildAt(0).performClick();
        GroceryProductActivity offers = Robolectric.buildActivity(GroceryProductActivity.class,
                next(categories, GroceryProductActivity.class)).setup().get();
        // Brown Bread has options, so its add button starts the choice screen rather than adding
        // directly.
        row(list(offers, R.id.recycler_view), "Brown Bread").findViewById(R.id.addButton).performClick();

        GroceryChoiceActivity choice = Robolectric.buildActivity(GroceryChoiceActivity.class,
                next(offers, GroceryChoiceActivity.class)).setup().get();
        // The first row of the choices list holds its own nested list of options (food_items), and
        // Sliced is picked there.
        RecyclerView options = list(choice, R.id.choicesRecycler).getChildAt(0).findViewById(R.id.food_items);
        row(options, "Sliced").performClick();
        choice.findViewById(R.id.submitButton).performClick();
        waitFor(choice::isFinishing);
        // Submitting the choice finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());

        // Checkout is built fresh from store 701's id rather than reached by navigation. The row
        // name joins product and option, and its price must be 5.25.
        GroceryCartCheckoutActivity checkout = Robolectric.buildActivity(GroceryCartCheckoutActivity.class,
                new Intent().putExtra("grocery_id", "701")).setup().get();
        waitFor(() -> row(list(checkout, R.id.listView), "Brown Bread (Sliced)") != null);
        assertNotNull(text(row(list(checkout, R.id.listView), "Brown Bread (Sliced)"), checkout.getString(R.string.item_price, "5.25")));
    }

    @Test
    public void aSavedShoppingListOpensTheStoresProductsForEachOfItsItemsAndItsFilterKeepsThoseOfThePriceChosen() throws Exception {
        logIn("0500001404");
        Location olaya = new Location();
        olaya.value = "101";
        App.getApiManager().setDeliveryLocation(olaya, false);
        GroceryCategoriesActivity categories = Robolectric.buildActivity(GroceryCategoriesActivity.class,
                new Intent().putExtra("grocery_id", "701")).setup().get();
        waitFor(() -> row(list(categories, R.id.rv_categories_list), "Bakery") != null);
        // On the store page, lt_cart_button opens the shopping-list sheet as the latest dialog.
        categories.findViewById(R.id.lt_cart_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_list_name)).setText("Weekly");
        // Each item is typed into the same field and added with iv_add_item before the next is
        // typed.
        for (String item : new String[] {"milk", "bread", "eggs"}) {
            ((EditText) sheet.findViewById(R.id.et_grocery_list_item_field)).setText(item);
            sheet.findViewById(R.id.iv_add_item).performClick();
        }
        // Saving the list starts GroceryNewActivity, which shows one product for each of the three
        // items.
        sheet.findViewById(R.id.bt_grocery_save_list).performClick();

        GroceryNewActivity products = Robolectric.buildActivity(GroceryNewActivity.class,
                next(categories, GroceryNewActivity.class)).setup().get();
        RecyclerView items = list(products, R.id.items_recycler);
        waitFor(() -> row(items, "Brown Bread") != null && row(items, "Fresh Milk 1L") != null && row(items, "Eggs 12 pack") != null);
        ApiService api = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        // Reads the raw response body as text and only checks that the list name appears in it.
        assertTrue(api.getShoppingLists(App.getApiManager().getUser().apiId).blockingFirst().body().string().contains("Weekly"));

        // Filter, Price "10 AED - 50 AED", apply: the list keeps its eggs (14.00), not its milk (6.50).
        products.findViewById(R.id.filter_image).performClick();
        Intent open = next(products, GroceryFilterActivity.class);
        GroceryFilterActivity filter = Robolectric.buildActivity(GroceryFilterActivity.class, open).setup().get();
        ((com.google.android.material.tabs.TabLayout) filter.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TextView[] band = new TextView[1];
        // The band must be found and also shown, because it lives on the tab just selected.
        waitFor(() -> (band[0] = text(filter.getWindow().getDecorView(), "10 AED - 50 AED")) != null && band[0].isShown());
        band[0].performClick();
        // tabTitleText applies the filter, and the result is delivered by hand, as with the
        // coupon.
        filter.findViewById(R.id.tabTitleText).performClick();
        shadowOf(products).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Milk at 6.50 is below 10 and drops out. Eggs at 14.00 falls inside 10 to 50 and stays.
        waitFor(() -> row(items, "Fresh Milk 1L") == null && row(items, "Eggs 12 pack") != null);
    }

    @Test
    public void withNoMethodChosenTheCheckoutAsksForOneAndThePaymentRowOpensTheChoiceOfCash() throws Exception {
        User user = logIn("0500001402");
        Location olaya = new Location();
        olaya.value = "101";
        App.getApiManager().setDeliveryLocation(olaya, false);
        addAddress(user);
        ApiService api = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        // Seeds store 701's cart with one each of two items. The quantity is sent as the string 1.
        for (String itemId : new String[] {"50011", "50021"}) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("api_id", user.apiId);
            item.put("grocery_id", "701");
            item.put("item_id", itemId);
            item.put("quantity", "1");
            api.addToCart(item).blockingFirst();
        }

        // Searching the store finds its products with what the cart holds.
        GrocerySearchActivity search = Robolectric.buildActivity(GrocerySearchActivity.class,
                new Intent().putExtra("grocery_id", "701")).setup().get();
        ((EditText) search.findViewById(R.id.editText3)).setText("milk");
        waitFor(() -> row(list(search, R.id.recyclerView), "Fresh Milk 1L") != null);
        // The Fresh Milk row shows 1, the quantity already in the cart.
        assertNotNull(text(row(list(search, R.id.recyclerView), "Fresh Milk 1L"), "1"));
        // Its plus and minus change the grocery cart: two items, three, then two again.
        TextView items = search.findViewById(R.id.textView14);
        // The counter starts at 2 for the two seeded items. startsWith allows text after the
        // number.
        waitFor(() -> items.getText().toString().startsWith("2"));
        row(list(search, R.id.recyclerView), "Fresh Milk 1L").findViewById(R.id.plus_icon).performClick();
        waitFor(() -> items.getText().toString().startsWith("3"));
        row(list(search, R.id.recyclerView), "Fresh Milk 1L").findViewById(R.id.minus_icon).performClick();
        waitFor(() -> items.getText().toString().startsWith("2"));

        GroceryCartCheckoutActivity checkout = Robolectric.buildActivity(GroceryCartCheckoutActivity.class,
                new Intent().putExtra("grocery_id", "701")).setup().get();
        waitFor(() -> row(list(checkout, R.id.listView), "Fresh Milk 1L") != null && App.getApiManager().getUser().mMobileVerified);
        checkout.findViewById(R.id.id_0323).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // No saved card: the sheet offers the payment choice, and confirming first asks for one.
        View choose = sheet.findViewById(R.id.payment_layout_2);
        waitFor(choose::isShown);
        // Confirming before any method is chosen opens an alert instead of placing the order.
        sheet.findViewById(R.id.linear_c).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(text(alert.getWindow().getDecorView(), "Please choose a payment method."));
        // The alert is dismissed so that the next getLatestDialog returns the payment dialog
        // opened by the choice row.
        alert.dismiss();

        choose.performClick();
        Dialog payment = ShadowDialog.getLatestDialog();
        assertTrue(payment.isShowing());
        // row_three_3 is tapped on the payment dialog, and id_0392 must then show in the sheet
        // before confirming again.
        payment.findViewById(R.id.row_three_3).performClick();
        assertTrue(sheet.findViewById(R.id.id_0392).isShown());
        sheet.findViewById(R.id.linear_c).performClick();

        OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class,
                next(checkout, OrderConfirmationActivity.class)).setup().get();
        assertTrue(((ConfirmGroceryOrderResponse) confirmation.getIntent().getSerializableExtra("order_detail"))
                .getOrderDetails().getOrderNumber().startsWith("GRO"));
    }

    @Test
    public void aDeclinedRemovalOfTheLastUnitIsAskedAgainOnTheNextMinusTap() throws Exception {
        User user = logIn("0500001409");
        Location olaya = new Location();
        olaya.value = "101";
        App.getApiManager().setDeliveryLocation(olaya, false);
        // Opens store 701's offers through its banner, then adds one Eggs 12 pack.
        RecyclerView products = list(openStoreOffers(), R.id.recycler_view);
        row(products, "Eggs 12 pack").findViewById(R.id.addButton).performClick();
        // After one add, the row's counter layout replaces the add button.
        waitFor(() -> row(products, "Eggs 12 pack").findViewById(R.id.counterLayout).isShown());
        // Each minus tap at one asks first; the user says no both times.
        for (int tap = 0; tap < 2; tap++) {
            // The dialog shown before the tap. Comparing with it proves each minus tap opens a new
            // dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            row(products, "Eggs 12 pack").findViewById(R.id.minus_icon).performClick();
            waitFor(() -> true);
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(ask != before && ask.isShowing());
            ((androidx.appcompat.app.AlertDialog) ask).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        }
        waitFor(() -> true);
        ApiService api = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        // Both refusals leave one unit in the cart, and the count comes back as the string 1.
        assertEquals("1", api.getGroceryCartCount(user.apiId).blockingFirst().getCount());
    }

    @Test
    public void confirmingTheDiscardOfARestaurantCartAddsTheOfferProduct() throws Exception {
        User user = logIn("0500001410");
        Location olaya = new Location();
        olaya.value = "101";
        App.getApiManager().setDeliveryLocation(olaya, false);
        HashMap<String, Object> meal = new HashMap<>();
        meal.put("api_id", user.apiId);
        meal.put("menu_id", "511");
        meal.put("food_id", "1101");
        meal.put("quantity", 1);
        // Puts a restaurant meal (menu 511, food 1101) in the user's cart. Adding a grocery
        // product then asks whether to discard it.
        ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class).addItemToCart(meal).blockingFirst();
        RecyclerView products = list(openStoreOffers(), R.id.recycler_view);
        waitFor(() -> true);
        row(products, "Eggs 12 pack").findViewById(R.id.addButton).performClick();
        // secondary_button on the newest dialog confirms the discard, and the eggs are then added.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondary_button).performClick();
        waitFor(() -> row(products, "Eggs 12 pack").findViewById(R.id.counterLayout).isShown());
    }

    @Test
    public void retryingTheStorePageListsEachCategoryOnce() throws Exception {
        logIn("0500001411");
        Location olaya = new Location();
        olaya.value = "101";
        App.getApiManager().setDeliveryLocation(olaya, false);
        GroceryCategoriesActivity categories = Robolectric.buildActivity(GroceryCategoriesActivity.class,
                new Intent().putExtra("grocery_id", "701")).setup().get();
        RecyclerView categoryList = list(categories, R.id.rv_categories_list);
        waitFor(() -> row(categoryList, "Bakery") != null);
        // The category count after the first load, compared after a retry.
        int shown = categoryList.getAdapter().getItemCount();
        categories.onRetry();
        waitFor(() -> true);
        // The count must match after onRetry, so a reload that added the categories a second time
        // would fail.
        assertEquals(shown, categoryList.getAdapter().getItemCount());
    }

    @Test
    public void theMinusOfAProductRowWithTwoInTheCartTakesOneFromTheCart() throws Exception {
        User user = logIn("0500001412");
        deliverToOlayaInRiyadh();
        ApiService api = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        HashMap<String, Object> milk = new HashMap<>();
        milk.put("api_id", user.apiId);
        milk.put("grocery_id", "701");
        milk.put("item_id", "50011");
        milk.put("quantity", 2);
        // Two units of Fresh Milk 1L go into the cart. The quantity is sent as an int here.
        api.addToCart(milk).blockingFirst();
        // A shop page opened from its categories has no filter applied yet.
        GroceryNewActivity.isFilterApplied = false;
        // Built with store 701 and category 9001 as extras, after the static isFilterApplied flag
        // is cleared.
        GroceryNewActivity products = Robolectric.buildActivity(GroceryNewActivity.class,
                new Intent().putExtra("grocery_id", "701").putExtra("category_id", "9001")).setup().get();
        // The JSON's cart_quantity of 2 matches the two units seeded above.
        GroceryItem item = new Gson().fromJson("{\"id\":\"50011\",\"grocery_id\":\"701\",\"item_name\":\"Fresh Milk 1L\","
                + "\"price\":\"6.50\",\"actual_price\":\"6.50\",\"discount\":\"0\",\"cart_quantity\":2}", GroceryItem.class);
        GroceryItemManagerNew rows = new GroceryItemManagerNew();
        // The row is created with no parent, then bound at position 0 with the activity and two
        // null arguments.
        View row = rows.createView(products, null);
        rows.bindData(row, item, 0, products, null, null);
        // Subtract on a row holding 2 must leave 1 in the server's cart.
        row.findViewById(R.id.img_btn_quantity_subtract).performClick();
        waitFor(() -> true);
        assertEquals("1", api.getGroceryCartCount(user.apiId).blockingFirst().getCount());
    }

    @Test
    public void aSubcategorySectionShowsItsName() {
        SubCategoryViewManagerNew sections = new SubCategoryViewManagerNew();
        View section = sections.createView(RuntimeEnvironment.getApplication(), null);
        // Only the type field is set. The position is 1 and the other arguments are null.
        sections.bindData(section, new Gson().fromJson("{\"type\":\"Milk\"}", GrocerySubCategoryItem.class), 1, null, null, null);
        assertEquals("Milk", ((TextView) section.findViewById(R.id.txv_sub_name)).getText().toString());
    }

    @Test
    public void aSubcategorySectionFillsItsGridWithItsItems() {
        SubCategoryViewManagerNew sections = new SubCategoryViewManagerNew();
        View section = sections.createView(RuntimeEnvironment.getApplication(), null);
        sections.bindData(section, new Gson().fromJson("{\"type\":\"Milk\",\"grocery_items\":[{\"id\":\"50011\"},{\"id\":\"50012\"}]}",
                GrocerySubCategoryItem.class), 1, null, null, null);
        // Two entries in grocery_items give two items in the section's grid adapter.
        assertEquals(2, ((RecyclerView) section.findViewById(R.id.rcv_grocery_items)).getAdapter().getItemCount());
    }
}
