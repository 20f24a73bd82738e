/*
 * Carries one LocationAvailability value and, when a is given a LocationCallback, delivers it
 * through onLocationAvailability; LocationCallbackForwarder creates one per availability change.
 * An argument of any other type makes the cast throw ClassCastException.
 */
package app.location;

import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

final class LocationAvailabilityNotifier implements k_2.b_2 {

    LocationAvailabilityNotifier(LocationCallbackForwarder locationCallbackForwarder, LocationAvailability locationAvailability) {
        this.availability = locationAvailability;
    }

    @Override
    public final void a(Object obj) {
        ((LocationCallback) obj).onLocationAvailability(this.availability);
    }

    @Override
    public final void b() {
    }

    final LocationAvailability availability;
}
