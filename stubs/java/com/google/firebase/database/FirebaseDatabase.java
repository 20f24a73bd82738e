// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served by
// the registry). Written from the app's caller: getInstance(databaseUrl).getReference() is the
// root of that database. Reading is done with the database's public REST interface
// (GET <url>/<path>.json); see DatabaseReference.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        String normalized = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        FirebaseDatabase database = INSTANCES.get(normalized);
        if (database == null) {
            database = new FirebaseDatabase(normalized);
            INSTANCES.put(normalized, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(url, "");
    }
}
