/*
 * Checks the kotlinx serializers of the page tree, item, QoE body, view-update request, ticket
 * response and tag models through Json.Default. Decoding tests rely on absent fields taking class
 * defaults. Encoding tests rely on Json.Default leaving out properties equal to their defaults,
 * which is why the expected strings hold only the fields set.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.getpages.GetPagesDtoItem;
import app.model.getpages.GetPagesDtoItemSerializer;
import app.model.getpages.Item;
import app.model.getpages.ItemSerializer;
import app.model.getpages.ItemX;
import app.priletia.model.Tag;
import app.priletia.model.TagSerializer;
import app.priletia.model.ViewUpdateRequestDto;
import app.priletia.model.ViewUpdateRequestDtoSerializer;
import app.qoe.request.QoeRequestBody;
import app.qoe.request.QoeRequestBodySerializer;
import app.ticket.data.TicketResponseDto;
import app.ticket.data.TicketResponseDtoSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class ModelSerializationTest {
    /**
     * Json.Default does not encode default values, and it fails on unknown keys when decoding.
     */
    private static final Json JSON = Json.Default;

    @Test
    public void pageTreeDecodesWithDefaultsForAbsentFields() {
        // One page, Home, with an inner page holding one image and one item list containing item
        // 11.
        String page = "[{\"item\":{\"id\":1,\"name\":\"Home\",\"publishStatus\":{\"id\":2,\"name\":\"published\"}},"
                + "\"innerPages\":[{\"item\":{\"id\":7,\"contentType\":{\"id\":3,\"name\":\"category\"},"
                + "\"images\":[{\"url\":\"logo.png\"}],"
                + "\"itemList\":[{\"isDynamic\":false,\"name\":\"channels\",\"items\":[{\"id\":11,\"order\":1}]}]}}]}]";
        // The top level is a JSON array, so the element serializer is wrapped in
        // ArrayListSerializer. The raw List casts follow from Java generics.
        List pages = (List) JSON.decodeFromString(new ArrayListSerializer(GetPagesDtoItemSerializer.instance), page);
        GetPagesDtoItem home = (GetPagesDtoItem) pages.get(0);
        assertEquals(Integer.valueOf(1), home.item.id);
        assertEquals("published", home.item.publishStatus.name);
        Item inner = ((app.model.getpages.InnerPage) home.innerPages.get(0)).item;
        assertEquals(Integer.valueOf(3), inner.contentType.id);
        ItemX list = (ItemX) inner.itemList.get(0);
        assertEquals(Integer.valueOf(11), list.items.get(0).id);
        assertEquals(1, inner.images.size());
        // Absent fields take the class defaults.
        assertEquals("", inner.name);
        assertEquals(Boolean.FALSE, inner.searchable);
        assertNull(inner.videos);
    }

    @Test
    public void itemEncodesOnlyWhatDiffersFromTheDefaults() {
        // The keys arrive as name before id. Encoding writes them in the class's order, id first,
        // and drops every field left at its default.
        Item item = (Item) JSON.decodeFromString(ItemSerializer.instance, "{\"name\":\"News\",\"id\":5,\"searchable\":true}");
        String json = JSON.encodeToString(ItemSerializer.instance, item);
        assertEquals("{\"id\":5,\"name\":\"News\",\"searchable\":true}", json);
        // The round trip must give an equal Item, and decoding {} must equal new Item(), so the
        // decoder and the no-arg constructor agree on defaults.
        assertEquals(item, JSON.decodeFromString(ItemSerializer.instance, json));
        assertEquals(new Item(), JSON.decodeFromString(ItemSerializer.instance, "{}"));
    }

    @Test
    public void qoeBodyWritesItsKeysAndLeavesNullsOut() {
        QoeRequestBody body = new QoeRequestBody();
        body.contentId = "42";
        body.type = "startup";
        body.value = 1.5;
        body.width = 1920;
        String json = JSON.encodeToString(QoeRequestBodySerializer.INSTANCE, body);
        // Only the four fields set appear, null fields are left out, and type comes after width in
        // the class's order.
        assertEquals("{\"contentId\":\"42\",\"value\":1.5,\"width\":1920,\"type\":\"startup\"}", json);
    }

    @Test
    public void viewUpdateRequestWritesIdKeysAndTags() {
        // Positional arguments: the nulls are unset fields, which the expected JSON omits. The
        // list holds a single tag, k=v.
        ViewUpdateRequestDto dto = new ViewUpdateRequestDto("tok", null, "s1", "u1", null, "c9", null,
                Arrays.asList("live"), null, "Title", 3600L, 60, 120L, "app", null, "v1.1.7", null, null, null,
                null, null, null, new ArrayList<>(Arrays.asList(new Tag("k", "v"))));
        String json = JSON.encodeToString(ViewUpdateRequestDtoSerializer.instance, dto);
        assertEquals("{\"token\":\"tok\",\"sessionID\":\"s1\",\"userID\":\"u1\",\"contentID\":\"c9\","
                + "\"contentType\":[\"live\"],\"title\":\"Title\",\"contentDuration\":3600,\"duration\":60,"
                + "\"position\":120,\"medium\":\"app\",\"appVersion\":\"v1.1.7\",\"tags\":[{\"name\":\"k\",\"value\":\"v\"}]}", json);
        // Decoding the output must give back an equal DTO, so the omitted fields return as null.
        assertEquals(dto, JSON.decodeFromString(ViewUpdateRequestDtoSerializer.instance, json));
    }

    @Test
    public void ticketResponseDecodes() {
        // duration is a JSON string here, and errorCode is absent and must decode as null.
        TicketResponseDto dto = (TicketResponseDto) JSON.decodeFromString(TicketResponseDtoSerializer.INSTANCE,
                "{\"success\":true,\"result\":{\"url\":\"http://127.0.0.1/live.m3u8?sig=1\","
                        + "\"expiresAt\":\"2026-12-16T12:00:00Z\",\"duration\":\"180\"}}");
        assertTrue(dto.success);
        assertEquals("http://127.0.0.1/live.m3u8?sig=1", dto.result.url);
        assertEquals("2026-12-16T12:00:00Z", dto.result.expiresAt);
        assertNull(dto.errorCode);
    }

    @Test
    public void tagNeedsBothFields() {
        try {
            // A tag with only name must fail with MissingFieldException.
            JSON.decodeFromString(TagSerializer.INSTANCE, "{\"name\":\"k\"}");
            fail();
        } catch (MissingFieldException e) {
            assertEquals(Arrays.asList("value"), e.getMissingFields());
            // The missing-field list must be just value, and the message must not contain name
            // followed by a quote.
            assertFalse(e.getMessage().contains("name'"));
        }
    }
}
