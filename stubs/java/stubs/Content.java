// Stand-in for the app's servers: the content API (pages, lists, filter with paging, items) and the programme guide, computed from catalog.json and epg.json.
package stubs;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every item is a CMS Item (app.model.getpages.Item). A channel item carries what a Channel needs:
 * id; name and displayTitle (the channel's name); encodedName (its string channel id, e.g.
 * "haber24"); images[0] {type "logo", url}; videos[0] {type "hls", url of its live playlist};
 * customFields [{key, value}] with the keys channelNumber, requiresTicket, recordable, genre and
 * adInsertion (its stream goes through the ad-insertion SDK),
 * every value a string. A package's itemList[0].items lists its categories, a category's its
 * channels (a filtered category has isDynamic true and its filter as query).
 */
final class Content {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"), ID = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    private static final List<String> TYPES = List.of("Page", "Package", "Category", "LiveChannel");
    private final StubServer server;
    private final String lang;
    private final String origin;
    private final JSONObject catalog;
    private final Map<Integer, JSONObject> byId = new HashMap<>();
    private final List<JSONObject> channels = new ArrayList<>();

    Content(StubServer server, String lang) throws JSONException {
        this.server = server;
        this.lang = lang;
        this.origin = server.origin();
        this.catalog = server.data("catalog.json");
        index(catalog.getJSONArray("pages"));
        for (JSONObject c : each(catalog.getJSONArray("categories"))) byId.put(c.getInt("id"), c.put("type", "Category"));
        for (JSONObject c : each(catalog.getJSONArray("channels"))) {
            byId.put(c.getInt("id"), c.put("type", "LiveChannel"));
            channels.add(c);
        }
    }

    private void index(JSONArray pages) throws JSONException {
        for (JSONObject p : each(pages)) {
            byId.put(p.getInt("id"), p);
            if (p.has("pages")) index(p.getJSONArray("pages"));
        }
    }

    /** GET /v1/page: the page tree, [{item, innerPages: [{item, innerPages}]}]. */
    JSONArray pages() throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject p : each(catalog.getJSONArray("pages"))) out.put(page(p));
        return out;
    }

    private JSONObject page(JSONObject p) throws JSONException {
        JSONArray inner = new JSONArray();
        for (JSONObject c : each(p.optJSONArray("pages"))) inner.put(page(c));
        return new JSONObject().put("item", item(p, true)).put("innerPages", inner);
    }

    /** GET /v1/item/{id}. */
    JSONObject item(int id) throws JSONException {
        JSONObject node = byId.get(id);
        if (node == null) throw new StubServer.Failure(404, "NOT_FOUND", "No item " + id);
        return item(node, true);
    }

    /** GET /v1/list?id=: [{item {id, name, filters [{enabled, params}]}, contents [{channels}]}]. */
    JSONArray list(int id) throws JSONException {
        JSONObject cat = byId.get(id);
        if (cat == null || !"Category".equals(cat.getString("type"))) throw new StubServer.Failure(404, "NOT_FOUND", "No category " + id);
        JSONObject filter = cat.optJSONObject("filter");
        JSONObject listFilter = new JSONObject().put("enabled", filter != null).put("params", filter != null ? filter.toString() : "{}");
        JSONArray contents = new JSONArray();
        if (filter == null) contents.put(new JSONObject().put("channels", items(members(cat), true)));
        JSONObject head = new JSONObject().put("id", id).put("name", title(cat)).put("filters", new JSONArray().put(listFilter));
        return new JSONArray().put(new JSONObject().put("item", head).put("contents", contents));
    }

    /**
     * POST /v1/item/filter, body {genre?, displayCount, pageNumber (from 1), include?}: the channels of
     * that genre by number, one page of displayCount; customFields only when include has "customField".
     */
    JSONObject filter(JSONObject body) throws JSONException {
        int size = body.optInt("displayCount"), page = body.optInt("pageNumber", 1);
        if (size < 1 || page < 1) throw new StubServer.Failure(400, "BAD_FILTER", "displayCount and pageNumber must be positive");
        List<JSONObject> all = matching(body.optString("genre", ""));
        List<JSONObject> part = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        boolean custom = String.valueOf(body.optJSONArray("include")).contains("\"customField\"");
        return new JSONObject().put("page", page).put("pageSize", size).put("total", all.size()).put("items", items(part, custom));
    }

    private List<JSONObject> matching(String genre) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : channels) if (genre.isEmpty() || genre.equals(c.getString("genre"))) out.add(c);
        out.sort((a, b) -> a.optInt("number") - b.optInt("number"));
        return out;
    }

    private List<JSONObject> members(JSONObject node) throws JSONException {
        if (node.has("filter")) return matching(node.getJSONObject("filter").optString("genre", ""));
        List<JSONObject> out = new ArrayList<>();
        JSONArray ids = node.getJSONArray(node.has("channels") ? "channels" : "categories");
        for (int i = 0; i < ids.length(); i++) out.add(byId.get(ids.getInt(i)));
        return out;
    }

    private JSONArray items(List<JSONObject> nodes, boolean custom) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject n : nodes) out.put(item(n, custom));
        return out;
    }

    private JSONObject item(JSONObject n, boolean custom) throws JSONException {
        String type = n.getString("type");
        JSONObject it = new JSONObject().put("id", n.getInt("id")).put("name", title(n)).put("displayTitle", title(n))
                .put("encodedName", n.optString("slug", null))
                .put("contentType", new JSONObject().put("id", TYPES.indexOf(type) + 1).put("name", type))
                .put("itemStatus", new JSONObject().put("id", 1).put("name", "Active"))
                .put("publishStatus", new JSONObject().put("id", 1).put("name", "Published"))
                .put("searchable", type.equals("LiveChannel"));
        if (type.equals("Package") || type.equals("Category")) {
            JSONArray refs = new JSONArray();
            for (JSONObject m : members(n)) refs.put(new JSONObject().put("id", m.getInt("id")).put("order", refs.length() + 1));
            JSONObject filter = n.optJSONObject("filter");
            it.put("itemList", new JSONArray().put(new JSONObject().put("isDynamic", filter != null)
                    .put("name", type.equals("Package") ? "categories" : "channels").put("query", filter == null ? null : filter.toString()).put("items", refs)));
        }
        if (!type.equals("LiveChannel")) return it;
        String slug = n.getString("slug");
        it.put("images", new JSONArray().put(new JSONObject().put("type", "logo").put("url", origin + "/images/" + slug + ".png")));
        it.put("videos", new JSONArray().put(new JSONObject().put("type", "hls").put("url", origin + "/live/" + slug + ".m3u8")));
        if (custom) it.put("customFields", new JSONArray().put(field("channelNumber", n.get("number"))).put(field("requiresTicket", n.get("ticket")))
                .put(field("recordable", n.get("recordable"))).put(field("genre", n.get("genre"))).put(field("adInsertion", n.optBoolean("ads"))));
        return it;
    }

    private static JSONObject field(String key, Object value) throws JSONException {
        return new JSONObject().put("key", key).put("value", String.valueOf(value));
    }

    private String title(JSONObject n) throws JSONException {
        Object t = n.get("title");
        return t instanceof JSONObject ? ((JSONObject) t).optString(lang, ((JSONObject) t).getString("en")) : t.toString();
    }

    /** The channel whose slug is given, or null. */
    JSONObject channel(String slug) throws JSONException {
        for (JSONObject c : channels) if (c.getString("slug").equals(slug)) return c;
        return null;
    }

    /**
     * GET /epg/v1/programs?date=yyyy-MM-dd&endDate=yyyy-MM-dd(optional, inclusive)&channelIds=101,102&timeZone=zone id
     * or offset: [{id, channelId, name, summary, startDate, endDate (local date-times in timeZone), duration
     * (minutes), imageUrl, isCurrent}], by channel then start; the days start in timeZone, within today +-days.
     */
    JSONArray epg(String date, String endDate, String channelIds, String timeZone) throws JSONException {
        ZoneId zone;
        LocalDate from, to;
        try {
            zone = ZoneId.of(timeZone == null || timeZone.isEmpty() ? "UTC" : timeZone);
            from = LocalDate.parse(date);
            to = endDate == null || endDate.isEmpty() ? from : LocalDate.parse(endDate);
        } catch (RuntimeException e) {
            throw new StubServer.Failure(400, "BAD_REQUEST", "date, endDate or timeZone: " + e.getMessage());
        }
        if (to.isBefore(from) || from.until(to, ChronoUnit.DAYS) > 31) throw new StubServer.Failure(400, "BAD_REQUEST", "bad date range");
        JSONObject epg = server.data("epg.json");
        ZoneId home = ZoneId.of(epg.getString("zone"));
        ZonedDateTime now = ZonedDateTime.now(zone);
        LocalDate first = now.toLocalDate().minusDays(epg.getInt("days")), last = now.toLocalDate().plusDays(epg.getInt("days"));
        JSONArray out = new JSONArray();
        for (String id : channelIds == null ? new String[0] : channelIds.split(",")) {
            JSONObject ch = byId.get(Integer.valueOf(id.trim()));
            if (ch == null || !ch.getString("type").equals("LiveChannel")) continue;
            JSONArray day = epg.getJSONObject("schedules").getJSONArray(ch.getString("schedule"));
            for (LocalDate d = from.minusDays(1); !d.isAfter(to.plusDays(1)); d = d.plusDays(1)) {
                for (int i = 0; i < day.length(); i++) {
                    JSONArray p = day.getJSONArray(i);
                    ZonedDateTime start = ZonedDateTime.of(d, LocalTime.parse(p.getString(0)), home);
                    ZonedDateTime end = i + 1 < day.length() ? ZonedDateTime.of(d, LocalTime.parse(day.getJSONArray(i + 1).getString(0)), home)
                            : ZonedDateTime.of(d.plusDays(1), LocalTime.parse(day.getJSONArray(0).getString(0)), home);
                    LocalDateTime s = start.withZoneSameInstant(zone).toLocalDateTime();
                    LocalDate on = s.toLocalDate();
                    if (on.isBefore(from) || on.isAfter(to) || on.isBefore(first) || on.isAfter(last)) continue;
                    out.put(new JSONObject().put("id", ch.getInt("id") + "-" + start.format(ID))
                            .put("channelId", ch.getInt("id")).put("name", p.getString(1)).put("summary", p.getString(2))
                            .put("startDate", s.format(TIME)).put("endDate", end.withZoneSameInstant(zone).format(TIME))
                            .put("duration", start.until(end, ChronoUnit.MINUTES))
                            .put("imageUrl", origin + "/images/" + ch.getString("schedule") + "-" + i + ".png")
                            .put("isCurrent", !now.isBefore(start) && now.isBefore(end)));
                }
            }
        }
        return out;
    }

    /** When the programme on air on the channel began, in epoch seconds; now when none is on air. */
    long onAirSince(JSONObject ch) throws JSONException {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (JSONObject p : each(epg(today.minusDays(1).toString(), today.toString(), String.valueOf(ch.getInt("id")), "UTC")))
            if (p.getBoolean("isCurrent")) return LocalDateTime.parse(p.getString("startDate"), TIME).toEpochSecond(ZoneOffset.UTC);
        return Instant.now().getEpochSecond();
    }

    static Iterable<JSONObject> each(JSONArray array) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) out.add(array.getJSONObject(i));
        return out;
    }
}
