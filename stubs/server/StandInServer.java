// Stand-in for the HTTP servers the app calls (image labelling, user registration, related search, face hosts/upload/
// filters, celebrities, the video backend) and for Branch's API and link server: one JDK HttpServer on port 80 and one
// HttpsServer on 443, bound to the loopback address, routed by the Host header and path. Every answer is computed from
// the request. The host names reach it through stubs/hosts; its key is the keystore named by javax.net.ssl.trustStore.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Each request becomes a Req holding the method, the host without its port, the path, the query, a
 * urlencoded form and any multipart parts. route picks a handler by path and Host header, and
 * handle turns the handler's Reply, or any exception, into a response; an exception becomes a JSON
 * error with status 400 or 500. The static maps keep uploads, labels, photos, identities and
 * Branch links for the life of the JVM, so a later request can read what an earlier one stored.
 */
public class StandInServer implements HttpHandler {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Charset UTF8 = StandardCharsets.UTF_8;
    static final SecureRandom RANDOM = new SecureRandom();
    static JsonObject config;

    // image labelling uploads, user ids per device, face devices, face photos, Branch identities and links
    static final Map<String, Part> uploads = new ConcurrentHashMap<>();
    static final Map<String, String> labels = new ConcurrentHashMap<>();
    static final Map<String, Integer> users = new HashMap<>();
    static final Map<String, JsonElement> devices = new ConcurrentHashMap<>();
    static final Map<String, BufferedImage> photos = new ConcurrentHashMap<>();
    static final Map<String, String> identities = new ConcurrentHashMap<>();
    static final Map<String, JsonObject> links = new ConcurrentHashMap<>();
    static final AtomicLong sequence = new AtomicLong(7000000000L);

    // face styles: group id, then style ids ("*" = paid); "curly_hair-stylist" is unknown to the app, "smile_2" repeats;
    // a "<colour>_hair" style is titled by its colour alone, as the app adds " hair" itself
    static final String[][] STYLIST = {
            {"hair_color", "black_hair-stylist", "blond_hair-stylist*", "red_hair-stylist", "tinted_hair-stylist"},
            {"hair_style", "bangs_2-stylist", "hitman-stylist", "long_hair-stylist*", "wavy-stylist", "curly_hair-stylist"},
            {"glasses", "glasses-stylist", "sunglasses-stylist"},
            {"beard", "full_beard-stylist", "mustache-stylist*", "goatee-stylist", "shaved-stylist"}};
    static final String[][] INSTANT_MAGIC = {
            {"smiles", "smile_2", "smile_tight*"},
            {"age", "old", "young"},
            {"gender", "female-cropped", "male-cropped", "makeup_2-cropped", "smile_2"}};
    static final String[][] COLLAGE = {{"layouts", "makeup_2-cropped_layouts_0", "makeup_2-cropped_layouts_1*"}};
    static final Set<String> STYLES = new HashSet<>();

    static {
        for (String[][] groups : new String[][][]{STYLIST, INSTANT_MAGIC, COLLAGE})
            for (String[] group : groups)
                for (int i = 1; i < group.length; i++) STYLES.add(group[i].replace("*", ""));
    }

    static final String[] CELEBRITIES = {"Ava Brightwater", "Milo Stennard", "Dog", "Lena Corvalis", "Jasper Quill",
            "Sexy", "Nora Vantressa", "Iris Delacourt", "Boobs", "Felix Ambrose", "Sunny Leone", "Rosa Telmont",
            "Xxxtentacion", "Otto Kranefield"};

    /** Starts both servers once per JVM (a system property marks it, for every class loader); returns when they listen. */
    public static synchronized void start() throws Exception {
        if (System.getProperty("stand-in.server") != null) return;
        System.setProperty("java.awt.headless", "true");
        try (InputStream in = StandInServer.class.getResourceAsStream("/firestore-seed.json")) {
            config = new JsonParser().parse(new InputStreamReader(in, UTF8)).getAsJsonObject()
                    .getAsJsonObject("config").getAsJsonObject("app_config");
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        ThreadFactory daemons = task -> {
            Thread thread = new Thread(task, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        };
        // started from a daemon thread, so that the servers' dispatcher threads are daemons too and keep no JVM alive
        Thread starter = daemons.newThread(() -> {
            for (HttpServer server : new HttpServer[]{http, https}) {
                server.createContext("/", new StandInServer());
                server.setExecutor(Executors.newCachedThreadPool(daemons));
                server.start();
            }
        });
        starter.start();
        starter.join();
        System.setProperty("stand-in.server", "listening on 80 and 443");
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(new Req(exchange));
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException e) {
            reply = error(400, "bad request: " + e.getMessage());
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    static Reply route(Req r) throws Exception {
        String[] g;
        if ((g = r.at("GET", "/media/(.+)")) != null) {
            byte[] png = Pictures.generate(g[1]);
            return png == null ? error(404, "no such picture") : new Reply(200, "image/png", png);
        }
        if ((g = r.at("GET", "/page/([A-Za-z0-9-]+)")) != null) {
            String title = g[1].replace('-', ' ').trim();
            return new Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body><h1>" + title + "</h1><img src=\"/media/" + g[1]
                    + "-640x480.png\"></body></html>").getBytes(UTF8));
        }
        if (r.host.endsWith("faceapp.io") && !r.host.equals("hosts.faceapp.io") && r.header("x-faceapp-deviceid") == null)
            return error(400, "x-faceapp-deviceid missing");
        switch (r.host) {
            case "api.cloudsight.ai":
                return cloudSight(r);
            case "api.camfindapp.com":
                if (r.at("POST", "/app_users") == null) break;
                String device = r.form.get("app_user[device_id]");
                if (device == null || device.isEmpty()) return error(422, "app_user[device_id] missing");
                synchronized (users) {
                    if (!users.containsKey(device)) users.put(device, users.size() + 1);
                    return json(200, map("id", users.get(device)));
                }
            case "api.faceapp.io":
                if (r.at("POST", "/api/v3.0/devices/register") == null) break;
                devices.put(r.header("x-faceapp-deviceid"), new JsonParser().parse(new String(r.body, UTF8)));
                return json(200, map());
            case "hosts.faceapp.io":
                if (r.at("GET", "/v3/hosts.json") == null) break;
                return json(200, Collections.singletonList(map("host", "phv3f.faceapp.io")));
            case "phv3f.faceapp.io":
                return face(r);
            case "api-search-beta.faceapp.io":
                return celebrities(r);
            case "api.cognitive.microsoft.com":
                if (r.at("GET", "/bing/v7.0/search") == null) break;
                return relatedSearch(r);
            case "videos.camsight.test":
                return Videos.answer(r);
            case "api.branch.io":
                return branch(r);
            case "camsight.app.link":
                // The real link domain answers a click with a redirect or a web page. Here a GET
                // on a stored link id returns the link's JSON, and unknown ids fall through to the
                // 404.
                JsonObject link = (g = r.at("GET", "/([A-Za-z0-9]+)")) == null ? null : links.get(g[1]);
                if (link == null) break;
                return json(200, link);
        }
        return error(404, "no such resource: " + r.host + r.path);
    }

    static Reply cloudSight(Req r) throws IOException {
        String[] g;
        if ((g = r.at("GET", "/uploads/([^/]+)")) != null) {
            Part upload = uploads.get(g[1]);
            if (upload == null) return error(404, "no such image");
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(upload.data));
            return new Reply(200, type == null ? "application/octet-stream" : type, upload.data);
        }
        String authorization = r.header("Authorization");
        if (authorization == null || !authorization.startsWith("OAuth ")) return error(401, "OAuth authorization required");
        if (r.at("POST", "/api/image_requests") != null) {
            Part image = r.parts.get("image_request[image]");
            if (image == null) return error(400, "image_request[image] missing");
            String token = newId(16);
            uploads.put(token, image);
            // The first answer is always not completed. The real service keeps giving that answer
            // for a while as it recognises the picture, but this stub completes on the next poll.
            return json(200, cloudSightAnswer("not completed", null, token));
        }
        if ((g = r.at("GET", "/api/image_responses/([^/]+)")) != null) {
            Part image = uploads.get(g[1]);
            if (image == null) return error(404, "no such token");
            // The label is made once per token from colour and shape. An undecodable, tiny or
            // near-blank picture gives an empty name, while the status is still completed.
            String label = labels.computeIfAbsent(g[1], token -> Pictures.label(image.data));
            return json(200, cloudSightAnswer("completed", label, g[1]));
        }
        return error(404, "no such resource");
    }

    static Map<String, Object> cloudSightAnswer(String status, String name, String token) {
        return map("status", status, "name", name, "token", token, "url", "https://api.cloudsight.ai/uploads/" + token);
    }

    static Reply face(Req r) throws IOException {
        String[] g;
        if (r.at("POST", "/api/v3\\.[01]/photos") != null) {
            if (!config.get("faceMappingAppSafetyCode").getAsString().equals(r.text("android_safety_token")))
                return error(403, "bad android_safety_token");
            BufferedImage photo = null;
            for (Part part : r.parts.values())
                if (part.filename != null) photo = Pictures.decode(part.data);
            if (photo == null) return error(400, "no photo");
            photo = Pictures.fit(photo, 1024);
            String code = newId(12);
            photos.put(code, photo);
            int w = photo.getWidth(), h = photo.getHeight();
            // Unlike a face app, no face is detected: every photo reports one face, face0-<code>,
            // boxed at fixed fractions of its scaled size. For example, a 1000×800 photo gives top
            // 160, bottom 600, left 250 and right 750.
            Map<String, Object> faceBox = map("id", "face0-" + code, "top", h * .2f, "bottom", h * .75f, "left", w * .25f,
                    "right", w * .75f, "crop2_ratio", w / (float) h, "stylist_ratio", 1f);
            return json(200, map("code", code, "faces_p", Collections.singletonList(faceBox), "objects", Arrays.asList(
                    folder("stylist", STYLIST), folder("instant_magic", INSTANT_MAGIC), folder("collage", COLLAGE)),
                    "add_to", new ArrayList<>()));
        }
        if ((g = r.at("GET", "/api/v3\\.[01]/photos/([^/]+)/filters/([^/]+)")) != null) {
            BufferedImage photo = photos.get(g[1]);
            if (photo == null) return error(404, "no such photo code");
            if (!STYLES.contains(g[2])) return error(400, "no such filter");
            String face = r.query.get("face_at");
            if (face != null && !face.equals("face0-" + g[1])) return error(400, "no such face");
            return new Reply(200, "image/png", Pictures.restyle(photo, g[2]));
        }
        return error(404, "no such resource");
    }

    static Map<String, Object> folder(String id, String[][] groups) {
        List<Object> children = new ArrayList<>();
        for (String[] group : groups) {
            List<Object> styles = new ArrayList<>();
            for (int i = 1; i < group.length; i++) {
                String style = group[i].replace("*", "");
                styles.add(map("id", style, "type", "filter", "title", title(style.replaceFirst("_hair(-stylist)?$", "")), "is_paid", group[i].endsWith("*")));
            }
            children.add(map("id", group[0], "type", "folder", "title", title(group[0]), "children", styles));
        }
        return map("id", id, "type", "folder", "title", title(id), "children", children);
    }

    static Reply celebrities(Req r) {
        if (r.at("GET", "/api/v1.1/search/photos/celebrities") != null) {
            List<Object> results = new ArrayList<>();
            for (String name : CELEBRITIES) results.add(map("query", name));
            return json(200, map("results", results));
        }
        if (r.at("GET", "/api/v1.1/search/photos") == null) return error(404, "no such resource");
        String q = r.query.getOrDefault("q", "").trim(), slug = slug(q);
        int pageSize = 6, page = Integer.parseInt(r.query.getOrDefault("offset", "0"));
        // Results are invented. A non-empty query gets 5 to 14 hits, fixed by the hash of its
        // lower-cased text, and offset is taken as a page of six. For example, offset 1 gives
        // indices 6 up to the count, each pointing at a picture this server draws.
        int count = q.isEmpty() ? 0 : 5 + Math.floorMod(q.toLowerCase(Locale.ROOT).hashCode(), 10);
        List<Object> results = new ArrayList<>();
        for (int i = Math.max(0, page) * pageSize; i < Math.min(count, (page + 1) * pageSize); i++)
            results.add(map("id", slug + "-" + i,
                    "thumbnail_url", "https://api-search-beta.faceapp.io/media/" + slug + "-" + i + "-480x600.png"));
        return json(200, map("results", results));
    }

    static Reply relatedSearch(Req r) {
        if (!config.get("relatedSearchApi").getAsString().equals(r.header("Ocp-Apim-Subscription-Key")))
            return error(401, "access denied: bad subscription key");
        String q = r.query.getOrDefault("q", "").trim(), slug = slug(q), base = "https://api.cognitive.microsoft.com/";
        if (q.isEmpty()) return error(400, "q missing");
        List<String> words = new ArrayList<>(new LinkedHashSet<>(Arrays.asList(q.toLowerCase(Locale.ROOT).split("\\s+"))));
        List<Object> images = new ArrayList<>(), videos = new ArrayList<>(), pages = new ArrayList<>();
        // Unlike Bing, nothing is searched. Eight images, four videos, and one page for each
        // distinct query word plus the whole query are all made from the query text, with media
        // and pages served by this server under api.cognitive.microsoft.com.
        for (int i = 0; i < 8; i++)
            images.add(map("name", title(q) + " " + (i + 1), "contentUrl", base + "media/" + slug + "-" + i + "-640x480.png",
                    "hostPageUrl", base + "page/" + slug + "-" + i));
        for (int i = 0; i < 4; i++)
            videos.add(map("name", title(words.get(i % words.size())) + " video " + (i + 1),
                    "description", "A short video about " + q + ".",
                    "thumbnailUrl", base + "media/video-" + slug + "-" + i + "-320x180.png",
                    "contentUrl", base + "page/video-" + slug + "-" + i));
        words.add(0, q);
        for (String word : words)
            pages.add(map("name", title(word), "snippet", "Pages about " + word + ", found for \"" + q + "\".",
                    "displayUrl", "api.cognitive.microsoft.com/page/" + slug(word)));
        return json(200, map("_type", "SearchResponse", "queryContext", map("originalQuery", q),
                "webPages", map("value", pages), "images", map("value", images), "videos", map("value", videos)));
    }

    static Reply branch(Req r) {
        JsonObject post = r.body.length == 0 ? new JsonObject() : new JsonParser().parse(new String(r.body, UTF8)).getAsJsonObject();
        if (!r.method.equals("POST")) return error(404, "no such resource");
        if (!post.has("branch_key")) return error(400, "branch_key missing");
        switch (r.path) {
            case "/v1/install":
            case "/v1/open":
                String identity = post.has("identity_id") ? post.get("identity_id").getAsString() : "bnc_no_value";
                // A client without an identity gets one number per hardware_id, which is reused on
                // later opens. With no hardware_id, a random key makes a new identity on every
                // call.
                if (identity.equals("bnc_no_value")) identity = identities.computeIfAbsent(
                        post.has("hardware_id") ? post.get("hardware_id").getAsString() : newId(16),
                        device -> String.valueOf(sequence.incrementAndGet()));
                Map<String, Object> data = map("+clicked_branch_link", false, "+is_first_session", r.path.endsWith("install"));
                // A click is credited only when a camsight.app.link URL with a stored id appears
                // anywhere in the posted JSON. There is no fingerprint matching, so the link's
                // data reaches the app only when the client sends that URL.
                Matcher clicked = Pattern.compile("camsight\\.app\\.link/([A-Za-z0-9]+)").matcher(post.toString());
                JsonObject link = clicked.find() ? links.get(clicked.group(1)) : null;
                if (link != null) {
                    if (link.has("data") && link.get("data").isJsonObject())
                        for (Map.Entry<String, JsonElement> e : link.getAsJsonObject("data").entrySet()) data.put(e.getKey(), e.getValue());
                    for (String key : new String[]{"channel", "feature", "campaign", "stage", "tags"})
                        if (link.has(key)) data.put("~" + key, link.get(key));
                    data.put("~id", link.get("id").getAsString());
                    data.put("~referring_link", link.get("url").getAsString());
                    data.put("+clicked_branch_link", true);
                }
                return json(200, map("session_id", String.valueOf(sequence.incrementAndGet()), "identity_id", identity,
                        "device_fingerprint_id", "fp" + identity, "link", "https://camsight.app.link?%24identity_id=" + identity,
                        "data", GSON.toJson(data)));
            case "/v1/url":
                String id = newId(11);
                JsonObject created = new JsonObject();
                created.addProperty("id", id);
                created.addProperty("url", "https://camsight.app.link/" + id);
                for (String key : new String[]{"channel", "feature", "campaign", "stage", "tags", "type", "data", "identity_id"})
                    if (post.has(key)) created.add(key, post.get(key));
                links.put(id, created);
                return json(200, map("url", created.get("url").getAsString()));
            case "/v1/close":
            case "/v1/event":
            case "/v2/event/standard":
            case "/v2/event/custom":
                return json(200, map());
        }
        return error(404, "no such resource");
    }

    // ---- plumbing

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static Reply json(int code, Object body) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF8));
    }

    static Reply error(int code, String message) {
        return json(code, map("error", map("code", code, "message", message)));
    }

    static String newId(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < length; i++) id.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return id.toString();
    }

    static String slug(String text) {
        String slug = text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        return slug.isEmpty() ? "x" + Integer.toHexString(text.hashCode()) : slug;
    }

    static String title(String id) {
        String words = id.replaceAll("-(stylist|cropped)", "").replace('_', ' ').replace('-', ' ').trim();
        return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    static Map<String, String> params(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (raw != null && !raw.isEmpty())
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        return params;
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    static final class Req {
        final String method, host, path;
        final Map<String, String> query, form;
        final Map<String, Part> parts = new HashMap<>();
        final byte[] body;
        final HttpExchange exchange;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            host = String.valueOf(header("Host")).replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            path = exchange.getRequestURI().getPath();
            query = params(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            InputStream in = exchange.getRequestBody();
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            body = out.toByteArray();
            String type = String.valueOf(header("Content-Type"));
            form = params(type.startsWith("application/x-www-form-urlencoded") ? new String(body, UTF8) : null);
            Matcher boundary = Pattern.compile("multipart/.*boundary=\"?([^\";]+)").matcher(type);
            if (!boundary.find()) return;
            // every part sits between "\r\n--boundary" lines; headers end at the first empty line
            byte[] data = new byte[body.length + 2];
            data[0] = '\r';
            data[1] = '\n';
            System.arraycopy(body, 0, data, 2, body.length);
            byte[] separator = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            for (int at = indexOf(data, separator, 0); at >= 0; ) {
                int start = at + separator.length, headersEnd = indexOf(data, "\r\n\r\n".getBytes(UTF8), start);
                int next = headersEnd < 0 ? -1 : indexOf(data, separator, headersEnd + 4);
                if (next < 0) break;
                String headers = new String(data, start, headersEnd - start, UTF8);
                Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) parts.put(name.group(1),
                        new Part(file.find() ? file.group(1) : null, Arrays.copyOfRange(data, headersEnd + 4, next)));
                at = next;
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String text(String part) {
            return parts.containsKey(part) ? new String(parts.get(part).data, UTF8) : null;
        }

        /** The groups of path matched against regex (group 0 = the path) when the method fits, else null. */
        String[] at(String method, String regex) {
            Matcher matcher = Pattern.compile(regex).matcher(path);
            if (!this.method.equals(method) || !matcher.matches()) return null;
            String[] groups = new String[matcher.groupCount() + 1];
            for (int i = 0; i < groups.length; i++) groups[i] = matcher.group(i);
            return groups;
        }
    }
}
