/*
 * Runs a location-settings check as a ResultOperation for the client-based API. When f is called
 * with the connected LocationServiceImpl, it sends the stored request to the service with a
 * CheckSettingsResultCallback built around this operation. ResultOperation.c supplies the
 * SettingsResult used for a bare Status.
 */
package app.location;

import com.google.android.gms.location.LocationSettingsRequest;

final class CheckSettingsOp extends ResultOperation {
    final LocationSettingsRequest settingsRequest;

    CheckSettingsOp(SettingsApiImpl settingsApiImpl, com.google.android.gms.common.api.f_2 client, LocationSettingsRequest locationSettingsRequest, String extra) {
        super(client);
        this.settingsRequest = locationSettingsRequest;
    }

    @Override
    protected final void f(com.google.android.gms.common.api.a_2.b_2 apiClient) {
        LocationManagerInterface locationManagerInterface;
        CheckSettingsResultCallback checkSettingsResultCallback;
        LocationSettingsRequest locationSettingsRequest = this.settingsRequest;
        // As in CheckSettingsCallback, the branches differ only in whether the argument check gets
        // true or false. A null request takes the false path, and its null value is still the one
        // sent on.
        if (locationSettingsRequest != null) {
            LocationServiceImpl locationServiceImpl = (LocationServiceImpl) apiClient;
            common.Checks.checkArgument(true, "locationSettingsRequest can't be null");
            locationManagerInterface = (LocationManagerInterface) locationServiceImpl.getService();
            checkSettingsResultCallback = new CheckSettingsResultCallback(this);
        } else {
            LocationServiceImpl locationServiceImpl2 = (LocationServiceImpl) apiClient;
            common.Checks.checkArgument(false, "locationSettingsRequest can't be null");
            locationManagerInterface = (LocationManagerInterface) locationServiceImpl2.getService();
            checkSettingsResultCallback = new CheckSettingsResultCallback(this);
        }
        locationManagerInterface.checkLocationSettings(locationSettingsRequest, checkSettingsResultCallback, null);
    }
}
