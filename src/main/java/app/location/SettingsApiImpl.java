/*
 * Client-based settings API. checkLocationSettings wraps the request in a CheckSettingsOp, with a
 * null extra string, and returns whatever the client's g method returns for it.
 */
package app.location;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsApi;

public final class SettingsApiImpl implements SettingsApi {
    @Override // com.google.android.gms.location.SettingsApi
    public final com.google.android.gms.common.api.g_2 checkLocationSettings(com.google.android.gms.common.api.f_2 client, LocationSettingsRequest locationSettingsRequest) {
        return client.g(new CheckSettingsOp(this, client, locationSettingsRequest, null));
    }
}
