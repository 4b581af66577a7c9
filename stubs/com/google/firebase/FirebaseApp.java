// Stand-in for Firebase Core (not served here): keeps the application context that the other Firebase stand-ins use.
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();
    private static Context context;

    private FirebaseApp() {}

    @Nullable
    public static synchronized FirebaseApp initializeApp(@NonNull Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        return DEFAULT;
    }

    @NonNull
    public static FirebaseApp getInstance() {
        // Never throws here, unlike Firebase, which throws when the default app is uninitialized.
        return DEFAULT;
    }

    /**
     * The running application (as the SDK's start-up provider would give it), else the context
     * given to initializeApp: a new application, as in each Robolectric test, is never served a
     * stale context.
     */
    @NonNull
    public synchronized Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Context) app;
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // not inside a running application
        }
        if (context != null) return context;
        throw new IllegalStateException("FirebaseApp não foi inicializado: chame FirebaseApp.initializeApp(context)");
    }
}
