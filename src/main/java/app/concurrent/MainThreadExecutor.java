/*
 * Adapts an Android looper to the Executor interface: execute queues each runnable on a handler
 * built for that looper and returns without running it.
 */
package app.concurrent;

import app.concurrent.handlers.MainThreadHandler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    private final Handler handler;

    public MainThreadExecutor(Looper looper) {
        this.handler = new MainThreadHandler(looper);
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
