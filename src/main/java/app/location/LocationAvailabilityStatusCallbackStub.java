/*
 * Receiving side of LocationAvailabilityStatusCallback: incoming binder transactions are unpacked
 * and passed to onLocationAvailabilityResult, which subclasses implement.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;

public abstract class LocationAvailabilityStatusCallbackStub extends BaseStub implements LocationAvailabilityStatusCallback {

    public LocationAvailabilityStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationAvailabilityStatusCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Only transaction code 1 is handled; any other code returns false without reading the
        // parcel.
        if (i != 1) {
            return false;
        }
        Status status = (Status) ParcelHelper.readTypedObject(parcel, Status.CREATOR);
        LocationAvailability locationAvailability = (LocationAvailability) ParcelHelper.readTypedObject(parcel, LocationAvailability.CREATOR);
        // The reads must match the sender's order, Status first and then LocationAvailability; the
        // helper then checks that no bytes remain before the callback runs.
        ParcelHelper.enforceNoDataAvail(parcel);
        onLocationAvailabilityResult(status, locationAvailability);
        return true;
    }
}
