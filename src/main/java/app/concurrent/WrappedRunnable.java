package app.concurrent;

import android.os.Process;

/**
 * Runs the wrapped task after giving the running thread the requested priority.
 */
class WrappedRunnable implements Runnable {

    private final Runnable runnable;
    private final int priority;

    WrappedRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
