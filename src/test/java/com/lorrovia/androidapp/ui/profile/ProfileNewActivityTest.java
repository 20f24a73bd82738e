/*
 * A Robolectric test that opens the edit screen from the profile's edit button, saves a new name
 * and email, and reads both back from the server's contact details.
 */
package com.lorrovia.androidapp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.profile.ContactDetailsData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProfileNewActivityTest extends AppTestBase {

    @Test
    public void userEditsNameAndEmailFromTheProfile() throws Exception {
        User user = logIn("509990001");
        ProfileNewActivity profile = Robolectric.buildActivity(ProfileNewActivity.class).setup().get();
        profile.findViewById(R.id.edit_profile_button).performClick();
        // The edit screen is then built from the profile's own intent.
        Intent toEdit = shadowOf(profile).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), toEdit.getComponent().getClassName());

        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, toEdit).setup().get();
        // The logged-in number in confirmInput marks the form as loaded before anything is typed
        // into it.
        waitFor(() -> "509990001".contentEquals(((EditText) edit.findViewById(R.id.confirmInput)).getText()));
        ((EditText) edit.findViewById(R.id.passwordInput)).setText("Huda Saleh");
        ((EditText) edit.findViewById(R.id.emailInput)).setText("huda@example.com");
        edit.findViewById(R.id.submitButton).performClick();
        // The screen finishes once the save is done, which ends the wait.
        waitFor(edit::isFinishing);

        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        // Reading the contact details back confirms the server stored both fields, with
        // passwordInput's text as the full name.
        ContactDetailsData held = service.getContactDetails(user.apiId).blockingFirst().getContactDetailsData();
        assertEquals("Huda Saleh", held.getFullName());
        assertEquals("huda@example.com", held.getEmail());
    }
}
