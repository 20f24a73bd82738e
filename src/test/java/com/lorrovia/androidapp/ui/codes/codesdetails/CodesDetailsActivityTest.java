/*
 * Robolectric tests of the discount-code details flow: marking a branch as favourite and opening
 * its menu, rating a bought code on the review screen, and keeping the opening-hours, checkout,
 * saved-card and add-card sheets working across activity recreation. Helpers open the details
 * screen and wait until the branch's address shows in the tabs, read the favourites count through
 * a fresh favourites screen, and buy a code by calling the API directly so review tests start with
 * a purchase. Recreation tests hold an ActivityController and look sheets up again after each
 * recreate(), because the controller then hands back a new activity. The test that replaces RxJava
 * plugins restores them before returning.
 */
package com.lorrovia.androidapp.ui.codes.codesdetails;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.ui.card.SavedCardActivityTest;
import com.lorrovia.androidapp.ui.codes.favorites.CodesFavoriteActivity;
import com.lorrovia.androidapp.ui.codes.menu.CodesMenuActivity;
import com.lorrovia.androidapp.ui.codes.review.CodesReviewActivity;

import api.ApiService;
import app.review.ui2.ReviewDialogFragment;
import app.ui.codes.CodesCheckoutSheet;
import app.ui.codes.RestaurantTimingSheet;
import payment.cards.AddCardSheet;
import payment.cards.SavedCardsSheet;
import com.fxn.pix.Pix;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class CodesDetailsActivityTest extends AppTestBase {

    /**
     * Returns only after the address appears in the tabs, which shows the branch details have
     * loaded; each call builds a new screen, so a second call sees what the first left on the
     * server.
     */
    private static CodesDetailsActivity open(CodeBranch branch) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodesDetailsActivity.class);
        intent.putExtra(CodesDetailsActivity.EXTRA_REST_DETAILS, branch);
        CodesDetailsActivity details = Robolectric.buildActivity(CodesDetailsActivity.class, intent).setup().get();
        waitFor(() -> textView(details.findViewById(R.id.tabs), "King Fahd Road, Al Olaya") != null);
        return details;
    }

    /** The Olaya branch's details, kept as a controller so that a test can recreate the screen. */
    private static ActivityController<CodesDetailsActivity> openRecreatable() throws Exception {
        // The delivery location is set before the screen is built so it is already in place when
        // the screen starts.
        Location olaya = new Location();
        olaya.value = "101";
        App.getApiManager().setDeliveryLocation(olaya, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodesDetailsActivity.class)
                .putExtra(CodesDetailsActivity.EXTRA_REST_DETAILS, new Gson().fromJson("{\"id\":\"5011\",\"rest_id\":\"501\"}", CodeBranch.class));
        // The controller, not the activity, is returned: recreate() swaps in a new activity, which
        // callers reach through get().
        ActivityController<CodesDetailsActivity> details = Robolectric.buildActivity(CodesDetailsActivity.class, intent).setup();
        waitFor(() -> textView(details.get().findViewById(R.id.tabs), "King Fahd Road, Al Olaya") != null);
        return details;
    }

    /**
     * First fragment of the given type in the support fragment manager, or null; tests pass
     * details.get() after each recreate so the search covers the new activity.
     */
    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    private static int favouriteCount() throws Exception {
        // A new favourites screen is built on each call, so its count reflects the server at that
        // moment.
        CodesFavoriteActivity favourites = Robolectric.buildActivity(CodesFavoriteActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.loader_recycler_view);
        Thread.sleep(300);
        // The LoaderLayout sits two levels above the list; the count is read only once it stops
        // loading, after a fixed 300 ms pause.
        waitFor(() -> !((com.lorrovia.androidapp.core.LoaderLayout) list.getParent().getParent()).isLoading());
        return list.getAdapter().getItemCount();
    }

    @Test
    public void aBranchIsKeptAsFavouriteUntilRemovedAndShowsItsMenu() throws Exception {
        logIn("0500001814");
        Location olaya = new Location();
        olaya.value = "101";
        App.getApiManager().setDeliveryLocation(olaya, false);
        CodeBranch branch = new Gson().fromJson("{\"id\":\"5011\",\"rest_id\":\"501\",\"rest_name\":\"Olaya Grill House\"}", CodeBranch.class);
        CodesDetailsActivity details = open(branch);

        // The favourite icon toggles: this tap adds the branch and the second screen's tap removes
        // it, each followed by waiting for the loader before counting.
        details.findViewById(R.id.favorite_icon).performClick();
        waitFor(() -> !details.getLoaderLayout().isLoading());
        assertEquals(1, favouriteCount());
        // Opened again, the branch shows as a favourite; a tap removes it.
        CodesDetailsActivity again = open(branch);
        again.findViewById(R.id.favorite_icon).performClick();
        waitFor(() -> !again.getLoaderLayout().isLoading());
        // Zero here also shows the second screen opened with the branch already marked, since its
        // tap removed rather than added.
        assertEquals(0, favouriteCount());

        again.findViewById(R.id.top_panel).performClick();
        // The top panel's recorded intent is built into the menu screen.
        CodesMenuActivity menu = Robolectric.buildActivity(CodesMenuActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        waitFor(() -> textView(menu.getWindow().getDecorView(), "Grills") != null);
        ExpandableListView groups = menu.findViewById(R.id.expandableList);
        // Two headings; dishes are shown only after a heading is expanded.
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        // A tap on a heading opens its dishes.
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        waitFor(() -> textView(groups, "Mixed grill") != null);
    }

    /** The signed-in user pays for a discount code of restaurant 501 with a saved card, as the code checkout does. */
    private static void buyADiscountCodeAt501() throws Exception {
        // The card is saved first so the saved-cards call below has an entry at index 0.
        SavedCardActivityTest.saveCard();
        // Calls go straight to the API with blockingFirst, so each finishes before the next and no
        // screen is involved.
        ApiService api = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        Map<String, Object> bill = new HashMap<>();
        bill.put("api_id", App.getApiManager().getUser().apiId);
        bill.put("rest_id", "501");
        bill.put("branch_id", "5011");
        bill.put("product_id", "9001");
        bill.put("amount", "100");
        // Verifying a bill of 100 for product 9001 returns the transaction id and code the confirm
        // call needs, so verify must come before confirm.
        JSONObject verified = new JSONObject(api.verifyDiscountVoucher(bill).blockingFirst().body().string()).getJSONObject("results");
        bill.put("transaction_id", verified.getString("transaction_id"));
        bill.put("transaction_code", verified.getString("transaction_code"));
        // The first saved card pays.
        bill.put("card_id", new JSONObject(api.getSavedCards(App.getApiManager().getUser().apiId).blockingFirst().body().string())
                .getJSONArray("results").getJSONObject(0).getString("id"));
        api.confirmDiscountVoucherOrder(bill).blockingFirst();
    }

    @Test
    public void photosPickedWhileTheReviewScreenWasRecreatedReachItsReviewForm() throws Exception {
        logIn("0500001892");
        // The purchase is made before the review screen opens; the test then waits for the review
        // prompt to show.
        buyADiscountCodeAt501();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodesReviewActivity.class);
        intent.putExtra("rest_id", "501");
        ActivityController<CodesReviewActivity> reviews = Robolectric.buildActivity(CodesReviewActivity.class, intent).setup();
        // The prompt is the contentContainer beside the review list, reached through their common
        // parent.
        View prompt = ((ViewGroup) reviews.get().findViewById(R.id.contentList).getParent()).findViewById(R.id.contentContainer);
        waitFor(prompt::isShown);
        prompt.performClick();
        // The form counts as open once a ReviewDialogFragment is attached.
        waitFor(() -> reviews.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReviewDialogFragment));

        reviews.recreate(); // the phone turned while the photo picker was open
        // The photo result is delivered to the recreated activity with request code 100, as the
        // picker returns it.
        reviews.get().onActivityResult(100, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS,
                new ArrayList<>(List.of("/sdcard/DCIM/grill.jpg"))));
        // Looked up in the new activity's fragment manager, so this is the form rebuilt by
        // recreation.
        ReviewDialogFragment form = (ReviewDialogFragment) reviews.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReviewDialogFragment).findFirst().get();
        // The picked path must be the rebuilt form's second photo path.
        assertEquals(List.of("", "/sdcard/DCIM/grill.jpg"), form.photoPaths);
    }

    @Test
    public void theOpeningHoursSheetStillListsTheHoursAfterTheScreenIsRecreated() throws Exception {
        logIn("0500001893");
        ActivityController<CodesDetailsActivity> details = openRecreatable();
        // The timing text opens the opening-hours sheet.
        details.get().findViewById(R.id.timing_text).performClick();
        waitFor(() -> shown(details.get(), RestaurantTimingSheet.class) != null);

        details.recreate(); // the phone turned while the sheet was open
        // The sheet found here is the one the fragment manager rebuilt; its hours must load into
        // its new view.
        Fragment sheet = shown(details.get(), RestaurantTimingSheet.class);
        waitFor(() -> textView(sheet.requireView(), "Everyday") != null);
    }

    @Test
    public void theCodeCheckoutSheetComesBackWhenTheScreenIsRecreatedAndStillVerifiesTheBill() throws Exception {
        logIn("0500001896");
        SavedCardActivityTest.saveCard();
        ActivityController<CodesDetailsActivity> details = openRecreatable();
        details.get().findViewById(R.id.chat_button).performClick();
        // chat_button opens the code checkout sheet.
        waitFor(() -> shown(details.get(), CodesCheckoutSheet.class) != null);

        details.recreate(); // the phone turned while the sheet was open
        // The footer becomes visible once the saved card has loaded into the rebuilt sheet.
        View sheet = shown(details.get(), CodesCheckoutSheet.class).requireView();
        waitFor(() -> sheet.findViewById(R.id.footerLayout).isShown());
        EditText bill = sheet.findViewById(R.id.inputField);
        // A bill of 200 sent with the done action is verified; the 20% label shows the rebuilt
        // sheet still reaches the server.
        bill.setText("200");
        bill.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> textView(sheet, "20% Discount") != null);

        // The saved cards sheet also comes back, and a pick there still reaches the checkout.
        sheet.findViewById(R.id.footerLayout).performClick();
        waitFor(() -> shown(details.get(), SavedCardsSheet.class) != null);
        // Each recreate replaces every sheet, so later steps look their sheet up again through
        // shown.
        details.recreate();
        // So does the add-card sheet opened from it, which reloads the cards as it closes.
        shown(details.get(), SavedCardsSheet.class).requireView().findViewById(R.id.linearLayout6).performClick();
        // linearLayout6 opens the add-card sheet.
        waitFor(() -> shown(details.get(), AddCardSheet.class) != null);
        details.recreate();
        shown(details.get(), AddCardSheet.class).dismiss();
        waitFor(() -> shown(details.get(), AddCardSheet.class) == null);
        RecyclerView cards = shown(details.get(), SavedCardsSheet.class).requireView().findViewById(R.id.recyclerView4);
        // After the reload the list must show the one card saved at the start.
        waitFor(() -> cards.getChildCount() == 1);
        cards.getChildAt(0).performClick();
        // The saved cards sheet is gone once a card is picked.
        waitFor(() -> shown(details.get(), SavedCardsSheet.class) == null);
    }

    @Test
    public void aRetryAfterTheLastFavouriteIsRemovedListsNone() throws Exception {
        logIn("0500001891");
        ApiService api = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        String apiId = App.getApiManager().getUser().apiId;
        // The favourite is added through the API and its saved_id kept, so it can later be removed
        // without the screen.
        String saved = new JSONObject(api.saveFavorite(apiId, "501", "5011").blockingFirst().body().string()).getString("saved_id");
        CodesFavoriteActivity favourites = Robolectric.buildActivity(CodesFavoriteActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.loader_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        api.deleteFavorite(apiId, saved).blockingFirst();
        // onRetry reloads while the list still shows the old row; the count must drop to zero, so
        // an empty result has to clear the rows shown before.
        favourites.onRetry();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aBoughtCodeIsRatedAndItsReviewListed() throws Exception {
        logIn("0500001815");
        buyADiscountCodeAt501();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodesReviewActivity.class);
        intent.putExtra("rest_id", "501");
        CodesReviewActivity reviews = Robolectric.buildActivity(CodesReviewActivity.class, intent).setup().get();
        View prompt = ((ViewGroup) reviews.findViewById(R.id.contentList).getParent()).findViewById(R.id.contentContainer);
        waitFor(prompt::isShown);
        prompt.performClick();
        waitFor(() -> reviews.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null));
        // The review form is the first fragment that has a view.
        Fragment dialog = reviews.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null).findFirst().get();
        ((RatingBar) dialog.getView().findViewById(R.id.rating_bar_2)).setRating(4);
        ((EditText) dialog.getView().findViewById(R.id.text_input_edit_text)).setText("Great grills");
        // Sent offline first: the user is told, and the form stays for another try.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline attempt.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the connectivity service reports the device offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        dialog.getView().findViewById(R.id.submit_button_2).performClick();
        // The connect-later message is searched for anywhere in the window.
        waitFor(() -> textView(reviews.getWindow().getDecorView(), reviews.getString(R.string.error_internet_connect_later)) != null);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.getView().findViewById(R.id.submit_button_2).performClick();
        // The form is done once its view is gone or it is detached.
        waitFor(() -> dialog.getView() == null || !dialog.isAdded());

        CodesReviewActivity after = Robolectric.buildActivity(CodesReviewActivity.class, intent).setup().get();
        waitFor(() -> textView(after.getWindow().getDecorView(), "Great grills") != null);
        // A fresh screen lists the review and hides the prompt, so a reviewed purchase is not
        // offered for review again.
        assertEquals(View.GONE, ((ViewGroup) after.findViewById(R.id.contentList).getParent()).findViewById(R.id.contentContainer).getVisibility());
    }

    @Test
    public void aReviewFormClosedBeforeItsPostIsSentLeavesTheScreenRunning() throws Exception {
        logIn("0500001897");
        buyADiscountCodeAt501();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodesReviewActivity.class).putExtra("rest_id", "501");
        CodesReviewActivity reviews = Robolectric.buildActivity(CodesReviewActivity.class, intent).setup().get();
        View prompt = ((ViewGroup) reviews.findViewById(R.id.contentList).getParent()).findViewById(R.id.contentContainer);
        waitFor(prompt::isShown);
        prompt.performClick();
        waitFor(() -> shown(reviews, ReviewDialogFragment.class) != null);
        ReviewDialogFragment form = shown(reviews, ReviewDialogFragment.class);
        ((RatingBar) form.requireView().findViewById(R.id.rating_bar_2)).setRating(4);
        ((EditText) form.requireView().findViewById(R.id.text_input_edit_text)).setText("Great grills");
        // TestScheduler runs nothing until triggerActions, so the post stays queued while the form
        // is dismissed.
        TestScheduler slowNetwork = new TestScheduler();
        List<Throwable> crashes = new ArrayList<>(); // on a phone, each of these ends the app
        // Set before the submit click so the post's Schedulers.io() call receives the test
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(given -> slowNetwork);
        // Errors reaching RxJava's global handler are collected here instead of being thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            form.requireView().findViewById(R.id.submit_button_2).performClick();
            form.dismiss(); // the user swipes the form away before the post goes out
            waitFor(() -> !form.isAdded());
            // The queued post now runs with the form already gone, and idling the main looper
            // delivers its result.
            slowNetwork.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            // Any collected error fails the test.
            assertEquals(List.of(), crashes);
        } finally {
            // Reset so later tests get RxJava's default io scheduler and error handling.
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
