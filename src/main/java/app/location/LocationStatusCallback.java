/*
 * Binder callback interface that receives a Status and a Location from one location request.
 */
package app.location;

import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface LocationStatusCallback extends IInterface {

    void onLocationResult(Status status, Location location);
}
