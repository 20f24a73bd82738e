/*
 * Sets a mock location. f hands the stored Location and a task source built for this operation to
 * setMockLocation on the connected LocationServiceImpl.
 */
package app.location;

import android.location.Location;

final class SetMockLocationOp extends LocationOp {
    final Location location;

    SetMockLocationOp(LocationApiImpl locationApiImpl, com.google.android.gms.common.api.f_2 client, Location location) {
        super(client);
        this.location = location;
    }

    @Override
    protected final void f(com.google.android.gms.common.api.a_2.b_2 apiClient) {
        ((LocationServiceImpl) apiClient).setMockLocation(this.location, LocationApiImpl.createTaskSource(this));
    }
}
