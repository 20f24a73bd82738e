/*
 * Background thread that ends itself once no activity has been recorded for idleTimeout
 * milliseconds. Callers report activity through markActive; on timeout run sets timedOut, calls
 * the onIdle hook and exits, after which launchSplash can restart at the splash screen.
 */
package app.idle;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorrovia.androidapp.ui.splash.SplashActivity;

public class IdleWaiter extends Thread {

    private boolean timedOut;
    private static final String TAG = "u1.a";
    private volatile long lastActivityTime;
    private long idleTimeout;
    private Context context;

    public IdleWaiter(long timeout, Context context) {
        idleTimeout = timeout;
        timedOut = false;
        this.context = context;
    }

    /**
     * Empty hook run on the waiter thread at timeout, for subclasses.
     */
    public void onIdle() {
    }

    public synchronized void launchSplash() {
        if ((context != null) && (timedOut)) {
            Intent launchSplash = new Intent(context, SplashActivity.class);
            // NEW_TASK allows starting from a non-activity context; CLEAR_TOP and NO_HISTORY keep
            // the splash from stacking in the back stack.
            launchSplash.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchSplash);
        }
    }

    synchronized public void markActive() {
        lastActivityTime = System.currentTimeMillis();
    }

    @Override
    public void run() {
        markActive();
        while (true) {
            // Idle time is read before the 5 s sleep and checked after it: with a 60000 ms timeout
            // and a reading of 59000 ms, the thread stops only after the next reading, about 10 s
            // later.
            long idle = System.currentTimeMillis() - lastActivityTime;
            Log.d(TAG, "Application is idle for " + idle + " ms");

            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                Log.d(TAG, "Waiter interrupted!");
            }

            if (idle > idleTimeout) {
                timedOut = true;
                onIdle();
            }
            if (timedOut) {
                break;
            }
        }
        Log.d(TAG, "Finishing Waiter thread");
    }
}
