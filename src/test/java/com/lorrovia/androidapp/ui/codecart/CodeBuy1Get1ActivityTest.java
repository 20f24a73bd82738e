/*
 * Tests the dining-code purchase screens. CodeBuy1Get1Activity takes a bill and a free-dish
 * amount, checks them and places the order, and CodeTopUpActivity adds a card through the gateway
 * page. Restaurant data comes from CodesHomeActivityTest.details, intents from its codeIntent, and
 * receipt values are read with its beside helper. The tests expect confirm to stay disabled until
 * an entry is verified, and to turn disabled again when the bill is edited.
 */
package com.lorrovia.androidapp.ui.codecart;

import static com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivityTest.beside;
import static com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivityTest.codeIntent;
import static com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivityTest.details;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.coderestaurant.CodesRestaurantDetailsData;
import com.lorrovia.androidapp.models.codesorder.CodesOrderPlacedResponse;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;
import com.lorrovia.androidapp.ui.order.code.CodeBOGOOrderSuccessActivity;
import com.lorrovia.androidapp.ui.order.code.CodeDiscOrderSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class CodeBuy1Get1ActivityTest extends AppTestBase {

    /**
     * Puts the bill into code_edit_text and the free dish into amount_edit_text, then sends DONE
     * from the free-dish field to set off the check. The bill is set first, so both values are in
     * place when DONE arrives.
     */
    private static void enter(CodeBuy1Get1Activity screen, String bill, String freeDish) {
        ((EditText) screen.findViewById(R.id.code_edit_text)).setText(bill);
        EditText free = screen.findViewById(R.id.amount_edit_text);
        free.setText(freeDish);
        free.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void aFreeDishOfUpToHalfTheBillIsBought() throws Exception {
        logIn("0500001816");
        SavedCardActivityTest.saveCard();
        CodesRestaurantDetailsData olaya = details("501", "5011");
        CodeBuy1Get1Activity bogo = Robolectric.buildActivity(CodeBuy1Get1Activity.class, codeIntent(CodeBuy1Get1Activity.class, olaya, 1)).setup().get();
        // The screen is ready once product_name_text shows the offer's name.
        waitFor(() -> "Buy one main, get one free".contentEquals(((TextView) bogo.findViewById(R.id.product_name_text)).getText()));

        // A free dish dearer than half the bill is refused before anything is asked.
        enter(bogo, "120", "70");
        assertEquals("Maximum Free Dish Amount should not be more than 60.0 AED.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_text_3)).getText().toString());
        assertFalse(bogo.findViewById(R.id.confirm_button_2).isEnabled());

        // 50 is within the 60 limit, so the entry is verified, and the payable amount is 120 minus
        // 50, shown as 70.00.
        enter(bogo, "120", "50");
        waitFor(() -> bogo.findViewById(R.id.confirm_button_2).isEnabled());
        assertEquals(bogo.getString(R.string.amount_view, "70.00"), ((TextView) bogo.findViewById(R.id.payable_text)).getText().toString());
        bogo.findViewById(R.id.confirm_button_2).performClick();
        Intent[] done = new Intent[1];
        waitFor(() -> (done[0] = shadowOf(bogo).getNextStartedActivity()) != null);
        assertEquals(CodeBOGOOrderSuccessActivity.class.getName(), done[0].getComponent().getClassName());
        // The order response is read under CodeDiscOrderSuccessActivity's orderResponseKey, and
        // its discount is the free dish's 50.00.
        CodesOrderPlacedResponse order = (CodesOrderPlacedResponse) done[0].getSerializableExtra(CodeDiscOrderSuccessActivity.orderResponseKey);
        assertEquals("50.00", order.getCodesOrderDetails().getDiscountAmount());
        CodeBOGOOrderSuccessActivity receipt = Robolectric.buildActivity(CodeBOGOOrderSuccessActivity.class, done[0]).setup().get();
        // beside on the receipt must give 50.00 for the discount and 70.00 to pay, both in the
        // rupees_txt format.
        assertEquals(receipt.getString(R.string.rupees_txt, "50.00"), beside(receipt, R.string.ordering_amount_discount));
        assertEquals(receipt.getString(R.string.rupees_txt, "70.00"), beside(receipt, R.string.codes_amount_to_pay));
    }

    @Test
    public void editingTheBillAfterVerifyingTakesConfirmBack() throws Exception {
        logIn("0500009402");
        SavedCardActivityTest.saveCard();
        CodesRestaurantDetailsData olaya = details("501", "5011");
        CodeBuy1Get1Activity bogo = Robolectric.buildActivity(CodeBuy1Get1Activity.class, codeIntent(CodeBuy1Get1Activity.class, olaya, 1)).setup().get();
        waitFor(() -> "Buy one main, get one free".contentEquals(((TextView) bogo.findViewById(R.id.product_name_text)).getText()));
        enter(bogo, "120", "50");
        // Confirm is only enabled once the server has verified the 120 and 50 entry.
        waitFor(() -> bogo.findViewById(R.id.confirm_button_2).isEnabled());
        // The voucher was verified for a bill of 120; a bill of 80 needs a new one.
        ((EditText) bogo.findViewById(R.id.code_edit_text)).setText("80");
        // Setting the bill text alone, with no DONE, is enough to disable confirm.
        assertFalse(bogo.findViewById(R.id.confirm_button_2).isEnabled());
    }

    @Test
    public void aTopUpCodeShowsAndItsCardIsAddedThroughTheGateway() throws Exception {
        logIn("0500001817");
        CodesRestaurantDetailsData olaya = details("501", "5011");
        Intent intent = codeIntent(CodeTopUpActivity.class, olaya, 0);
        // The product extra is the first top-up code of the restaurant's last code.
        intent.putExtra("product", olaya.getCodes().get(olaya.getCodes().size() - 1).getTopupCodes().get(0));
        ActivityController<CodeTopUpActivity> controller = Robolectric.buildActivity(CodeTopUpActivity.class, intent).setup();
        CodeTopUpActivity topUp = controller.get();
        assertEquals("AED 100 of dining codes", ((TextView) topUp.findViewById(R.id.top_up_name)).getText().toString());

        // This user has no saved card, and the test waits for layout_add_card to show before
        // tapping it.
        waitFor(() -> topUp.findViewById(R.id.layout_add_card).isShown());
        topUp.findViewById(R.id.layout_add_card).performClick();
        Intent[] gateway = new Intent[1];
        waitFor(() -> (gateway[0] = shadowOf(topUp).getNextStartedActivity()) != null);
        assertEquals(AddCardActivity.class.getName(), gateway[0].getComponent().getClassName());
        // openGatewayPage drives the gateway page at the URL that the screen passed in
        // EXTRA_ADD_CARD_URL.
        SavedCardActivityTest.openGatewayPage(gateway[0].getStringExtra(AddCardActivity.EXTRA_ADD_CARD_URL));
        // receiveResult hands the top-up screen RESULT_OK with result true as the answer to the
        // gateway intent, and the selected card layout must then show.
        shadowOf(topUp).receiveResult(gateway[0], android.app.Activity.RESULT_OK, new Intent().putExtra("result", true));
        waitFor(() -> topUp.findViewById(R.id.layout_selected_card).isShown());
    }
}
