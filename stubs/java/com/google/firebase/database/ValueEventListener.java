// Stand-in for Firebase Realtime Database's ValueEventListener (com.google.firebase:
// firebase-database, not served by the registry). Written from the app's caller.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
