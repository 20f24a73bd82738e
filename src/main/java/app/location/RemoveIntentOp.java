/*
 * Stops updates delivered to a PendingIntent. It calls removeIntentUpdates on the connected
 * LocationServiceImpl with a task source built for this operation; the third argument is null.
 */
package app.location;

import android.app.PendingIntent;

final class RemoveIntentOp extends LocationOp {
    final PendingIntent pendingIntent;

    RemoveIntentOp(LocationApiImpl locationApiImpl, com.google.android.gms.common.api.f_2 client, PendingIntent pendingIntent) {
        super(client);
        this.pendingIntent = pendingIntent;
    }

    @Override
    protected final void f(com.google.android.gms.common.api.a_2.b_2 apiClient) {
        LocationServiceImpl locationServiceImpl = (LocationServiceImpl) apiClient;
        locationServiceImpl.removeIntentUpdates(this.pendingIntent, LocationApiImpl.createTaskSource(this), null);
    }
}
