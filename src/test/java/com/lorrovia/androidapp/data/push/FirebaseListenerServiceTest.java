/*
 * Drives FirebaseListenerService the way Firebase would, by calling its callbacks directly, and
 * checks the effects. A new token must reach the server for the logged-in user. A push must post a
 * notification whose tap opens the splash, which then forwards to the linked restaurant.
 */
package com.lorrovia.androidapp.data.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest.deliverTo;

public class FirebaseListenerServiceTest extends AppTestBase {

    @Test
    public void newTokenReachesTheServerAndAPushTapOpensTheLinkedRestaurant() throws Exception {
        // The user's apiId is the key under which the server keeps the device token.
        String apiId = logIn("0500000731").apiId;
        assertNull(server.deviceToken(apiId));
        // Firebase hands the service a new token; the app sends its stored token for the user.
        Robolectric.setupService(FirebaseListenerService.class).onNewToken("new-token");
        // The token expected on the server is the one ApiManager has stored, not the "new-token"
        // string handed to the service.
        String token = App.getApiManager().getFirebaseToken();
        // The upload happens off the calling thread, so the test polls until the server shows the
        // token.
        waitFor(() -> token.equals(server.deviceToken(apiId)));

        // A delivery location and a home address are stored before the tap, so the splash's
        // forward to the menu is checked with a delivered-to, addressed user.
        deliverTo("101", "Olaya");
        Address home = new Address();
        home.id = "1";
        home.addressTitle = "Home";
        App.getApiManager().setAddress(home);

        Bundle push = new Bundle();
        // Keys prefixed gcm.n. form the message's notification part: "gcm.n.e" marks it as a
        // notification message, and title and body fill the notification. "link" travels as a data
        // entry.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Your order is on its way");
        push.putString("gcm.n.body", "The rider left the restaurant.");
        push.putString("link", "https://lorrovia.example/restaurant/11");
        Robolectric.setupService(FirebaseListenerService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted is the one checked.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your order is on its way", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The rider left the restaurant.", shown.extras.getString(Notification.EXTRA_TEXT));

        // The user taps the notification: the splash opens the linked restaurant's menu.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntents()[shadowOf(shown.contentIntent).getSavedIntents().length - 1];
        // The test takes the most recent intent saved in the content PendingIntent, which is what
        // a tap would launch.
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opened).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled. The splash starts its
        // next screen only after asynchronous work.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(RestaurantMenuActivity.class.getName(), next[0].getComponent().getClassName());
        // The restaurant id 11 comes from the last path segment of the pushed link.
        assertEquals("11", next[0].getStringExtra("restaurant_id"));
    }

    @Test
    public void aDataOnlyPushStillPostsItsNotification() {
        Bundle push = new Bundle();
        push.putString("link", "https://lorrovia.example/restaurant/11");
        // Without gcm.n. keys the RemoteMessage has no notification part. The service must still
        // post a notification from the data alone.
        Robolectric.setupService(FirebaseListenerService.class).onMessageReceived(new RemoteMessage(push));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
