/*
 * When its a method is called, it ignores the argument and calls notifyRemoved on the
 * CallbackController of its LocationCallbackForwarder; b does nothing. The forwarder's onRemoved
 * queues one of these.
 */
package app.location;

import com.google.android.gms.common.api.internal.k_2;

final class CallbackRemovalNotifier implements k_2.b_2 {

    CallbackRemovalNotifier(LocationCallbackForwarder locationCallbackForwarder) {
        this.forwarder = locationCallbackForwarder;
    }

    @Override
    public final void a(Object obj) {
        this.forwarder.getController().notifyRemoved();
    }

    @Override
    public final void b() {
    }

    final LocationCallbackForwarder forwarder;
}
