/*
 * Continuation that ignores the finished task and returns null; it holds no state, so one shared
 * INSTANCE serves every caller.
 */
package app.location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

final class NoOpContinuation implements Continuation {

    private NoOpContinuation() {
    }

    @Override
    public final Object then(Task task) {
        com.google.android.gms.common.api.a_2 api = LocationClient.API;
        return null;
    }

    static final NoOpContinuation INSTANCE = new NoOpContinuation();
}
