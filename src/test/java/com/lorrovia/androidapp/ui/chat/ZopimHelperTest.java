/*
 * Follows the support entry on the profile screen to the Zendesk messaging screen. The click must
 * start MessagingActivity, and that screen, built from the same intent, must show a first content
 * view whose text ends with the live chat notice.
 */
package com.lorrovia.androidapp.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.profile.ProfileNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import zendesk.messaging.MessagingActivity;

public class ZopimHelperTest extends AppTestBase {

    @Test
    public void supportFromTheProfileOpensTheChatScreen() throws Exception {
        logIn("509991001");
        ProfileNewActivity profile = Robolectric.buildActivity(ProfileNewActivity.class).setup().get();
        // logIn comes first so the profile screen opens for a signed-in user, and the support_item
        // click is read back as the next started intent.
        profile.findViewById(R.id.support_item).performClick();
        Intent toChat = shadowOf(profile).getNextStartedActivity();
        assertEquals(MessagingActivity.class.getName(), toChat.getComponent().getClassName());

        MessagingActivity chat = Robolectric.buildActivity(MessagingActivity.class, toChat).setup().get();
        ViewGroup content = chat.findViewById(android.R.id.content);
        // The content's first child is read as a TextView and only the end of its text is checked.
        // assertTrue gets the whole text as its message, so a failure shows what appeared.
        String shown = ((TextView) content.getChildAt(0)).getText().toString();
        assertTrue(shown, shown.endsWith("Live chat is not available."));
    }
}
