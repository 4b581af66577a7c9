// Stand-in for Firebase Realtime Database (not served here): references on the data server's REST URLs.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {}

    @NonNull
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** url is the server root plus an optional path, e.g. "http://127.0.0.1:8080/pro". */
    @NonNull
    public DatabaseReference getReferenceFromUrl(@NonNull String url) {
        // Any host is accepted, unlike Firebase, which rejects a URL not matching the app's
        // database.
        return DatabaseReference.fromUrl(url);
    }
}
