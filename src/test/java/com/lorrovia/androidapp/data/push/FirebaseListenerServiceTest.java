package com.lorrovia.androidapp.data.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FirebaseListenerServiceTest extends AppTestBase {

    @Test
    public void pushIsShownAndOpensItsLinkThroughTheSplash() {
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Your order is on its way");
        push.putString("gcm.n.body", "The rider left the restaurant.");
        push.putString("link", "lorrovia://restaurant/11");
        Robolectric.setupService(FirebaseListenerService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your order is on its way", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The rider left the restaurant.", shown.extras.getString(Notification.EXTRA_TEXT));

        Intent opened = shadowOf(shown.contentIntent).getSavedIntents()[shadowOf(shown.contentIntent).getSavedIntents().length - 1];
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("lorrovia://restaurant/11", opened.getStringExtra("URL"));
    }
}
