/*
 * Switches mock mode on or off. The flag chosen at construction decides whether f calls
 * enableMockMode or disableMockMode; either call gets a task source built for this operation.
 */
package app.location;

final class SetMockModeOp extends LocationOp {
    final boolean enabled;

    SetMockModeOp(LocationApiImpl locationApiImpl, com.google.android.gms.common.api.f_2 client, boolean enabled) {
        super(client);
        this.enabled = enabled;
    }

    @Override
    protected final void f(com.google.android.gms.common.api.a_2.b_2 apiClient) {
        boolean enable = this.enabled;
        LocationServiceImpl locationServiceImpl = (LocationServiceImpl) apiClient;
        if (enable) {
            locationServiceImpl.enableMockMode(LocationApiImpl.createTaskSource(this));
        } else {
            locationServiceImpl.disableMockMode(LocationApiImpl.createTaskSource(this));
        }
    }
}
