/*
 * Starts listener-based location updates. f wraps the stored k_2 holder in a new ListenerTransport
 * and passes it, with the LocationRequest and a task source for this operation, to
 * requestListenerUpdates. Each call to f builds a fresh transport.
 */
package app.location;

import com.google.android.gms.location.LocationRequest;

final class RequestLocationUpdatesListenerOp extends LocationOp {
    final com.google.android.gms.common.api.internal.k_2 callbackKey;
    final LocationRequest request;

    RequestLocationUpdatesListenerOp(LocationApiImpl locationApiImpl, com.google.android.gms.common.api.f_2 client, com.google.android.gms.common.api.internal.k_2 listenerHolder, LocationRequest locationRequest) {
        super(client);
        this.callbackKey = listenerHolder;
        this.request = locationRequest;
    }

    @Override
    protected final void f(com.google.android.gms.common.api.a_2.b_2 apiClient) {
        LocationServiceImpl locationServiceImpl = (LocationServiceImpl) apiClient;
        locationServiceImpl.requestListenerUpdates(new ListenerTransport(this.callbackKey), this.request, LocationApiImpl.createTaskSource(this));
    }
}
