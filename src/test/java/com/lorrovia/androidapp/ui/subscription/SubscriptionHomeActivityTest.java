package com.lorrovia.androidapp.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.subscription.SubscriptionSuccessResponse;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SubscriptionHomeActivityTest extends AppTestBase {

    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void newMemberAcceptsTheTermsAndPaysWithTheSavedCard() throws Exception {
        logIn("50000016");
        SavedCardActivityTest.saveCard();
        SubscriptionHomeActivity home = Robolectric.buildActivity(SubscriptionHomeActivity.class).setup().get();
        View footer = home.findViewById(R.id.footer_item);
        waitFor(() -> footer.getVisibility() == View.VISIBLE);
        footer.findViewById(R.id.terms_button).performClick();

        SubscriptionTermsActivity terms = Robolectric.buildActivity(SubscriptionTermsActivity.class, next(home)).setup().get();
        ((CheckBox) terms.findViewById(R.id.check_box)).setChecked(true);
        terms.findViewById(R.id.button).performClick();

        SubscriptionPaymentActivity payment = Robolectric.buildActivity(SubscriptionPaymentActivity.class, next(terms)).setup().get();
        RecyclerView cards = payment.findViewById(R.id.recycler);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        payment.findViewById(R.id.button).performClick();
        Intent success = next(payment);
        assertEquals(SubscriptionSuccessActivity.class.getName(), success.getComponent().getClassName());
        SubscriptionSuccessResponse paid = (SubscriptionSuccessResponse) success.getSerializableExtra("success_response");
        assertEquals("9.99", paid.getTotalAmount());
    }
}
