// Stand-in for Firebase Cloud Messaging (not served here): the service that receives messages; a started intent with action com.google.android.c2dm.intent.RECEIVE delivers its string extras as the message data.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    /**
     * Never called here; Firebase calls it on each new token.
     */
    public void onNewToken(@NonNull String token) {
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            RemoteMessage.Builder builder = new RemoteMessage.Builder(extras == null ? "" : extras.getString("to", ""));
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (!"to".equals(key) && value instanceof String) builder.addData(key, (String) value);
                }
            }
            // Runs on the main thread here; Firebase calls it on a background thread.
            onMessageReceived(builder.build());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }
}
