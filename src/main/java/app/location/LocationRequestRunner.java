/*
 * Holds a client holder and update parameters. When run with a LocationServiceImpl and a
 * TaskCompletionSource, it passes all three to requestUpdates, so the service registers updates
 * for that client.
 */
package app.location;

import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import locationapi.LocationUpdateParams;

final class LocationRequestRunner implements q_2 {

    LocationRequestRunner(k_2 client, LocationUpdateParams request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.common.api.a_2 api = LocationClient.API;
        ((LocationServiceImpl) obj).requestUpdates(this.client, this.request, (TaskCompletionSource) obj2);
    }

    private final k_2 client;

    private final LocationUpdateParams request;
}
