/*
 * Receiving side of LocationStatusCallback: transaction code 1 is unpacked as a Status followed by
 * a Location and passed to onLocationResult, which subclasses implement. Any other code returns
 * false unread.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends BaseStub implements LocationStatusCallback {

    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        Status status = (Status) ParcelHelper.readTypedObject(parcel, Status.CREATOR);
        Location location = (Location) ParcelHelper.readTypedObject(parcel, Location.CREATOR);
        // The parcel must hold nothing after the Location; the helper checks this before the
        // callback runs.
        ParcelHelper.enforceNoDataAvail(parcel);
        onLocationResult(status, location);
        return true;
    }
}
