/*
 * Binder callback interface that receives a Status and a LocationAvailability from one
 * availability query.
 */
package app.location;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;

public interface LocationAvailabilityStatusCallback extends IInterface {

    void onLocationAvailabilityResult(Status status, LocationAvailability locationAvailability);
}
