/*
 * Robolectric tests of the code home screen and the purchases it leads to: a bill discount bought
 * from a restaurant's details, the branch sheet of a restaurant with two branches, the code cart
 * and the code discount screen. The main test chains screens by building each from the intent the
 * previous one recorded, checks amounts on the order response and the receipt, and looks for each
 * transaction id in a fresh history screen. Public static helpers are shared: beside reads the
 * value next to a label, details fetches restaurant and branch data from the API, and codeIntent
 * packs them into the extras the code screens read. Text is matched exactly with a depth-first
 * view search.
 */
package com.lorrovia.androidapp.ui.codes.codeshome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.google.gson.Gson;
import com.lorrovia.androidapp.models.coderestaurant.CodesRestaurantDetailsData;
import com.lorrovia.androidapp.models.coderestaurant.CodesRestaurantDetailsResponse;
import com.lorrovia.androidapp.models.codesorder.CodesOrderPlacedResponse;
import com.lorrovia.androidapp.ui.cart.CodeCheckoutActivity;
import com.lorrovia.androidapp.ui.codecart.CodeDiscountActivity;
import com.lorrovia.androidapp.ui.codecart.CodeToCartActivity;
import com.lorrovia.androidapp.ui.order.code.CodeDiscOrderSuccessActivity;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;
import com.lorrovia.androidapp.ui.codes.codesdetails.CodesDetailsActivity;
import com.lorrovia.androidapp.ui.codes.history.CodesHistoryActivity;
import com.lorrovia.androidapp.ui.codes.success.CodesSuccessActivity;

import api.ApiService;
import app.api.ApiClient;
import app.restaurant.ui2.BranchListSheet;
import app.ui.reviewgallery.TabKeys;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A tall 400 by 2400 dp screen lets lists lay out more rows; a RecyclerView only creates views for
 * rows that fit, and textView can only find created views.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class CodesHomeActivityTest extends AppTestBase {

    /** The TextView under v showing exactly this text, or null. */
    protected static TextView textView(View v, String text) {
        // Returns the first exact match in depth-first order, v included; it does not check
        // whether the view is shown.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The text read beside this label: the next view in the label's row. */
    public static String beside(android.app.Activity screen, int label) {
        // The label is found by its string resource text; if absent, l is null and the next line
        // throws, failing the test.
        TextView l = textView(screen.getWindow().getDecorView(), screen.getString(label));
        ViewGroup row = (ViewGroup) l.getParent();
        // The value must be the label's next sibling and a TextView; otherwise getChildAt returns
        // null or the cast throws.
        return ((TextView) row.getChildAt(row.indexOfChild(l) + 1)).getText().toString();
    }

    @Test
    public void buyingACodeOpensTheSuccessScreenAndAddsItToTheHistory() throws Exception {
        logIn("0500001811");
        City riyadh = new City();
        riyadh.id = "1";
        riyadh.name = "Riyadh";
        // City and delivery location are chosen before the home screen is built, so both are set
        // when its list loads.
        App.getApiManager().setSelectedCity(riyadh, false);
        Location olaya = new Location();
        olaya.value = "101";
        olaya.name = "Al Olaya";
        App.getApiManager().setDeliveryLocation(olaya, false);
        // A saved card lets the checkout sheet show its payment footer.
        SavedCardActivityTest.saveCard();

        CodesHomeActivity home = Robolectric.buildActivity(CodesHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.card_recycler_view);
        waitFor(() -> textView(list, "Malaz Sushi Bar") != null);
        // The click goes to the list row containing the name, not to the TextView.
        list.findContainingItemView(textView(list, "Malaz Sushi Bar")).performClick();
        Intent detailsIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(CodesDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());

        CodesDetailsActivity details = Robolectric.buildActivity(CodesDetailsActivity.class, detailsIntent).setup().get();
        waitFor(() -> textView(details.findViewById(R.id.tabs), "Malaz Sushi Bar") != null);
        details.findViewById(R.id.chat_button).performClick();
        // The checkout sheet shows the saved card once the cards are loaded.
        waitFor(() -> findInDialogs(details, R.id.footerLayout) != null
                && findInDialogs(details, R.id.footerLayout).getVisibility() == View.VISIBLE);
        EditText bill = (EditText) findInDialogs(details, R.id.inputField);
        bill.setText("200");
        bill.onEditorAction(EditorInfo.IME_ACTION_DONE); // the bill is verified: 15% off 200
        waitFor(() -> textView(bill.getRootView(), "15% Discount") != null);
        findInDialogs(details, R.id.bodyLayout).performClick();
        Intent[] success = new Intent[1];
        // The assignment inside the lambda keeps the intent once one is recorded; an array holds
        // it because lambdas may only use effectively final locals.
        waitFor(() -> (success[0] = shadowOf(details).getNextStartedActivity()) != null);

        assertEquals(CodesSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        CodesOrderPlacedResponse order = (CodesOrderPlacedResponse)
                success[0].getSerializableExtra(CodesSuccessActivity.EXTRA_ORDER_RESPONSE);
        // 15% of a 200 bill is 30.00.
        assertEquals("30.00", order.getCodesOrderDetails().getDiscountAmount());
        CodesSuccessActivity done = Robolectric.buildActivity(CodesSuccessActivity.class, success[0]).setup().get();
        // The success screen must show the order's transaction id.
        assertNotNull(textView(done.getWindow().getDecorView(), order.getCodesOrderDetails().getTransactionId()));

        CodesHistoryActivity history = Robolectric.buildActivity(CodesHistoryActivity.class).setup().get();
        waitFor(() -> textView(history.getWindow().getDecorView(), order.getCodesOrderDetails().getTransactionId()) != null);

        // A restaurant with two branches shows them in a sheet; a branch opens its details.
        list.findContainingItemView(textView(list, "Olaya Grill House")).performClick();
        // The branch sheet is a fragment, so its rows are searched in fragment views.
        waitFor(() -> findInDialogs(home, "Al Malaz") != null);
        View branchRow = findInDialogs(home, "Al Malaz");
        while (!(branchRow.getParent() instanceof RecyclerView)) branchRow = (View) branchRow.getParent();
        // Clicking the RecyclerView's direct child triggers the whole row, whose click is recorded
        // as the next started intent.
        branchRow.performClick();
        Intent branchIntent = shadowOf(home).getNextStartedActivity();
        CodesDetailsActivity malazBranch = Robolectric.buildActivity(CodesDetailsActivity.class, branchIntent).setup().get();
        waitFor(() -> textView(malazBranch.findViewById(R.id.tabs), "Salah Al Din Street, Al Malaz") != null);

        // The code cart opens with a code product of that branch and goes on to the checkout.
        CodesRestaurantDetailsData branch = details("501", "5012");
        // The cart gets the branch's code at index 2.
        CodeToCartActivity cart = Robolectric.buildActivity(CodeToCartActivity.class, codeIntent(CodeToCartActivity.class, branch, 2)).setup().get();
        // The cart's loader must finish before checkout is pressed.
        waitFor(() -> !((LoaderLayout) cart.findViewById(R.id.details_loader)).isLoading());
        cart.findViewById(R.id.checkout).performClick();
        assertEquals(CodeCheckoutActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());

        // The code cart's bill discount: 20% off a bill of 200 is bought with the saved card.
        CodeDiscountActivity discount = Robolectric.buildActivity(CodeDiscountActivity.class, codeIntent(CodeDiscountActivity.class, branch, 0)).setup().get();
        // Index 0 is the bill-discount code, recognised by its title.
        waitFor(() -> "20% off the bill".contentEquals(((TextView) discount.findViewById(R.id.tv_rest_details_name)).getText()));
        EditText amount = discount.findViewById(R.id.et_amount_entered);
        amount.setText("200");
        amount.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Confirm is enabled only once the entered bill has been processed.
        waitFor(() -> discount.findViewById(R.id.txt_confirm).isEnabled());
        // 20% off 200 leaves 160.00 to pay, formatted through price_aed.
        assertNotNull(textView(discount.getWindow().getDecorView(), discount.getString(R.string.price_aed, "160.00")));
        discount.findViewById(R.id.txt_confirm).performClick();
        Intent[] paid = new Intent[1];
        waitFor(() -> (paid[0] = shadowOf(discount).getNextStartedActivity()) != null);
        assertEquals(CodeDiscOrderSuccessActivity.class.getName(), paid[0].getComponent().getClassName());
        CodesOrderPlacedResponse code = (CodesOrderPlacedResponse) paid[0].getSerializableExtra(CodeDiscOrderSuccessActivity.orderResponseKey);
        // The discount is 40.00, i.e. 200 minus 160.
        assertEquals("40.00", code.getCodesOrderDetails().getDiscountAmount());
        CodeDiscOrderSuccessActivity receipt = Robolectric.buildActivity(CodeDiscOrderSuccessActivity.class, paid[0]).setup().get();
        // Receipt values sit beside their labels in rupees_txt form: bill 200.00, discount 40.00.
        assertEquals(receipt.getString(R.string.rupees_txt, "200.00"), beside(receipt, R.string.codes_bill_amount));
        assertEquals(receipt.getString(R.string.rupees_txt, "40.00"), beside(receipt, R.string.ordering_amount_discount));
        CodesHistoryActivity after = Robolectric.buildActivity(CodesHistoryActivity.class).setup().get();
        // A fresh history screen must also list this second transaction.
        waitFor(() -> textView(after.getWindow().getDecorView(), code.getCodesOrderDetails().getTransactionId()) != null);
    }

    @Test
    public void theBranchSheetIsKeptWhenTheScreenIsRecreatedWhileItShows() throws Exception {
        logIn("0500001861");
        City riyadh = new City();
        riyadh.id = "1";
        App.getApiManager().setSelectedCity(riyadh, false);
        Location olaya = new Location();
        olaya.value = "101";
        App.getApiManager().setDeliveryLocation(olaya, false);
        ActivityController<CodesHomeActivity> screen = Robolectric.buildActivity(CodesHomeActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.card_recycler_view);
        waitFor(() -> textView(list, "Olaya Grill House") != null);
        list.findContainingItemView(textView(list, "Olaya Grill House")).performClick();
        waitFor(() -> findInDialogs(screen.get(), "Al Malaz") != null);

        screen.recreate(); // a rotation: the fragment manager makes the sheet anew
        // Only the presence of a BranchListSheet after recreation is checked.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BranchListSheet));
    }

    /** The details the code screens are started with: the restaurant and branch as the server sends them. */
    public static CodesRestaurantDetailsData details(String restId, String branchId) throws Exception {
        // Needs a logged-in user for apiId; passes location value 101, the same value the tests
        // set as delivery location.
        ApiService api = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        String body = api.getRestaurantDetails(App.getApiManager().getUser().apiId, restId, branchId, "101").blockingFirst().body().string();
        // The body is parsed with Gson into the response model and only its data part returned.
        return new Gson().fromJson(body, CodesRestaurantDetailsResponse.class).getCodesRestaurantDetailsData();
    }

    /** Starts a code screen with the extras it reads: product (its code at this index), restaurant and branch. */
    public static Intent codeIntent(Class<?> screen, CodesRestaurantDetailsData details, int code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Throws IndexOutOfBoundsException if the restaurant has no code at this index.
        intent.putExtra(TabKeys.productKey, details.getCodes().get(code));
        intent.putExtra(TabKeys.restDetailsKey, details.getRestaurantDetails());
        intent.putExtra(TabKeys.branchDetailsKey, details.getBranchDetails());
        return intent;
    }

    /** The TextView showing this text in the sheets shown over the activity, or null. */
    private static View findInDialogs(CodesHomeActivity activity, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped; on a hit the search runs a second time to
            // return the view.
            if (f.getView() != null && textView(f.getView(), text) != null) return textView(f.getView(), text);
        }
        return null;
    }

    /** The view with this id in the activity's fragments (the bottom sheets shown over it), or null. */
    private static View findInDialogs(CodesDetailsActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment holding the id wins; fragments without a view are skipped.
            if (f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        return null;
    }
}
