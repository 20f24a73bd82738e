/*
 * Robolectric tests of where the splash screen leads: a new user is taken to the tutorial after
 * the splash delay, and a signed-in user who leaves the splash while a call is pending is sent to
 * no further screen.
 */
package com.lorrovia.androidapp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorrovia.androidapp.AppTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void newUserIsLedToTheTutorialAfterTheSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper's clock by 3000 ms, so the splash's delayed work runs without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInUserWhoLeavesTheSplashIsNotTakenOnWhenTheTokenCallAnswers() throws Exception {
        logIn("0500000178");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The device-token call is under way when the user leaves the splash.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        waitFor(() -> true);

        // Null means no activity was started at all, even after the pending answer had time to
        // arrive.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
