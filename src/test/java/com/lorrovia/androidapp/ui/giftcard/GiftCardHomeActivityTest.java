package com.lorrovia.androidapp.ui.giftcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.giftcard.GiftCardSuccessResponse;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GiftCardHomeActivityTest extends AppTestBase {

    private Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void giftCardIsChosenAddedToTheCartAndPaidWithTheSavedCard() throws Exception {
        logIn("50000915");
        SavedCardActivityTest.saveCard();
        GiftCardHomeActivity home = Robolectric.buildActivity(GiftCardHomeActivity.class).setup().get();
        RecyclerView themes = home.findViewById(R.id.theme_scroller);
        waitFor(() -> themes.getAdapter() != null && themes.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder theme = themes.getAdapter().createViewHolder(themes, themes.getAdapter().getItemViewType(1));
        themes.getAdapter().bindViewHolder(theme, 1);
        theme.itemView.performClick();
        home.findViewById(R.id.submit_button_2).performClick();

        Intent toDelivery = next(home);
        GiftCardDeliveryMethodActivity delivery = Robolectric.buildActivity(GiftCardDeliveryMethodActivity.class, toDelivery).setup().get();
        ((EditText) delivery.findViewById(R.id.receiver_name_input)).setText("Mona");
        ((EditText) delivery.findViewById(R.id.email_address_input)).setText("mona@example.com");
        delivery.findViewById(R.id.text_add_another).performClick();

        Intent toCart = next(delivery);
        assertEquals(GiftCardCartActivity.class.getName(), toCart.getComponent().getClassName());
        GiftCardCartActivity cart = Robolectric.buildActivity(GiftCardCartActivity.class, toCart).setup().get();
        waitFor(() -> ((TextView) cart.findViewById(R.id.items_count_text)).getText().toString().equals("1 Gift Card"));
        cart.findViewById(R.id.select_card_layout).performClick();
        RecyclerView cards = ShadowDialog.getLatestDialog().findViewById(R.id.cards_list);
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_btn).performClick();

        Fragment[] page = new Fragment[1];
        waitFor(() -> (page[0] = cart.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftCardWebFragment).findFirst().orElse(null)) != null);
        String url = page[0].requireArguments().getString("url");
        SavedCardActivityTest.openGatewayPage(url);
        WebView web = page[0].requireView().findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);

        Intent done = next(cart);
        assertEquals(GiftCardSuccessActivity.class.getName(), done.getComponent().getClassName());
        GiftCardSuccessResponse paid = (GiftCardSuccessResponse) done.getSerializableExtra(GiftCardSuccessActivity.SUCCESS_DATA_EXTRA);
        assertEquals("100", paid.getTotalAmount());
        assertEquals("Mona", paid.getConfirmOrderList().get(0).getName());
    }
}
