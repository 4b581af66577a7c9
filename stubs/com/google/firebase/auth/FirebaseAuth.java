// Stand-in for Firebase Auth (not served here): signs in from the account carried by the Google id token and keeps it in the app's preferences until signOut.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String PREFS = "firebase_auth";

    private FirebaseAuth() {}

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return FirebaseApp.getInstance().getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        SharedPreferences p = prefs();
        String uid = p.getString("uid", null);
        if (uid == null) return null;
        return new FirebaseUser(uid, p.getString("email", null), p.getString("name", null), p.getString("photo", null));
    }

    @Nullable
    public String getUid() {
        FirebaseUser user = getCurrentUser();
        return user == null ? null : user.getUid();
    }

    /** The id token is the JSON {"email","name","photo"} made by the Google sign-in stand-in. */
    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        String email;
        String name;
        String photo;
        try {
            // Nothing is checked with Google or Firebase servers: the stub takes the token's JSON
            // as given, and the task is already complete, unlike the real asynchronous sign-in.
            if (credential.idToken == null) throw new JSONException("sem id token");
            JSONObject account = new JSONObject(credential.idToken);
            email = account.optString("email", "").trim();
            name = account.optString("name", "");
            photo = account.optString("photo", "");
        } catch (JSONException e) {
            return Tasks.forException(new IllegalArgumentException("Credencial inválida: " + e.getMessage(), e));
        }
        if (email.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Credencial inválida: conta sem e-mail"));
        }
        // The uid here is the first 28 hex digits of SHA-256 of the lowercased email, so one
        // address always maps to one uid; Firebase assigns uids on its server.
        String uid = uidOf(email);
        prefs().edit()
                .putString("uid", uid)
                .putString("email", email)
                .putString("name", name)
                .putString("photo", photo)
                .commit();
        FirebaseUser user = new FirebaseUser(uid, email, name, photo);
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    public void signOut() {
        prefs().edit().clear().commit();
    }

    /** 28 characters derived from the address, the length of a Firebase uid. */
    private static String uidOf(String email) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format(Locale.ROOT, "%02x", b));
            return sb.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
