/*
 * Checks that the profile's logout item clears the stored user and delivery location and starts
 * MobileLoginActivity.
 */
package com.lorrovia.androidapp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.ui.authnew.MobileLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileLogoutTest extends AppTestBase {

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        logIn("509991005");
        Location area = new Location();
        area.value = "102";
        // Saving area 102 first gives logout some location state to clear before it is checked.
        App.getApiManager().saveLocation(area, false);
        ProfileNewActivity profile = Robolectric.buildActivity(ProfileNewActivity.class).setup().get();
        // The checks follow the click with no wait, so logout must finish within it.
        profile.findViewById(R.id.logout_item).performClick();

        assertNull(App.getApiManager().getUser());
        assertNull(App.getApiManager().getDeliveryLocation());
        assertEquals(MobileLoginActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
