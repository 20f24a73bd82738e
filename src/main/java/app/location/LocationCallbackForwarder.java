/*
 * Turns LocationCallbackBase events into notifiers for the listener holder kept by a
 * CallbackController. Each event builds one notifier, a LocationResultNotifier,
 * LocationAvailabilityNotifier or CallbackRemovalNotifier, and hands it to the holder's c method.
 * Each event reads the holder back from the controller, so every event goes to the holder set by
 * addClient.
 */
package app.location;

import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import locationapi.LocationCallbackBase;

final class LocationCallbackForwarder extends LocationCallbackBase {

    LocationCallbackForwarder(CallbackController controller) {
        this.controller = controller;
    }

    final CallbackController getController() {
        return this.controller;
    }

    /**
     * Returns this, so creating the forwarder and storing the holder chain into one expression.
     */
    final LocationCallbackForwarder addClient(k_2 client) {
        this.controller.setListenerHolder(client);
        return this;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        this.controller.getListenerHolder().c(new LocationResultNotifier(this, locationResult));
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        this.controller.getListenerHolder().c(new LocationAvailabilityNotifier(this, locationAvailability));
    }

    @Override
    public final void onRemoved() {
        this.controller.getListenerHolder().c(new CallbackRemovalNotifier(this));
    }

    /**
     * Calls a on the same holder that the events go through.
     */
    final void release() {
        this.controller.getListenerHolder().a();
    }

    private final CallbackController controller;
}
