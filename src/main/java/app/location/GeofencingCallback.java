/*
 * Binder interface for geofence results: each method reports a status code together with the
 * pending intent or the request ids that the add or remove operation concerned.
 */
package app.location;

import android.app.PendingIntent;
import android.os.IInterface;

public interface GeofencingCallback extends IInterface {

    void onRemoveGeofencesByPendingIntentResult(int statusCode, PendingIntent pendingIntent);

    void onRemoveGeofencesByRequestIdsResult(int statusCode, String[] geofenceRequestIds);

    void onAddGeofencesResult(int statusCode, String[] geofenceRequestIds);
}
