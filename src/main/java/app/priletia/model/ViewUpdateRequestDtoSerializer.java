/*
 * Encodes and decodes ViewUpdateRequestDto with kotlinx.serialization by element index. A static
 * block builds one shared instance and a descriptor of 23 optional elements. Their indices 0 to 22
 * line up with the DTO's serializers slots, the mask bits and the constructor argument order.
 * deserialize reads elements in whatever order the decoder reports them, records each in a bit
 * mask and passes the values to the mask constructor. serialize writes the fields in index order
 * and leaves out null ones unless the format asks for defaults, while childSerializers exposes the
 * per-element serializers alongside the descriptor.
 */
package app.priletia.model;

import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ViewUpdateRequestDtoSerializer implements GeneratedSerializer {

    /**
     * Single instance, also returned by ViewUpdateRequestDtoCompanion.serializer().
     */
    public static final ViewUpdateRequestDtoSerializer instance;
    /**
     * Describes the wire shape; it is built once in the static block below and shared by every
     * call.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor constructor takes it as its owning
        // generated serializer.
        instance = new ViewUpdateRequestDtoSerializer();
        // The element count 23 must match the addElement calls below and the DTO's fields. The
        // serial name is fixed here and does not follow this class's package.
        PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.erstream.priletia.data.model.ViewUpdateRequestDto", instance, 23);
        // Element index is the order of these calls. The second argument marks every element
        // optional, so any of them may be missing from input, and the DTO then stores null.
        elements.addElement("token", true);
        elements.addElement("ticket", true);
        // These wire names end in ID while the Java fields end in Id. Renaming either side changes
        // what the format reads and writes.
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

    /**
     * Returns one serializer per element in index order, for the library to use together with the
     * descriptor.
     */
    @Override
    public final KSerializer[] childSerializers() {
        // Slots 7, 8 and 22 reuse the DTO's list serializers, the same instances that serialize
        // and deserialize use.
        KSerializer[] serializers = ViewUpdateRequestDto.serializers;
        // Slot n serializes element n. Every slot is wrapped with Intrinsics.nullable because every
        // field may hold null.
        return new KSerializer[] {
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(serializers[7]),
            BuiltinSerializersKt.getNullable(serializers[8]),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(serializers[22]),
        };
    }

    /**
     * Decodes one object. Elements can arrive in any order, so each one is read into its own local
     * and its bit recorded. Construction waits until the decoder reports no more elements.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = ViewUpdateRequestDtoSerializer.descriptor;
        // Everything read between beginStructure and endStructure belongs to this object's nested
        // structure.
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        KSerializer[] serializers = ViewUpdateRequestDto.serializers;
        beginStructure.decodeSequentially();
        // Every local starts null, the default of each element, so an element never reported stays
        // null. Its bit also stays clear, so the mask constructor nulls it as well.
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
        // The loop runs until decodeElementIndex returns -1, the decoder's value for no more
        // elements.
        boolean reading = true;
        while (reading) {
            // The decoder maps each input key to its descriptor index, so the wire name sessionID
            // arrives as 2.
            int index = beginStructure.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Each case passes the value read so far as the previous value and ORs in bit
                    // 1 << index. A repeated key sets the same bit again, so the mask is
                    // unchanged. For example, input holding only userID and position gives mask 8
                    // | 4096 = 4104.
                    token = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, token);
                    mask |= 1;
                    break;
                case 1:
                    ticket = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, ticket);
                    mask |= 2;
                    break;
                case 2:
                    sessionId = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, sessionId);
                    mask |= 4;
                    break;
                case 3:
                    userId = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userId);
                    mask |= 8;
                    break;
                case 4:
                    accountId = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, accountId);
                    mask |= 16;
                    break;
                case 5:
                    contentId = beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, contentId);
                    mask |= 32;
                    break;
                case 6:
                    containerId = beginStructure.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, containerId);
                    mask |= 64;
                    break;
                case 7:
                    // The list elements use the DTO's serializers slots: contentType and genre are
                    // read as string lists, and tags uses slot 22.
                    contentType = beginStructure.decodeNullableSerializableElement(descriptor, 7, serializers[7], contentType);
                    mask |= 128;
                    break;
                case 8:
                    genre = beginStructure.decodeNullableSerializableElement(descriptor, 8, serializers[8], genre);
                    mask |= 256;
                    break;
                case 9:
                    title = beginStructure.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, title);
                    mask |= 512;
                    break;
                case 10:
                    contentDuration = beginStructure.decodeNullableSerializableElement(descriptor, 10, LongSerializer.INSTANCE, contentDuration);
                    mask |= 1024;
                    break;
                case 11:
                    duration = beginStructure.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, duration);
                    mask |= 2048;
                    break;
                case 12:
                    position = beginStructure.decodeNullableSerializableElement(descriptor, 12, LongSerializer.INSTANCE, position);
                    mask |= 4096;
                    break;
                case 13:
                    medium = beginStructure.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, medium);
                    mask |= 8192;
                    break;
                case 14:
                    appName = beginStructure.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, appName);
                    mask |= 16384;
                    break;
                case 15:
                    appVersion = beginStructure.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, appVersion);
                    mask |= 32768;
                    break;
                case 16:
                    device = beginStructure.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, device);
                    mask |= 65536;
                    break;
                case 17:
                    brand = beginStructure.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, brand);
                    mask |= 131072;
                    break;
                case 18:
                    deviceModel = beginStructure.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, deviceModel);
                    mask |= 262144;
                    break;
                case 19:
                    os = beginStructure.decodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, os);
                    mask |= 524288;
                    break;
                case 20:
                    chipset = beginStructure.decodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, chipset);
                    mask |= 1048576;
                    break;
                case 21:
                    engine = beginStructure.decodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, engine);
                    mask |= 2097152;
                    break;
                case 22:
                    tags = beginStructure.decodeNullableSerializableElement(descriptor, 22, serializers[22], tags);
                    // 4194304 is 1 << 22, the highest bit, matching 0x400000 in the constructor.
                    mask |= 4194304;
                    break;
                default:
                    // Any index outside -1 to 22 means the decoder reported an element this
                    // descriptor does not define.
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure opened above; it must pair with beginStructure before the result is
        // built.
        beginStructure.endStructure(descriptor);
        // Arguments follow element order, not the order the locals were declared in above.
        return new ViewUpdateRequestDto(mask, token, ticket, sessionId, userId, accountId, contentId, containerId, contentType, genre, title, contentDuration, duration, position, medium, appName, appVersion, device, brand, deviceModel, os, chipset, engine, tags);
    }

    /**
     * Returns the shared static descriptor, the same one deserialize and serialize use.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes the fields in index order 0 to 22. The cast throws ClassCastException for any object
     * that is not a ViewUpdateRequestDto.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ViewUpdateRequestDto value = (ViewUpdateRequestDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Intrinsics.checkNotNullParameter throws when encoder or value is null, before anything
        // is written.
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = ViewUpdateRequestDtoSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        ViewUpdateRequestDtoCompanion companion = ViewUpdateRequestDto.Companion;
        // shouldEncodeElementDefault asks the format whether elements still at their default
        // should be written. Since null is every element's default, a null field is written only
        // when the format says yes, and a non-null field is always written. The same test repeats
        // for each element below.
        boolean encodeToken = beginStructure.shouldEncodeElementDefault(descriptor, 0);
        String token = value.token;
        if (encodeToken || token != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, token);
        }
        boolean encodeTicket = beginStructure.shouldEncodeElementDefault(descriptor, 1);
        String ticket = value.ticket;
        if (encodeTicket || ticket != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, ticket);
        }
        boolean encodeSessionId = beginStructure.shouldEncodeElementDefault(descriptor, 2);
        String sessionId = value.sessionId;
        if (encodeSessionId || sessionId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, sessionId);
        }
        boolean encodeUserId = beginStructure.shouldEncodeElementDefault(descriptor, 3);
        String userId = value.userId;
        if (encodeUserId || userId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userId);
        }
        boolean encodeAccountId = beginStructure.shouldEncodeElementDefault(descriptor, 4);
        String accountId = value.accountId;
        if (encodeAccountId || accountId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, accountId);
        }
        boolean encodeContentId = beginStructure.shouldEncodeElementDefault(descriptor, 5);
        String contentId = value.contentId;
        if (encodeContentId || contentId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, contentId);
        }
        boolean encodeContainerId = beginStructure.shouldEncodeElementDefault(descriptor, 6);
        String containerId = value.containerId;
        if (encodeContainerId || containerId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, containerId);
        }
        boolean encodeContentType = beginStructure.shouldEncodeElementDefault(descriptor, 7);
        // Slots 7, 8 and 22 come from the DTO's array, so the lists are written with the same
        // serializers the decoder reads them with.
        KSerializer[] serializers = ViewUpdateRequestDto.serializers;
        List contentType = value.contentType;
        if (encodeContentType || contentType != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 7, serializers[7], contentType);
        }
        boolean encodeGenre = beginStructure.shouldEncodeElementDefault(descriptor, 8);
        List genre = value.genre;
        if (encodeGenre || genre != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 8, serializers[8], genre);
        }
        boolean encodeTitle = beginStructure.shouldEncodeElementDefault(descriptor, 9);
        String title = value.title;
        if (encodeTitle || title != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, title);
        }
        boolean encodeContentDuration = beginStructure.shouldEncodeElementDefault(descriptor, 10);
        Long contentDuration = value.contentDuration;
        if (encodeContentDuration || contentDuration != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 10, LongSerializer.INSTANCE, contentDuration);
        }
        boolean encodeDuration = beginStructure.shouldEncodeElementDefault(descriptor, 11);
        Integer duration = value.duration;
        if (encodeDuration || duration != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, duration);
        }
        boolean encodePosition = beginStructure.shouldEncodeElementDefault(descriptor, 12);
        Long position = value.position;
        if (encodePosition || position != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 12, LongSerializer.INSTANCE, position);
        }
        boolean encodeMedium = beginStructure.shouldEncodeElementDefault(descriptor, 13);
        String medium = value.medium;
        if (encodeMedium || medium != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, medium);
        }
        boolean encodeAppName = beginStructure.shouldEncodeElementDefault(descriptor, 14);
        String appName = value.appName;
        if (encodeAppName || appName != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, appName);
        }
        boolean encodeAppVersion = beginStructure.shouldEncodeElementDefault(descriptor, 15);
        String appVersion = value.appVersion;
        if (encodeAppVersion || appVersion != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, appVersion);
        }
        boolean encodeDevice = beginStructure.shouldEncodeElementDefault(descriptor, 16);
        String device = value.device;
        if (encodeDevice || device != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, device);
        }
        boolean encodeBrand = beginStructure.shouldEncodeElementDefault(descriptor, 17);
        String brand = value.brand;
        if (encodeBrand || brand != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, brand);
        }
        boolean encodeDeviceModel = beginStructure.shouldEncodeElementDefault(descriptor, 18);
        String deviceModel = value.deviceModel;
        if (encodeDeviceModel || deviceModel != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, deviceModel);
        }
        boolean encodeOs = beginStructure.shouldEncodeElementDefault(descriptor, 19);
        String os = value.os;
        if (encodeOs || os != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, os);
        }
        boolean encodeChipset = beginStructure.shouldEncodeElementDefault(descriptor, 20);
        String chipset = value.chipset;
        if (encodeChipset || chipset != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, chipset);
        }
        boolean encodeEngine = beginStructure.shouldEncodeElementDefault(descriptor, 21);
        String engine = value.engine;
        if (encodeEngine || engine != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, engine);
        }
        boolean encodeTags = beginStructure.shouldEncodeElementDefault(descriptor, 22);
        List tags = value.tags;
        if (encodeTags || tags != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 22, serializers[22], tags);
        }
        // Closes the structure. If nothing was written, for example all fields null with defaults
        // skipped, the output is an empty structure.
        beginStructure.endStructure(descriptor);
    }

    /**
     * Returns an empty array because ViewUpdateRequestDto has no type parameters.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
