/*
 * Stateless runner shared through INSTANCE. Given a LocationServiceImpl and a
 * TaskCompletionSource, it requests the last known location with parameters from
 * LastLocationDefaults.create().
 */
package app.location;

import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import locationapi.LastLocationDefaults;

final class LastLocationRunner implements q_2 {

    static final LastLocationRunner INSTANCE = new LastLocationRunner();

    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.common.api.a_2 api = LocationClient.API;
        ((LocationServiceImpl) obj).getLastLocation(LastLocationDefaults.create(), (TaskCompletionSource) obj2);
    }

    private LastLocationRunner() {
    }
}
