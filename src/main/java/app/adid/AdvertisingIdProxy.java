/*
 * Client-side binder proxy for the advertising-ID service. Each call writes the interface token,
 * sends a numbered transaction through the base class, reads one value from the reply and recycles
 * the reply. Transaction 1 returns the id string, and transaction 2 returns the limit-ad-tracking
 * flag.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingIdProxyBase implements AdvertisingIdService {

    /**
     * Package-private, so only code in app.adid can wrap a binder this way.
     */
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel request = createRequestParcel();
        Parcel reply = transactAndRead(1, request);

        String retVal = reply.readString();
        reply.recycle();
        return retVal;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean eventLogging) throws RemoteException {
        Parcel request = createRequestParcel();
        // always sends true, whatever the argument
        ParcelHelper.writeBoolean(request, true);
        Parcel reply = transactAndRead(2, request);

        boolean retVal = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return retVal;
    }
}
