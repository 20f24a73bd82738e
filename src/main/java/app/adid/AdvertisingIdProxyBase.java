/*
 * Shared plumbing for the binder proxy: it holds the remote IBinder and the interface descriptor,
 * builds request parcels headed with that descriptor and runs a synchronous transaction whose
 * reply it returns. Parcel ownership passes with the calls: transactAndRead always recycles the
 * request, and the caller must recycle the returned reply.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdvertisingIdProxyBase implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected AdvertisingIdProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        // the passed descriptor is ignored; the service name is fixed
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected final Parcel transactAndRead(int code, Parcel requestParcel) throws RemoteException {
        Parcel replyParcel = Parcel.obtain();
        try {
            // Flag 0 makes a blocking two-way call, so the reply is filled before transact
            // returns.
            remote.transact(code, requestParcel, replyParcel, 0);
            // readException rethrows any exception that the remote side wrote into the reply.
            replyParcel.readException();
        } catch (RuntimeException e) {
            // The reply is freed here because the caller never receives it once the exception is
            // rethrown.
            replyParcel.recycle();
            throw e;
        } finally {
            requestParcel.recycle();
        }
        return replyParcel;
    }
}
