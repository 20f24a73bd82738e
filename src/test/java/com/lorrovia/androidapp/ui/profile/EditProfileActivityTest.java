/*
 * Robolectric tests of changing the mobile number on the edit profile screen. A new number is
 * stored on the server only after the four-digit code sent to it is typed into OtpBottomSheet. A
 * wrong code shows an alert and leaves the sheet open for another try. The server's issuedOtp
 * gives the code it sent, and typeCode fills the sheet's boxes.
 */
package com.lorrovia.androidapp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.profile.ContactDetailsData;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class EditProfileActivityTest extends AppTestBase {

    @Test
    public void newMobileNumberIsSavedOnceItsCodeIsEntered() throws Exception {
        User user = logIn("509990011");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // confirmInput holds the mobile number; showing the logged-in number marks the profile as
        // loaded.
        waitFor(() -> "509990011".contentEquals(((EditText) edit.findViewById(R.id.confirmInput)).getText()));
        ((EditText) edit.findViewById(R.id.passwordInput)).setText("Omar Nasser");
        ((EditText) edit.findViewById(R.id.emailInput)).setText("omar@example.com");
        ((EditText) edit.findViewById(R.id.confirmInput)).setText("509990012");
        // Submitting a changed number opens the code sheet rather than saving at once.
        edit.findViewById(R.id.submitButton).performClick();

        OtpBottomSheet[] sheet = new OtpBottomSheet[1];
        // The wait also needs the sheet's view, since its boxes are found through it.
        waitFor(() -> (sheet[0] = (OtpBottomSheet) edit.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OtpBottomSheet).findFirst().orElse(null)) != null && sheet[0].getView() != null);
        String code = server.issuedOtp("509990012");
        // A code certain to be wrong: 1111 if the real one is 0000, else 0000.
        typeCode(sheet[0].getView(), code.equals("0000") ? "1111" : "0000");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog wrong = (AlertDialog) ShadowDialog.getLatestDialog();
        // The alert's message is the refusal text for a wrong code.
        assertEquals("Enter correct otp.", ((android.widget.TextView) wrong.findViewById(android.R.id.message)).getText().toString());
        wrong.dismiss();

        typeCode(sheet[0].getView(), code);
        // The screen finishes once the right code is accepted.
        waitFor(edit::isFinishing);

        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        ContactDetailsData held = service.getContactDetails(user.apiId).blockingFirst().getContactDetailsData();
        assertEquals("509990012", held.getMobile());
        // The server marks the new number verified with 1.
        assertEquals(1, (int) held.getMobileVerified());
        EditProfileActivity again = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // A fresh edit screen loads the new number from the server.
        waitFor(() -> "509990012".contentEquals(((EditText) again.findViewById(R.id.confirmInput)).getText()));
    }

    @Test
    public void numberChangedAfterASaveWithNothingChangedStillAsksForItsCode() throws Exception {
        User user = logIn("509990031");
        HashMap<String, String> held = new HashMap<>();
        // Name and email are set on the server first, so the form later opens with nothing
        // changed.
        held.put("api_id", user.apiId);
        held.put("name", "Rana Adel");
        held.put("email", "rana@example.com");
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        service.updateName(held).blockingFirst();
        service.updateEmail(held).blockingFirst();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        waitFor(() -> "509990031".contentEquals(((EditText) edit.findViewById(R.id.confirmInput)).getText()));
        // This first submit has nothing changed.
        edit.findViewById(R.id.submitButton).performClick();
        ((EditText) edit.findViewById(R.id.confirmInput)).setText("509990032");
        edit.findViewById(R.id.submitButton).performClick();

        // Either outcome ends the wait; the assert below then requires the sheet and not a finish.
        waitFor(() -> edit.isFinishing() || edit.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OtpBottomSheet));
        assertFalse(edit.isFinishing());
    }

    /** Types the digits as the sheet's focus moves: first, third, fourth, then second (which sends). */
    private static void typeCode(View sheet, String code) {
        // fields[i] gets digit i, so code 1234 puts 1 in first, 2 in third, 3 in fourth and 4 in
        // second; the code needs at least four characters or substring throws.
        int[] fields = {R.id.first_input, R.id.third_input, R.id.fourth_input, R.id.second_input};
        for (int i = 0; i < 4; i++) {
            ((EditText) sheet.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
    }
}
