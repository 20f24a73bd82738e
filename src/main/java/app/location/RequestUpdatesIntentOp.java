/*
 * Requests location updates delivered to a PendingIntent. f passes the stored intent, the
 * LocationRequest and a task source for this operation to requestIntentUpdates on the connected
 * LocationServiceImpl.
 */
package app.location;

import android.app.PendingIntent;

import com.google.android.gms.location.LocationRequest;

final class RequestUpdatesIntentOp extends LocationOp {
    final PendingIntent pendingIntent;
    final LocationRequest request;

    RequestUpdatesIntentOp(LocationApiImpl locationApiImpl, com.google.android.gms.common.api.f_2 client, PendingIntent pendingIntent, LocationRequest locationRequest) {
        super(client);
        this.pendingIntent = pendingIntent;
        this.request = locationRequest;
    }

    @Override
    protected final void f(com.google.android.gms.common.api.a_2.b_2 apiClient) {
        ((LocationServiceImpl) apiClient).requestIntentUpdates(this.pendingIntent, this.request, LocationApiImpl.createTaskSource(this));
    }
}
