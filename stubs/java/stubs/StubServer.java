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
    private static final int SEGMENT_SECONDS = 4, WINDOW = 30, FRAME_MS = 24, AD_PERIOD = 60, AD_SECONDS = 30;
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
        Map<String, String> params = query(ex.getRequestURI().getRawQuery());
        String lang = String.valueOf(ex.getRequestHeaders().getFirst("Accept-Language")).toLowerCase();
        userAgent = ex.getRequestHeaders().getFirst("User-Agent");
        Content content = new Content(this, lang.startsWith("tr") ? "tr" : lang.startsWith("es") ? "es" : "en");
        Matcher m;
        Object out;
        if (path.equals("/v1/page")) out = content.pages();
        else if (path.equals("/v1/list")) out = content.list(number(params.get("id")));
        else if (path.equals("/v1/item/filter") && post != null) out = content.filter(new JSONObject(post));
        else if ((m = ITEM.matcher(path)).matches()) out = content.item(Integer.parseInt(m.group(1)));
        else if ((m = TEXTS.matcher(path)).matches()) out = data("languages/" + m.group(1) + ".json");
        else if (path.equals("/devices/devices.json")) out = data("devices.json");
        else if (path.equals("/devices/force-update.json")) out = data("force-update.json");
        else if (path.equals("/api/get")) out = ticket(params.get("key"), params.get("url"), params.get("minutes"));
        else if ((path.equals("/qoe/v1/latency") || path.equals("/qoe/v1/info")) && post != null) out = qoe(path, ex.getRequestHeaders().getFirst("Authorization"), new JSONObject(post));
        else if (path.equals("/ues/client/view_update") && post != null) out = viewUpdate(new JSONObject(post));
        else if (path.equals("/epg/v1/programs")) out = content.epg(params.get("date"), params.get("endDate"), params.get("channelIds"), params.get("timeZone"));
        else if ((m = LIVE.matcher(path)).matches()) {
            live(ex, content, m.group(1), m.group(2), params);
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
     * GET /live/{slug}.m3u8: a live playlist of segments of SEGMENT_SECONDS, numbered by the clock (segment n
     * starts at n * SEGMENT_SECONDS epoch seconds, its EXT-X-PROGRAM-DATE-TIME), from the one where the
     * programme on air began (epg.json), or the last WINDOW segments if those reach further back; a channel
     * with "ads" carries an ad break of AD_SECONDS every AD_PERIOD seconds as EXT-X-DATERANGE (ID its start
     * in epoch seconds, START-DATE, DURATION, X-DAION-DUR, X-DAION-SID). GET /live/{slug}/{n}.ts: segment n.
     * A channel that requires a ticket needs the ticket service's ticket and expires, unexpired; the stream
     * of a channel with "refused" is refused (403).
     */
    private void live(HttpExchange ex, Content content, String slug, String segment, Map<String, String> params) throws IOException, JSONException {
        JSONObject channel = content.channel(slug);
        if (channel == null) throw new Failure(404, "NOT_FOUND", "No channel " + slug);
        if (channel.optBoolean("refused")) throw new Failure(403, "NOT_ALLOWED", "This channel cannot be watched here");
        if (channel.getBoolean("ticket")) {
            long expires = params.containsKey("expires") ? number(params.get("expires")) : 0;
            if (expires < Instant.now().getEpochSecond() || !sign("/live/" + slug + ".m3u8", expires).equals(params.get("ticket")))
                throw new Failure(403, "INVALID_TICKET", "A valid ticket is required");
        }
        if (segment != null) {
            reply(ex, 200, "video/mp2t", segment(Long.parseLong(segment)));
            return;
        }
        long last = Instant.now().getEpochSecond() / SEGMENT_SECONDS - 1, first = Math.min(last - WINDOW + 1, content.onAirSince(channel) / SEGMENT_SECONDS);
        String raw = ex.getRequestURI().getRawQuery();
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        for (long at = (first * SEGMENT_SECONDS + AD_PERIOD - 1) / AD_PERIOD * AD_PERIOD; channel.optBoolean("ads") && at <= last * SEGMENT_SECONDS; at += AD_PERIOD)
            m3u8.append("#EXT-X-DATERANGE:ID=\"" + at + "\",START-DATE=\"" + Instant.ofEpochSecond(at) + "\",DURATION=" + AD_SECONDS
                    + ".0,X-DAION-DUR=\"" + AD_SECONDS + "\",X-DAION-SID=\"" + slug + "-" + at + "\"\n");
        for (long n = first; n <= last; n++)
            m3u8.append("#EXT-X-PROGRAM-DATE-TIME:" + Instant.ofEpochSecond(n * SEGMENT_SECONDS) + "\n#EXTINF:" + SEGMENT_SECONDS + ".0,\n"
                    + slug + "/" + n + ".ts" + (raw == null ? "" : "?" + raw) + "\n");
        reply(ex, 200, "application/vnd.apple.mpegurl", m3u8.toString());
    }

    /**
     * Segment n as MPEG-TS: a PAT, a PMT (program 1, PMT on PID 0x1000) and on PID 0x100 a silent MPEG-1
     * Layer III stream (48 kHz mono, 32 kbit/s: a header and zero side information, 96 bytes a frame of
     * 24 ms), one PES a frame, frame k starting k * 24 ms after the epoch (its PTS at 90 kHz).
     */
    static byte[] segment(long n) {
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        packet(ts, 0, (int) n, section(0x00, new byte[] {0x00, 0x01, (byte) 0xF0, 0x00}));
        packet(ts, 0x1000, (int) n, section(0x02, new byte[] {(byte) 0xE1, 0x00, (byte) 0xF0, 0x00, 0x03, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00}));
        for (long k = (n * SEGMENT_SECONDS * 1000 + FRAME_MS - 1) / FRAME_MS; k * FRAME_MS < (n + 1) * SEGMENT_SECONDS * 1000; k++) {
            long pts = k * FRAME_MS * 90 & 0x1FFFFFFFFL;
            byte[] pes = new byte[14 + 96];
            byte[] head = {0x00, 0x00, 0x01, (byte) 0xC0, 0x00, (byte) (pes.length - 6), (byte) 0x80, (byte) 0x80, 0x05,
                    (byte) (0x21 | pts >> 29 & 0x0E), (byte) (pts >> 22), (byte) (0x01 | pts >> 14 & 0xFE), (byte) (pts >> 7), (byte) (0x01 | pts << 1 & 0xFE),
                    (byte) 0xFF, (byte) 0xFB, 0x14, (byte) 0xC0};
            System.arraycopy(head, 0, pes, 0, head.length);
            packet(ts, 0x100, (int) k, pes);
        }
        return ts.toByteArray();
    }

    /** A PSI section with the given table id and data (table id extension 1), its CRC-32 (MPEG-2) at the end, after a pointer field. */
    private static byte[] section(int table, byte[] data) {
        byte[] bytes = new byte[1 + 8 + data.length + 4];
        int length = 5 + data.length + 4;
        byte[] head = {0x00, (byte) table, (byte) (0xB0 | length >> 8), (byte) length, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00};
        System.arraycopy(head, 0, bytes, 0, head.length);
        System.arraycopy(data, 0, bytes, head.length, data.length);
        int crc = -1;
        for (int i = 1; i < bytes.length - 4; i++) {
            crc ^= (bytes[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) bytes[bytes.length - 4 + i] = (byte) (crc >> 24 - 8 * i);
        return bytes;
    }

    /** One 188-byte TS packet starting a payload unit on pid, its continuity counter the low bits of counter, the payload padded by an adaptation field. */
    private static void packet(ByteArrayOutputStream ts, int pid, int counter, byte[] payload) {
        byte[] bytes = new byte[188];
        int pad = 184 - payload.length;
        bytes[0] = 0x47;
        bytes[1] = (byte) (0x40 | pid >> 8);
        bytes[2] = (byte) pid;
        bytes[3] = (byte) ((pad > 0 ? 0x30 : 0x10) | counter & 0x0F);
        if (pad > 0) {
            bytes[4] = (byte) (pad - 1);
            if (pad > 1) java.util.Arrays.fill(bytes, 6, 4 + pad, (byte) 0xFF);
        }
        System.arraycopy(payload, 0, bytes, 4 + pad, payload.length);
        ts.write(bytes, 0, bytes.length);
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
        Map<String, String> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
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
