// Stand-in for Google Play services sign-in (not served here): the chosen account; its id token is the JSON {"email","name","photo"} that the Firebase Auth stand-in reads.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

public final class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }
}
