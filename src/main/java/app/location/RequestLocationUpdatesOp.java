/*
 * Same shape as RequestLocationUpdatesListenerOp but calls requestLocationUpdates. Each f call
 * wraps the stored k_2 holder in a new ListenerTransport and sends it with the stored request and
 * a task source for this operation.
 */
package app.location;

import com.google.android.gms.location.LocationRequest;

final class RequestLocationUpdatesOp extends LocationOp {
    final com.google.android.gms.common.api.internal.k_2 callbackKey;
    final LocationRequest request;

    RequestLocationUpdatesOp(LocationApiImpl locationApiImpl, com.google.android.gms.common.api.f_2 client, com.google.android.gms.common.api.internal.k_2 listenerHolder, LocationRequest locationRequest) {
        super(client);
        this.callbackKey = listenerHolder;
        this.request = locationRequest;
    }

    @Override
    protected final void f(com.google.android.gms.common.api.a_2.b_2 apiClient) {
        ((LocationServiceImpl) apiClient).requestLocationUpdates(new ListenerTransport(this.callbackKey), this.request, LocationApiImpl.createTaskSource(this));
    }
}
