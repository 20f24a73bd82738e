// Plain stand-in for Google Analytics (com.google.android.gms:play-services-analytics-impl, not
// served by the registry; the service itself is retired). Written from the app's callers: one
// instance per process that makes trackers. Nothing is sent anywhere (see Tracker).
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
