/*
 * Opens the Zendesk chat screen for the logged-in user after passing that user's name and phone to
 * the chat profile, so the chat carries who is writing. With no logged-in user it opens the login
 * selection screen instead.
 */
package com.lorrovia.androidapp.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.authnew.LoginSelectionActivity;

import zendesk.chat.Chat;
import zendesk.chat.ChatEngine;
import zendesk.chat.ProfileProvider;
import zendesk.chat.VisitorInfo;
import zendesk.messaging.MessagingActivity;

public class ZopimHelper {

    public static void startChat(Context context) {
        User user = App.getDataManager().getLoggedInUser();
        if (user != null) {
            ProfileProvider profileProvider = Chat.INSTANCE.providers().profileProvider();

            VisitorInfo.Builder builder = VisitorInfo.builder();
            // Null or empty name and phone are skipped, so the visitor info holds only fields that
            // have values.
            if (!TextUtils.isEmpty(user.name))
                builder.withName(user.name);
            if (!TextUtils.isEmpty(user.phone))
                builder.withPhoneNumber(user.phone);
            profileProvider.setVisitorInfo(builder.build(), null);
            MessagingActivity.builder().withEngines(ChatEngine.engine())
                    .show(context);
        } else
            context.startActivity(new Intent(context, LoginSelectionActivity.class));
    }
}
