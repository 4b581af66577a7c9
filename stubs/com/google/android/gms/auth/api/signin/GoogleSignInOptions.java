// Stand-in for Google Play services sign-in (not served here): what the app asks of the sign-in.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;

public final class GoogleSignInOptions {
    /**
     * DEFAULT_SIGN_IN leaves profile false in this stub, while the Play services default already
     * asks for the user's id and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, false);

    final String serverClientId;
    final boolean email;
    final boolean profile;

    private GoogleSignInOptions(String serverClientId, boolean email, boolean profile) {
        this.serverClientId = serverClientId;
        this.email = email;
        this.profile = profile;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean email;
        private boolean profile;

        public Builder(@NonNull GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
            profile = options.profile;
        }

        @NonNull
        public Builder requestIdToken(@NonNull String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        @NonNull
        public Builder requestEmail() {
            email = true;
            return this;
        }

        @NonNull
        public Builder requestProfile() {
            profile = true;
            return this;
        }

        @NonNull
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, email, profile);
        }
    }
}
