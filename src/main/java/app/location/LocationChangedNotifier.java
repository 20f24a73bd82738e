/*
 * Carries one Location and, when a is given a LocationListener, calls onLocationChanged with it;
 * LocationListenerForwarder creates one per location update, and b does nothing.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.location.LocationListener;

final class LocationChangedNotifier implements k_2.b_2 {

    LocationChangedNotifier(LocationListenerForwarder locationListenerForwarder, Location location) {
        this.location = location;
    }

    @Override
    public final void a(Object obj) {
        ((LocationListener) obj).onLocationChanged(this.location);
    }

    @Override
    public final void b() {
    }

    final Location location;
}
