// Stand-in for the Places SDK entry point (com.google.android.libraries.places:places; the served
// 6.x has no AutocompleteSupportFragment, which the app needs, and its other versions are not
// served). Written from the app's caller: initialize once with the API key, then createClient.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Places must be initialized with an API key");
        }
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient(context.getApplicationContext());
    }
}
