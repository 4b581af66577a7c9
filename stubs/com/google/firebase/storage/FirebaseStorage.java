// Stand-in for Firebase Storage (not served here): objects live on the data server under <uyk.root>/storage/.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /** Download URLs the server gave for the uploads of this process, by object name. */
    final Map<String, String> downloadUrls = new ConcurrentHashMap<>();

    private FirebaseStorage() {}

    @NonNull
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** The same setting the app uses for its data URL. */
    String root() {
        String root = System.getProperty("uyk.root", "https://app-data.example");
        return root.endsWith("/") ? root.substring(0, root.length() - 1) : root;
    }
}
