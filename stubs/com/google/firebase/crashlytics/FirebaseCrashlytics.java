// Stand-in for Firebase Crashlytics (not served here): recorded exceptions go to the device log.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.e("FirebaseCrashlytics", "exceção registrada", throwable);
    }
}
