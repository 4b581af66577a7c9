// Stand-in for Firebase Auth (not served here): the signed-in account.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete here with fixed fields, unlike Firebase's abstract FirebaseUser, whose data the server
 * can refresh.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final String photo;

    FirebaseUser(String uid, String email, String displayName, String photo) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photo = photo;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photo == null || photo.isEmpty() ? null : Uri.parse(photo);
    }
}
