/*
 * Implements the geofencing API by wrapping each call in an operation object and passing it to the
 * client's h method. Additions go through ChoiceManager with a GeofencingRequest. Removals go
 * through one of two remove operations, keyed either by PendingIntent or by request ids.
 * createTaskSource gives such holders a TaskCompletionSource whose outcome StatusCompleteListener
 * turns into a Status.
 */
package app.location;

import android.app.PendingIntent;

import com.google.android.gms.location.GeofencingApi;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class GeofencingClientImpl implements GeofencingApi {
    // Creates a task source whose outcome is reported to the given result holder
    static TaskCompletionSource createTaskSource(com.google.android.gms.common.api.internal.e_2 holder) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        source.getTask().addOnCompleteListener(new StatusCompleteListener(holder));
        return source;
    }

    @Override // com.google.android.gms.location.GeofencingApi
    public final com.google.android.gms.common.api.g_2 addGeofences(com.google.android.gms.common.api.f_2 client, GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {
        return client.h(new ChoiceManager(this, client, geofencingRequest, pendingIntent));
    }

    @Override // com.google.android.gms.location.GeofencingApi
    public final com.google.android.gms.common.api.g_2 removeGeofences(com.google.android.gms.common.api.f_2 client, PendingIntent pendingIntent) {
        return client.h(new RemoveGeofencesByIntentOp(this, client, pendingIntent));
    }

    @Override // com.google.android.gms.location.GeofencingApi
    public final com.google.android.gms.common.api.g_2 addGeofences(com.google.android.gms.common.api.f_2 client, List geofenceList, PendingIntent pendingIntent) {
        // Builds a request from the raw geofence list. The value given to d is passed as it
        // stands, and the request returned by c then takes the same path as the request-based
        // overload.
        GeofencingRequest.a_2 builder = new GeofencingRequest.a_2();
        builder.b(geofenceList);
        builder.d(5);
        return client.h(new ChoiceManager(this, client, builder.c(), pendingIntent));
    }

    @Override // com.google.android.gms.location.GeofencingApi
    public final com.google.android.gms.common.api.g_2 removeGeofences(com.google.android.gms.common.api.f_2 client, List geofenceRequestIds) {
        return client.h(new RemoveGeofencesByIdsOp(this, client, geofenceRequestIds));
    }
}
