/*
 * Copies the outcome of a finished Task into a TaskCompletionSource: a successful task sets its
 * result, cast to Location, and a failed one sets its exception. trySetResult and trySetException
 * leave an already completed source unchanged instead of throwing.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import j$.util.Objects;

final class LocationTaskContinuation implements Continuation {

    LocationTaskContinuation(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) {
        com.google.android.gms.common.api.a_2 api = LocationClient.API;
        if (task.isSuccessful()) {
            this.taskSource.trySetResult((Location) task.getResult());
            return null;
        }
        TaskCompletionSource taskCompletionSource = this.taskSource;
        Exception exception = task.getException();
        // A task that is not successful must carry an exception; without one, requireNonNull
        // throws NullPointerException and the source is not completed.
        Objects.requireNonNull(exception);
        taskCompletionSource.trySetException(exception);
        return null;
    }

    private final TaskCompletionSource taskSource;
}
