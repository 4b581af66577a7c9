// Stand-in for Google Play services sign-in (not served here): reads the account from the result intent of the sign-in activity.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public interface GoogleSignInApi {
    /**
     * The outside app that answered the sign-in intent puts the chosen account in the extras
     * "email", "name" and "photo"; without an email the result is not a success.
     */
    @Nullable
    default GoogleSignInResult getSignInResultFromIntent(@Nullable Intent data) {
        if (data == null) return null;
        String email = data.getStringExtra("email");
        if (email == null || email.trim().isEmpty()) return new GoogleSignInResult(null);
        String name = data.getStringExtra("name");
        String photo = data.getStringExtra("photo");
        try {
            JSONObject token = new JSONObject()
                    .put("email", email.trim())
                    .put("name", name == null ? "" : name)
                    .put("photo", photo == null ? "" : photo);
            return new GoogleSignInResult(new GoogleSignInAccount(token.toString()));
        } catch (JSONException e) {
            return new GoogleSignInResult(null);
        }
    }
}
