/*
 * Robolectric tests of the Plus membership flows: joining from the profile through terms and
 * payment with a saved card, paying and cancelling with a reason from a drop-down, rotating while
 * the reason sheet is open, and renewing after a cancel. The tests move from screen to screen by
 * building each activity from the intent the previous one recorded, which next fetches. member
 * sets up a paid membership directly over the API, skipping the screens, and returns the
 * parameters the cancel call takes, so other tests can start from a member or a cancelled member.
 */
package com.lorrovia.androidapp.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;
import app.api.ApiParser;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.subscription.SubscriptionSuccessResponse;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;
import com.lorrovia.androidapp.ui.profile.ProfileNewActivity;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class SubscriptionHomeActivityTest extends AppTestBase {

    /**
     * Polls until the activity has recorded a started intent. The one-element array lets the
     * lambda both assign and test it. The intent is taken off the shadow's queue, so a second call
     * waits for the next one.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView and with a NullPointerException
     * if no view has it.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void newMemberJoinsFromTheProfilePaysWithTheSavedCardAndCancels() throws Exception {
        logIn("50000016");
        // The saved card makes the payment screen list exactly one card, which the later wait on
        // an item count of 1 relies on.
        SavedCardActivityTest.saveCard();
        ProfileNewActivity profile = Robolectric.buildActivity(ProfileNewActivity.class).setup().get();
        View row = profile.findViewById(R.id.subscription_layout);
        // The subscription row becomes visible only once the membership state has loaded, so its
        // join text is checked after the wait.
        waitFor(() -> row.getVisibility() == View.VISIBLE);
        assertEquals("Join Lorrovia Plus", text(profile.getWindow().getDecorView(), R.id.subscription_text));
        row.performClick();

        SubscriptionHomeActivity home = Robolectric.buildActivity(SubscriptionHomeActivity.class, next(profile)).setup().get();
        View footer = home.findViewById(R.id.footer_item);
        waitFor(() -> footer.getVisibility() == View.VISIBLE);
        footer.findViewById(R.id.terms_button).performClick();

        SubscriptionTermsActivity terms = Robolectric.buildActivity(SubscriptionTermsActivity.class, next(home)).setup().get();
        ((CheckBox) terms.findViewById(R.id.check_box)).setChecked(true);
        terms.findViewById(R.id.button).performClick();

        SubscriptionPaymentActivity payment = Robolectric.buildActivity(SubscriptionPaymentActivity.class, next(terms)).setup().get();
        RecyclerView cards = payment.findViewById(R.id.recycler);
        // Pay is tapped only after the adapter holds the one saved card.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        payment.findViewById(R.id.button).performClick();
        Intent success = next(payment);
        assertEquals(SubscriptionSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen receives the payment result as a serializable extra under
        // success_response, and its total must read 9.99.
        SubscriptionSuccessResponse paid = (SubscriptionSuccessResponse) success.getSerializableExtra("success_response");
        assertEquals("9.99", paid.getTotalAmount());

        // a member's home offers cancelling, not joining
        SubscriptionHomeActivity member = Robolectric.buildActivity(SubscriptionHomeActivity.class).setup().get();
        // For a member only the header panel appears; the join footer and the info panel stay
        // GONE.
        View panel = member.findViewById(R.id.header_item);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, member.findViewById(R.id.footer_item).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.info_item).getVisibility());
        touch(textView(panel, "Payment history"));
        SubscriptionHistoryActivity history = Robolectric.buildActivity(SubscriptionHistoryActivity.class, next(member)).setup().get();
        RecyclerView payments = history.findViewById(R.id.list);
        // The history holds exactly the one payment just made.
        waitFor(() -> payments.getAdapter().getItemCount() == 1);
        panel.findViewById(R.id.cancel_or_renew_button).performClick();

        CancelSubscriptionActivity cancel = Robolectric.buildActivity(CancelSubscriptionActivity.class, next(member)).setup().get();
        // A filled date text shows the cancel screen has loaded its membership data, so the sheet
        // opens with data present.
        waitFor(() -> !text(cancel.getWindow().getDecorView(), R.id.date_text).isEmpty());
        cancel.findViewById(R.id.primary_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AutoCompleteTextView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.countryDropdown);
        View submit = ShadowDialog.getLatestDialog().findViewById(R.id.saveButton);
        // Submit starts disabled and is enabled only after a reason is picked, which the next
        // steps check.
        assertFalse(submit.isEnabled());
        reasons.showDropDown();
        // The popup's list is reached through the AutoCompleteTextView's private mPopup field by
        // reflection. Clicking position 0 with a real row view selects the first reason, which
        // fills the text with Too expensive.
        ListView options = ((ListPopupWindow) ReflectionHelpers.getField(reasons, "mPopup")).getListView();
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        assertEquals("Too expensive", reasons.getText().toString());
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitFor(cancel::isFinishing);

        // A freshly built home reloads the state: the info panel must show the cancelled
        // membership with its validity.
        SubscriptionHomeActivity cancelled = Robolectric.buildActivity(SubscriptionHomeActivity.class).setup().get();
        View info = cancelled.findViewById(R.id.info_item);
        waitFor(() -> info.getVisibility() == View.VISIBLE);
        assertTrue(text(info, R.id.subs_last_text).startsWith("Cancelled, valid until"));
    }

    @Test
    public void theScreenTurnsWhileTheReasonSheetIsOpen() throws Exception {
        logIn("50042405");
        ActivityController<CancelSubscriptionActivity> controller = Robolectric.buildActivity(CancelSubscriptionActivity.class).setup();
        waitFor(() -> !text(controller.get().getWindow().getDecorView(), R.id.date_text).isEmpty());
        controller.get().findViewById(R.id.primary_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // recreate destroys and rebuilds the activity as a configuration change does. The test
        // passes if the rebuilt screen loads its date again, with the sheet having been open, and
        // nothing throws.
        controller.recreate();
        waitFor(() -> !text(controller.get().getWindow().getDecorView(), R.id.date_text).isEmpty());
    }

    /**
     * A Retrofit service from the app's own client, used to set up state without going through the
     * screens.
     */
    private static ApiService api() {
        return ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
    }

    /** Logs in and joins over the API, paying with a saved card; answers the membership's cancel params. */
    private static HashMap<String, Object> member(String mobile) throws Exception {
        // The order of steps matters: creating the membership needs the subscription's subs_id and
        // the saved card's id, while order_id exists only afterwards. So getSubscription is called
        // again after createSubscription.
        String apiId = logIn(mobile).apiId;
        SavedCardActivityTest.saveCard();
        ApiService api = api();
        HashMap<String, Object> params = new HashMap<>();
        params.put("api_id", apiId);
        params.put("subs_id", api.getSubscription(apiId).blockingFirst().getSubscriptionResult().getSubsId());
        // The first saved card is used; saveCard has just stored one.
        params.put("card_id", ((SavedCard) ApiParser.parseSavedCards(App.getApiManager().parseResponse(api.getSavedCards(apiId).blockingFirst())).get(0)).id);
        api.createSubscription(params).blockingFirst();
        params.put("order_id", api.getSubscription(apiId).blockingFirst().getSubscriptionOrderData().getId());
        return params;
    }

    @Test
    public void theReasonConfirmedOnTheHomeScreenGoesWithTheCancel() throws Exception {
        member("50042406");
        SubscriptionHomeActivity home = Robolectric.buildActivity(SubscriptionHomeActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.header_item).getVisibility() == View.VISIBLE);
        // The confirm callback is called directly, skipping the sheet, to check that the home
        // screen itself sends the cancel with that reason.
        home.onOptionConfirmed("Too expensive"); // as the reason sheet does on confirm
        View info = home.findViewById(R.id.info_item);
        waitFor(() -> info.getVisibility() == View.VISIBLE);
        assertTrue(text(info, R.id.subs_last_text).startsWith("Cancelled, valid until"));
    }

    @Test
    public void aCancelledMemberRenewsThroughTheTerms() throws Exception {
        // The membership is cancelled over the API before the home opens, so the home starts in
        // the cancelled state with its renew button.
        api().cancelSubscription(member("50042404")).blockingFirst();

        SubscriptionHomeActivity home = Robolectric.buildActivity(SubscriptionHomeActivity.class).setup().get();
        View info = home.findViewById(R.id.info_item);
        waitFor(() -> info.getVisibility() == View.VISIBLE);
        info.findViewById(R.id.renew_button).performClick();
        Intent terms = next(home);
        assertEquals(SubscriptionTermsActivity.class.getName(), terms.getComponent().getClassName());
        // A default of false makes the assertion fail if the is_renew extra is missing, not only
        // if it is false.
        assertTrue(terms.getBooleanExtra("is_renew", false));
    }
}
