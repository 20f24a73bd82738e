/*
 * Tests the saved-cards screen. Cards are added twice through the add button, which starts
 * AddCardActivity with a URL; the test opens that URL itself instead of building the activity.
 * Pausing and resuming the list is followed by a wait for the new count. Tapping the second card
 * moves it to the top as the default, and each deletion is confirmed in a dialog. The public
 * helpers let other test classes add a card the same way.
 */
package com.lorrovia.androidapp.ui.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.App;

import java.io.InputStream;
import java.util.HashMap;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SavedCardActivityTest extends AppTestBase {

    /** Stands for the gateway's add-card page loaded in the WebView: it saves a card and answers. */
    public static void openGatewayPage(String url) throws Exception {
        // The whole response is read, so the request has completed before the caller goes on;
        // try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            in.readAllBytes();
        }
    }

    /** Saves a card for the signed-in user the way the add-card page does. */
    public static void saveCard() throws Exception {
        // The add-card request carries the signed-in user's apiId under "api_id", so a user must
        // be signed in first.
        HashMap<String, Object> params = new HashMap<>();
        params.put("api_id", App.getApiManager().getUser().apiId);
        ApiService api = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        openGatewayPage(api.fetchAddCardData(params).blockingFirst().getAddCardData().getUrl());
    }

    private static RecyclerView cardList(SavedCardActivity activity) {
        return activity.findViewById(R.id.card_list);
    }

    /** The row the list shows at this position, bound as the list binds it. */
    private static View row(SavedCardActivity activity, int position) {
        RecyclerView list = cardList(activity);
        // A fresh holder is created and bound at the position, so the row can be read whether or
        // not the list has laid it out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String cardNumber(SavedCardActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.cardNumber)).getText().toString();
    }

    @Test
    public void addedCardsAreListedTheChosenOneBecomesDefaultAndDeletedOnesLeaveTheList() throws Exception {
        logIn("50000022");
        ActivityController<SavedCardActivity> controller = Robolectric.buildActivity(SavedCardActivity.class).setup();
        SavedCardActivity activity = controller.get();

        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.add_button).performClick();
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(AddCardActivity.class.getName(), started[0].getComponent().getClassName());
            // The URL comes from the intent's EXTRA_ADD_CARD_URL extra; AddCardActivity itself is
            // never built.
            openGatewayPage(started[0].getStringExtra(AddCardActivity.EXTRA_ADD_CARD_URL));
            // The list is paused and resumed, as it would be on return from the add-card screen.
            // The following wait expects the count to grow by one.
            controller.pause().resume();
            // A copy the lambda can capture: 1 on the first pass, 2 on the second.
            int expected = i + 1;
            waitFor(() -> cardList(activity).getAdapter().getItemCount() == expected);
        }

        assertEquals("**** **** **** 4242", cardNumber(activity, 0));
        // Tapping the second card must bring the card ending in 4444 to the top in place of the
        // one ending in 4242.
        row(activity, 1).findViewById(R.id.cardContainer).performClick();
        waitFor(() -> cardNumber(activity, 0).equals("**** **** **** 4444"));

        // Always deletes the top row, confirming in the dialog. The count goes from 2 to 1, then
        // to 0.
        for (int left = 1; left >= 0; left--) {
            row(activity, 0).findViewById(R.id.deleteButton).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            int expected = left;
            waitFor(() -> cardList(activity).getAdapter().getItemCount() == expected);
        }
    }
}
