package app.concurrent.handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the given looper; messages and posted tasks run on that looper's thread.
 */
public class MainThreadHandler extends Handler {

    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
