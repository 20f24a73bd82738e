package com.lorrovia.androidapp.ui.authnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.facebook.FacebookActivity;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.location.SelectLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginSelectionActivityTest extends AppTestBase {

    @Test
    public void guestButtonSignsTheDevicesGuestIn() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9e57000000000001");
        LoginSelectionActivity choices = Robolectric.buildActivity(LoginSelectionActivity.class).setup().get();
        choices.findViewById(R.id.guest_user_button).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(choices).getNextStartedActivity()) != null);
        assertEquals(SelectLocationActivity.class.getName(), next[0].getComponent().getClassName());
        User guest = App.getApiManager().getUser();
        assertTrue(guest.isGuest);
        assertTrue(guest.name.startsWith("Guest "));

        LoginSelectionActivity again = Robolectric.buildActivity(LoginSelectionActivity.class).setup().get();
        again.findViewById(R.id.guest_user_button).performClick();
        waitFor(() -> shadowOf(again).getNextStartedActivity() != null);
        assertEquals(guest.apiId, App.getApiManager().getUser().apiId);
    }

    @Test
    public void facebookButtonOpensTheFacebookSignInScreen() {
        LoginSelectionActivity choices = Robolectric.buildActivity(LoginSelectionActivity.class).setup().get();
        choices.findViewById(R.id.facebook_button).performClick();

        Intent next = shadowOf(choices).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), next.getComponent().getClassName());
    }
}
