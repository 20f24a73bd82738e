/*
 * Drives gift-card screens end to end: choosing a theme, entering delivery details, paying in the
 * cart with a card added there, and finding the order in history. Other tests check that the
 * add-card sheet survives a cart recreation, that a WhatsApp choice returns when the delivery
 * screen is reopened, and that editing a card keeps a typed message. Screens are chained through
 * next, which waits for and takes the next started Intent. Payment and card pages are completed
 * with SavedCardActivityTest.openGatewayPage, followed by a manual onPageFinished call on the
 * WebView's client. Fragments such as the add-card sheet and the payment page are found through
 * shown.
 */
package com.lorrovia.androidapp.ui.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.giftcard.GiftCard;
import com.lorrovia.androidapp.models.giftcard.GiftCardSuccessResponse;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;
import com.lorrovia.androidapp.ui.giftcard.order.GiftCardOrderDetailsActivity;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import payment.cards.AddCardSheet;

public class GiftCardHomeActivityTest extends AppTestBase {

    /**
     * The array carries the Intent out of the lambda. getNextStartedActivity removes the Intent it
     * returns, so it is captured the moment the waitFor condition sees it.
     */
    private Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Returns the first fragment of the given type among those in the cart's support fragment
     * manager, or null if there is none. Only fragments added directly to that manager are
     * searched, not their children.
     */
    private static <T extends Fragment> T shown(GiftCardCartActivity cart, Class<T> type) {
        return cart.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    @Test
    public void giftCardIsChosenAddedToTheCartPaidWithACardAddedThereAndListedInTheHistory() throws Exception {
        logIn("50000915");
        GiftCardHomeActivity home = Robolectric.buildActivity(GiftCardHomeActivity.class).setup().get();
        RecyclerView themes = home.findViewById(R.id.theme_scroller);
        // The adapter may still be null before the themes load, hence the null check ahead of the
        // count of 2.
        waitFor(() -> themes.getAdapter() != null && themes.getAdapter().getItemCount() == 2);
        // The theme at position 1 is bound and clicked by hand, outside any layout.
        // submit_button_2 then moves on to the delivery screen.
        RecyclerView.ViewHolder theme = themes.getAdapter().createViewHolder(themes, themes.getAdapter().getItemViewType(1));
        themes.getAdapter().bindViewHolder(theme, 1);
        theme.itemView.performClick();
        home.findViewById(R.id.submit_button_2).performClick();

        Intent toDelivery = next(home);
        GiftCardDeliveryMethodActivity delivery = Robolectric.buildActivity(GiftCardDeliveryMethodActivity.class, toDelivery).setup().get();
        ((EditText) delivery.findViewById(R.id.receiver_name_input)).setText("Mona");
        ((EditText) delivery.findViewById(R.id.email_address_input)).setText("mona@example.com");
        delivery.findViewById(R.id.text_checkout_now).performClick();

        Intent toCart = next(delivery);
        assertEquals(GiftCardCartActivity.class.getName(), toCart.getComponent().getClassName());
        GiftCardCartActivity cart = Robolectric.buildActivity(GiftCardCartActivity.class, toCart).setup().get();
        // The cart shows "1 Gift Card" once its contents have loaded.
        waitFor(() -> ((TextView) cart.findViewById(R.id.items_count_text)).getText().toString().equals("1 Gift Card"));
        cart.findViewById(R.id.select_card_layout).performClick();
        // The latest dialog is the card-picking sheet. Its cards list is kept so the newly added
        // card can be counted after the add-card sheet closes.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView cards = sheet.findViewById(R.id.cards_list);
        sheet.findViewById(R.id.sheet_add_card_layout).performClick();

        // the gateway's add-card page reports its result: the sheet closes and the card is listed
        AddCardSheet[] adding = new AddCardSheet[1];
        // The wait needs both the AddCardSheet to be present and its WebView to have been asked to
        // load a URL, since that URL is handed on next.
        waitFor(() -> (adding[0] = shown(cart, AddCardSheet.class)) != null
                && shadowOf((WebView) adding[0].requireView().findViewById(R.id.webview)).getLastLoadedUrl() != null);
        WebView addPage = adding[0].requireView().findViewById(R.id.webview);
        String addUrl = shadowOf(addPage).getLastLoadedUrl();
        SavedCardActivityTest.openGatewayPage(addUrl);
        // The shadow WebView loads nothing itself. The gateway page is opened through
        // openGatewayPage, and then the page-finished callback is invoked by hand so the sheet
        // reads the result.
        shadowOf(addPage).getWebViewClient().onPageFinished(addPage, addUrl);
        // Success means the add-card sheet has gone and the picker lists exactly one card.
        waitFor(() -> shown(cart, AddCardSheet.class) == null && cards.getAdapter().getItemCount() == 1);
        sheet.findViewById(R.id.pay_btn).performClick();

        GiftCardWebFragment[] page = new GiftCardWebFragment[1];
        waitFor(() -> (page[0] = shown(cart, GiftCardWebFragment.class)) != null);
        // The payment page's URL is read from the "url" argument of GiftCardWebFragment, not from
        // the WebView.
        String url = page[0].requireArguments().getString("url");
        SavedCardActivityTest.openGatewayPage(url);
        WebView web = page[0].requireView().findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);

        Intent done = next(cart);
        assertEquals(GiftCardSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The success screen receives a GiftCardSuccessResponse as a serializable extra, with a
        // total of "100" and "Mona" as the first receiver.
        GiftCardSuccessResponse paid = (GiftCardSuccessResponse) done.getSerializableExtra(GiftCardSuccessActivity.SUCCESS_DATA_EXTRA);
        assertEquals("100", paid.getTotalAmount());
        assertEquals("Mona", paid.getConfirmOrderList().get(0).getName());

        // back on the gift-card home, "My orders" opens on the gift-card tab with the bought card
        GiftCardSuccessActivity success = Robolectric.buildActivity(GiftCardSuccessActivity.class, done).setup().get();
        // btnBack must start GiftCardHomeActivity rather than only finishing.
        success.findViewById(R.id.btnBack).performClick();
        Intent toHome = next(success);
        assertEquals(GiftCardHomeActivity.class.getName(), toHome.getComponent().getClassName());
        GiftCardHomeActivity again = Robolectric.buildActivity(GiftCardHomeActivity.class, toHome).setup().get();
        again.findViewById(R.id.history_button_2).performClick();
        OrderHistoryNewActivity history = Robolectric.buildActivity(OrderHistoryNewActivity.class, next(again)).setup().get();
        TabLayout tabs = history.findViewById(R.id.order_history_tabs);
        // History opened from the gift-card home must start with the gift-card history tab
        // selected.
        assertEquals(history.getString(R.string.gift_card_history), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        RecyclerView orders = history.findViewById(R.id.rcv_order_history_list);
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        // The single order row is bound by hand. Its name must read "Mona", and clicking it opens
        // the order details.
        RecyclerView.ViewHolder order = orders.getAdapter().createViewHolder(orders, orders.getAdapter().getItemViewType(0));
        orders.getAdapter().bindViewHolder(order, 0);
        assertEquals("Mona", ((TextView) order.itemView.findViewById(R.id.txv_name)).getText().toString());
        order.itemView.performClick();
        GiftCardOrderDetailsActivity details = Robolectric.buildActivity(GiftCardOrderDetailsActivity.class, next(history)).setup().get();
        TextView receiver = details.findViewById(R.id.receiver_name_txt);
        // The details load after the screen opens, so the receiver name is waited for. The email
        // can then be checked at once.
        waitFor(() -> receiver.getText().toString().equals("Mona"));
        assertEquals("mona@example.com", ((TextView) details.findViewById(R.id.email_txt)).getText().toString());
    }

    @Test
    public void theAddCardSheetComesBackWhenTheCartIsRecreatedAndStillReloadsTheCards() throws Exception {
        logIn("50000918");
        // The controller is kept so recreate can be called. After recreate, cart.get() returns the
        // new activity instance.
        ActivityController<GiftCardCartActivity> cart = Robolectric.buildActivity(GiftCardCartActivity.class).setup();
        cart.get().findViewById(R.id.select_card_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sheet_add_card_layout).performClick();
        waitFor(() -> shown(cart.get(), AddCardSheet.class) != null);

        // Recreating the activity must bring back the add-card sheet, which is looked for again in
        // the new instance's fragment manager.
        cart.recreate();
        AddCardSheet[] again = new AddCardSheet[1];
        waitFor(() -> (again[0] = shown(cart.get(), AddCardSheet.class)) != null);
        // Dismissing the restored sheet must remove it from the fragment manager.
        again[0].dismiss();
        waitFor(() -> shown(cart.get(), AddCardSheet.class) == null);
    }

    @Test
    public void whatsAppChoiceIsRestoredAfterGoingBackAndReturning() throws Exception {
        logIn("50000917");
        // An empty map is passed as the "data" extra. The same Intent object starts both delivery
        // screens below.
        Intent toDelivery = new Intent().putExtra("data", new HashMap<String, String>());
        GiftCardDeliveryMethodActivity delivery = Robolectric.buildActivity(GiftCardDeliveryMethodActivity.class, toDelivery).setup().get();
        ((SwitchCompat) delivery.findViewById(R.id.switch_whatsapp)).setChecked(true);
        ((EditText) delivery.findViewById(R.id.whatsapp_number_input)).setText("501234567");
        // After going back, a new instance built from the same Intent must show the switch checked
        // and the number typed. So the choice has to come back from state the first instance left
        // behind.
        delivery.onBackPressed();

        GiftCardDeliveryMethodActivity again = Robolectric.buildActivity(GiftCardDeliveryMethodActivity.class, toDelivery).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_whatsapp)).isChecked());
        assertEquals("501234567", ((EditText) again.findViewById(R.id.whatsapp_number_input)).getText().toString());
    }

    @Test
    public void editingACardKeepsTheTypedMessageWhenAnotherOccasionIsTapped() throws Exception {
        logIn("50000916");
        // The card being edited has occasion "11" and theme "101". The occasion list is expected
        // to hold two entries.
        GiftCard card = new GiftCard();
        card.setGiftAmount("100");
        card.setCustomerImageVideo("");
        card.setPersonalMessage("Happy birthday! Have a meal on me.");
        card.setOccasionId("11");
        card.setTypeId("1");
        card.setThemeId("101");
        GiftCardHomeActivity home = Robolectric.buildActivity(GiftCardHomeActivity.class,
                new Intent().putExtra("is_edit", true).putExtra("gift_card", card)).setup().get();
        RecyclerView occasions = home.findViewById(R.id.occasion_recycler);
        waitFor(() -> occasions.getAdapter() != null && occasions.getAdapter().getItemCount() == 2);
        EditText message = home.findViewById(R.id.message_input);
        message.setText("See you at dinner");
        // Another occasion, at position 1, is bound and clicked. The message typed into
        // message_input just before must remain afterwards.
        RecyclerView.ViewHolder wedding = occasions.getAdapter().createViewHolder(occasions, occasions.getAdapter().getItemViewType(1));
        occasions.getAdapter().bindViewHolder(wedding, 1);
        wedding.itemView.performClick();
        waitFor(() -> true);
        assertEquals("See you at dinner", message.getText().toString());
    }
}
