// Stand-in for Google Play services sign-in (not served here): gives the client for an activity.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class GoogleSignIn {
    private GoogleSignIn() {}

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Activity activity, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
