/*
 * Exercises sending a restaurant review. Each test places an order for a new user through
 * CancelOrderActivityTest.placeOrder, opens the reviews screen for restaurant "11" and taps its
 * pending-review entry to reach the add-review form, whose list offers ready-made review texts.
 * One test rates, picks a text and sends, then expects the form to finish and the review to appear
 * while the pending entry hides. The other sends with nothing chosen and then with stars only,
 * expecting a message each time and the form to stay open.
 */
package com.lorrovia.androidapp.ui.restaurant.reviews;

import static com.lorrovia.androidapp.ui.trackorder.CancelOrderActivityTest.hasText;
import static com.lorrovia.androidapp.ui.trackorder.CancelOrderActivityTest.placeOrder;
import static com.lorrovia.androidapp.ui.trackorder.CancelOrderActivityTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.restaurant.RestReviewActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h2400dp")
public class RestaurantAddReviewActivityTest extends AppTestBase {

    private static RestReviewActivity openReviews() throws Exception {
        // Loading is done once either the title text is non-empty or the reviews list has items,
        // whichever the screen fills first.
        RestReviewActivity reviews = Robolectric.buildActivity(RestReviewActivity.class,
                new Intent().putExtra("restaurant_id", "11")).setup().get();
        waitFor(() -> ((TextView) reviews.findViewById(R.id.title_text_13)).getText().length() > 0
                || ((RecyclerView) reviews.findViewById(R.id.recycler_view_10)).getAdapter().getItemCount() > 0);
        return reviews;
    }

    /** Opens the add-review screen for the first order waiting for a review. */
    private static RestaurantAddReviewActivity openAddReview(RestReviewActivity reviews) throws Exception {
        // content_layout_3 is the entry for an order awaiting review; its click only records an
        // intent, so the form is built from that intent by hand.
        reviews.findViewById(R.id.content_layout_3).performClick();
        Intent add = shadowOf(reviews).getNextStartedActivity();
        RestaurantAddReviewActivity form = Robolectric.buildActivity(RestaurantAddReviewActivity.class, add).setup().get();
        // The form is ready once its list shows the suggested review text.
        waitFor(() -> hasText(form.findViewById(R.id.second_recycler_2), "Great food, hot and on time."));
        return form;
    }

    @Test
    public void aReviewOfAnOrderIsSentAndShowsAmongTheRestaurantsReviews() throws Exception {
        placeOrder(logIn("0500000711"));
        RestaurantAddReviewActivity form = openAddReview(openReviews());
        ((RatingBar) form.findViewById(R.id.rating_bar_2)).setRating(4);
        ((View) textView(form.findViewById(R.id.second_recycler_2), "Great food, hot and on time.").getParent()).findViewById(R.id.root_layout).performClick();
        // detail_text_2 is the send control.
        form.findViewById(R.id.detail_text_2).performClick();
        // The form closes half a second after the server's answer.
        waitFor(() -> {
            // Each poll advances the main looper's clock by 100 ms, so the delayed finish runs
            // after about five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return form.isFinishing();
        });

        // A fresh reviews screen is opened so the list reflects the server after the review was
        // sent.
        RestReviewActivity reviews = openReviews();
        waitFor(() -> hasText(reviews.findViewById(R.id.recycler_view_10), "Great food, hot and on time."));
        // Once the order is reviewed, the pending-review entry is gone.
        assertEquals(View.GONE, reviews.findViewById(R.id.content_layout_3).getVisibility());
    }

    @Test
    public void aReviewIsNotSentWithoutStarsOrWithoutText() throws Exception {
        placeOrder(logIn("0500000712"));
        RestaurantAddReviewActivity form = openAddReview(openReviews());
        // First attempt: no stars and no text chosen.
        form.findViewById(R.id.detail_text_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected message is read from the resources by its raw id and searched for anywhere
        // in the window.
        assertTrue(hasText(form.getWindow().getDecorView(), form.getString(2131951665)));
        // Waiting for the first message to leave keeps the next check from matching a message
        // still on screen.
        snackbarLeaves(form);
        ((RatingBar) form.findViewById(R.id.rating_bar_2)).setRating(3);
        form.findViewById(R.id.detail_text_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasText(form.getWindow().getDecorView(), form.getString(2131951980)));
        // Neither rejected attempt may close the form.
        assertFalse(form.isFinishing());
    }
}
