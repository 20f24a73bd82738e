/*
 * Turns a finished Task into a Status for the stored holder. Success goes to b as RESULT_SUCCESS.
 * Cancellation goes to a as RESULT_CANCELED. A failure whose exception is a b_2 passes that
 * exception's own Status to a. Any other failure passes RESULT_INTERNAL_ERROR to a. Exactly one of
 * a or b is called per completion.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class StatusCompleteListener implements OnCompleteListener {
    private final com.google.android.gms.common.api.internal.e_2 callback;

    StatusCompleteListener(com.google.android.gms.common.api.internal.e_2 holder) {
        this.callback = holder;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        com.google.android.gms.common.api.internal.e_2 holder;
        Status status;
        if (task.isSuccessful()) {
            this.callback.b(Status.RESULT_SUCCESS);
            return;
        } else if (task.isCanceled()) {
            holder = this.callback;
            status = Status.RESULT_CANCELED;
        } else {
            Exception exception = task.getException();
            // This check must follow the isSuccessful and isCanceled checks, because only a failed
            // task has an exception to inspect.
            if (exception instanceof com.google.android.gms.common.api.b_2) {
                this.callback.a(((com.google.android.gms.common.api.b_2) exception).getStatus());
                return;
            } else {
                holder = this.callback;
                status = Status.RESULT_INTERNAL_ERROR;
            }
        }
        holder.a(status);
    }
}
