/*
 * Checks that RestaurantListActivity leaves exactly one callback queued on the main looper after
 * repeated pauses and resumes. The test counts the Runnables its nested classes leave in the main
 * MessageQueue.
 */
package com.lorrovia.androidapp.ui.home;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RestaurantListActivityTest extends AppTestBase {

    @Test
    public void theListOpensAndPollsPendingOrdersOnceAfterPausesAndResumes() throws Exception {
        logIn("0500000261");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        ActivityController<RestaurantListActivity> controller = Robolectric.buildActivity(RestaurantListActivity.class).setup();
        // Two pause-resume cycles after setup, after which exactly one queued callback must
        // remain.
        controller.pause().resume().pause().resume();
        assertEquals(1, queuedPolls());
    }

    /** Pending-order polls waiting in the main queue. */
    private static int queuedPolls() throws Exception {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // Walks the queue's hidden linked list through reflection: mMessages is the head, and each
        // Message's next field links to the following one.
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        int polls = 0;
        // Holds the queue's monitor while walking, as MessageQueue does when it changes its list.
        synchronized (queue) {
            for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m)) {
                // Counts any callback whose class name is nested in RestaurantListActivity, via
                // the $ prefix.
                if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith(RestaurantListActivity.class.getName() + "$")) polls++;
            }
        }
        return polls;
    }
}
