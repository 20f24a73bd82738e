// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase.java). Written
// from the app's caller: the value at a location as plain Java objects (Map, List, String, Long,
// Double, Boolean, or null when nothing is stored), and the snapshots of its children.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The snapshot of a child; the path may have several '/'-separated parts. */
    public DataSnapshot child(String path) {
        Object current = value;
        String last = key;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            last = part;
            if (current instanceof Map) {
                current = ((Map<?, ?>) current).get(part);
            } else if (current instanceof List) {
                List<?> list = (List<?>) current;
                int index;
                try {
                    index = Integer.parseInt(part);
                } catch (NumberFormatException e) {
                    index = -1;
                }
                current = index >= 0 && index < list.size() ? list.get(index) : null;
            } else {
                current = null;
            }
        }
        return new DataSnapshot(last, current);
    }
}
