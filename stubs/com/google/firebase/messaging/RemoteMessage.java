// Stand-in for Firebase Cloud Messaging (not served here): a received message; RemoteMessage.Builder lets a runner or test make one.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String to;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(String to, Map<String, String> data, Notification notification) {
        this.to = to;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.notification = notification;
    }

    @Nullable
    public String getTo() {
        return to;
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    /** Null for a data-only message, which is what the app's sender makes. */
    @Nullable
    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }

    public static final class Builder {
        private final String to;
        private final Map<String, String> data = new LinkedHashMap<>();
        private Notification notification;

        public Builder(@NonNull String to) {
            // Accepts an empty address, which Firebase's builder rejects with
            // IllegalArgumentException.
            this.to = to;
        }

        @NonNull
        public Builder setData(@NonNull Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        @NonNull
        public Builder addData(@NonNull String key, @Nullable String value) {
            data.put(key, value);
            return this;
        }

        /** Makes it a notification message as well (title and body shown by the system). */
        @NonNull
        public Builder setNotification(@Nullable String title, @Nullable String body) {
            // Firebase's builder has no such method; there, only messages from the server carry a
            // notification.
            notification = new Notification(title, body);
            return this;
        }

        @NonNull
        public RemoteMessage build() {
            return new RemoteMessage(to, data, notification);
        }
    }
}
