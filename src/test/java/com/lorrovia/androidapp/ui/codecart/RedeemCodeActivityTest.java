/*
 * Tests redeeming a restaurant's codes balance on RedeemCodeActivity. An amount typed and sent
 * with DONE is verified: the server refuses an amount above the balance, and a good amount is
 * confirmed and taken off. The balance is checked through CodesHomeActivityTest.details before and
 * after, then the success screen and both history lists are opened. retry and findText walk the
 * view tree of loading_dialog to find its button and its shown text.
 */
package com.lorrovia.androidapp.ui.codecart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.coderestaurant.CodesRestaurantDetailsData;
import com.lorrovia.androidapp.models.codesorder.CodesOrderPlacedResponse;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;
import com.lorrovia.androidapp.ui.order.code.CodeOrderHistoryActivity;
import com.lorrovia.androidapp.ui.order.code.CodeOrderSuccessActivity;
import com.lorrovia.androidapp.ui.order.code.RedeemOrderHistoryActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivityTest.beside;
import static com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivityTest.codeIntent;
import static com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivityTest.details;

public class RedeemCodeActivityTest extends AppTestBase {

    /**
     * Reads the text of the TextView with the given id.
     */
    private static String text(RedeemCodeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the amount and sends DONE, which starts the verification; an empty string is entered
     * the same way.
     */
    private static void enterAmount(RedeemCodeActivity activity, String amount) {
        EditText input = activity.findViewById(R.id.ed_redeemCodes);
        input.setText(amount);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void aGoodAmountComesOffTheCodesBalanceAndTooMuchIsRefused() throws Exception {
        logIn("0500001812");
        SavedCardActivityTest.saveCard();
        CodesRestaurantDetailsData olaya = details("501", "5011");
        // The restaurant's last code holds the 100.00 balance, and its index is what codeIntent
        // gets.
        int balanceCard = olaya.getCodes().size() - 1;
        assertEquals("100.00", olaya.getCodes().get(balanceCard).getAvailableBalance());

        RedeemCodeActivity redeem = Robolectric.buildActivity(RedeemCodeActivity.class,
                codeIntent(RedeemCodeActivity.class, olaya, balanceCard)).setup().get();
        assertEquals("Available Balance AED 100.00", text(redeem, R.id.tv_currentBalance));

        // An empty amount is refused with a message under the field.
        enterAmount(redeem, "");
        // getError returns a CharSequence, so String.valueOf turns it into a String for the
        // comparison.
        assertEquals(redeem.getString(R.string.redeem_amount_error),
                String.valueOf(((TextInputLayout) redeem.findViewById(R.id.ll_edit_txt)).getError()));

        // More than the balance is refused by the server: the screen shows the error, nothing
        // can be confirmed and the balance stays.
        enterAmount(redeem, "150");
        // findText only matches the error while it is shown inside loading_dialog.
        waitFor(() -> findText(redeem.findViewById(R.id.loading_dialog), redeem.getString(R.string.something_wend_wrong)));
        assertFalse(redeem.findViewById(R.id.confirmBtn).isEnabled());
        // Reading details again shows the server's balance still at 100.00.
        assertEquals("100.00", details("501", "5011").getCodes().get(balanceCard).getAvailableBalance());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen joins its retry button
        // The first Button inside the loader is taken as the retry. After the click, the error
        // text must leave the screen.
        retry(redeem.findViewById(R.id.loading_dialog)).performClick();
        waitFor(() -> !findText(redeem.findViewById(R.id.loading_dialog), redeem.getString(R.string.something_wend_wrong)));

        // Worked case: 40 taken from 100 leaves a codes balance of 60.00 once verified.
        enterAmount(redeem, "40");
        waitFor(() -> redeem.findViewById(R.id.confirmBtn).isEnabled());
        assertEquals("(Codes Balance:AED 60.00)", text(redeem, R.id.tv_codesBalance));
        redeem.findViewById(R.id.confirmBtn).performClick();
        Intent[] done = new Intent[1];
        waitFor(() -> (done[0] = shadowOf(redeem).getNextStartedActivity()) != null);
        assertEquals(CodeOrderSuccessActivity.class.getName(), done[0].getComponent().getClassName());
        CodesOrderPlacedResponse order = (CodesOrderPlacedResponse) done[0].getSerializableExtra(CodeOrderSuccessActivity.orderResponseKey);
        // The order response must carry the same 60.00 remaining balance, and the success screen
        // must show its transaction id and 40.00 paid from balance.
        assertEquals("60.00", order.getCodesOrderDetails().getRemainingBalance());
        CodeOrderSuccessActivity success = Robolectric.buildActivity(CodeOrderSuccessActivity.class, done[0]).setup().get();
        assertEquals(order.getCodesOrderDetails().getTransactionId(), beside(success, R.string.codes_transaction_id));
        assertEquals("40.00", beside(success, R.string.codes_paid_from_balance));

        // The redemption came off the balance the next verification checks.
        assertEquals("60.00", details("501", "5011").getCodes().get(balanceCard).getAvailableBalance());

        // The codes history lists the top-up code the balance comes from; the redeem history opens with its rows.
        CodeOrderHistoryActivity history = Robolectric.buildActivity(CodeOrderHistoryActivity.class).setup().get();
        // The codes history must show the restaurant's top-up line as one shown text.
        waitFor(() -> findText(history.getWindow().getDecorView(), "Olaya Grill House 90.00 AED Codes"));
        RedeemOrderHistoryActivity redeemed = Robolectric.buildActivity(RedeemOrderHistoryActivity.class).setup().get();
        // The redeem history's adapter count is checked, not its children, and must be five.
        assertEquals(5, ((RecyclerView) redeemed.findViewById(R.id.list_redeem_history)).getAdapter().getItemCount());
    }

    @Test
    public void editingAVerifiedAmountTakesConfirmBackUntilItIsVerifiedAgain() throws Exception {
        logIn("0500009401");
        SavedCardActivityTest.saveCard();
        CodesRestaurantDetailsData olaya = details("501", "5011");
        RedeemCodeActivity redeem = Robolectric.buildActivity(RedeemCodeActivity.class,
                codeIntent(RedeemCodeActivity.class, olaya, olaya.getCodes().size() - 1)).setup().get();
        // Confirm is only enabled once 40 has been verified.
        enterAmount(redeem, "40");
        waitFor(() -> redeem.findViewById(R.id.confirmBtn).isEnabled());
        // 90 was never verified, so it can't go out with the code verified for 40.
        ((EditText) redeem.findViewById(R.id.ed_redeemCodes)).setText("90");
        assertFalse(redeem.findViewById(R.id.confirmBtn).isEnabled());
    }

    /** The loader's retry button. */
    private static View retry(View v) {
        // A depth-first search: a Button is returned at once, a ViewGroup's children are tried in
        // order and the first Button found wins, and null comes back when the tree holds no
        // Button.
        if (v instanceof android.widget.Button) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View b = retry(((android.view.ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * Returns true for a shown TextView whose text equals the given string, or for any such view
     * below a ViewGroup. Hidden views never match, so a wait for false ends when the message is
     * either hidden or changed.
     */
    private static boolean findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (findText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
