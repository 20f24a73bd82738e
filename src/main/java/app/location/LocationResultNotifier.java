/*
 * Carries one LocationResult and, when a is given a LocationCallback, delivers it through
 * onLocationResult; LocationCallbackForwarder creates one per result. An argument of another type
 * makes the cast throw ClassCastException, and b does nothing.
 */
package app.location;

import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

final class LocationResultNotifier implements k_2.b_2 {

    LocationResultNotifier(LocationCallbackForwarder locationCallbackForwarder, LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void a(Object obj) {
        ((LocationCallback) obj).onLocationResult(this.result);
    }

    @Override
    public final void b() {
    }

    final LocationResult result;
}
