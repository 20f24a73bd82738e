// Stand-in for the Places SDK client (see api/Places.java for why it is not the real library).
// The app creates one and calls nothing on it; it holds the application context.
package com.google.android.libraries.places.api.net;

import android.content.Context;

public final class PlacesClient {

    private final Context context;

    public PlacesClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
