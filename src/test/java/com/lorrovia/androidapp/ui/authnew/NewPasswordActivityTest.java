/*
 * Checks that the new-password form enables submit only while both boxes hold the same text.
 * Typing is done one key at a time with virtual pauses, so the form's debounced watchers fire as
 * they would for a user. Submitting a matching password leads to location selection.
 */
package com.lorrovia.androidapp.ui.authnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewPasswordActivityTest extends AppTestBase {

    @Test
    public void passwordTypedInBothBoxesEnablesSubmitAndIsSet() throws Exception {
        // The form gets the signed-in user's apiId under key_api_id.
        Intent intent = new Intent().putExtra("key_api_id", logIn("0507654321").apiId);
        NewPasswordActivity form = Robolectric.buildActivity(NewPasswordActivity.class, intent).setup().get();
        EditText first = form.findViewById(2131362195);
        EditText second = form.findViewById(2131362216);

        type(first, "better99");
        // With only the first box filled, submit stays disabled.
        assertFalse(form.findViewById(2131362014).isEnabled());
        type(second, "better99");
        assertTrue(form.findViewById(2131362014).isEnabled());
        // Appending "0" makes the second box "better990", which no longer matches.
        type(second, "0");
        assertFalse(form.findViewById(2131362014).isEnabled());
        // delete(8, 9) removes the ninth character, turning "better990" back into "better99". The
        // 300 ms pause lets the watcher run again.
        second.getText().delete(8, 9);
        pause(300);
        assertTrue(form.findViewById(2131362014).isEnabled());

        form.findViewById(2131362014).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(SelectLocationActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** Types one key at a time, as a user does, then stops for a moment. */
    private static void type(EditText box, String text) {
        box.requestFocus();
        for (char c : text.toCharArray()) {
            box.append(String.valueOf(c));
            // 120 ms between keys, then 300 ms at the end, all on the main looper's virtual clock.
            pause(120);
        }
        pause(300);
    }

    private static void pause(long millis) {
        // Advances the paused main looper's clock and runs what falls due, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
