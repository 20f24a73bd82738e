/*
 * Exercises the charity screens. Packages listed on CharityHomeActivity are bought one at a time
 * through a dialog, and a charity cart filled through the server is opened from the home screen
 * and donated. Payment depends on a card saved by SavedCardActivityTest.saveCard; without one, the
 * app must show an add-card prompt and a direct server order must be refused. Results are read
 * from the success activity's order_success extra and, for the cart, from the server's charity
 * checkout call.
 */
package com.lorrovia.androidapp.ui.charity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.charity.CharityOrderPlaceResponse;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Response;

public class CharityHomeActivityTest extends AppTestBase {

    /**
     * Creates and binds a fresh view holder for the position through the adapter, outside the
     * list's layout, so any row can be read even if the list has not attached it as a child. The
     * holder is never added to the list.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void donationOfTwoPackagesIsPaidWithTheSavedCard() throws Exception {
        logIn("50000019");
        SavedCardActivityTest.saveCard();
        CharityHomeActivity activity = Robolectric.buildActivity(CharityHomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.charity_package_list);
        // The server lists three packages. The adapter count is checked, not the children, because
        // rows are read through row().
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Buy now on the second package opens the dialog, and one tap on add raises its quantity
        // before the order is placed.
        row(list, 1).findViewById(R.id.buy_now).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_quantity_add_charity_package).performClick();
        sheet.findViewById(R.id.place_order_charity_package).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(CharityOrderSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        // The success screen gets the server's order response as a Serializable extra under
        // "order_success".
        CharityOrderPlaceResponse order = (CharityOrderPlaceResponse) next[0].getSerializableExtra("order_success");
        assertEquals("50.00", order.getTotal());
    }

    /**
     * The charity cart, opened from the home's cart button, is listed and donated at once with the
     * saved card. It is filled through the server's add-to-cart call: no screen of the app puts
     * packages into it.
     */
    @Test
    public void theCharityCartIsDonatedWithTheSavedCard() throws Exception {
        logIn("50000219");
        SavedCardActivityTest.saveCard();
        // The charity cart is filled through the data.api client, a different ApiService from the
        // one used for checkoutCharity below. Each pair is an item id and a quantity, both sent as
        // strings.
        com.lorrovia.androidapp.data.api.ApiService charity = com.lorrovia.androidapp.data.api.ApiClient
                .getClient(RuntimeEnvironment.getApplication()).create(com.lorrovia.androidapp.data.api.ApiService.class);
        for (String[] line : new String[][] {{"1", "2"}, {"3", "1"}}) {
            HashMap<String, Object> add = new HashMap<>();
            add.put("api_id", App.getApiManager().getUser().apiId);
            add.put("item_id", line[0]);
            add.put("quantity", line[1]);
            charity.addToCartCharity(add).blockingFirst();
        }

        CharityHomeActivity home = Robolectric.buildActivity(CharityHomeActivity.class).setup().get();
        // The home's cart button must start CharityCartActivity, and the test builds that activity
        // from the recorded intent.
        home.findViewById(R.id.btn_charity_cart).performClick();
        Intent toCart = shadowOf(home).getNextStartedActivity();
        assertEquals(CharityCartActivity.class.getName(), toCart.getComponent().getClassName());
        CharityCartActivity cart = Robolectric.buildActivity(CharityCartActivity.class, toCart).setup().get();
        RecyclerView lines = cart.findViewById(R.id.rv_charity_cart);
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        // The first line shows its quantity times its unit price, here "2 x 5.00 AED".
        assertEquals("2 x 5.00 AED", ((TextView) row(lines, 0).findViewById(R.id.txv_item_quantity)).getText().toString());
        // The total is in textview_dollar_value's format with "22.50", and a label with
        // ordering_amount_total text sits in the same parent.
        assertEquals(cart.getString(R.string.textview_dollar_value, "22.50"),
                ((TextView) cart.findViewById(R.id.tv_charity_order_total)).getText().toString());
        assertNotNull(textView((View) cart.findViewById(R.id.tv_charity_order_total).getParent(), cart.getString(R.string.ordering_amount_total)));
        // The test waits until the card label has text, so the saved card has loaded before the
        // order button is pressed.
        waitFor(() -> ((TextView) cart.findViewById(R.id.tv_charity_card_label)).getText().length() > 0);
        cart.findViewById(R.id.btn_charity_order_place).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(cart).getNextStartedActivity()) != null);
        assertEquals(CharityOrderSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("22.50", ((CharityOrderPlaceResponse) next[0].getSerializableExtra("order_success")).getTotal());
        // After the donation, the server's charity checkout for this user must return an empty
        // results array; this is how the test sees the cart emptied.
        HashMap<String, Object> mine = new HashMap<>();
        mine.put("api_id", App.getApiManager().getUser().apiId);
        Response<ResponseBody> left = ApiClient.getRetrofit(RuntimeEnvironment.getApplication())
                .create(ApiService.class).checkoutCharity(mine).blockingFirst();
        // body().string() reads the raw JSON answer, which is parsed with org.json.
        assertEquals(0, new JSONObject(left.body().string()).getJSONArray("results").length());
    }

    /** Without a saved card nothing is charged: the app asks for a card and the server refuses. */
    @Test
    public void donationWithoutASavedCardIsNotPlaced() throws Exception {
        // No saveCard here, so this user has no card to pay with.
        logIn("50000119");
        CharityHomeActivity activity = Robolectric.buildActivity(CharityHomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.charity_package_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        row(list, 0).findViewById(R.id.buy_now).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.place_order_charity_package).performClick();
        // The add_card_now view in the latest dialog marks the prompt for a card, and no success
        // activity may have been started.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.add_card_now) != null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The server is then asked directly, with a card_id of "1" this user never saved, and its
        // JSON answer must carry error 1.
        HashMap<String, Object> order = new HashMap<>();
        order.put("api_id", App.getApiManager().getUser().apiId);
        order.put("card_id", "1");
        order.put("item_id", "1");
        order.put("quantity", "1");
        Response<ResponseBody> answer = ApiClient.getRetrofit(RuntimeEnvironment.getApplication())
                .create(ApiService.class).placeCharityOrder(order).blockingFirst();
        assertEquals(1, new JSONObject(answer.body().string()).getInt("error"));
    }

    /** A package's share buttons carry their words; a tap on the word reaches the button under it. */
    @Test
    public void aPackageIsSharedFromItsWordedButton() throws Exception {
        logIn("50000319");
        CharityHomeActivity activity = Robolectric.buildActivity(CharityHomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.charity_package_list);
        waitFor(() -> list.getChildCount() > 0);
        // The parent of the WhatsApp icon is the button that holds its label. The tap goes to the
        // label's text and must reach that button.
        View whatsApp = (View) list.getChildAt(0).findViewById(R.id.img_whats_app).getParent();
        touch(textView(whatsApp, activity.getString(R.string.meals_whats_app)));
        // The tap must end with the "WhatsApp not Installed" text showing somewhere in the window.
        waitFor(() -> textView(activity.getWindow().getDecorView(), "WhatsApp not Installed") != null);
    }
}
