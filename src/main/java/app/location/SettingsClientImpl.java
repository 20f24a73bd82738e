/*
 * Task-based settings client bound to LocationServices.API. Each method builds a call with the u_2
 * builder around a callback object and returns the Task produced by f. checkLocationSettings uses
 * a new CheckSettingsCallback for each request, while isGoogleLocationAccuracyEnabled reuses
 * IsAvailableCallback.INSTANCE and also passes the GOOGLE_LOCATION_ACCURACY feature.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

public final class SettingsClientImpl extends com.google.android.gms.common.api.e_2 implements SettingsClient {
    public SettingsClientImpl(Context context) {
        super(context, LocationServices.API, com.google.android.gms.common.api.a_2.d_2.j, com.google.android.gms.common.api.e_2.a_2.c);
    }

    @Override // com.google.android.gms.location.SettingsClient
    public final Task checkLocationSettings(LocationSettingsRequest locationSettingsRequest) {
        return f(com.google.android.gms.common.api.internal.u_2.a().b(new CheckSettingsCallback(locationSettingsRequest)).e(2426).a());
    }

    @Override // com.google.android.gms.location.SettingsClient
    public final Task isGoogleLocationAccuracyEnabled() {
        return f(com.google.android.gms.common.api.internal.u_2.a().b(IsAvailableCallback.INSTANCE).e(2444).d(locationapi.ApiFeatures.GOOGLE_LOCATION_ACCURACY).a());
    }
}
