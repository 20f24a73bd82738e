/*
 * Base for settings operations bound to LocationServices.API. b casts the incoming object to the
 * result type and stores it with setResult. c turns a bare Status into a SettingsResult with a
 * null second argument.
 */
package app.location;

import com.google.android.gms.common.api.Status;

abstract class ResultOperation extends com.google.android.gms.common.api.internal.d_2 {
    public ResultOperation(com.google.android.gms.common.api.f_2 client) {
        super(LocationServices.API, client);
    }

    @Override
    public final void b(Object obj) {
        super.setResult((com.google.android.gms.common.api.l_2) obj);
    }

    @Override
    public final com.google.android.gms.common.api.l_2 c(Status status) {
        return new locationapi.SettingsResult(status, null);
    }
}
