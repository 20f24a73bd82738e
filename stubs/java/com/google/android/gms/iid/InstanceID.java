// Plain stand-in for Instance ID (com.google.android.gms:play-services-iid, not served by the
// registry; the GCM service behind it is retired). Written from the app's caller: getToken asks
// the service for a token for a sender and scope; no such service can be reached here, so it
// fails with an IOException as the real call does when the service is not available.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class InstanceID {

    public static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    private static InstanceID instance;

    private InstanceID() {
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID();
        }
        return instance;
    }

    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        throw new IOException(ERROR_SERVICE_NOT_AVAILABLE);
    }
}
