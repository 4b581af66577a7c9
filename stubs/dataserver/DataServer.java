// Stand-in for the Firebase Realtime Database REST server, the legacy FCM send endpoint and Firebase Storage (not served here): one JSON tree over HTTP on 127.0.0.1.
package dataserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds one JSON tree and answers the REST subset the app uses:
 * GET/PUT/PATCH/DELETE "/a/b.json", POST "/fcm/send", PUT/POST/GET "/storage/NAME".
 * Arrays are kept as objects keyed "0".."n-1" and given back as arrays when their keys are
 * mostly a run of small integers; a null value removes a node and objects left empty disappear.
 */
public final class DataServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    /**
     * The whole tree lives in memory only and is rebuilt from the seed file at each start, whereas
     * Firebase keeps data between runs.
     */
    private JsonObject root = new JsonObject();
    private final List<String> pushes = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private DataServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts on a free loopback port; seed may be null for an empty tree. */
    public static DataServer start(File seed) {
        return start(seed, 0);
    }

    private static DataServer start(File seed, int port) {
        JsonObject tree = new JsonObject();
        if (seed != null) {
            try {
                String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
                JsonElement parsed = normalize(JsonParser.parseString(text));
                if (parsed != null && parsed.isJsonObject()) tree = parsed.getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException("seed " + seed, e);
            }
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "data-server");
                t.setDaemon(true);
                return t;
            });
            DataServer ds = new DataServer(http, executor);
            ds.root = tree;
            http.createContext("/", ds::handle);
            http.setExecutor(executor);
            http.start();
            return ds;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The node at "a/b/c" as JSON text, "null" if absent. */
    public synchronized String json(String path) {
        return GSON.toJson(render(find(split(path))));
    }

    public synchronized void put(String path, String json) {
        set(split(path), JsonParser.parseString(json == null ? "null" : json));
    }

    /** Bodies received at /fcm/send, in order. */
    public synchronized List<String> pushes() {
        return new ArrayList<>(pushes);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- tree

    private static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        if (path == null) return out;
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    private JsonElement find(List<String> segments) {
        JsonElement node = root;
        for (String s : segments) {
            if (node == null || !node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(s);
        }
        return node;
    }

    private void set(List<String> segments, JsonElement value) {
        JsonElement v = normalize(value);
        if (segments.isEmpty()) {
            // A non-object value written at the root, such as a bare number, leaves an empty tree
            // here, while Firebase stores a primitive root as given.
            root = v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
            return;
        }
        if (v == null) {
            remove(segments);
            return;
        }
        JsonObject node = root;
        for (int i = 0; i < segments.size() - 1; i++) {
            JsonElement child = node.get(segments.get(i));
            if (child == null || !child.isJsonObject()) {
                child = new JsonObject();
                node.add(segments.get(i), child);
            }
            node = child.getAsJsonObject();
        }
        node.add(segments.get(segments.size() - 1), v);
    }

    private void remove(List<String> segments) {
        if (segments.isEmpty()) {
            root = new JsonObject();
            return;
        }
        List<JsonObject> chain = new ArrayList<>();
        JsonObject node = root;
        for (int i = 0; i < segments.size() - 1; i++) {
            chain.add(node);
            JsonElement child = node.get(segments.get(i));
            if (child == null || !child.isJsonObject()) return;
            node = child.getAsJsonObject();
        }
        node.remove(segments.get(segments.size() - 1));
        // Parents left empty disappear, as in Firebase.
        for (int i = chain.size() - 1; i >= 0 && node.size() == 0; i--) {
            chain.get(i).remove(segments.get(i));
            node = chain.get(i);
        }
    }

    /** Drops nulls and empty objects, turns arrays into objects keyed by index. */
    private static JsonElement normalize(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e;
        JsonObject out = new JsonObject();
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement c = normalize(a.get(i));
                if (c != null) out.add(String.valueOf(i), c);
            }
        } else {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                JsonElement c = normalize(m.getValue());
                if (c != null) out.add(m.getKey(), c);
            }
        }
        return out.size() == 0 ? null : out;
    }

    /** Objects whose keys are small integers filling more than half of 0..max are given as arrays. */
    private static JsonElement render(JsonElement e) {
        if (e == null) return JsonNull.INSTANCE;
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        int max = -1;
        boolean indexed = o.size() > 0;
        for (String k : o.keySet()) {
            if (!k.matches("0|[1-9][0-9]{0,8}")) {
                indexed = false;
                break;
            }
            max = Math.max(max, Integer.parseInt(k));
        }
        if (indexed && o.size() * 2 > max + 1) {
            JsonArray a = new JsonArray();
            for (int i = 0; i <= max; i++) {
                JsonElement c = o.get(String.valueOf(i));
                a.add(c == null ? JsonNull.INSTANCE : render(c));
            }
            return a;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> m : o.entrySet()) out.add(m.getKey(), render(m.getValue()));
        return out;
    }

    private boolean tokenKnown(JsonElement node, String token) {
        if (node == null || !node.isJsonObject()) return false;
        for (Map.Entry<String, JsonElement> m : node.getAsJsonObject().entrySet()) {
            if (m.getKey().equals("tokens") && m.getValue().isJsonObject()) {
                for (JsonElement v : m.getValue().getAsJsonObject().asMap().values()) {
                    if (isString(v, token)) return true;
                    if (v.isJsonObject() && isString(v.getAsJsonObject().get("token"), token)) return true;
                }
            }
            if (tokenKnown(m.getValue(), token)) return true;
        }
        return false;
    }

    private static boolean isString(JsonElement e, String s) {
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().equals(s);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if ("POST".equals(method) && override != null) method = override.toUpperCase(Locale.ROOT);
            // Only the path is read and the query string is dropped, so parameters such as auth,
            // shallow, orderBy or print change nothing here, whereas Firebase acts on each of
            // them.
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();

            if (path.startsWith("/storage/")) {
                storage(ex, method, path.substring("/storage/".length()), body);
            } else if (path.equals("/fcm/send") && method.equals("POST")) {
                send(ex, new String(body, StandardCharsets.UTF_8));
            } else if (path.equals("/fcm/sent.json") && method.equals("GET")) {
                JsonArray sent = new JsonArray();
                for (String p : pushes()) {
                    try {
                        sent.add(JsonParser.parseString(p));
                    } catch (RuntimeException notJson) {
                        sent.add(new JsonPrimitive(p));
                    }
                }
                reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(sent).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".json")) {
                data(ex, method, split(path.substring(0, path.length() - ".json".length())), body);
            } else {
                error(ex, 404, "not found: " + path);
            }
        } catch (RuntimeException e) {
            error(ex, 400, String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private void data(HttpExchange ex, String method, List<String> segments, byte[] body) throws IOException {
        String answer;
        switch (method) {
            case "GET":
                synchronized (this) {
                    answer = GSON.toJson(render(find(segments)));
                }
                break;
            case "PUT": {
                JsonElement value = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                synchronized (this) {
                    set(segments, value);
                }
                answer = GSON.toJson(value);
                break;
            }
            case "PATCH": {
                JsonElement value = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (!value.isJsonObject()) {
                    error(ex, 400, "PATCH needs a JSON object");
                    return;
                }
                synchronized (this) {
                    for (Map.Entry<String, JsonElement> m : value.getAsJsonObject().entrySet()) {
                        List<String> target = new ArrayList<>(segments);
                        target.addAll(split(m.getKey()));
                        set(target, m.getValue());
                    }
                }
                answer = GSON.toJson(value);
                break;
            }
            case "DELETE":
                synchronized (this) {
                    remove(segments);
                }
                answer = "null";
                break;
            default:
                error(ex, 405, "method not allowed: " + method);
                return;
        }
        reply(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, String body) throws IOException {
        String to = "";
        try {
            JsonElement parsed = JsonParser.parseString(body);
            if (parsed.isJsonObject() && isStringField(parsed.getAsJsonObject(), "to")) {
                to = parsed.getAsJsonObject().get("to").getAsString();
            }
        } catch (RuntimeException notJson) {
            // kept below all the same; it cannot reach a token
        }
        boolean delivered;
        synchronized (this) {
            pushes.add(body);
            // No Authorization header is checked, and only a single token in "to" can succeed;
            // registration_ids are not read, and a "/topics/..." target succeeds only if that
            // exact string is stored as a token, while the legacy FCM endpoint rejects a missing
            // server key and accepts topic sends.
            delivered = !to.isEmpty() && tokenKnown(root, to);
        }
        JsonObject answer = new JsonObject();
        // The answer carries only success and failure counts, without the multicast_id and
        // per-message results array that the legacy endpoint returns.
        answer.addProperty("success", delivered ? 1 : 0);
        answer.addProperty("failure", delivered ? 0 : 1);
        reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isStringField(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString();
    }

    private void storage(HttpExchange ex, String method, String name, byte[] body) throws IOException {
        if (name.isEmpty()) {
            error(ex, 400, "missing name");
            return;
        }
        switch (method) {
            case "PUT":
            case "POST": {
                synchronized (this) {
                    files.put(name, body);
                }
                JsonObject answer = new JsonObject();
                // The upload answer holds only a downloadUrl pointing back at this server, unlike
                // Firebase Storage, which answers with the object's metadata.
                answer.addProperty("downloadUrl", url() + "/storage/" + encode(name));
                reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                break;
            }
            case "GET":
            case "HEAD": {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(name);
                }
                if (bytes == null) {
                    error(ex, 404, "no object " + name);
                } else if (method.equals("HEAD")) {
                    ex.getResponseHeaders().set("Content-Type", contentType(name));
                    ex.sendResponseHeaders(200, -1);
                } else {
                    reply(ex, 200, contentType(name), bytes);
                }
                break;
            }
            case "DELETE":
                synchronized (this) {
                    files.remove(name);
                }
                reply(ex, 200, "application/json; charset=utf-8", "null".getBytes(StandardCharsets.UTF_8));
                break;
            default:
                error(ex, 405, "method not allowed: " + method);
        }
    }

    private static String encode(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("/", -1)) {
            if (sb.length() > 0) sb.append('/');
            sb.append(URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return sb.toString();
    }

    /**
     * The type is guessed from the name's extension and any Content-Type sent with the upload is
     * ignored, unlike Firebase Storage, which keeps the uploaded content type.
     */
    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", message);
        reply(ex, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** java dataserver.DataServer [--port N] [--seed FILE]: runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = 8080;
        File seed = new File("stubs/data/seed.json");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("--seed") && i + 1 < args.length) seed = new File(args[++i]);
            else {
                System.err.println("usage: DataServer [--port N] [--seed FILE]");
                System.exit(2);
            }
        }
        DataServer ds = start(seed, port);
        System.out.println(ds.url());
        Thread.currentThread().join();
    }
}
