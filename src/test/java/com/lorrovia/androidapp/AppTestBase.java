package com.lorrovia.androidapp;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiService;
import app.api.ApiClient;
import app.network.ApiManager;

import com.lorrovia.androidapp.models.User;

import io.paperdb.Paper;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Runs the real App under Robolectric against the stand-in server on this machine: the server
 * starts on a free loopback port and the app's base-URL setting points at it before App starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    /**
     * One server for the whole run: the app keeps one Retrofit client on the first base URL, as it
     * does on a device.
     */
    @BeforeClass
    public static synchronized void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("base_url", server.baseUrl());
        }
    }

    /** Rx tasks running now, and started so far; the app's calls run inside them and post their answers before they end. */
    private static final AtomicInteger rxTasksRunning = new AtomicInteger();
    private static final AtomicInteger rxTasksStarted = new AtomicInteger();

    @Before
    public void countRxTasks() {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            rxTasksStarted.incrementAndGet();
            rxTasksRunning.incrementAndGet();
            try {
                task.run();
            } finally {
                rxTasksRunning.decrementAndGet();
            }
        });
    }

    /** Each test starts as a fresh install: nothing of an earlier test's session is stored. */
    @Before
    public void freshInstall() {
        Paper.book().destroy();
    }

    /**
     * A device creates the manifest's content providers (the Facebook SDK's init provider, Picasso's)
     * when the app starts; Robolectric creates one only when something asks for it. The host does
     * the device's part here, before any screen starts.
     */
    @Before
    public void createManifestProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority.split(";")[0]).close();
        }
    }

    /**
     * Signs in as the given mobile number the way the login screens do: the server issues an OTP,
     * the code it sent is verified, and the session stores the user.
     */
    protected static User logIn(String mobile) throws Exception {
        ApiManager session = App.getApiManager();
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("contact_number", mobile);
        params.put("device_id", session.getDeviceId());
        session.saveSessionData(session.parseResponse(service.sendOtp(params).blockingFirst()));

        HashMap<String, String> verify = new HashMap<>();
        verify.put("api_id", session.getUser().apiId);
        verify.put("sms_code", server.issuedOtp(mobile));
        JSONObject answer = session.parseResponse(service.sendOtpVerification(verify).blockingFirst());
        User user = session.getUser();
        user.apiId = answer.getString("api_id");
        user.isGuest = false;
        session.saveUser(user);
        return user;
    }

    /**
     * Runs the main looper until the screen has settled and the condition holds, as a user waits
     * for a screen before tapping it: the app's calls run on Rx threads, and the condition is only
     * read once no Rx task has started or run for three polls in a row, so no answer of an earlier
     * call lands after the test acts. A screen that keeps working counts as settled after 100 polls.
     * The wait is counted in 20 ms polls, not in time, so a slow machine's long looper runs (a
     * first layout can take many seconds under Robolectric) do not use it up.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        int quiet = 0;
        int started = -1;
        for (int poll = 1; poll <= 500; poll++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = rxTasksRunning.get() == 0 && rxTasksStarted.get() == started ? quiet + 1 : 0;
            started = rxTasksStarted.get();
            if ((quiet >= 3 || poll > 100) && condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached in 500 polls of 20 ms");
    }

    /**
     * The user reads the message and the snackbar runs its time out and leaves. Material keeps one
     * snackbar queue for the process and holds the next screen's snackbar only weakly while an
     * earlier one is still up, so one left up (the paused clock never times it out) can make the
     * next message be dropped.
     */
    protected static void snackbarLeaves(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text));
    }

    /** The first shown TextView under v that reads text, or null. */
    protected static TextView textView(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A finger's tap on the middle of v, sent through its window, so whatever is drawn on top takes it first. */
    protected static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
