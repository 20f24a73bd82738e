/*
 * Tests email sign-in and password reset. Private helpers drive each form the same way: set the
 * text fields, run the debounced watchers with settle, click, and wait for the next started
 * activity. The tests register through the real registration screen. They read issued codes from
 * the base class's server, and clear the current user between steps so each login starts signed
 * out. One reset path goes from forgot-password through the code screen to the new-password form.
 * The other uses the reset screen, which takes the code and the new password together.
 */
package com.lorrovia.androidapp.ui.authnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.auth.ForgotPasswordActivity;
import com.lorrovia.androidapp.ui.auth.RegisterActivity;
import com.lorrovia.androidapp.ui.auth.ResetPasswordActivity;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EmailLoginActivityTest extends AppTestBase {

    @Test
    public void newAccountIsRegisteredAndLogsInWithEmailAndPassword() throws Exception {
        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        // The link text under the form opens registration.
        login.findViewById(R.id.detailLinkText).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        // The registration form is started from the login screen's own intent.
        register(toRegister, "Lina Sabbagh", "lina@example.com", "0551112233", "secret12");
        // Registration leaves the new user signed in; clearing that makes the following login a
        // real one.
        App.getApiManager().setUser(null);

        Intent next = logIn("lina@example.com", "secret12");
        assertEquals(SelectLocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Lina Sabbagh", App.getApiManager().getUser().name);
        // The phone is stored without its leading zero: "0551112233" comes back as "551112233".
        assertEquals("551112233", App.getApiManager().getUser().phone);
    }

    @Test
    public void wrongPasswordIsRefusedAndTheScreenSaysSo() throws Exception {
        // A bare intent is enough, since this test does not reach registration from the login
        // screen.
        register(new Intent(), "Omar Nasser", "omar@example.com", "0552223344", "secret12");
        App.getApiManager().setUser(null);

        EmailLoginActivity login = type(Robolectric.buildActivity(EmailLoginActivity.class).setup().get(), "omar@example.com", "secret13");
        login.findViewById(R.id.actionButton).performClick();
        waitFor(() -> snackbarText(login) != null);

        assertEquals("The user name or password is not correct.", snackbarText(login));
        // A refused login starts no screen and leaves no user signed in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(App.getApiManager().getUser());
        snackbarLeaves(login);
    }

    @Test
    public void forgottenPasswordIsResetWithTheEmailedCodeOnly() throws Exception {
        register(new Intent(), "Rana Khoury", "rana@example.com", "0553334455", "secret12");
        App.getApiManager().setUser(null);

        // A one-element array, so the lambda in a later wait can store the next intent into it.
        Intent[] next = {askForCode("rana@example.com")};

        // The server is asked by the number without its leading zero, as the app stores it.
        String code = server.issuedOtp("553334455");
        // The wrong code is "0000" unless that is the issued code, in which case it is "1111", so
        // it always differs.
        String wrong = code.equals("0000") ? "1111" : "0000";
        // Each attempt gets a freshly built code screen from the same intent, so the right code is
        // typed into empty boxes.
        EmailOtpActivity refused = Robolectric.buildActivity(EmailOtpActivity.class, next[0]).setup().get();
        enterCode(refused, wrong);
        waitFor(() -> snackbarText(refused) != null);
        assertNull(shadowOf(refused).getNextStartedActivity());
        snackbarLeaves(refused);

        EmailOtpActivity verified = Robolectric.buildActivity(EmailOtpActivity.class, next[0]).setup().get();
        enterCode(verified, code);
        waitFor(() -> (next[0] = shadowOf(verified).getNextStartedActivity()) != null);
        assertEquals(NewPasswordActivity.class.getName(), next[0].getComponent().getClassName());

        // The password fields and the submit button here are found by raw resource ids. Both boxes
        // get the same password, and settle runs the watchers before the click.
        NewPasswordActivity reset = Robolectric.buildActivity(NewPasswordActivity.class, next[0]).setup().get();
        ((EditText) reset.findViewById(2131362195)).setText("better99");
        ((EditText) reset.findViewById(2131362216)).setText("better99");
        settle();
        reset.findViewById(2131362014).performClick();
        waitFor(() -> shadowOf(reset).getNextStartedActivity() != null);
        // After the reset the user is signed out, so the login below has to succeed with the new
        // password.
        App.getApiManager().setUser(null);

        assertEquals(SelectLocationActivity.class.getName(), logIn("rana@example.com", "better99").getComponent().getClassName());
    }

    @Test
    public void resetScreenTakesTheEmailedCodeOnly() throws Exception {
        register(new Intent(), "Hala Saad", "hala@example.com", "0554445566", "secret12");
        App.getApiManager().setUser(null);
        // Asking for a code makes the server issue one; only that code is used, not the code
        // screen.
        askForCode("hala@example.com");
        String code = server.issuedOtp("554445566");

        // No screen of the app opens the reset-link screen (forgot password goes on to the code
        // screen), so it is started here with the email; its "Reset password" opens the reset form.
        ResetLinkSentActivity sent = Robolectric.buildActivity(ResetLinkSentActivity.class, new Intent().putExtra("email", "hala@example.com")).setup().get();
        touch(sent.findViewById(R.id.text_reset));
        // Read at once, because the tap starts the reset form directly.
        Intent toReset = shadowOf(sent).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), toReset.getComponent().getClassName());

        // Same choice of wrong code as above: "1111" if the real code is "0000", otherwise "0000".
        ResetPasswordActivity refused = reset(toReset, code.equals("0000") ? "1111" : "0000", "better99");
        waitFor(() -> snackbarText(refused) != null);
        assertEquals("The code is not valid.", snackbarText(refused));
        assertNull(shadowOf(refused).getNextStartedActivity());
        snackbarLeaves(refused);

        // A second form from the same intent, this time with the real code.
        ResetPasswordActivity accepted = reset(toReset, code, "better99");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(accepted).getNextStartedActivity()) != null);
        assertEquals(SelectLocationActivity.class.getName(), next[0].getComponent().getClassName());
        App.getApiManager().setUser(null);

        // The old password must now be refused, which the snackbar shows. After that, the new
        // password must lead to location selection.
        EmailLoginActivity old = type(Robolectric.buildActivity(EmailLoginActivity.class).setup().get(), "hala@example.com", "secret12");
        touch(old.findViewById(R.id.actionButton));
        waitFor(() -> snackbarText(old) != null);
        snackbarLeaves(old);
        assertEquals(SelectLocationActivity.class.getName(), logIn("hala@example.com", "better99").getComponent().getClassName());
    }

    /** Asks for a reset code on the forgot-password screen; the app then opens the code screen. */
    private static Intent askForCode(String email) throws Exception {
        // Settling after typing lets the email watcher run before the click. The returned intent
        // lets callers open the code screen with it.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.guidedInputField)).setText(email);
        settle();
        forgot.findViewById(R.id.guidedActionButton).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(forgot).getNextStartedActivity()) != null);
        assertEquals(EmailOtpActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Fills the code and both password boxes with the same password, settles and taps. It returns
     * without waiting, so callers check the outcome themselves.
     */
    private static ResetPasswordActivity reset(Intent intent, String code, String password) {
        ResetPasswordActivity form = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.input_verification_code)).setText(code);
        ((EditText) form.findViewById(R.id.input_password)).setText(password);
        ((EditText) form.findViewById(R.id.input_confirm_password)).setText(password);
        settle();
        touch(form.findViewById(R.id.btn_reset_password));
        return form;
    }

    /** Fills the registration form and sends it; the app then asks for the delivery location. */
    private static void register(Intent intent, String name, String email, String mobile, String password) throws Exception {
        // Taking the intent as a parameter lets a test start from the login screen's intent or
        // from a bare one. Reaching location selection is what marks the registration as done.
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.username_input)).setText(name);
        ((EditText) form.findViewById(R.id.email_input)).setText(email);
        ((EditText) form.findViewById(R.id.mobile_input)).setText(mobile);
        ((EditText) form.findViewById(R.id.password_input)).setText(password);
        settle();
        form.findViewById(R.id.submit_button).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(SelectLocationActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /**
     * Types the credentials, taps, and returns whichever screen starts next, leaving the caller to
     * check which it is.
     */
    private static Intent logIn(String email, String password) throws Exception {
        EmailLoginActivity login = type(Robolectric.buildActivity(EmailLoginActivity.class).setup().get(), email, password);
        login.findViewById(R.id.actionButton).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Sets both fields and settles, then returns the same activity so calls can be chained.
     */
    private static EmailLoginActivity type(EmailLoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.firstInput)).setText(email);
        ((EditText) login.findViewById(R.id.secondInput)).setText(password);
        settle();
        return login;
    }

    /**
     * Puts one character of the code into each of the four boxes, in the order of these ids. For
     * example, "1234" puts "1" in the first box and "4" in the last. The code needs at least four
     * characters or substring throws.
     */
    private static void enterCode(EmailOtpActivity otp, String code) {
        int[] boxes = {R.id.email_input, R.id.password_input, R.id.phone_input, R.id.name_input};
        for (int i = 0; i < 4; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /** Lets the forms' debounced watchers run. */
    private static void settle() {
        // Advances the paused main looper's clock by 300 ms and runs what falls due in that time,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Looks in the whole window for the Material snackbar text; null means no snackbar is showing.
     */
    private static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
