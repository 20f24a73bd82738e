/*
 * Client-side binder proxy for the location manager service, named by the interface descriptor
 * passed to BaseProxy. Each method takes a fresh data parcel from obtainData and writes its
 * arguments in the exact order the service reads them. It then sends the parcel under that
 * method's transaction code. Methods with no result use sendTransaction. Methods that return a
 * value use sendTransactionForReply, read the value from the reply and then recycle it. The
 * argument order and codes form the wire contract, so reordering writes or changing a code breaks
 * the call.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.h_2;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import locationapi.CurrentLocationParams;
import locationapi.LastLocationParams;
import locationapi.SettingsStateRequest;

import remote.RemoteToken;

public final class LocationServiceProxy extends BaseProxy implements LocationManagerInterface {

    LocationServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, GeofencingCallback callback) {
        Parcel data = obtainData();
        // Written as request, then pending intent, then callback; the service reads them by
        // position.
        ParcelHelper.writeTypedObject(data, geofencingRequest);
        ParcelHelper.writeTypedObject(data, pendingIntent);
        // The callback goes over as a binder interface, which the service can call back into
        // later.
        ParcelHelper.writeStrongInterface(data, callback);
        sendTransaction(57, data);
    }

    @Override
    public final void unregisterStatusCallback(ServiceCallback serviceCallback) {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, serviceCallback);
        sendTransaction(95, data);
    }

    @Override
    public final void requestLocationUpdates(ServiceRequest serviceRequest, h_2 statusCallback) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, serviceRequest);
        ParcelHelper.writeStrongInterface(data, statusCallback);
        sendTransaction(98, data);
    }

    @Override
    public final RemoteToken getCurrentLocation(CurrentLocationParams params, LocationStatusCallback callback) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, params);
        ParcelHelper.writeStrongInterface(data, callback);
        Parcel reply = sendTransactionForReply(87, data);
        // The reply holds a binder, which RemoteToken.Stub.asInterface wraps; the binder is read
        // before the reply is recycled, because recycling releases the parcel's contents.
        RemoteToken token = RemoteToken.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return token;
    }

    @Override
    public final void flushLocations(UpdateRequestData updateRequestData) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, updateRequestData);
        sendTransaction(75, data);
    }

    @Override
    public final void registerGnssListener(LastLocationParams params, LocationReceiver callback) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, params);
        // Unlike the geofence calls, the callback here goes through writeTypedObject, the same
        // path used for the request data.
        ParcelHelper.writeTypedObject(data, callback);
        sendTransaction(90, data);
    }

    @Override
    public final LocationAvailability getLocationAvailability(String str) {
        Parcel data = obtainData();
        // Parcel.writeString also accepts null, so a null string is sent as such.
        data.writeString(str);
        Parcel reply = sendTransactionForReply(34, data);
        // The value is rebuilt through LocationAvailability.CREATOR before the reply parcel is
        // recycled.
        LocationAvailability locationAvailability = (LocationAvailability) ParcelHelper.readTypedObject(reply, LocationAvailability.CREATOR);
        reply.recycle();
        return locationAvailability;
    }

    @Override
    public final void removeActivityUpdates(ResultListener resultListener) {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, resultListener);
        sendTransaction(67, data);
    }

    @Override
    public final void setMockMode(boolean enabled) {
        Parcel data = obtainData();
        int i = ParcelHelper.FLAG;
        // The boolean travels as an int, 1 for true and 0 for false, so the service must read an
        // int in this position.
        data.writeInt(enabled ? 1 : 0);
        sendTransaction(12, data);
    }

    @Override
    public final void setMockLocation(Location location) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, location);
        sendTransaction(13, data);
    }

    @Override
    public final void addGeofencesWithCallback(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, h_2 statusCallback) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, geofencingRequest);
        ParcelHelper.writeTypedObject(data, pendingIntent);
        ParcelHelper.writeStrongInterface(data, statusCallback);
        sendTransaction(97, data);
    }

    @Override
    public final void removeLocationUpdatesCallback(LocationReceiver receiver, h_2 statusCallback) {
        Parcel data = obtainData();
        // The receiver is written as typed data first and the status callback as an interface
        // second.
        ParcelHelper.writeTypedObject(data, receiver);
        ParcelHelper.writeStrongInterface(data, statusCallback);
        sendTransaction(89, data);
    }

    @Override
    public final void checkLocationSettings(LocationSettingsRequest locationSettingsRequest, LocationCallbackStub callback, String str) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, locationSettingsRequest);
        ParcelHelper.writeStrongInterface(data, callback);
        data.writeString((String) null);
        sendTransaction(63, data);
    }

    @Override
    public final RemoteToken getCurrentLocationWithToken(CurrentLocationParams params, LocationReceiver callback) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, params);
        ParcelHelper.writeTypedObject(data, callback);
        Parcel reply = sendTransactionForReply(92, data);
        RemoteToken token = RemoteToken.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return token;
    }

    @Override
    public final void injectLocation(Location location, h_2 statusCallback) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, location);
        ParcelHelper.writeStrongInterface(data, statusCallback);
        sendTransaction(85, data);
    }

    @Override
    public final void requestLocationUpdatesWithRequest(LocationReceiver receiver, LocationRequest locationRequest, h_2 statusCallback) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, receiver);
        ParcelHelper.writeTypedObject(data, locationRequest);
        // Three arguments in order: receiver, request and status callback.
        ParcelHelper.writeStrongInterface(data, statusCallback);
        sendTransaction(88, data);
    }

    @Override
    public final void setLocationEnabled(boolean enabled, h_2 statusCallback) {
        Parcel data = obtainData();
        int i = ParcelHelper.FLAG;
        // The flag comes before the callback, as an int: 1 for enabled, 0 for disabled.
        data.writeInt(enabled ? 1 : 0);
        ParcelHelper.writeStrongInterface(data, statusCallback);
        sendTransaction(84, data);
    }

    @Override
    public final void removeGeofences(GeofenceRequestData geofenceRequestData) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, geofenceRequestData);
        sendTransaction(59, data);
    }

    @Override
    public final void requestLastLocation(LastLocationParams params, LocationStatusCallback callback) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, params);
        ParcelHelper.writeStrongInterface(data, callback);
        sendTransaction(82, data);
    }

    @Override
    public final void removeGeofencesByRequestIds(ServiceRequest serviceRequest, GeofencingCallback callback) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, serviceRequest);
        ParcelHelper.writeStrongInterface(data, callback);
        sendTransaction(74, data);
    }

    @Override
    public final void getLocationSettingsState(SettingsStateRequest request, LocationReceiver callback) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, request);
        ParcelHelper.writeTypedObject(data, callback);
        sendTransaction(91, data);
    }

    @Override
    public final Location getLastLocation() {
        // No arguments are needed, so the parcel from obtainData is sent unchanged, and the result
        // is read from the reply.
        Parcel reply = sendTransactionForReply(7, obtainData());
        Location location = (Location) ParcelHelper.readTypedObject(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }
}
