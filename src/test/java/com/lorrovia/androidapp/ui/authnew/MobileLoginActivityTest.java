/*
 * Tests phone sign-in and the paths around it. A number is entered and confirmed in a dialog, then
 * the code screen refuses a wrong code and accepts the issued one. Success lands on location
 * selection, with restaurant home as the screen to open next. A guest signs in by device id and is
 * then asked for a name. The email link opens email sign-in, and an empty code is refused with a
 * prompt.
 */
package com.lorrovia.androidapp.ui.authnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MobileLoginActivityTest extends AppTestBase {

    @Test
    public void phoneNumberAndSmsCodeLogTheUserIn() throws Exception {
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        ((EditText) login.findViewById(2131362208)).setText("0501234567");
        login.findViewById(2131361983).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(VerifyOtpActivity.class.getName(), next[0].getComponent().getClassName());
        // The leading zero is dropped: "0501234567" is passed on as "501234567" under
        // key_user_number.
        assertEquals("501234567", next[0].getStringExtra("key_user_number"));

        VerifyOtpActivity otp = Robolectric.buildActivity(VerifyOtpActivity.class, next[0]).setup().get();
        // The issued code is read from the server by that shortened number.
        String code = server.issuedOtp("501234567");
        EditText codeInput = otp.findViewById(R.id.et_otp);
        // The wrong code is "1111" if the real code is "0000", otherwise "0000", so it never
        // matches.
        codeInput.setText(code.equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.txv_submit).performClick();
        waitFor(() -> snackbarText(otp) != null);
        assertEquals("The verification code is not valid.", snackbarText(otp));
        assertNull(shadowOf(otp).getNextStartedActivity());
        snackbarLeaves(otp);

        // Unlike the email tests, the same screen is reused: the box text is replaced and
        // submitted again.
        codeInput.setText(code);
        otp.findViewById(R.id.txv_submit).performClick();
        waitFor(() -> (next[0] = shadowOf(otp).getNextStartedActivity()) != null);
        assertEquals(SelectLocationActivity.class.getName(), next[0].getComponent().getClassName());
        // The location screen carries the screen to open next under intent_key_redirect, and here
        // that is restaurant home.
        Intent redirect = next[0].getParcelableExtra("intent_key_redirect");
        assertEquals(RestaurantHomeActivity.class.getName(), redirect.getComponent().getClassName());

        User user = App.getApiManager().getUser();
        assertFalse(user.isGuest);
        assertTrue(user.mMobileVerified);
        assertEquals("501234567", user.phone);
        assertTrue(App.getApiManager().isLoggedIn());
    }

    @Test
    public void guestLogsInByDeviceAndGivesAName() throws Exception {
        // A fixed device id is set before the screen is built, because the guest sign-in runs with
        // it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        login.findViewById(2131363865).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // The guest is already signed in as a guest when the name screen opens.
        assertEquals(GuestUserNameActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(App.getApiManager().getUser().isGuest);

        GuestUserNameActivity guest = Robolectric.buildActivity(GuestUserNameActivity.class, next[0]).setup().get();
        ((EditText) guest.findViewById(2131362234)).setText("Mira Haddad");
        // The name screen's submit button has the same raw id as the login screen's continue
        // button.
        guest.findViewById(2131361983).performClick();
        waitFor(() -> (next[0] = shadowOf(guest).getNextStartedActivity()) != null);

        assertEquals(SelectLocationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("Mira Haddad", App.getApiManager().getUser().name);
    }

    @Test
    public void theWordLogInWithEmailOpensTheEmailSignIn() {
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        // The link is found by its visible text rather than by an id.
        touch(textView(login.getWindow().getDecorView(), "Log in with email"));
        assertEquals(EmailLoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCodeAsksForTheCode() throws Exception {
        // Built directly with only the number extra, so no code has been typed when submit is
        // clicked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyOtpActivity.class).putExtra("key_user_number", "501234568");
        VerifyOtpActivity otp = Robolectric.buildActivity(VerifyOtpActivity.class, intent).setup().get();
        otp.findViewById(R.id.txv_submit).performClick();
        waitFor(() -> snackbarText(otp) != null);
        assertEquals("Please enter the code", snackbarText(otp));
        snackbarLeaves(otp);
    }

    /**
     * Looks in the whole window for the Material snackbar text; null means no snackbar is showing.
     */
    private static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
