// Stand-in for Firebase Storage (not served here): uploads the bytes to the data server synchronously and gives the download URL it answers.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class StorageReference {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final FirebaseStorage storage;
    private final String name;

    StorageReference(FirebaseStorage storage, String name) {
        this.storage = storage;
        this.name = name;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        StringBuilder sb = new StringBuilder(name);
        for (String s : pathString.split("/")) {
            if (s.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(s);
        }
        return new StorageReference(storage, sb.toString());
    }

    /** Reads the whole stream, closes it, and PUTs the bytes to <root>/storage/<name>. */
    @NonNull
    public Task<UploadTask.TaskSnapshot> putStream(@NonNull InputStream stream) {
        // Uploads on the calling thread and returns an already finished task, unlike Firebase,
        // whose upload runs in the background; on Android's main thread the network call throws,
        // and the catch below turns that into a failed task.
        try {
            byte[] bytes;
            try (InputStream in = stream) {
                bytes = in.readAllBytes();
            }
            Request request = new Request.Builder()
                    .url(url())
                    .put(RequestBody.create(MediaType.get(contentType()), bytes))
                    .build();
            try (Response response = HTTP.newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    return Tasks.forException(new IOException("Envio de " + name + " falhou: HTTP " + response.code()));
                }
                JsonElement answer = JsonParser.parseString(body);
                JsonElement downloadUrl = answer.isJsonObject() ? answer.getAsJsonObject().get("downloadUrl") : null;
                if (downloadUrl == null || !downloadUrl.isJsonPrimitive()) {
                    return Tasks.forException(new IOException("Envio de " + name + ": resposta sem downloadUrl"));
                }
                storage.downloadUrls.put(name, downloadUrl.getAsString());
                return Tasks.forResult(new UploadTask.TaskSnapshot());
            }
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** The URL the server gave at upload; otherwise the object's URL if the server holds it. */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        // Firebase asks the server for the object's metadata each time; here only uploads made by
        // this process give the server's URL, and any other object gets its plain storage URL once
        // a HEAD request succeeds.
        String known = storage.downloadUrls.get(name);
        if (known != null) return Tasks.forResult(Uri.parse(known));
        String url = url();
        try (Response response = HTTP.newCall(new Request.Builder().url(url).head().build()).execute()) {
            if (response.isSuccessful()) return Tasks.forResult(Uri.parse(url));
            return Tasks.forException(new IOException("Objeto não encontrado: " + name));
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private String url() {
        StringBuilder sb = new StringBuilder(storage.root()).append("/storage");
        try {
            for (String s : name.split("/")) sb.append('/').append(URLEncoder.encode(s, "UTF-8").replace("+", "%20"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private String contentType() {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }
}
