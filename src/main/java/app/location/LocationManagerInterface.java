/*
 * Binder interface for the location manager service, implemented on the client side by
 * LocationServiceProxy. Each method maps to one remote call that carries request data, callback
 * objects or both. getCurrentLocation and getCurrentLocationWithToken return a RemoteToken from
 * the reply, and getLocationAvailability and getLastLocation return their value directly. The void
 * methods send their arguments and return without a result; any outcome has to come back through
 * the callback object they pass, where they pass one.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.common.api.internal.h_2;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import locationapi.CurrentLocationParams;
import locationapi.LastLocationParams;
import locationapi.SettingsStateRequest;

import remote.RemoteToken;

public interface LocationManagerInterface extends IInterface {

    void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, GeofencingCallback callback);

    void unregisterStatusCallback(ServiceCallback serviceCallback);

    void requestLocationUpdates(ServiceRequest serviceRequest, h_2 statusCallback);

    /**
     * Results arrive through the callback; the returned token is the handle read from the
     * service's reply.
     */
    RemoteToken getCurrentLocation(CurrentLocationParams params, LocationStatusCallback callback);

    void flushLocations(UpdateRequestData updateRequestData);

    void registerGnssListener(LastLocationParams params, LocationReceiver callback);

    LocationAvailability getLocationAvailability(String str);

    void removeActivityUpdates(ResultListener resultListener);

    void setMockMode(boolean enabled);

    void setMockLocation(Location location);

    void addGeofencesWithCallback(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, h_2 statusCallback);

    void removeLocationUpdatesCallback(LocationReceiver receiver, h_2 statusCallback);

    void checkLocationSettings(LocationSettingsRequest locationSettingsRequest, LocationCallbackStub callback, String str);

    /**
     * Same exchange as getCurrentLocation, but the receiver is sent as request data instead of a
     * callback interface.
     */
    RemoteToken getCurrentLocationWithToken(CurrentLocationParams params, LocationReceiver callback);

    void injectLocation(Location location, h_2 statusCallback);

    void requestLocationUpdatesWithRequest(LocationReceiver receiver, LocationRequest locationRequest, h_2 statusCallback);

    void setLocationEnabled(boolean enabled, h_2 statusCallback);

    void removeGeofences(GeofenceRequestData geofenceRequestData);

    void requestLastLocation(LastLocationParams params, LocationStatusCallback callback);

    void removeGeofencesByRequestIds(ServiceRequest serviceRequest, GeofencingCallback callback);

    void getLocationSettingsState(SettingsStateRequest request, LocationReceiver callback);

    /**
     * Takes no arguments and waits for the service's reply to read the Location from it.
     */
    Location getLastLocation();
}
