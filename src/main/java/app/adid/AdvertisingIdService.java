/*
 * Binder interface for reading the advertising id and the limit-ad-tracking flag from a remote
 * service.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled(boolean eventLogging) throws RemoteException;
}
