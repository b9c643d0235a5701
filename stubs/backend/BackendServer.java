// Stands in for the app's backend API: config, users, darshan categories, photos, videos, reels, likes, shares, reports, media files.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-memory backend: state is read from data.json (system property backend.data, default
 * stubs/backend/data.json relative to the working directory) at start; media come from the media/
 * folder beside that file. URLs in replies are built from the request's Host header.
 */
public final class BackendServer {

    public record Report(String userId, String postId, String text) {}

    private static final class Cat {
        int id;
        int languageId; // 0 for reel categories: they take the language of the request or item
        String name, image, banner, description;
        Cat parent;
        final List<Cat> subs = new ArrayList<>();
    }

    private static final class Item {
        int id, languageId, categoryId, likes, shares, downloads;
        String type, media, thumbnail, updatedAt;
    }

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path mediaDir;
    private final int pageSize;
    private final String createdAt;
    private final Map<Integer, List<Cat>> topByLanguage = new HashMap<>();
    private final Map<Integer, Cat> categories = new HashMap<>();
    private final Map<Integer, Item> items = new LinkedHashMap<>();
    private final Set<String> users = new LinkedHashSet<>();
    private final Map<String, LinkedHashSet<Integer>> likes = new HashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private int nextUser = 1;
    /** An outage, for tests: while set, API calls answer this HTTP status, or none at all when -1. */
    public volatile int outage;

    private BackendServer(int port, Path data) throws IOException {
        mediaDir = data.toAbsolutePath().getParent().resolve("media");
        JsonObject root;
        try (Reader r = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        }
        pageSize = root.get("page_size").getAsInt();
        createdAt = root.get("created_at").getAsString();
        for (Map.Entry<String, JsonElement> lang : root.getAsJsonObject("languages").entrySet()) {
            List<Cat> tops = new ArrayList<>();
            for (JsonElement e : lang.getValue().getAsJsonArray()) {
                Cat top = category(e.getAsJsonObject(), Integer.parseInt(lang.getKey()), null);
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sub")) {
                    top.subs.add(category(s.getAsJsonObject(), top.languageId, top));
                }
                tops.add(top);
            }
            topByLanguage.put(Integer.parseInt(lang.getKey()), tops);
        }
        for (JsonElement e : root.getAsJsonArray("reel_categories")) {
            category(e.getAsJsonObject(), 0, null);
        }
        for (JsonElement e : root.getAsJsonArray("items")) {
            JsonObject o = e.getAsJsonObject();
            Item it = new Item();
            it.id = o.get("id").getAsInt();
            it.languageId = o.get("language_id").getAsInt();
            it.categoryId = o.get("category_id").getAsInt();
            it.type = o.get("type").getAsString();
            it.media = o.get("media").getAsString();
            it.thumbnail = o.has("thumbnail") ? o.get("thumbnail").getAsString() : it.media;
            it.likes = o.get("like_count").getAsInt();
            it.shares = o.get("share_count").getAsInt();
            it.downloads = o.get("download_count").getAsInt();
            it.updatedAt = createdAt;
            items.put(it.id, it);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    private Cat category(JsonObject o, int languageId, Cat parent) {
        Cat c = new Cat();
        c.id = o.get("id").getAsInt();
        c.languageId = languageId;
        c.name = o.get("name").getAsString();
        c.image = o.get("image").getAsString();
        c.banner = o.get("banner").getAsString();
        c.description = o.has("description") ? o.get("description").getAsString() : "";
        c.parent = parent;
        categories.put(c.id, c);
        return c;
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, Path.of(System.getProperty("backend.data", "stubs/backend/data.json")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://localhost:" + s.port() + "/");
    }

    // Read-only views for tests.

    public synchronized int likeCount(int itemId) {
        return items.get(itemId).likes;
    }

    public synchronized int shareCount(int itemId) {
        return items.get(itemId).shares;
    }

    public synchronized boolean isLiked(String userId, int itemId) {
        return likes.getOrDefault(userId, new LinkedHashSet<>()).contains(itemId);
    }

    public synchronized int userCount() {
        return users.size();
    }

    public synchronized List<Report> reports() {
        return List.copyOf(reports);
    }

    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + port()) + "/";
            if (path.startsWith("media/")) {
                serveMedia(ex, path.substring("media/".length()));
                return;
            }
            if (outage != 0) {
                if (outage > 0) {
                    ex.sendResponseHeaders(outage, -1);
                }
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(form(body));
            }
            int code = 200;
            Object reply;
            try {
                synchronized (this) {
                    reply = route(ex.getRequestMethod() + " " + path, params, body, base);
                }
            } catch (HttpError e) {
                code = e.code;
                reply = status(false, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                reply = status(false, e.toString());
            }
            byte[] out = (reply instanceof String s ? s : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type",
                    reply instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private Object route(String call, Map<String, String> p, String body, String base) {
        switch (call) {
            case "GET config":
                return config(required(p, "app_name"), base);
            case "POST register": {
                required(p, "app_name");
                String id = "u" + nextUser++;
                users.add(id);
                return obj("data", id);
            }
            case "GET privacy":
            case "GET app":
                return "<html><body><h1>" + (call.endsWith("app") ? "Get the app " : "Privacy policy of ")
                        + p.getOrDefault("app_name", "") + "</h1></body></html>";
            case "GET darshan": {
                int lang = number(p, "lang_id");
                List<Object> list = new ArrayList<>();
                for (Cat c : topByLanguage.getOrDefault(lang, List.of())) {
                    list.add(categoryJson(c, lang, base));
                }
                return obj("data", list);
            }
            case "GET darshan/sub": {
                int lang = number(p, "lang_id");
                Cat top = categories.get(parseId(required(p, "category_id")));
                List<Object> list = new ArrayList<>();
                if (top != null && top.parent == null && top.languageId == lang) {
                    for (Cat c : top.subs) {
                        list.add(categoryJson(c, lang, base));
                    }
                }
                return obj("data", list);
            }
            case "GET photos":
                return obj("data", photoPage(inCategory(p, "photo"), p, base));
            case "GET videos":
                return obj("darshanVideoData", videoPage(inCategory(p, "video"), p, base, "lastPage"));
            case "GET reels":
                return obj("data", videoPage(inCategory(p, "video"), p, base, "last_page"));
            case "GET favorites/photos":
                return obj("data", photoPage(favorites(required(p, "user_id"), "photo"), p, base));
            case "GET favorites/videos":
                return obj("darshanVideoData", videoPage(favorites(required(p, "user_id"), "video"), p, base, "lastPage"));
            case "POST content/like":
                return like(body, "photo");
            case "POST content/unlike":
                return unlike(body, "photo");
            case "POST content/share":
                return share(body, "photo");
            case "POST reels/like":
                return like(body, "video");
            case "POST reels/unlike":
                return unlike(body, "video");
            case "POST reels/share":
                return share(body, "video");
            case "POST report":
                reports.add(new Report(required(p, "user_id"), required(p, "post_id"), required(p, "text")));
                return status(true, "Reported");
            default:
                throw new HttpError(404, "no such endpoint: " + call);
        }
    }

    private Object config(String appName, String base) {
        Object appData = obj("Show_Native_ads_Count", 4, "updateVersionCode", 1,
                "App_Share_url", base + "app?app_name=" + appName, "File_Share_url", base + "media/");
        Object ad = obj("AdShow", "true", "OpenAPPADSHOW", "true", "ShowAd_After_Time_In_Sec", "1",
                "ShowAd_After_Taps", 1, "RewardAd_After_Taps", 1, "FirstAd", "Google", "SecondAd", "Facebook",
                "Google", adUnits("google", "OpenAppID"), "Facebook", adUnits("facebook"), "AppData", appData);
        return obj("data", obj("privacy_link", base + "privacy?app_name=" + appName, "ad_json", ad));
    }

    private static Map<String, Object> adUnits(String network, String... extra) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String unit : List.of("AppId", "FullScreen", "Banner", "Native", "RewardAD")) {
            m.put(unit, network + "-" + unit.toLowerCase());
        }
        for (String unit : extra) {
            m.put(unit, network + "-" + unit.toLowerCase());
        }
        return m;
    }

    private List<Item> inCategory(Map<String, String> p, String type) {
        int lang = number(p, "lang_id");
        int category = parseId(required(p, "category_id"));
        List<Item> list = new ArrayList<>();
        for (Item it : items.values()) {
            if (it.categoryId == category && it.languageId == lang && it.type.equals(type)) {
                list.add(it);
            }
        }
        return list;
    }

    /** The user's liked items of that type, the latest like first. */
    private List<Item> favorites(String userId, String type) {
        List<Item> list = new ArrayList<>();
        for (int id : likes.getOrDefault(userId, new LinkedHashSet<>())) {
            if (items.get(id).type.equals(type)) {
                list.add(items.get(id));
            }
        }
        Collections.reverse(list);
        return list;
    }

    private Object photoPage(List<Item> all, Map<String, String> p, String base) {
        List<Object> data = new ArrayList<>();
        for (Item it : slice(all, p)) {
            data.add(obj("id", it.id, "languageId", it.languageId, "contentUrl", base + "media/" + it.media,
                    "likeCount", it.likes, "shareCount", it.shares, "downloadCount", String.valueOf(it.downloads),
                    "createdAt", createdAt, "updatedAt", it.updatedAt, "type", it.type,
                    "isLiked", isLiked(p.get("user_id"), it.id) ? 1 : 0,
                    "categories", List.of(categoryJson(categories.get(it.categoryId), it.languageId, base))));
        }
        return obj("data", data, "lastPage", lastPage(all));
    }

    private Object videoPage(List<Item> all, Map<String, String> p, String base, String lastPageKey) {
        List<Object> data = new ArrayList<>();
        for (Item it : slice(all, p)) {
            data.add(obj("id", it.id, "language_id", it.languageId, "thumbnail", base + "media/" + it.thumbnail,
                    "like_count", it.likes, "share_count", it.shares, "download_count", String.valueOf(it.downloads),
                    "created_at", createdAt, "updated_at", it.updatedAt, "content_url", base + "media/" + it.media,
                    "type", it.type, "is_liked", isLiked(p.get("user_id"), it.id) ? 1 : 0,
                    "categories", List.of(categoryJson(categories.get(it.categoryId), it.languageId, base))));
        }
        return obj("data", data, lastPageKey, lastPage(all));
    }

    private List<Item> slice(List<Item> all, Map<String, String> p) {
        int page = Math.max(1, p.containsKey("page") ? number(p, "page") : 1);
        int from = Math.min(all.size(), (page - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private int lastPage(List<Item> all) {
        return Math.max(1, (all.size() + pageSize - 1) / pageSize);
    }

    /** category_detail describes the top-level category (the category itself when it is one). */
    private static Object categoryJson(Cat c, int lang, String base) {
        Cat top = c.parent != null ? c.parent : c;
        Object detail = obj("id", top.id, "name", top.name, "image", base + "media/" + top.image,
                "description", top.description, "status", 1);
        return obj("id", c.id, "language_id", c.languageId != 0 ? c.languageId : lang, "category_id", String.valueOf(c.id),
                "name", c.name, "image", base + "media/" + c.image, "banner", base + "media/" + c.banner,
                "category_detail", detail);
    }

    // Likes and shares. The body is {"user_id": ..., "item_id": ...} (unlike also carries a flag,
    // which changes nothing here).

    private Item target(JsonObject b, String type) {
        Item it = items.get(parseId(b.has("item_id") && !b.get("item_id").isJsonNull() ? b.get("item_id").getAsString() : ""));
        if (it == null || !it.type.equals(type)) {
            throw new HttpError(404, "no such " + type);
        }
        return it;
    }

    private String user(JsonObject b) {
        if (!b.has("user_id") || b.get("user_id").isJsonNull() || b.get("user_id").getAsString().isEmpty()) {
            throw new HttpError(400, "user_id is missing");
        }
        return b.get("user_id").getAsString();
    }

    private Object like(String body, String type) {
        JsonObject b = json(body);
        String user = user(b);
        Item it = target(b, type);
        if (!likes.computeIfAbsent(user, k -> new LinkedHashSet<>()).add(it.id)) {
            return status(false, "Already liked");
        }
        it.likes++;
        it.updatedAt = LocalDateTime.now().format(TIME);
        return status(true, "Liked");
    }

    private Object unlike(String body, String type) {
        JsonObject b = json(body);
        String user = user(b);
        Item it = target(b, type);
        if (!likes.getOrDefault(user, new LinkedHashSet<>()).remove(it.id)) {
            return status(false, "Not liked");
        }
        it.likes--;
        it.updatedAt = LocalDateTime.now().format(TIME);
        return status(true, "Unliked");
    }

    private Object share(String body, String type) {
        JsonObject b = json(body);
        user(b);
        Item it = target(b, type);
        it.shares++;
        it.updatedAt = LocalDateTime.now().format(TIME);
        return status(true, "Shared");
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        Path file = mediaDir.resolve(name);
        if (!name.matches("[A-Za-z0-9_-]+\\.[A-Za-z0-9]+") || !Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String ext = name.substring(name.indexOf('.') + 1).toLowerCase();
        ex.getResponseHeaders().set("Content-Type", switch (ext) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "mp4" -> "video/mp4";
            default -> "application/octet-stream";
        });
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(Files.size(file)));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    // Helpers

    /** A JSON object from key, value, key, value... in that order. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Object status(boolean ok, String message) {
        return obj("status", ok, "message", message);
    }

    private static JsonObject json(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, "body is not a JSON object");
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String required(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new HttpError(400, key + " is missing");
        }
        return v;
    }

    private static int number(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(required(p, key));
        } catch (NumberFormatException e) {
            throw new HttpError(400, key + " is not a number");
        }
    }

    /** An id that is not a number matches nothing. */
    private static int parseId(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
