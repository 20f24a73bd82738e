/*
 * Removes location updates for a LocationCallback. f converts the callback with l_2.c, passing the
 * simple class name "LocationCallback". It then calls removeCallback on the service with that
 * value, the flag true and a task source built for this operation.
 */
package app.location;

import com.google.android.gms.location.LocationCallback;

final class RemoveCallbackOp extends LocationOp {
    final LocationCallback callback;

    RemoveCallbackOp(LocationApiImpl locationApiImpl, com.google.android.gms.common.api.f_2 client, LocationCallback locationCallback) {
        super(client);
        this.callback = locationCallback;
    }

    @Override
    protected final void f(com.google.android.gms.common.api.a_2.b_2 apiClient) {
        LocationServiceImpl locationServiceImpl = (LocationServiceImpl) apiClient;
        locationServiceImpl.removeCallback(com.google.android.gms.common.api.internal.l_2.c(this.callback, LocationCallback.class.getSimpleName()), true, LocationApiImpl.createTaskSource(this));
    }
}
