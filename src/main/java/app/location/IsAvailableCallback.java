/*
 * Stateless shared callback. Given the connected LocationServiceImpl and a TaskCompletionSource,
 * it calls requestAccuracyEnabled on the service with an AvailabilityResultCallback that wraps
 * that source.
 */
package app.location;

import com.google.android.gms.tasks.TaskCompletionSource;

final class IsAvailableCallback implements com.google.android.gms.common.api.internal.q_2 {
    static final IsAvailableCallback INSTANCE = new IsAvailableCallback();

    private IsAvailableCallback() {
    }

    @Override
    public final void a(Object client, Object completion) {
        ((LocationManagerInterface) ((LocationServiceImpl) client).getService()).requestAccuracyEnabled(new AvailabilityResultCallback((TaskCompletionSource) completion));
    }
}
