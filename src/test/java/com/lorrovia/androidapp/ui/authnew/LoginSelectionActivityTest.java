/*
 * Tests the login choice screen. The guest button signs in a guest tied to the device id, and a
 * second press reuses that guest. The Facebook button opens the SDK's own activity. Two tests
 * reach the Facebook provider directly through ProviderType.create, with Heard recording what it
 * reports, instead of going through clicks.
 */
package com.lorrovia.androidapp.ui.authnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import social.login.LoginException;
import social.login.LoginListener;
import social.login.ProviderType;
import social.login.SocialLoginProvider;
import social.login.UserProfile;

public class LoginSelectionActivityTest extends AppTestBase {

    @Test
    public void guestButtonSignsTheDevicesGuestIn() throws Exception {
        // The secure ANDROID_ID setting is fixed before any screen is built, so both presses below
        // run with the same device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9e57000000000001");
        LoginSelectionActivity choices = Robolectric.buildActivity(LoginSelectionActivity.class).setup().get();
        choices.findViewById(R.id.guest_user_button).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(choices).getNextStartedActivity()) != null);
        assertEquals(SelectLocationActivity.class.getName(), next[0].getComponent().getClassName());
        User guest = App.getApiManager().getUser();
        assertTrue(guest.isGuest);
        // A guest gets a generated name starting with "Guest ".
        assertTrue(guest.name.startsWith("Guest "));

        // A second screen with the same device id must bring back the same guest apiId rather than
        // a new guest.
        LoginSelectionActivity again = Robolectric.buildActivity(LoginSelectionActivity.class).setup().get();
        again.findViewById(R.id.guest_user_button).performClick();
        waitFor(() -> shadowOf(again).getNextStartedActivity() != null);
        assertEquals(guest.apiId, App.getApiManager().getUser().apiId);
    }

    @Test
    public void facebookButtonOpensTheFacebookSignInScreen() {
        LoginSelectionActivity choices = Robolectric.buildActivity(LoginSelectionActivity.class).setup().get();
        choices.findViewById(R.id.facebook_button).performClick();

        // Read at once, because the click starts the SDK's activity directly.
        Intent next = shadowOf(choices).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), next.getComponent().getClassName());
    }

    /** What a login provider told the screen. */
    private static final class Heard implements LoginListener {
        final List<String> said = new ArrayList<>();
        @Override public void onLoginSuccess(UserProfile profile) { said.add("success"); }
        @Override public void onLoginCancel() { said.add("cancel"); }
        @Override public void onLoginError(LoginException error) { said.add("error: " + error.getMessage()); }
    }

    @Test
    public void facebookLeavesACancelledShareDialogToTheScreen() {
        LoginSelectionActivity choices = Robolectric.buildActivity(LoginSelectionActivity.class).setup().get();
        Heard heard = new Heard();
        // Built directly with the screen as host and Heard as listener, so nothing goes through a
        // click.
        SocialLoginProvider facebook = ProviderType.create(ProviderType.FACEBOOK, 1306, choices, heard);
        // A cancelled result carrying the SDK's Share request code must return false, meaning not
        // handled here, and must tell the listener nothing. The result is left to the screen.
        assertFalse(facebook.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode(), Activity.RESULT_CANCELED, null));
        assertEquals(List.of(), heard.said);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFirstFacebookLoginWaitsForTheProfileTheSdkIsStillLoading() throws Exception {
        LoginSelectionActivity choices = Robolectric.buildActivity(LoginSelectionActivity.class).setup().get();
        Heard heard = new Heard();
        SocialLoginProvider facebook = ProviderType.create(ProviderType.FACEBOOK, 1306, choices, heard);
        // The private callbackManager field holds the FacebookCallback the provider gave the SDK.
        // Reflection is the only way to reach it from here.
        Field sdkCallback = facebook.getClass().getDeclaredField("callbackManager");
        sdkCallback.setAccessible(true);
        // A token with access token "token", application id "1", user id "1001" and the "email"
        // permission; the remaining arguments are left null.
        AccessToken token = new AccessToken("token", "1", "1001", List.of("email"), null, null, null, null, null, null);
        ((FacebookCallback<LoginResult>) sdkCallback.get(facebook)).onSuccess(new LoginResult(token, Set.of("email"), Set.of()));
        // Running all posted main-thread work first shows that the listener still hears nothing
        // right after a successful login.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), heard.said);
    }
}
