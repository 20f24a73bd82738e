/*
 * Shows the referral sheet to a signed-in user on the about screen and checks the invite code it
 * displays. One control must start a share chooser whose text contains the code. Another must copy
 * the code to the clipboard and show a toast.
 */
package app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.about.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReferralBottomSheetTest extends AppTestBase {

    @Test
    public void verifiedUserSharesTheirInviteCode() throws Exception {
        User user = logIn("508880002");
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ReferralBottomSheet sheet = new ReferralBottomSheet();
        sheet.show(host.getSupportFragmentManager(), null);
        // Waits for the sheet's view and for the code text to be filled, since the code is set
        // after the sheet is shown.
        waitFor(() -> sheet.getView() != null && ((TextView) sheet.getView().findViewById(2131363736)).length() > 0);

        String code = ((TextView) sheet.getView().findViewById(2131363736)).getText().toString();
        // The code is INVITE followed by the user's id.
        assertEquals("INVITE" + user.id, code);
        sheet.getView().findViewById(2131362012).performClick();

        // The started intent is a chooser, and the send intent itself sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));

        sheet.getView().findViewById(2131362607).performClick();
        assertEquals("Invite code copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
