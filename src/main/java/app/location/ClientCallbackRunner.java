/*
 * Given a LocationServiceImpl and a TaskCompletionSource, it asks the service to remove updates
 * for the value taken from the stored client, passing the task source along.
 */
package app.location;

import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ClientCallbackRunner implements q_2 {

    ClientCallbackRunner(k_2 client) {
        this.client = client;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        com.google.android.gms.common.api.a_2 api = LocationClient.API;
        k_2.a_2 key = this.client.b();
        // With a null value no removal is sent, and the task source is not completed here.
        if (key != null) {
            ((LocationServiceImpl) obj).removeUpdates(key, (TaskCompletionSource) obj2);
        }
    }

    private final k_2 client;
}
