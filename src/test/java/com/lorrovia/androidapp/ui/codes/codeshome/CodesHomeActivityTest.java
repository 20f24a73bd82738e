package com.lorrovia.androidapp.ui.codes.codeshome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.codesorder.CodesOrderPlacedResponse;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;
import com.lorrovia.androidapp.ui.codes.codesdetails.CodesDetailsActivity;
import com.lorrovia.androidapp.ui.codes.history.CodesHistoryActivity;
import com.lorrovia.androidapp.ui.codes.success.CodesSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h2400dp")
public class CodesHomeActivityTest extends AppTestBase {

    /** The TextView under v showing exactly this text, or null. */
    private static TextView textView(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void buyingACodeOpensTheSuccessScreenAndAddsItToTheHistory() throws Exception {
        logIn("0500001811");
        City riyadh = new City();
        riyadh.id = "1";
        riyadh.name = "Riyadh";
        App.getApiManager().setSelectedCity(riyadh, false);
        Location olaya = new Location();
        olaya.value = "101";
        olaya.name = "Al Olaya";
        App.getApiManager().setDeliveryLocation(olaya, false);
        SavedCardActivityTest.saveCard();

        CodesHomeActivity home = Robolectric.buildActivity(CodesHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.card_recycler_view);
        waitFor(() -> textView(list, "Malaz Sushi Bar") != null);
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
        waitFor(() -> (success[0] = shadowOf(details).getNextStartedActivity()) != null);

        assertEquals(CodesSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        CodesOrderPlacedResponse order = (CodesOrderPlacedResponse)
                success[0].getSerializableExtra(CodesSuccessActivity.EXTRA_ORDER_RESPONSE);
        assertEquals("30.00", order.getCodesOrderDetails().getDiscountAmount());
        CodesSuccessActivity done = Robolectric.buildActivity(CodesSuccessActivity.class, success[0]).setup().get();
        assertNotNull(textView(done.getWindow().getDecorView(), order.getCodesOrderDetails().getTransactionId()));

        CodesHistoryActivity history = Robolectric.buildActivity(CodesHistoryActivity.class).setup().get();
        waitFor(() -> textView(history.getWindow().getDecorView(), order.getCodesOrderDetails().getTransactionId()) != null);
    }

    /** The view with this id in the activity's fragments (the bottom sheets shown over it), or null. */
    private static View findInDialogs(CodesDetailsActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        return null;
    }
}
