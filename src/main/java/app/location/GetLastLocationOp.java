/*
 * Asks the connected LocationServiceImpl for the last known location. It passes a task source that
 * LocationApiImpl.createTaskSource builds from this operation.
 */
package app.location;

final class GetLastLocationOp extends LocationOp {
    GetLastLocationOp(LocationApiImpl locationApiImpl, com.google.android.gms.common.api.f_2 client) {
        super(client);
    }

    @Override
    protected final void f(com.google.android.gms.common.api.a_2.b_2 apiClient) {
        LocationServiceImpl locationServiceImpl = (LocationServiceImpl) apiClient;
        locationServiceImpl.getLastLocation(LocationApiImpl.createTaskSource(this));
    }
}
