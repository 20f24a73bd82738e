/*
 * Holds the parameters and cancellation token of a current-location request. When run with a
 * LocationServiceImpl and a TaskCompletionSource, it passes all three to getCurrentLocation, so
 * the caller's token can cancel the pending lookup.
 */
package app.location;

import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

import locationapi.CurrentLocationParams;

final class CurrentLocationRequestRunner implements q_2 {

    CurrentLocationRequestRunner(CurrentLocationParams params, CancellationToken cancellationToken) {
        this.request = params;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.common.api.a_2 api = LocationClient.API;
        ((LocationServiceImpl) obj).getCurrentLocation(this.request, this.cancellationToken, (TaskCompletionSource) obj2);
    }

    private final CancellationToken cancellationToken;

    private final CurrentLocationParams request;
}
