/*
 * Bridges a status callback to a TaskCompletionSource. onStatusResult hands the response's Status
 * and the stored task source to v_2.a, and zze forwards to the stored zzw callback's zzf. Both
 * fields are set once at construction.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.location.zzw;
import com.google.android.gms.tasks.TaskCompletionSource;

final class FlushLocationsCallback extends StatusCallbackStub {
    final TaskCompletionSource taskSource;
    final zzw remoteCallback;

    FlushLocationsCallback(TaskCompletionSource taskCompletionSource, zzw callback) {
        this.taskSource = taskCompletionSource;
        this.remoteCallback = callback;
    }

    @Override
    public final void onStatusResult(StatusResponse response) {
        com.google.android.gms.common.api.internal.v_2.a(response.getStatus(), this.taskSource);
    }

    @Override
    public final void zze() throws RemoteException {
        this.remoteCallback.zzf();
    }
}
