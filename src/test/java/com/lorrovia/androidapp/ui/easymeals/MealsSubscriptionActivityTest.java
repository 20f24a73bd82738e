/*
 * Checks that a user without a meal plan is led from the quick menu to the meal-plan screen, and
 * that subscribing there unlocks ordering from the menu. The tests also check that no plan is
 * taken without a saved card. Helpers talk to the backend directly through a Retrofit ApiService:
 * they set the delivery location, read the plan status from the quick menu and subscribe without
 * the UI. The status read by planStatus is the shared state the assertions follow: 0 before a plan
 * is taken and 1 after. Other tests can reuse deliverToOlaya and subscribeToAMealPlan because they
 * are package-private and static.
 */
package com.lorrovia.androidapp.ui.easymeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;
import app.api.ApiParser;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w400dp-h2400dp")
public class MealsSubscriptionActivityTest extends AppTestBase {

    /**
     * Each call builds a new ApiService from the Retrofit instance that ApiClient gives for the
     * test application, so these direct calls reach the same backend as the activities.
     */
    private static ApiService api() {
        return ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
    }

    /**
     * The location value "101" is the same id that planStatus passes to the quick menu, so the
     * status read there belongs to this delivery area.
     */
    static void deliverToOlaya() {
        Location olaya = new Location();
        olaya.value = "101";
        olaya.name = "Olaya";
        App.getApiManager().setDeliveryLocation(olaya, false);
    }

    /** The meal-plan status the menu reports for the signed-in user. */
    private static int planStatus() throws Exception {
        // The quick menu is asked for the signed-in user's apiId, an empty second argument,
        // location "101" and a fixed timestamp. The raw response body is then parsed as JSON.
        JSONObject menu = new JSONObject(api().getQuickMenu(App.getApiManager().getUser().apiId, "", "101",
                "2026-01-01 09:00:00").blockingFirst().body().string());
        // The status comes from the first entry of results.subscription. It throws if that array
        // is empty, so every caller relies on the menu always reporting at least one subscription
        // entry.
        return menu.getJSONObject("results").getJSONArray("subscription").getJSONObject(0).getInt("status");
    }

    /** Takes the first meal plan with the user's first saved card, as the plan screen sends it. */
    static void subscribeToAMealPlan() throws Exception {
        // The first parsed saved card supplies card_id, so get(0) throws when the user has no
        // card. Callers save a card first, as the first test does with
        // SavedCardActivityTest.saveCard.
        String apiId = App.getApiManager().getUser().apiId;
        JSONObject cards = App.getApiManager().parseResponse(api().getSavedCards(apiId).blockingFirst());
        HashMap<String, Object> plan = new HashMap<>();
        plan.put("api_id", apiId);
        plan.put("subscription_id", "1");
        plan.put("card_id", ((SavedCard) ApiParser.parseSavedCards(cards).get(0)).id);
        plan.put("preferred_meal", List.of());
        // An "error" of 0 in the response body is taken as a successful subscription.
        assertEquals(0, new JSONObject(api().subscribeMeals(plan).blockingFirst().body().string()).getInt("error"));
    }

    /**
     * Creates and binds a view holder by hand for the given position, so the row's views can be
     * clicked without layout or scrolling. The returned view is not attached to the list.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void theMenuLeadsANewUserToTheMealPlansAndAPlanTakenLetsThemOrder() throws Exception {
        logIn("0500001702");
        deliverToOlaya();
        SavedCardActivityTest.saveCard();
        // Status 0 confirms the user starts with no meal plan, so tapping the menu row below must
        // prompt instead of opening the cart.
        assertEquals(0, planStatus());

        EasyMealsActivity menu = Robolectric.buildActivity(EasyMealsActivity.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // In row 1, the text_one_2 view is expected to raise an AlertDialog. Its positive button
        // then leads to the plan screen.
        row(list, 1).findViewById(R.id.text_one_2).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The one-element array carries the Intent out of the lambda. getNextStartedActivity
        // removes the Intent it returns, so it is kept the moment the waitFor condition sees it.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(menu).getNextStartedActivity()) != null);
        Intent next = started[0];
        assertEquals(MealsSubscriptionActivity.class.getName(), next.getComponent().getClassName());

        MealsSubscriptionActivity plans = Robolectric.buildActivity(MealsSubscriptionActivity.class, next).setup().get();
        RecyclerView planList = plans.findViewById(R.id.subscription_list);
        // Both the two plans and the card label must be filled before subscribing, so the click
        // below happens once the plans and the saved card have loaded.
        waitFor(() -> planList.getAdapter().getItemCount() == 2);
        waitFor(() -> ((TextView) plans.findViewById(R.id.card_label)).getText().length() > 0);
        View quarterly = row(planList, 1);
        assertEquals("Quarterly plan", ((TextView) quarterly.findViewById(R.id.text_view_3)).getText().toString());
        // The id_03cc view in the second row is clicked to select the quarterly plan before
        // subscribe_button is pressed.
        quarterly.findViewById(R.id.id_03cc).performClick();
        plans.findViewById(R.id.subscribe_button).performClick();
        // The plan screen finishing is taken as the end of the subscription. The status then reads
        // 1.
        waitFor(plans::isFinishing);
        assertEquals(1, planStatus());

        // A fresh menu activity reloads the plan state. Tapping the same row now shows
        // cartSummaryLayout instead of the prompt.
        EasyMealsActivity again = Robolectric.buildActivity(EasyMealsActivity.class).setup().get();
        RecyclerView menuList = again.findViewById(R.id.list);
        waitFor(() -> menuList.getAdapter().getItemCount() > 1);
        row(menuList, 1).findViewById(R.id.text_one_2).performClick();
        waitFor(() -> again.findViewById(R.id.cartSummaryLayout).isShown());
    }

    /** Without a saved card no plan is taken: the screen asks for a card and the server refuses. */
    @Test
    public void aPlanIsNotTakenWithoutASavedCard() throws Exception {
        // This user never saves a card, so the plan screen has no card to send.
        logIn("0500001703");
        MealsSubscriptionActivity plans = Robolectric.buildActivity(MealsSubscriptionActivity.class).setup().get();
        RecyclerView planList = plans.findViewById(R.id.subscription_list);
        waitFor(() -> planList.getAdapter().getItemCount() == 2);
        plans.findViewById(R.id.subscribe_button).performClick();
        // Pressing subscribe opens a dialog containing an add_card view, and the plan screen stays
        // open.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.add_card));
        assertTrue(!plans.isFinishing());

        // The UI is bypassed here: card_id "1" is sent for a user with no saved cards. The server
        // answers with error 1 and the status stays 0.
        HashMap<String, Object> plan = new HashMap<>();
        plan.put("api_id", App.getApiManager().getUser().apiId);
        plan.put("subscription_id", "1");
        plan.put("card_id", "1");
        assertEquals(1, new JSONObject(api().subscribeMeals(plan).blockingFirst().body().string()).getInt("error"));
        assertEquals(0, planStatus());
    }
}
