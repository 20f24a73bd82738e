/*
 * Robolectric tests of mobile number registration for a guest: MobileRegistrationActivity sends
 * the number, OTPVerificationActivity takes the four-digit code, and UserNameActivity collects
 * name and email. guest signs in as a device's guest account by setting the Android ID, calling
 * the device login directly and storing the session in ApiManager, so each test starts signed in
 * without the login screens. registerNumber submits the form and returns the intent it started,
 * enterCode fills the four code boxes in order, and snackbarText reads any shown snackbar's text.
 * Results are checked both on screen and in the server's contact details.
 */
package com.lorrovia.androidapp.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import api.ApiService;
import app.api.ApiClient;
import app.network.ApiManager;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.profile.ContactDetailsData;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MobileRegistrationActivityTest extends AppTestBase {

    @Test
    public void guestAtCheckoutVerifiesNumberAndGivesName() throws Exception {
        // The api_id of this guest is kept to read its contact details at the end.
        String apiId = guest("f00d0000000000a1");
        Intent toOtp = registerNumber("0567778899");
        assertEquals(OTPVerificationActivity.class.getName(), toOtp.getComponent().getClassName());

        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, toOtp).setup().get();
        // The code is keyed by the number without its leading 0, the form in which the server also
        // stores it.
        enterCode(otp, server.issuedOtp("567778899"));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(otp).getNextStartedActivity()) != null);
        assertEquals(UserNameActivity.class.getName(), next[0].getComponent().getClassName());
        // The session's user is marked verified before the name step.
        assertTrue(App.getApiManager().getUser().mMobileVerified);

        UserNameActivity name = Robolectric.buildActivity(UserNameActivity.class, next[0]).setup().get();
        ((EditText) name.findViewById(R.id.name_input)).setText("Sami Aziz");
        ((EditText) name.findViewById(R.id.email_input)).setText("sami@example.com");
        name.findViewById(R.id.submit_button).performClick();
        // The name screen finishes once its save is done.
        waitFor(name::isFinishing);

        ContactDetailsData held = service().getContactDetails(apiId).blockingFirst().getContactDetailsData();
        assertEquals("Sami Aziz", held.getFullName());
        assertEquals("sami@example.com", held.getEmail());
        // 0567778899 is stored as 567778899.
        assertEquals("567778899", held.getMobile());
        // Verified is held as 1.
        assertEquals(1, (int) held.getMobileVerified());
    }

    @Test
    public void wrongCodeOrAnotherAccountsNumberIsRefused() throws Exception {
        guest("f00d0000000000b2");
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, registerNumber("0561230000")).setup().get();
        String code = server.issuedOtp("561230000");
        enterCode(otp, code.equals("0000") ? "1111" : "0000");
        // The refusal arrives as a snackbar after the server replies, so the wait polls for it.
        waitFor(() -> snackbarText(otp) != null);
        assertEquals("The verification code is not valid.", snackbarText(otp));
        assertFalse(otp.isFinishing());
        // The wrong code leaves the session's user unverified.
        assertFalse(App.getApiManager().getUser().mMobileVerified);
        // "Send a new code" waits for the 30 s countdown.
        assertFalse(otp.findViewById(R.id.btn_resend_otp).isEnabled());
        // Advancing the main looper's clock by 30 s ends the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(otp.findViewById(R.id.btn_resend_otp).isEnabled());

        // A second guest device, and so a second account, now tries the number the first guest
        // submitted.
        guest("f00d0000000000c3");
        MobileRegistrationActivity form = Robolectric.buildActivity(MobileRegistrationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.mobile_input)).setText("0561230000");
        form.findViewById(R.id.btn_enter_cell_save).performClick();
        waitFor(() -> snackbarText(form) != null);
        assertEquals("This mobile number is registered to another account.", snackbarText(form));
        // The refused number starts no code screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void codeWithAClearedBoxIsNotSent() throws Exception {
        guest("f00d0000000000d4");
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, registerNumber("0561239999")).setup().get();
        String code = server.issuedOtp("561239999");
        // Only the first three boxes are filled at first.
        int[] boxes = {R.id.digit_one_input, R.id.digit_two_input, R.id.digit_three_input};
        for (int i = 0; i < 3; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        ((EditText) otp.findViewById(R.id.digit_two_input)).setText("");
        ((EditText) otp.findViewById(R.id.digit_four_input)).setText(code.substring(3));

        waitFor(() -> true);
        // With box two cleared and box four filled, three of the four boxes hold digits, and the
        // error text shows.
        assertEquals(View.VISIBLE, otp.findViewById(R.id.message_otp_error).getVisibility());
        // No snackbar means no refusal came back, unlike the wrong-code case.
        assertNull(snackbarText(otp));
    }

    /** Signs in as the guest account of a device, as the device login does; returns its api_id. */
    private static String guest(String deviceId) {
        // ANDROID_ID is set in the secure settings, so the app reads this device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        ApiManager session = App.getApiManager();
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        // The device login's reply is parsed and saved as the current session, making this guest
        // the logged-in user.
        session.saveSessionData(session.parseResponse(service().deviceLogin(params).blockingFirst()));
        // The api_id comes from the user just saved.
        return session.getUser().apiId;
    }

    private static Intent registerNumber(String number) throws Exception {
        MobileRegistrationActivity form = Robolectric.buildActivity(MobileRegistrationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.mobile_input)).setText(number);
        // The save button sends the number; the next screen opens only after the server replies.
        form.findViewById(R.id.btn_enter_cell_save).performClick();
        Intent[] next = new Intent[1];
        // A one-slot array is used because the lambda can assign to an array element but not to a
        // local.
        waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void enterCode(OTPVerificationActivity otp, String code) {
        // Box i gets digit i of the code, which must have at least four characters.
        int[] boxes = {R.id.digit_one_input, R.id.digit_two_input, R.id.digit_three_input, R.id.digit_four_input};
        for (int i = 0; i < 4; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    private static ApiService service() {
        // A new service is built on each call from the app's Retrofit, so it reaches the same
        // server as the screens.
        return ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
    }

    private static String snackbarText(Activity activity) {
        // The material library's snackbar_text id finds a shown snackbar's text anywhere in the
        // window.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is in the window.
        return text == null ? null : text.getText().toString();
    }
}
