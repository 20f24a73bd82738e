// Stand-in for LocationManager 2.x's listener (com.yayandroid:LocationManager; the registry serves
// only 1.0.4, which lacks this API). Written from its callers (the app's implementations).
package com.yayandroid.locationmanager.listener;

import android.location.Location;
import android.os.Bundle;

public interface LocationListener {

    /** Which source is being asked now: see LocationManager.PROCESS_*. */
    void onProcessTypeChanged(int processType);

    void onLocationChanged(Location location);

    /** No location could be had: see LocationManager.FAIL_*. */
    void onLocationFailed(int failType);

    void onPermissionGranted(boolean alreadyHadPermission);

    void onStatusChanged(String provider, int status, Bundle extras);

    void onProviderEnabled(String provider);

    void onProviderDisabled(String provider);
}
