// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase.java). Written
// from the app's caller: child(path) walks down, and addValueEventListener delivers the current
// value at the location and then every change. Here the value is read over the REST interface
// (GET <url>/<path>.json) every few seconds on a background thread, and the listener hears the
// first value and each value that differs from the one before, on the main thread. A refused read
// (HTTP 401/403) cancels the listener with PERMISSION_DENIED; other failures are retried.
// removeEventListener stops the listener's reads, and it hears nothing more.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseReference {

    private static final long POLL_INTERVAL_MS = 5_000L;
    private static final Object NOT_READ = new Object();
    /** The reading thread of each listener, by its location and the listener. */
    private static final Map<List<Object>, Thread> POLLERS = new ConcurrentHashMap<>();

    private final String databaseUrl;
    private final String path;

    DatabaseReference(String databaseUrl, String path) {
        this.databaseUrl = databaseUrl;
        this.path = path;
    }

    public DatabaseReference child(String childPath) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : childPath.split("/")) {
            if (!part.isEmpty()) {
                if (joined.length() > 0) {
                    joined.append('/');
                }
                joined.append(part);
            }
        }
        return new DatabaseReference(databaseUrl, joined.toString());
    }

    public String getKey() {
        int slash = path.lastIndexOf('/');
        return path.isEmpty() ? null : path.substring(slash + 1);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        List<Object> key = Arrays.asList(databaseUrl + "/" + path, listener);
        Thread poller = new Thread(() -> {
            Thread self = Thread.currentThread();
            Object previous = NOT_READ;
            while (POLLERS.get(key) == self) {
                try {
                    Object value = read();
                    if (previous == NOT_READ || !Objects.equals(previous, value)) {
                        previous = value;
                        DataSnapshot snapshot = new DataSnapshot(getKey(), value);
                        // Dropped if the listener was removed meanwhile.
                        main.post(() -> {
                            if (POLLERS.get(key) == self) {
                                listener.onDataChange(snapshot);
                            }
                        });
                    }
                } catch (PermissionDenied e) {
                    DatabaseError error = new DatabaseError(DatabaseError.PERMISSION_DENIED, e.getMessage());
                    POLLERS.remove(key, self);
                    main.post(() -> listener.onCancelled(error));
                    return;
                } catch (IOException | JSONException e) {
                    // Retried at the next poll, as the real client keeps retrying its connection.
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "firebase-database-" + path);
        poller.setDaemon(true);
        POLLERS.put(key, poller);
        poller.start();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        Thread poller = POLLERS.remove(Arrays.asList(databaseUrl + "/" + path, listener));
        if (poller != null) {
            poller.interrupt();
        }
    }

    private Object read() throws IOException, JSONException {
        URL url = new URL(databaseUrl + "/" + path + ".json");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(15_000);
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED || code == HttpURLConnection.HTTP_FORBIDDEN) {
                throw new PermissionDenied("Permission denied reading /" + path);
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " reading /" + path);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return toJava(new JSONTokener(new String(out.toByteArray(), StandardCharsets.UTF_8)).nextValue());
            }
        } finally {
            connection.disconnect();
        }
    }

    /** JSON values as the Java types a snapshot holds. */
    private static Object toJava(Object json) throws JSONException {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        if (json instanceof Float) {
            return ((Float) json).doubleValue();
        }
        return json;
    }

    private static final class PermissionDenied extends IOException {
        PermissionDenied(String message) {
            super(message);
        }
    }
}
