// Stand-in for PaperDB (not served here): one JSON file per key holding the value's class name and its gson form.
package io.paperdb;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class Book {
    private static final Object LOCK = new Object();
    private static final Gson GSON = new Gson();
    private static final String SUFFIX = ".pt";

    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    private File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8") + SUFFIX);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> Book write(String key, T value) {
        // A null value throws IllegalArgumentException here, where PaperDB throws its own
        // PaperDbException.
        if (value == null) throw new IllegalArgumentException("Paper não grava null (chave " + key + ")");
        JsonObject entry = new JsonObject();
        entry.addProperty("class", value.getClass().getName());
        entry.add("value", GSON.toJsonTree(value));
        synchronized (LOCK) {
            try {
                Files.createDirectories(dir.toPath());
                File target = file(key);
                File tmp = new File(dir, target.getName() + ".tmp");
                Files.write(tmp.toPath(), GSON.toJson(entry).getBytes(StandardCharsets.UTF_8));
                Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new RuntimeException("Paper: falha ao gravar " + key, e);
            }
        }
        return this;
    }

    public <T> T read(String key) {
        return read(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T read(String key, T defaultValue) {
        String text;
        synchronized (LOCK) {
            File f = file(key);
            if (!f.isFile()) return defaultValue;
            try {
                text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new RuntimeException("Paper: falha ao ler " + key, e);
            }
        }
        JsonObject entry = JsonParser.parseString(text).getAsJsonObject();
        String className = entry.get("class").getAsString();
        JsonElement value = entry.get("value");
        try {
            ClassLoader loader = defaultValue != null ? defaultValue.getClass().getClassLoader() : Book.class.getClassLoader();
            // Gson rebuilds only the top-level class recorded at write time, so generic contents
            // such as a List of app objects come back as gson's own maps, unlike PaperDB, which
            // restores the stored object graph with its element classes.
            return (T) GSON.fromJson(value, Class.forName(className, true, loader));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Paper: classe " + className + " não encontrada para " + key, e);
        }
    }

    public boolean contains(String key) {
        synchronized (LOCK) {
            return file(key).isFile();
        }
    }

    public List<String> getAllKeys() {
        List<String> keys = new ArrayList<>();
        synchronized (LOCK) {
            File[] files = dir.listFiles();
            if (files == null) return keys;
            for (File f : files) {
                String name = f.getName();
                if (!name.endsWith(SUFFIX)) continue;
                try {
                    keys.add(URLDecoder.decode(name.substring(0, name.length() - SUFFIX.length()), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return keys;
    }

    public void delete(String key) {
        synchronized (LOCK) {
            File f = file(key);
            if (f.exists() && !f.delete()) throw new RuntimeException("Paper: falha ao apagar " + key);
        }
    }

    public void destroy() {
        synchronized (LOCK) {
            File[] files = dir.listFiles();
            if (files != null) for (File f : files) f.delete();
            dir.delete();
        }
    }
}
