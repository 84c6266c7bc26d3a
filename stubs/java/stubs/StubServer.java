// Stand-in for the app's servers: one HTTP server on 127.0.0.1 for the content API, app texts, device table, force update, tickets, QoE, view updates, programme guide and live HLS.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's base URLs keep their paths, so everything is routed by path on one origin. See README.md
 * ("stubs/") for the endpoints. Data files are read from the class path (stubs/...) on each request;
 * {@link #data(String, String)} replaces one for a test, {@link #received(String)} lists what was posted.
 */
public final class StubServer {
    private static final Pattern ITEM = Pattern.compile("/v1/item/(\\d+)"), TEXTS = Pattern.compile("/languages/([a-z]{2})\\.json"),
            LIVE = Pattern.compile("/live/([a-z0-9]+)(?:\\.m3u8|/(\\d+)\\.ts)"), IMAGE = Pattern.compile("/images/([a-z0-9-]+)\\.png");
    private static final int SEGMENT_SECONDS = 4;
    private static final List<String> LATENCY_TYPES = List.of("startup", "rebuffering", "seek");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, String> replaced = new ConcurrentHashMap<>();
    private final Map<String, List<JSONObject>> posted = new ConcurrentHashMap<>();
    private final Map<String, Long> watched = new HashMap<>();
    private final Set<String> sessions = new HashSet<>(), viewed = new HashSet<>();

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** e.g. http://127.0.0.1:40123 */
    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The User-Agent of the latest request. */
    public volatile String userAgent;

    /** Replaces the data file {@code name} (e.g. "force-update.json") with {@code json} from now on. */
    public void data(String name, String json) {
        replaced.put(name, json);
    }

    /** What was posted to {@code path}, in order: {token, body} each. */
    public List<JSONObject> received(String path) {
        return new ArrayList<>(posted.getOrDefault(path, List.of()));
    }

    /** A data file without its "_" comment key. */
    JSONObject data(String name) throws JSONException {
        String text = replaced.get(name);
        if (text == null) {
            try (InputStream in = StubServer.class.getResourceAsStream("/stubs/" + name)) {
                if (in == null) throw new Failure(404, "NOT_FOUND", "No " + name);
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        JSONObject json = new JSONObject(text);
        json.remove("_");
        return json;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (Failure f) {
            reply(ex, f.status, "application/json", error(f.code, f.getMessage()).toString());
        } catch (JSONException e) {
            reply(ex, 400, "application/json", error("BAD_JSON", String.valueOf(e)).toString());
        } catch (Exception e) {
            reply(ex, 500, "application/json", error("SERVER_ERROR", String.valueOf(e)).toString());
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex) throws IOException, JSONException {
        String path = ex.getRequestURI().getPath(), post = ex.getRequestMethod().equals("POST") ? body(ex) : null;
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String lang = String.valueOf(ex.getRequestHeaders().getFirst("Accept-Language")).toLowerCase();
        userAgent = ex.getRequestHeaders().getFirst("User-Agent");
        Content content = new Content(this, lang.startsWith("tr") ? "tr" : lang.startsWith("es") ? "es" : "en");
        Matcher m;
        Object out;
        if (path.equals("/v1/page")) out = content.pages();
        else if (path.equals("/v1/list")) out = content.list(number(q.get("id")));
        else if (path.equals("/v1/item/filter") && post != null) out = content.filter(new JSONObject(post));
        else if ((m = ITEM.matcher(path)).matches()) out = content.item(Integer.parseInt(m.group(1)));
        else if ((m = TEXTS.matcher(path)).matches()) out = data("languages/" + m.group(1) + ".json");
        else if (path.equals("/devices/devices.json")) out = data("devices.json");
        else if (path.equals("/devices/force-update.json")) out = data("force-update.json");
        else if (path.equals("/api/get")) out = ticket(q.get("key"), q.get("url"), q.get("minutes"));
        else if ((path.equals("/qoe/v1/latency") || path.equals("/qoe/v1/info")) && post != null) out = qoe(path, ex.getRequestHeaders().getFirst("Authorization"), new JSONObject(post));
        else if (path.equals("/ues/client/view_update") && post != null) out = viewUpdate(new JSONObject(post));
        else if (path.equals("/epg/v1/programs")) out = content.epg(q.get("date"), q.get("endDate"), q.get("channelIds"), q.get("timeZone"));
        else if ((m = LIVE.matcher(path)).matches()) {
            live(ex, content, m.group(1), m.group(2), q);
            return;
        } else if ((m = IMAGE.matcher(path)).matches()) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, i % 64 < 8 ? 0xFFFFFF : Color.HSBtoRGB(m.group(1).hashCode() / 360f, 0.6f, 0.8f));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            reply(ex, 200, "image/png", png.toByteArray());
            return;
        } else throw new Failure(404, "NOT_FOUND", ex.getRequestMethod() + " " + path);
        reply(ex, 200, "application/json", out.toString());
    }

    /** GET /api/get?key=&url=&minutes=: the url signed with ticket and expires (epoch seconds), valid for minutes. */
    private JSONObject ticket(String key, String url, String minutes) throws JSONException {
        if (key == null || key.isEmpty()) return error("MISSING_KEY", "key is required");
        if (url == null || !url.startsWith("http")) return error("INVALID_URL", "url must be an http(s) URL");
        int span = minutes == null ? 0 : number(minutes);
        if (span < 1) return error("INVALID_MINUTES", "minutes must be a positive number");
        long expires = Instant.now().getEpochSecond() + span * 60L;
        String signed = url + (url.contains("?") ? "&" : "?") + "ticket=" + sign(URI.create(url).getPath(), expires) + "&expires=" + expires;
        JSONObject result = new JSONObject().put("url", signed).put("duration", String.valueOf(span * 60))
                .put("expiresAt", Instant.ofEpochSecond(expires).atOffset(ZoneOffset.UTC).toString());
        return new JSONObject().put("success", true).put("result", result);
    }

    private static String sign(String path, long expires) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(("stubs|" + path + "|" + expires).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(hash, 0, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * GET /live/{slug}.m3u8: a live playlist of three segments of SEGMENT_SECONDS, numbered by the clock;
     * GET /live/{slug}/{n}.ts: a segment (MPEG-TS null packets). A channel that requires a ticket
     * needs the ticket service's ticket and expires, unexpired.
     */
    private void live(HttpExchange ex, Content content, String slug, String segment, Map<String, String> q) throws IOException, JSONException {
        JSONObject channel = content.channel(slug);
        if (channel == null) throw new Failure(404, "NOT_FOUND", "No channel " + slug);
        if (channel.getBoolean("ticket")) {
            long expires = q.containsKey("expires") ? number(q.get("expires")) : 0;
            if (expires < Instant.now().getEpochSecond() || !sign("/live/" + slug + ".m3u8", expires).equals(q.get("ticket")))
                throw new Failure(403, "INVALID_TICKET", "A valid ticket is required");
        }
        if (segment != null) {
            byte[] ts = new byte[188 * 4];
            for (int i = 0; i < ts.length; i += 188) {
                ts[i] = 0x47;
                ts[i + 1] = 0x1F;
                ts[i + 2] = (byte) 0xFF;
                ts[i + 3] = 0x10;
                java.util.Arrays.fill(ts, i + 4, i + 188, (byte) 0xFF);
            }
            reply(ex, 200, "video/mp2t", ts);
            return;
        }
        long first = Instant.now().getEpochSecond() / SEGMENT_SECONDS - 2;
        String raw = ex.getRequestURI().getRawQuery();
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        for (long n = first; n < first + 3; n++) m3u8.append("#EXTINF:" + SEGMENT_SECONDS + ".0,\n" + slug + "/" + n + ".ts" + (raw == null ? "" : "?" + raw) + "\n");
        reply(ex, 200, "application/vnd.apple.mpegurl", m3u8.toString());
    }

    /**
     * POST /qoe/v1/latency (type startup|rebuffering|seek, value > 0) and POST /qoe/v1/info (code): a
     * QoeRequestBody with its token in "Authorization: Bearer" or in the body; recorded.
     */
    private JSONObject qoe(String path, String authorization, JSONObject body) throws JSONException {
        String token = authorization != null ? authorization.replaceFirst("^Bearer ", "") : body.optString("token");
        if (token.isEmpty()) throw new Failure(401, "MISSING_TOKEN", "token is required");
        boolean valid = path.endsWith("latency") ? LATENCY_TYPES.contains(body.optString("type")) && body.optDouble("value", 0) > 0 : !body.optString("code").isEmpty();
        if (!valid) throw new Failure(400, "INVALID_BODY", path.endsWith("latency") ? "type and value are required" : "code is required");
        return new JSONObject().put("success", true).put("result", new JSONObject().put("id", record(path, token, body)));
    }

    /**
     * POST /ues/client/view_update (ViewUpdateRequestDto; token, sessionID and contentID required): sessionResult
     * created|updated, userlistResult added|present (the content in the user's list), watchSummaryResult the
     * user's total duration so far; recorded.
     */
    private synchronized JSONObject viewUpdate(JSONObject body) throws JSONException {
        String token = body.optString("token"), session = body.optString("sessionID"), user = body.optString("userID"), content = body.optString("contentID");
        if (token.isEmpty()) return error("MISSING_TOKEN", "token is required");
        if (session.isEmpty() || content.isEmpty()) return error("INVALID_BODY", "sessionID and contentID are required");
        record("/ues/client/view_update", token, body);
        JSONObject result = new JSONObject().put("sessionResult", sessions.add(session) ? "created" : "updated")
                .put("userlistResult", viewed.add(user + "|" + content) ? "added" : "present")
                .put("watchSummaryResult", String.valueOf(watched.merge(user, body.optLong("duration"), Long::sum)));
        return new JSONObject().put("success", true).put("result", result);
    }

    private int record(String path, String token, JSONObject body) throws JSONException {
        List<JSONObject> list = posted.computeIfAbsent(path, p -> new java.util.concurrent.CopyOnWriteArrayList<>());
        list.add(new JSONObject().put("token", token).put("body", body));
        return list.size();
    }

    private static JSONObject error(String code, String message) {
        try {
            return new JSONObject().put("success", false).put("errorCode", code).put("errorMessage", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(String.valueOf(s).trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "BAD_REQUEST", "Not a number: " + s);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        reply(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** An answer other than 200: {success false, errorCode, errorMessage}. */
    static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
