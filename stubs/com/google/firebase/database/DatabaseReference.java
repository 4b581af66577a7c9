// Stand-in for Firebase Realtime Database (not served here): writes go to the data server over REST, synchronously, so they are stored when the call returns.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class DatabaseReference {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    // Nulls are sent: in an update they remove the node, as in Firebase.
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final String server;
    private final List<String> path;

    private DatabaseReference(String server, List<String> path) {
        this.server = server;
        this.path = Collections.unmodifiableList(path);
    }

    static DatabaseReference fromUrl(String url) {
        URI uri = URI.create(url);
        if (uri.getScheme() == null || uri.getRawAuthority() == null) {
            throw new IllegalArgumentException("URL de banco inválida: " + url);
        }
        return new DatabaseReference(uri.getScheme() + "://" + uri.getRawAuthority(), segments(uri.getPath()));
    }

    private static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        if (path == null) return out;
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> p = new ArrayList<>(path);
        p.addAll(segments(pathString));
        return new DatabaseReference(server, p);
    }

    /** PUT of the value's JSON; null removes the node. */
    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        if (value == null) return send("DELETE", null);
        return send("PUT", GSON.toJson(value));
    }

    /** PATCH: each key, which may be a path "a/b/c", is set below this node; a null value removes it. */
    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        return send("PATCH", GSON.toJson(update));
    }

    private String url() {
        StringBuilder sb = new StringBuilder(server);
        try {
            for (String s : path) sb.append('/').append(URLEncoder.encode(s, "UTF-8").replace("+", "%20"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        if (path.isEmpty()) sb.append('/');
        return sb.append(".json").toString();
    }

    /**
     * The HTTP call runs on the calling thread and the task is already finished; the real client
     * writes a local cache, returns at once and syncs in the background.
     */
    private Task<Void> send(String method, String json) {
        Request request = new Request.Builder()
                .url(url())
                .method(method, json == null ? null : RequestBody.create(JSON, json))
                .build();
        try (Response response = HTTP.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return Tasks.forException(new IOException(method + " " + request.url() + ": HTTP " + response.code()));
            }
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
