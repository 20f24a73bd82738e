/*
 * Robolectric tests of a code restaurant's two screens: the restaurant screen with its balance and
 * codes, and the tabbed detail screen with overview, photos, menu and reviews. Each test logs in
 * as its own user, builds a screen from an intent carrying a CodeBranch, then polls with waitFor
 * until loaded content appears after setup returns. A click that starts another screen is followed
 * by building that screen from shadowOf(...).getNextStartedActivity(), because Robolectric records
 * started intents instead of launching them. Other tests drive the review form and a single review
 * row, and one follows a top-up through the balance, history and redeem screens.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;
import com.lorrovia.androidapp.ui.codecart.RedeemCodeActivity;
import com.lorrovia.androidapp.ui.order.code.CodeOrderHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CodeRestaurantDetailActivityTest extends AppTestBase {

    /**
     * Counts the visible TextViews under v, v included, whose text equals the given text exactly,
     * walking the whole tree depth first, so a test can assert how many times a label appears,
     * e.g. a single balance card.
     */
    private static int count(View v, String text) {
        // isShown excludes views that are hidden themselves or under a hidden ancestor;
        // contentEquals compares the whole text, so "Redeem" does not match a longer label.
        int n = v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), text);
        }
        return n;
    }

    /** Olaya Grill House's Al Olaya branch, as the hub's dine-in quick link and the codes listing pass it. */
    private static Intent open(Class<?> screen) {
        // Branch 5011 of restaurant 501; both screens read it from the same KEY_REST_DETAILS
        // extra, so one builder serves either class passed in.
        CodeBranch branch = new CodeBranch();
        branch.setId("5011");
        branch.setRestId("501");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(CodeRestDetailActivity.KEY_REST_DETAILS, branch);
        return intent;
    }

    /**
     * Looked up again on every call because the content changes when another tab is selected; the
     * polling lambdas call it each time instead of keeping an old view.
     */
    private static View tabContent(CodeRestDetailActivity detail) {
        return detail.findViewById(R.id.layout_restaurant_detail_content);
    }

    @Test
    public void aCodeRestaurantOpensWithItsCodesAndItsInfoTabs() throws Exception {
        logIn("0500001831");
        // setup() runs create, start and resume, so the screen has begun loading before the first
        // waitFor.
        CodeRestaurantDetailActivity rest = Robolectric.buildActivity(CodeRestaurantDetailActivity.class,
                open(CodeRestaurantDetailActivity.class)).setup().get();
        waitFor(() -> textView(rest.findViewById(R.id.appbar), "Olaya Grill House") != null);
        // The balance starts at 100.00; the top-up test later expects 200.00 here.
        assertEquals("100.00 AED", ((TextView) rest.findViewById(R.id.txv_avail_balance)).getText().toString());
        RecyclerView codes = rest.findViewById(R.id.rcv_codes);
        assertEquals(3, codes.getAdapter().getItemCount());
        assertNotNull(textView(codes, "20% off the bill"));

        // Reviews opens the restaurant's screen on its reviews tab.
        rest.findViewById(R.id.txv_review).performClick();
        // The reviews link is not launched under Robolectric; its recorded intent is built here
        // and must select the reviews tab.
        CodeRestDetailActivity detail = Robolectric.buildActivity(CodeRestDetailActivity.class,
                shadowOf(rest).getNextStartedActivity()).setup().get();
        waitFor(() -> textView(tabContent(detail), "Omar K.") != null);
        assertNotNull(textView(tabContent(detail), "Good hummus, busy on weekends."));
        TabLayout tabs = detail.findViewById(R.id.tab_layout_code_detail);
        // Tab positions as used below: 0 overview, 1 photos, 2 menu, 3 reviews.
        assertEquals(3, tabs.getSelectedTabPosition());

        tabs.getTabAt(1).select();
        // The lambda allows for the photo list not existing yet after selection, then waits for
        // three photos.
        waitFor(() -> {
            RecyclerView photos = tabContent(detail).findViewById(R.id.rcv_res_photo);
            return photos != null && photos.getAdapter().getItemCount() == 3;
        });
        tabs.getTabAt(2).select();
        waitFor(() -> {
            View menu = tabContent(detail).findViewById(R.id.ll_code_menu);
            // The menu tab reuses the rcv_res_photo id inside ll_code_menu and is expected to hold
            // two entries.
            return menu != null && ((RecyclerView) menu.findViewById(R.id.rcv_res_photo)).getAdapter().getItemCount() == 2;
        });
        // The overview lists one codes balance card above the restaurant's three codes.
        tabs.getTabAt(0).select();
        waitFor(() -> textView(tabContent(detail), "King Fahd Road, Al Olaya") != null);
        RecyclerView overviewCodes = tabContent(detail).findViewById(R.id.rcv_codes);
        // Four rows: one balance card plus the three codes counted on the restaurant screen.
        assertEquals(4, overviewCodes.getAdapter().getItemCount());
        assertEquals(1, count(overviewCodes, "100.00 AED"));
        // Redeem shows on the balance card and as the two redeemable codes' buttons, not on every code row.
        assertEquals(3, count(overviewCodes, "Redeem"));
    }

    /** The reviews tab of the Al Malaz branch of restaurant 502. */
    private static Intent malazReviewsTab() {
        // Branch 5021 of restaurant 502, with KEY_TAB 3 so the screen opens straight on reviews;
        // the same intent is reused to build a fresh screen after a review is written.
        CodeBranch malaz = new CodeBranch();
        malaz.setId("5021");
        malaz.setRestId("502");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeRestDetailActivity.class);
        intent.putExtra(CodeRestDetailActivity.KEY_REST_DETAILS, malaz);
        intent.putExtra(CodeRestDetailActivity.KEY_TAB, 3);
        return intent;
    }

    /** Opens the reviews tab and, from its add-review link, the review form with its tags loaded. */
    private static com.lorrovia.androidapp.ui.coderestauarantdetail.codereview.AddReviewActivity openReviewForm(Intent reviewsTab) throws Exception {
        CodeRestDetailActivity detail = Robolectric.buildActivity(CodeRestDetailActivity.class, reviewsTab).setup().get();
        // The add-review link is clicked only once an existing review has loaded, which shows the
        // tab's content is in place.
        waitFor(() -> textView(tabContent(detail), "Lina M.") != null);
        tabContent(detail).findViewById(R.id.txv_add_review).performClick();
        com.lorrovia.androidapp.ui.coderestauarantdetail.codereview.AddReviewActivity form = Robolectric.buildActivity(
                com.lorrovia.androidapp.ui.coderestauarantdetail.codereview.AddReviewActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Returns only when five like tags are listed, so callers rate and submit a fully loaded
        // form.
        waitFor(() -> ((RecyclerView) form.findViewById(R.id.likeTagsContainer)).getAdapter().getItemCount() == 5);
        return form;
    }

    @Test
    public void aReviewWrittenOnTheReviewsTabIsListedThere() throws Exception {
        logIn("0500001833");
        Intent intent = malazReviewsTab();
        com.lorrovia.androidapp.ui.coderestauarantdetail.codereview.AddReviewActivity form = openReviewForm(intent);
        form.findViewById(R.id.txv_rating_very_good).performClick();
        form.findViewById(R.id.txv_submit).performClick();
        // The form finishing itself is the sign the submission went through.
        waitFor(form::isFinishing);

        // A new screen is built from the same intent, so the review has to come back from the
        // server's list.
        CodeRestDetailActivity again = Robolectric.buildActivity(CodeRestDetailActivity.class, intent).setup().get();
        // The very-good choice is expected to show as 4.0, beside the branch's existing review.
        waitFor(() -> textView(tabContent(again), "4.0") != null && textView(tabContent(again), "Lina M.") != null);
    }

    @Test
    public void aHalfStarReviewShowsItsRatingOnce() {
        com.lorrovia.androidapp.models.coderestaurant.CodeRestReview review = new com.google.gson.Gson().fromJson(
                "{\"full_name\":\"Huda R.\",\"rating\":\"3.5\",\"review_images\":[],\"like_list\":[],\"dislike_list\":[]}",
                com.lorrovia.androidapp.models.coderestaurant.CodeRestReview.class);
        // Themed with AppTheme so the row layout can resolve theme attributes when inflated
        // outside an activity.
        android.content.Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CodeReviewItemManager rows = new CodeReviewItemManager();
        View row = rows.createView(context, new android.widget.FrameLayout(context));
        // Bound at position 0 with null for the remaining arguments; the rating view must read
        // exactly 3.5, with nothing added or repeated.
        rows.bindData(row, review, 0, null, null, null);
        assertEquals("3.5", ((TextView) row.findViewById(R.id.txv_review_rating)).getText().toString());
    }

    @Test
    public void aReviewIsSentWhenAPickedPhotoWasDeletedBeforeSubmit() throws Exception {
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing file decodes to null, as on a phone
        logIn("0500001894");
        Intent intent = malazReviewsTab();
        com.lorrovia.androidapp.ui.coderestauarantdetail.codereview.AddReviewActivity form = openReviewForm(intent);
        // createTempFile followed by delete gives a path that points at no file, as when a picked
        // photo is removed before submit.
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        photo.delete();
        // The picker's result is handed to the form directly, request code 100, with the path list
        // under Pix.IMAGE_RESULTS.
        form.onActivityResult(100, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                com.fxn.pix.Pix.IMAGE_RESULTS, new java.util.ArrayList<>(java.util.List.of(photo.getPath()))));
        form.findViewById(R.id.txv_rating_good).performClick();
        form.findViewById(R.id.txv_submit).performClick();
        // Passes only if the form still submits and finishes with the missing file among its
        // photos.
        waitFor(form::isFinishing);
    }

    @Test
    public void aTopUpBoughtOnTheOverviewJoinsTheBalanceItsHistoryAndTheRedeemScreen() throws Exception {
        logIn("0500001832");
        // A saved card is needed for the top-up sheet's payment section to show.
        SavedCardActivityTest.saveCard();
        Intent intent = open(CodeRestDetailActivity.class);
        // KEY_TAB 0 opens the overview, where the top-up product and balance card are listed.
        intent.putExtra(CodeRestDetailActivity.KEY_TAB, 0);
        CodeRestDetailActivity detail = Robolectric.buildActivity(CodeRestDetailActivity.class, intent).setup().get();
        waitFor(() -> textView(tabContent(detail), "AED 100 of dining codes") != null);
        // The top-up button is taken from the same parent as the product's title, so it belongs to
        // that product.
        View topUp = ((View) textView(tabContent(detail), "AED 100 of dining codes").getParent()).findViewById(R.id.txv_code_top_up);

        // The sheet offers the saved card once the overview has the user's cards.
        Dialog[] sheet = new Dialog[1];
        // The sheet is reopened until its payment section is visible; each failed round dismisses
        // it so sheets do not pile up and getLatestDialog returns the current one.
        waitFor(() -> {
            topUp.performClick();
            sheet[0] = ShadowDialog.getLatestDialog();
            if (sheet[0].findViewById(R.id.layout_top_up_payment).getVisibility() == View.VISIBLE) return true;
            sheet[0].dismiss();
            return false;
        });
        sheet[0].findViewById(R.id.layout_top_up_confirm).performClick();
        // 100.00 plus the AED 100 top-up gives the 200.00 the overview must now show.
        waitFor(() -> textView(tabContent(detail), "200.00 AED") != null);

        // The restaurant's screen shows the new balance; the top-up history lists both top-ups.
        CodeRestaurantDetailActivity rest = Robolectric.buildActivity(CodeRestaurantDetailActivity.class,
                open(CodeRestaurantDetailActivity.class)).setup().get();
        // A fresh restaurant screen reloads the balance, so this proves the top-up was stored, not
        // only shown on the overview.
        waitFor(() -> "200.00 AED".contentEquals(((TextView) rest.findViewById(R.id.txv_avail_balance)).getText()));
        CodeOrderHistoryActivity history = Robolectric.buildActivity(CodeOrderHistoryActivity.class).setup().get();
        // Exactly two matching rows are required; a third or a lost row fails.
        waitFor(() -> count(history.getWindow().getDecorView(), "Olaya Grill House 90.00 AED Codes") == 2);

        // Redeem on the balance card opens the redeem screen with the whole balance.
        View redeem = ((View) textView(tabContent(detail), "200.00 AED").getParent()).findViewById(R.id.txv_code_redeem);
        // Redeem is taken from the balance card's own row, found through the parent of its 200.00
        // text.
        redeem.performClick();
        RedeemCodeActivity redeemScreen = Robolectric.buildActivity(RedeemCodeActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The redeem screen opens with the whole balance in its "AED" prefix form.
        assertEquals("Available Balance AED 200.00", ((TextView) redeemScreen.findViewById(R.id.tv_currentBalance)).getText().toString());
    }
}
