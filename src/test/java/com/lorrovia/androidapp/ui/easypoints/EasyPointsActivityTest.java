/*
 * Checks that points from a charity order show up as the Easy Points balance and as one entry in
 * the points transactions. The test saves a card, reads its id back through fetchCards and places
 * the order directly through the API. It then opens the points screen, waits for the balance and
 * follows the tap on note_text to the transactions list.
 */
package com.lorrovia.androidapp.ui.easypoints;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EasyPointsActivityTest extends AppTestBase {

    @Test
    public void pointsEarnedByADonationShowInTheBalanceAndTheTransactions() throws Exception {
        logIn("50000020");
        SavedCardActivityTest.saveCard();
        String apiId = App.getApiManager().getUser().apiId;
        ApiService api = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        // The card id is taken from the first entry of results in the fetchCards response, which
        // is the card just saved.
        String cardId = App.getApiManager().parseResponse(api.fetchCards(apiId).blockingFirst())
                .getJSONArray("results").getJSONObject(0).getString("id");
        HashMap<String, Object> order = new HashMap<>();
        order.put("api_id", apiId);
        order.put("card_id", cardId);
        order.put("item_id", "3");
        order.put("quantity", "2");
        // Two of item 3 are ordered. The response is not checked here; only the balance and the
        // transaction list below confirm the order.
        api.placeCharityOrder(order).blockingFirst();

        EasyPointsActivity activity = Robolectric.buildActivity(EasyPointsActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.status_text);
        // The balance text must equal the exact string "250", with no formatting around the
        // number.
        waitFor(() -> total.getText().toString().equals("250"));
        activity.findViewById(R.id.note_text).performClick();
        // The started Intent is read right after the click, without waiting, so the tap must start
        // PointsTransactionsActivity at once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PointsTransactionsActivity.class.getName(), next.getComponent().getClassName());

        PointsTransactionsActivity transactions = Robolectric.buildActivity(PointsTransactionsActivity.class, next).setup().get();
        RecyclerView list = transactions.findViewById(R.id.entry_list);
        // A single entry is expected, one for the one charity order.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
