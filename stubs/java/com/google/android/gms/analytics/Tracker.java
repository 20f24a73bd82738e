// Plain stand-in for Google Analytics' Tracker (see GoogleAnalytics.java). Written from the app's
// callers: it keeps the values set on it and merges them into every hit it is given; a hit is
// written to the debug log and goes nowhere else.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private static final String TAG = "GAv4-standin";

    private final String trackingId;
    private final Map<String, String> values = new HashMap<>();
    private boolean autoActivityTracking;
    private boolean exceptionReporting;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void enableAutoActivityTracking(boolean enabled) {
        this.autoActivityTracking = enabled;
    }

    public void enableExceptionReporting(boolean enabled) {
        this.exceptionReporting = enabled;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<>(values);
        merged.putAll(hit);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, trackingId + " (auto activity tracking " + autoActivityTracking
                    + ", exception reporting " + exceptionReporting + "): " + merged);
        }
    }
}
