// Plain stand-in for Google Analytics' HitBuilders (see GoogleAnalytics.java). Written from the
// app's callers: an event hit is a map of measurement-protocol parameters (&t=event, &ec
// category, &ea action, &el label) plus any custom values set on it.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> values = new HashMap<>();

        public EventBuilder() {
            values.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            values.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            values.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            values.put("&el", label);
            return this;
        }

        public EventBuilder set(String key, String value) {
            if (key != null) {
                values.put(key, value);
            }
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(values);
        }
    }
}
