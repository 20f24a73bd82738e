/*
 * Robolectric tests that drive two account flows from the settings screen. In the first, a
 * password change with a wrong old password is refused with a snackbar and the change screen stays
 * open. In the second, deleting the account is refused until a reason is chosen, and then the user
 * is signed out and sent to the mobile login. Each test logs in, builds the activity, clicks
 * views, and polls with waitFor until the expected text or state appears. waitForDialog returns
 * the newest showing dialog, and shows searches a window's view tree for a text.
 */
package com.lorrovia.androidapp.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.auth.ChangePassActivity;
import com.lorrovia.androidapp.ui.authnew.MobileLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingsActivityTest extends AppTestBase {

    @Test
    public void changingThePasswordWithAWrongOldPasswordIsRefused() throws Exception {
        logIn("509991002");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.subtitle_text).performClick();
        // Robolectric records started intents instead of launching them, so the change screen is
        // built by hand from the recorded intent.
        Intent toChange = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePassActivity.class.getName(), toChange.getComponent().getClassName());

        ChangePassActivity change = Robolectric.buildActivity(ChangePassActivity.class, toChange).setup().get();
        ((EditText) change.findViewById(R.id.input_old_pass)).setText("guessed1");
        ((EditText) change.findViewById(R.id.input_new_pass)).setText("secret77");
        ((EditText) change.findViewById(R.id.input_retype_password)).setText("secret77");
        change.findViewById(R.id.btn_submit).performClick();
        // The refusal arrives after a network answer, so the whole decor view is polled, since the
        // snackbar is added there. isFinishing staying false then proves the user was kept on the
        // change screen.
        waitFor(() -> shows(change.getWindow().getDecorView(), "The old password is not correct."));
        assertFalse(change.isFinishing());
        snackbarLeaves(change);
    }

    @Test
    public void deletingTheAccountNeedsAListedReasonThenLogsOut() throws Exception {
        logIn("509991003");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // Confirming without picking a reason is refused and the user stays signed in.
        settings.findViewById(R.id.footer_text).performClick();
        // Passing null accepts any showing dialog as the first one. Later calls pass the previous
        // dialog so that an old dialog is never returned.
        Dialog picker = waitForDialog(null);
        picker.findViewById(R.id.subtitleText).performClick();
        // Tapping subtitleText opens a further dialog, and its valueView is clicked to confirm.
        waitForDialog(picker).findViewById(R.id.valueView).performClick();
        waitFor(() -> shows(settings.getWindow().getDecorView(), "Please choose a reason."));
        // The user object still being set shows the refused confirm did not log out.
        assertNotNull(App.getApiManager().getUser());
        snackbarLeaves(settings);

        // The latest dialog is captured before reopening so that the next wait skips every dialog
        // from the first attempt.
        Dialog before = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.footer_text).performClick();
        Dialog second = waitForDialog(before);
        AutoCompleteTextView reasons = second.findViewById(R.id.autoComplete);
        // The user taps the first reason in the drop-down (its rows are not laid out under Robolectric).
        reasons.showDropDown();
        reasons.getOnItemClickListener().onItemClick(null, null, 0, 0);
        second.findViewById(R.id.subtitleText).performClick();
        waitForDialog(second).findViewById(R.id.valueView).performClick();
        // Logout is detected by the API manager's user becoming null; only then is the started
        // activity checked.
        waitFor(() -> App.getApiManager().getUser() == null);
        assertEquals(MobileLoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        snackbarLeaves(settings);
    }

    /** The dialog shown after the given one (or the first one shown). */
    private static Dialog waitForDialog(Dialog previous) throws InterruptedException {
        // All three checks are needed: non-null, different from the previous dialog, and actually
        // showing. A dismissed or older dialog therefore never ends the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** True when a view under root shows the text (a snackbar is added to the screen's views). */
    static boolean shows(View root, String text) {
        // contentEquals compares characters, so styled or spanned text matches a plain String with
        // the same characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first search that returns at the first match; a leaf that is neither a
            // matching TextView nor a group yields false.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
