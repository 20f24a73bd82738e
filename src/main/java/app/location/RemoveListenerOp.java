/*
 * Removes updates for a LocationListener. f converts the listener with l_2.c, passing the simple
 * class name "LocationListener", then calls removeListener with that value, the flag true and a
 * task source for this operation.
 */
package app.location;

import com.google.android.gms.location.LocationListener;

final class RemoveListenerOp extends LocationOp {
    final LocationListener listener;

    RemoveListenerOp(LocationApiImpl locationApiImpl, com.google.android.gms.common.api.f_2 client, LocationListener locationListener) {
        super(client);
        this.listener = locationListener;
    }

    @Override
    protected final void f(com.google.android.gms.common.api.a_2.b_2 apiClient) {
        LocationServiceImpl locationServiceImpl = (LocationServiceImpl) apiClient;
        locationServiceImpl.removeListener(com.google.android.gms.common.api.internal.l_2.c(this.listener, LocationListener.class.getSimpleName()), true, LocationApiImpl.createTaskSource(this));
    }
}
