/*
 * Schedules Fresco DeferredReleaser releasables so that those requested on the main thread are
 * released together in one later main-thread run. Main-thread requests queue in pending under the
 * lock, and only the first request of a batch posts dispatchTask. That task swaps pending and
 * running under the lock, releases each running item outside it, then clears running so it can
 * serve as the next pending list.
 */
package app.util.mainthread;

import android.os.Handler;
import android.os.Looper;

import com.facebook.drawee.components.DeferredReleaser;

import java.util.ArrayList;

class MainThreadDispatcher extends DeferredReleaser {

    private final Object lock = new Object();
    private final Runnable dispatchTask = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                // Swapping the lists lets new requests queue while this batch is released without
                // holding the lock.
                ArrayList layers = running;
                running = pending;
                pending = layers;
            }

            int runningCount = running.size();
            for (int i = 0; i < runningCount; i++) {
                ((DeferredReleaser.Releasable) (running.get(i))).release();
            }

            running.clear();
        }
    };
    private final Handler mainHandler;
    private ArrayList pending;
    private ArrayList running;

    public MainThreadDispatcher() {
        pending = new ArrayList();
        running = new ArrayList();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // Off the main thread the item runs at once; on it, items are batched into a single post.
    @Override
    public void scheduleDeferredRelease(DeferredReleaser.Releasable runnable) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runnable.release();
            return;
        }

        boolean scheduleRun;
        synchronized (lock) {
            // A releasable already waiting is not added again, so it is released once per batch.
            if (pending.contains(runnable)) {
                return;
            }

            pending.add(runnable);
            // Only the first addition to an empty pending list posts the task; three calls in a
            // row post once, and all three are released in that run.
            scheduleRun = (pending.size() == 1);
        }

        if (scheduleRun) {
            mainHandler.post(dispatchTask);
        }
    }

    @Override
    public void cancelDeferredRelease(DeferredReleaser.Releasable runnable) {
        synchronized (lock) {
            // Removal only reaches items not yet swapped into running; a batch already being
            // released is not cancelled.
            pending.remove(runnable);
        }
    }
}
