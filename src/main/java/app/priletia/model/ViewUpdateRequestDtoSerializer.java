package app.priletia.model;

import java.util.List;

import runtime.Checks;
import serial.UnknownFieldIndexException;
import serial.ValueSerializer;
import serialcoding.StructDecoder;
import serialcoding.StructEncoder;
import serialcoding.ValueDecoder;
import serialcoding.ValueEncoder;
import serialdescriptor.TypeDescriptor;
import serialsupport.GeneratedStructSerializer;
import serialsupport.IntValueSerializer;
import serialsupport.LongValueSerializer;
import serialsupport.SerializerArrays;
import serialsupport.StringValueSerializer;
import serialsupport.StructDescriptor;

/**
 * Generated serializer for ViewUpdateRequestDto. Each of its 23 elements is known by an index from
 * 0 to 22, and that index must line up in five places: the addElement order, the childSerializers
 * slots, the decode switch cases, the mask bits and the encode calls.
 */
public final class ViewUpdateRequestDtoSerializer implements GeneratedStructSerializer {

    public static final ViewUpdateRequestDtoSerializer instance;
    public static final StructDescriptor descriptor;

    static {
        // The instance is built first because the descriptor takes it as an argument. Both statics
        // are set only when this block finishes.
        instance = new ViewUpdateRequestDtoSerializer();
        // The last argument is the element count and must equal the 23 addElement calls below.
        StructDescriptor elements = new StructDescriptor("com.erstream.priletia.data.model.ViewUpdateRequestDto", instance, 23);
        // The order of the addElement calls fixes the element indices: token is 0 and tags is 22.
        // Reordering or inserting a call shifts every later index everywhere it is used. Every
        // element passes true, and the mask constructor gives any absent element null.
        elements.addElement("token", true);
        elements.addElement("ticket", true);
        elements.addElement("sessionID", true);
        elements.addElement("userID", true);
        elements.addElement("accountID", true);
        elements.addElement("contentID", true);
        elements.addElement("containerID", true);
        elements.addElement("contentType", true);
        elements.addElement("genre", true);
        elements.addElement("title", true);
        elements.addElement("contentDuration", true);
        elements.addElement("duration", true);
        elements.addElement("position", true);
        elements.addElement("medium", true);
        elements.addElement("appName", true);
        elements.addElement("appVersion", true);
        elements.addElement("device", true);
        elements.addElement("brand", true);
        elements.addElement("deviceModel", true);
        elements.addElement("os", true);
        elements.addElement("chipset", true);
        elements.addElement("engine", true);
        elements.addElement("tags", true);
        descriptor = elements;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // Slots 7, 8 and 22 hold list elements, which need element serializers from the DTO's
        // shared table. Every other slot in that table is null, so only these indexes may be read
        // from it.
        ValueSerializer[] serializers = ViewUpdateRequestDto.serializers;
        // Slot n serializes element n. Every slot is wrapped with Checks.nullable because every
        // field may hold null.
        return new ValueSerializer[] {
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(serializers[7]),
            Checks.nullable(serializers[8]),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(LongValueSerializer.instance),
            Checks.nullable(IntValueSerializer.instance),
            Checks.nullable(LongValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(StringValueSerializer.instance),
            Checks.nullable(serializers[22]),
        };
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        StructDescriptor descriptor = ViewUpdateRequestDtoSerializer.descriptor;
        StructDecoder beginStructure = decoder.beginStructure(descriptor);
        ValueSerializer[] serializers = ViewUpdateRequestDto.serializers;
        beginStructure.decodeSequentially();
        String token = null;
        Integer duration = null;
        List tags = null;
        String deviceModel = null;
        Long position = null;
        String os = null;
        String chipset = null;
        String engine = null;
        String ticket = null;
        String sessionId = null;
        String userId = null;
        String accountId = null;
        String contentId = null;
        String containerId = null;
        String title = null;
        String medium = null;
        String appName = null;
        String appVersion = null;
        String device = null;
        List genre = null;
        List contentType = null;
        String brand = null;
        Long contentDuration = null;
        // bit n is set once element n has been read
        int mask = 0;
        // The loop stops only when decodeElementIndex returns -1.
        boolean reading = true;
        while (reading) {
            // Elements may arrive in any order, and any subset may arrive. If an index repeats, it
            // is decoded again with the value held so far passed in, and its bit stays set.
            int index = beginStructure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    token = (String) beginStructure.decodeNullableElement(descriptor, 0, StringValueSerializer.instance, token);
                    // Each mask bit is 1 << index. For example, index 10 gives 1024, and the last
                    // index, 22, gives 4194304 (0x400000). All 23 bits fit in an int.
                    mask |= 1;
                    break;
                case 1:
                    ticket = (String) beginStructure.decodeNullableElement(descriptor, 1, StringValueSerializer.instance, ticket);
                    mask |= 2;
                    break;
                case 2:
                    sessionId = (String) beginStructure.decodeNullableElement(descriptor, 2, StringValueSerializer.instance, sessionId);
                    mask |= 4;
                    break;
                case 3:
                    userId = (String) beginStructure.decodeNullableElement(descriptor, 3, StringValueSerializer.instance, userId);
                    mask |= 8;
                    break;
                case 4:
                    accountId = (String) beginStructure.decodeNullableElement(descriptor, 4, StringValueSerializer.instance, accountId);
                    mask |= 16;
                    break;
                case 5:
                    contentId = (String) beginStructure.decodeNullableElement(descriptor, 5, StringValueSerializer.instance, contentId);
                    mask |= 32;
                    break;
                case 6:
                    containerId = (String) beginStructure.decodeNullableElement(descriptor, 6, StringValueSerializer.instance, containerId);
                    mask |= 64;
                    break;
                case 7:
                    contentType = (List) beginStructure.decodeNullableElement(descriptor, 7, serializers[7], contentType);
                    mask |= 128;
                    break;
                case 8:
                    genre = (List) beginStructure.decodeNullableElement(descriptor, 8, serializers[8], genre);
                    mask |= 256;
                    break;
                case 9:
                    title = (String) beginStructure.decodeNullableElement(descriptor, 9, StringValueSerializer.instance, title);
                    mask |= 512;
                    break;
                case 10:
                    contentDuration = (Long) beginStructure.decodeNullableElement(descriptor, 10, LongValueSerializer.instance, contentDuration);
                    mask |= 1024;
                    break;
                case 11:
                    duration = (Integer) beginStructure.decodeNullableElement(descriptor, 11, IntValueSerializer.instance, duration);
                    mask |= 2048;
                    break;
                case 12:
                    position = (Long) beginStructure.decodeNullableElement(descriptor, 12, LongValueSerializer.instance, position);
                    mask |= 4096;
                    break;
                case 13:
                    medium = (String) beginStructure.decodeNullableElement(descriptor, 13, StringValueSerializer.instance, medium);
                    mask |= 8192;
                    break;
                case 14:
                    appName = (String) beginStructure.decodeNullableElement(descriptor, 14, StringValueSerializer.instance, appName);
                    mask |= 16384;
                    break;
                case 15:
                    appVersion = (String) beginStructure.decodeNullableElement(descriptor, 15, StringValueSerializer.instance, appVersion);
                    mask |= 32768;
                    break;
                case 16:
                    device = (String) beginStructure.decodeNullableElement(descriptor, 16, StringValueSerializer.instance, device);
                    mask |= 65536;
                    break;
                case 17:
                    brand = (String) beginStructure.decodeNullableElement(descriptor, 17, StringValueSerializer.instance, brand);
                    mask |= 131072;
                    break;
                case 18:
                    deviceModel = (String) beginStructure.decodeNullableElement(descriptor, 18, StringValueSerializer.instance, deviceModel);
                    mask |= 262144;
                    break;
                case 19:
                    os = (String) beginStructure.decodeNullableElement(descriptor, 19, StringValueSerializer.instance, os);
                    mask |= 524288;
                    break;
                case 20:
                    chipset = (String) beginStructure.decodeNullableElement(descriptor, 20, StringValueSerializer.instance, chipset);
                    mask |= 1048576;
                    break;
                case 21:
                    engine = (String) beginStructure.decodeNullableElement(descriptor, 21, StringValueSerializer.instance, engine);
                    mask |= 2097152;
                    break;
                case 22:
                    tags = (List) beginStructure.decodeNullableElement(descriptor, 22, serializers[22], tags);
                    mask |= 4194304;
                    break;
                default:
                    // Any index other than -1 or 0 to 22 fails the whole decode. Unknown elements
                    // are not skipped here.
                    throw new UnknownFieldIndexException(index);
            }
        }
        // The structure is closed after the last element and before the DTO is built.
        beginStructure.endStructure(descriptor);
        // The mask tells the constructor which elements were read. An element that never arrived
        // and one decoded as null both end up null.
        return new ViewUpdateRequestDto(mask, token, ticket, sessionId, userId, accountId, contentId, containerId, contentType, genre, title, contentDuration, duration, position, medium, appName, appVersion, device, brand, deviceModel, os, chipset, engine, tags);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes elements in index order 0 to 22. An element is written when the value is non-null or
     * shouldEncodeDefault returns true. Otherwise a null field is left out of the output.
     */
    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // The cast runs before the null check. A null obj passes the cast and is then rejected by
        // checkNotNullParameter.
        ViewUpdateRequestDto value = (ViewUpdateRequestDto) obj;
        Checks.checkNotNullParameter(encoder, "encoder");
        Checks.checkNotNullParameter(value, "value");
        StructDescriptor descriptor = ViewUpdateRequestDtoSerializer.descriptor;
        StructEncoder beginStructure = encoder.beginStructure(descriptor);
        ViewUpdateRequestDtoCompanion companion = ViewUpdateRequestDto.Companion;
        // Every element from here to tags follows the same pattern: ask shouldEncodeDefault, read
        // the field, then write only if asked or if the value is non-null.
        boolean encodeToken = beginStructure.shouldEncodeDefault(descriptor);
        String token = value.token;
        if (encodeToken || token != null) {
            beginStructure.encodeNullableElement(descriptor, 0, StringValueSerializer.instance, token);
        }
        boolean encodeTicket = beginStructure.shouldEncodeDefault(descriptor);
        String ticket = value.ticket;
        if (encodeTicket || ticket != null) {
            beginStructure.encodeNullableElement(descriptor, 1, StringValueSerializer.instance, ticket);
        }
        boolean encodeSessionId = beginStructure.shouldEncodeDefault(descriptor);
        String sessionId = value.sessionId;
        if (encodeSessionId || sessionId != null) {
            beginStructure.encodeNullableElement(descriptor, 2, StringValueSerializer.instance, sessionId);
        }
        boolean encodeUserId = beginStructure.shouldEncodeDefault(descriptor);
        String userId = value.userId;
        if (encodeUserId || userId != null) {
            beginStructure.encodeNullableElement(descriptor, 3, StringValueSerializer.instance, userId);
        }
        boolean encodeAccountId = beginStructure.shouldEncodeDefault(descriptor);
        String accountId = value.accountId;
        if (encodeAccountId || accountId != null) {
            beginStructure.encodeNullableElement(descriptor, 4, StringValueSerializer.instance, accountId);
        }
        boolean encodeContentId = beginStructure.shouldEncodeDefault(descriptor);
        String contentId = value.contentId;
        if (encodeContentId || contentId != null) {
            beginStructure.encodeNullableElement(descriptor, 5, StringValueSerializer.instance, contentId);
        }
        boolean encodeContainerId = beginStructure.shouldEncodeDefault(descriptor);
        String containerId = value.containerId;
        if (encodeContainerId || containerId != null) {
            beginStructure.encodeNullableElement(descriptor, 6, StringValueSerializer.instance, containerId);
        }
        boolean encodeContentType = beginStructure.shouldEncodeDefault(descriptor);
        // The table is fetched here because element 7 is the first list element. Elements 8 and 22
        // reuse it.
        ValueSerializer[] serializers = ViewUpdateRequestDto.serializers;
        List contentType = value.contentType;
        if (encodeContentType || contentType != null) {
            beginStructure.encodeNullableElement(descriptor, 7, serializers[7], contentType);
        }
        boolean encodeGenre = beginStructure.shouldEncodeDefault(descriptor);
        List genre = value.genre;
        if (encodeGenre || genre != null) {
            beginStructure.encodeNullableElement(descriptor, 8, serializers[8], genre);
        }
        boolean encodeTitle = beginStructure.shouldEncodeDefault(descriptor);
        String title = value.title;
        if (encodeTitle || title != null) {
            beginStructure.encodeNullableElement(descriptor, 9, StringValueSerializer.instance, title);
        }
        boolean encodeContentDuration = beginStructure.shouldEncodeDefault(descriptor);
        Long contentDuration = value.contentDuration;
        if (encodeContentDuration || contentDuration != null) {
            beginStructure.encodeNullableElement(descriptor, 10, LongValueSerializer.instance, contentDuration);
        }
        boolean encodeDuration = beginStructure.shouldEncodeDefault(descriptor);
        Integer duration = value.duration;
        if (encodeDuration || duration != null) {
            beginStructure.encodeNullableElement(descriptor, 11, IntValueSerializer.instance, duration);
        }
        boolean encodePosition = beginStructure.shouldEncodeDefault(descriptor);
        Long position = value.position;
        if (encodePosition || position != null) {
            beginStructure.encodeNullableElement(descriptor, 12, LongValueSerializer.instance, position);
        }
        boolean encodeMedium = beginStructure.shouldEncodeDefault(descriptor);
        String medium = value.medium;
        if (encodeMedium || medium != null) {
            beginStructure.encodeNullableElement(descriptor, 13, StringValueSerializer.instance, medium);
        }
        boolean encodeAppName = beginStructure.shouldEncodeDefault(descriptor);
        String appName = value.appName;
        if (encodeAppName || appName != null) {
            beginStructure.encodeNullableElement(descriptor, 14, StringValueSerializer.instance, appName);
        }
        boolean encodeAppVersion = beginStructure.shouldEncodeDefault(descriptor);
        String appVersion = value.appVersion;
        if (encodeAppVersion || appVersion != null) {
            beginStructure.encodeNullableElement(descriptor, 15, StringValueSerializer.instance, appVersion);
        }
        boolean encodeDevice = beginStructure.shouldEncodeDefault(descriptor);
        String device = value.device;
        if (encodeDevice || device != null) {
            beginStructure.encodeNullableElement(descriptor, 16, StringValueSerializer.instance, device);
        }
        boolean encodeBrand = beginStructure.shouldEncodeDefault(descriptor);
        String brand = value.brand;
        if (encodeBrand || brand != null) {
            beginStructure.encodeNullableElement(descriptor, 17, StringValueSerializer.instance, brand);
        }
        boolean encodeDeviceModel = beginStructure.shouldEncodeDefault(descriptor);
        String deviceModel = value.deviceModel;
        if (encodeDeviceModel || deviceModel != null) {
            beginStructure.encodeNullableElement(descriptor, 18, StringValueSerializer.instance, deviceModel);
        }
        boolean encodeOs = beginStructure.shouldEncodeDefault(descriptor);
        String os = value.os;
        if (encodeOs || os != null) {
            beginStructure.encodeNullableElement(descriptor, 19, StringValueSerializer.instance, os);
        }
        boolean encodeChipset = beginStructure.shouldEncodeDefault(descriptor);
        String chipset = value.chipset;
        if (encodeChipset || chipset != null) {
            beginStructure.encodeNullableElement(descriptor, 20, StringValueSerializer.instance, chipset);
        }
        boolean encodeEngine = beginStructure.shouldEncodeDefault(descriptor);
        String engine = value.engine;
        if (encodeEngine || engine != null) {
            beginStructure.encodeNullableElement(descriptor, 21, StringValueSerializer.instance, engine);
        }
        boolean encodeTags = beginStructure.shouldEncodeDefault(descriptor);
        List tags = value.tags;
        if (encodeTags || tags != null) {
            beginStructure.encodeNullableElement(descriptor, 22, serializers[22], tags);
        }
        // The structure is closed only after all 23 elements have been considered.
        beginStructure.endStructure(descriptor);
    }

    /**
     * The DTO has no type parameters, so there are no serializers to return.
     */
    @Override
    public final ValueSerializer[] typeParametersSerializers() {
        return SerializerArrays.empty;
    }
}
