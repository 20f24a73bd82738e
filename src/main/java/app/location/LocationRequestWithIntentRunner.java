/*
 * Holds a PendingIntent and a LocationRequest. When run with a LocationServiceImpl and a
 * TaskCompletionSource, it passes them to requestUpdatesWithIntent, so updates go to the intent
 * instead of an in-process listener.
 */
package app.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

final class LocationRequestWithIntentRunner implements q_2 {

    LocationRequestWithIntentRunner(PendingIntent pendingIntent, LocationRequest locationRequest) {
        this.intent = pendingIntent;
        this.request = locationRequest;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.common.api.a_2 api = LocationClient.API;
        ((LocationServiceImpl) obj).requestUpdatesWithIntent(this.intent, this.request, (TaskCompletionSource) obj2);
    }

    private final PendingIntent intent;

    private final LocationRequest request;
}
