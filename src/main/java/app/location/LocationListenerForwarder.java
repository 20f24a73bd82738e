/*
 * Turns LocationListenerBase events into notifiers passed to the c method of the holder stored in
 * a CallbackController: a LocationChangedNotifier for each location and a ListenerRemovalNotifier
 * on removal. addClient stores the holder and returns this for chaining, and release calls a on
 * that same holder.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.common.api.internal.k_2;

import locationapi.LocationListenerBase;

final class LocationListenerForwarder extends LocationListenerBase {

    LocationListenerForwarder(CallbackController controller) {
        this.controller = controller;
    }

    final CallbackController getController() {
        return this.controller;
    }

    final LocationListenerForwarder addClient(k_2 client) {
        this.controller.setListenerHolder(client);
        return this;
    }

    @Override
    public final void onLocationChanged(Location location) {
        this.controller.getListenerHolder().c(new LocationChangedNotifier(this, location));
    }

    @Override
    public final void onRemoved() {
        this.controller.getListenerHolder().c(new ListenerRemovalNotifier(this));
    }

    final void release() {
        this.controller.getListenerHolder().a();
    }

    private final CallbackController controller;
}
