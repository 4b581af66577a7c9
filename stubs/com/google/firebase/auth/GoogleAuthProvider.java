// Stand-in for Firebase Auth (not served here): makes a credential from the Google sign-in id token.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {}

    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new AuthCredential("google.com", idToken, accessToken);
    }
}
