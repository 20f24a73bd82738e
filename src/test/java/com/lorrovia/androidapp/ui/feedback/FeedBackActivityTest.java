/*
 * Checks that the feedback form refuses to send without a category and then sends and thanks the
 * user. With a rating and text but no category, a click on bodyLayout must show the category error
 * in a snackbar and no dialog. Once the suggestion option is checked, the same click must lead to
 * a dialog with the thank-you text.
 */
package com.lorrovia.androidapp.ui.feedback;

import static com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivityTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w400dp-h2400dp")
public class FeedBackActivityTest extends AppTestBase {

    @Test
    public void feedbackNeedsACategoryAndIsThenSentAndThanked() throws Exception {
        logIn("0500001331");
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) form.findViewById(R.id.ratingInputField)).setText("The burger came hot.");
        form.findViewById(R.id.bodyLayout).performClick();
        // Idling the main looper runs the posted snackbar work, so its text view exists before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = form.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(form.getString(R.string.category_select_error), message.getText().toString());
        // No dialog may have appeared yet. Robolectric clears the shown dialogs between tests, so
        // any dialog here came from this click.
        assertNull(ShadowDialog.getLatestDialog());

        ((RadioButton) form.findViewById(R.id.optionSuggestion)).setChecked(true);
        form.findViewById(R.id.bodyLayout).performClick();
        // Sending goes to the server, so the test waits for the dialog instead of reading it at
        // once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(hasText(thanks.getWindow().getDecorView(), form.getString(R.string.feedback_successfull)));
    }
}
