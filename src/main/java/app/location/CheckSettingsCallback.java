/*
 * Starts a location-settings check for one fixed LocationSettingsRequest. a receives the connected
 * LocationServiceImpl and a TaskCompletionSource. It fetches the service interface and sends the
 * stored request along with a new SettingsResultCallback that wraps that completion source. The
 * request is set once at construction and is never changed afterwards.
 */
package app.location;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

final class CheckSettingsCallback implements com.google.android.gms.common.api.internal.q_2 {
    private final LocationSettingsRequest request;

    CheckSettingsCallback(LocationSettingsRequest locationSettingsRequest) {
        this.request = locationSettingsRequest;
    }

    @Override
    public final void a(Object client, Object completion) {
        LocationManagerInterface locationManagerInterface;
        SettingsResultCallback settingsResultCallback;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        LocationSettingsRequest locationSettingsRequest = this.request;
        // Both branches do the same work. The only difference is that the argument check gets
        // false when the request is null, and its message states that rule.
        if (locationSettingsRequest != null) {
            LocationServiceImpl locationServiceImpl = (LocationServiceImpl) client;
            common.Checks.checkArgument(true, "locationSettingsRequest can't be null");
            locationManagerInterface = (LocationManagerInterface) locationServiceImpl.getService();
            settingsResultCallback = new SettingsResultCallback(taskCompletionSource);
        } else {
            LocationServiceImpl locationServiceImpl2 = (LocationServiceImpl) client;
            common.Checks.checkArgument(false, "locationSettingsRequest can't be null");
            locationManagerInterface = (LocationManagerInterface) locationServiceImpl2.getService();
            settingsResultCallback = new SettingsResultCallback(taskCompletionSource);
        }
        // The request goes out even on the null path, unless the argument check stopped the call
        // first. The third argument is always null.
        locationManagerInterface.checkLocationSettings(locationSettingsRequest, settingsResultCallback, null);
    }
}
