/*
 * Converts QoeRequestBody to and from any kotlinx.serialization format as a structure of 21
 * optional, nullable elements. The static initializer builds one shared instance and one
 * descriptor, and the descriptor's element order fixes the index each field has in
 * childSerializers, deserialize and serialize, so all three must change together. deserialize
 * reads elements by index, in any order, into locals and records which ones arrived in a bit mask,
 * then copies them onto a body made with the int constructor. serialize writes the fields in index
 * order and skips null ones unless the format asks for defaults.
 */
package app.qoe.request;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Encoder;

/**
 * Holds no instance fields; each call works only on the decoder or encoder it is given and on the
 * static descriptor.
 */
public final class QoeRequestBodySerializer implements GeneratedSerializer {
    /**
     * Created first in the static initializer because the descriptor constructor takes it as an
     * argument.
     */
    public static final QoeRequestBodySerializer INSTANCE;
    /**
     * Names the 21 elements in index order; getDescriptor returns it, and deserialize and
     * serialize pass it to every structure and element call.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        QoeRequestBodySerializer instance = new QoeRequestBodySerializer();
        INSTANCE = instance;
        // The last argument, 21, is the element count and must equal the number of addElement
        // calls below; the string is the serial name the format sees for this type.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.erstream.qoe_service.data.model.request.QoeRequestBody", instance, 21);
        // contentId gets index 0 and each later call takes the next index, up to message at 20.
        // The true flag marks every element optional, so input may leave any of them out without
        // failing.
        pluginDescriptor.addElement("contentId", true);
        pluginDescriptor.addElement("containerId", true);
        pluginDescriptor.addElement("title", true);
        pluginDescriptor.addElement("streamUrl", true);
        pluginDescriptor.addElement("sessionId", true);
        pluginDescriptor.addElement("userId", true);
        pluginDescriptor.addElement("streamType", true);
        pluginDescriptor.addElement("value", true);
        pluginDescriptor.addElement("device", true);
        pluginDescriptor.addElement("width", true);
        pluginDescriptor.addElement("height", true);
        pluginDescriptor.addElement("bitrate", true);
        pluginDescriptor.addElement("code", true);
        pluginDescriptor.addElement("medium", true);
        pluginDescriptor.addElement("os", true);
        pluginDescriptor.addElement("deviceModel", true);
        pluginDescriptor.addElement("app", true);
        pluginDescriptor.addElement("appVersion", true);
        pluginDescriptor.addElement("type", true);
        pluginDescriptor.addElement("token", true);
        pluginDescriptor.addElement("message", true);
        descriptor = pluginDescriptor;
    }

    /**
     * Returns one nullable serializer per element in index order: strings everywhere except a
     * Double at index 7 (value) and Ints at 9 to 11 (width, height, bitrate), which matches the
     * field types of QoeRequestBody.
     */
    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // getNullable wraps each base serializer so a field can be written and read as an explicit
        // null.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        // A null decoder throws here, before any input is read.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        // Opens the structure for this descriptor; endStructure must run after the loop so the
        // format can finish the object.
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // The returned flag is not used, so decoding always runs through the index loop below,
        // even when the format could read elements in order.
        input.decodeSequentially();
        // Every local starts at null, so an element that never arrives adds nothing but null.
        Integer bitrate = null;
        Integer height = null;
        Integer width = null;
        Double value = null;
        String contentId = null;
        String containerId = null;
        String title = null;
        String streamUrl = null;
        String sessionId = null;
        String userId = null;
        String streamType = null;
        String device = null;
        String code = null;
        String medium = null;
        String os = null;
        String deviceModel = null;
        String app = null;
        String appVersion = null;
        String type = null;
        String token = null;
        String message = null;
        // Bit n is set once element n has been read
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // An index of -1 ends the loop, 0 to 20 read one element, and any other index throws
            // UnknownFieldException carrying that index. Elements may arrive in any order. A repeated element
            // overwrites the earlier local, and its bit stays set.
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    // -1 is the decoder's signal that no elements remain; clearing the flag lets
                    // the switch finish before the loop exits.
                    reading = false;
                    break;
                case 0:
                    // The local is handed back as the previous value, which is still null unless
                    // index 0 has already appeared.
                    contentId = input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, contentId);
                    // Bit 0 (value 1) records that contentId arrived, even when the value read was
                    // null.
                    seen |= 1;
                    break;
                case 1:
                    containerId = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, containerId);
                    seen |= 2;
                    break;
                case 2:
                    title = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, title);
                    seen |= 4;
                    break;
                case 3:
                    streamUrl = input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, streamUrl);
                    seen |= 8;
                    break;
                case 4:
                    sessionId = input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, sessionId);
                    seen |= 16;
                    break;
                case 5:
                    userId = input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, userId);
                    seen |= 32;
                    break;
                case 6:
                    streamType = input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, streamType);
                    seen |= 64;
                    break;
                case 7:
                    // Only index 7 uses DoubleSerializer, so value comes back as a boxed Double or
                    // as null.
                    value = input.decodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, value);
                    seen |= 128;
                    break;
                case 8:
                    device = input.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, device);
                    seen |= 256;
                    break;
                case 9:
                    // Indices 9 to 11 use IntSerializer. Each mask bit is 1 shifted left by the
                    // index, so width at 9 sets 512 and bitrate at 11 sets 2048.
                    width = input.decodeNullableSerializableElement(serialDescriptor, 9, IntSerializer.INSTANCE, width);
                    seen |= 512;
                    break;
                case 10:
                    height = input.decodeNullableSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, height);
                    seen |= 1024;
                    break;
                case 11:
                    bitrate = input.decodeNullableSerializableElement(serialDescriptor, 11, IntSerializer.INSTANCE, bitrate);
                    seen |= 2048;
                    break;
                case 12:
                    code = input.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, code);
                    seen |= 4096;
                    break;
                case 13:
                    medium = input.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, medium);
                    seen |= 8192;
                    break;
                case 14:
                    os = input.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, os);
                    seen |= 16384;
                    break;
                case 15:
                    deviceModel = input.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, deviceModel);
                    seen |= 32768;
                    break;
                case 16:
                    app = input.decodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, app);
                    seen |= 65536;
                    break;
                case 17:
                    appVersion = input.decodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, appVersion);
                    seen |= 131072;
                    break;
                case 18:
                    type = input.decodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, type);
                    seen |= 262144;
                    break;
                case 19:
                    token = input.decodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, token);
                    seen |= 524288;
                    break;
                case 20:
                    message = input.decodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, message);
                    seen |= 1048576;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Reached only after -1 ends the loop. A thrown UnknownFieldException leaves the loop before this call.
        input.endStructure(serialDescriptor);
        // The int constructor assigns nothing; the block below sets all 21 fields, so none keeps a
        // value from elsewhere.
        QoeRequestBody body = new QoeRequestBody(0);
        // A clear bit means the element never arrived and the field becomes null, while a set bit
        // copies the local, which may itself be null when the input carried an explicit null.
        // Example: input holding only title sets just bit 2 (seen == 4), so title is copied and
        // the other 20 fields are null.
        if ((seen & 1) == 0) {
            body.contentId = null;
        } else {
            body.contentId = contentId;
        }
        if ((seen & 2) == 0) {
            body.containerId = null;
        } else {
            body.containerId = containerId;
        }
        if ((seen & 4) == 0) {
            body.title = null;
        } else {
            body.title = title;
        }
        if ((seen & 8) == 0) {
            body.streamUrl = null;
        } else {
            body.streamUrl = streamUrl;
        }
        if ((seen & 16) == 0) {
            body.sessionId = null;
        } else {
            body.sessionId = sessionId;
        }
        if ((seen & 32) == 0) {
            body.userId = null;
        } else {
            body.userId = userId;
        }
        if ((seen & 64) == 0) {
            body.streamType = null;
        } else {
            body.streamType = streamType;
        }
        if ((seen & 128) == 0) {
            body.value = null;
        } else {
            body.value = value;
        }
        if ((seen & 256) == 0) {
            body.device = null;
        } else {
            body.device = device;
        }
        if ((seen & 512) == 0) {
            body.width = null;
        } else {
            body.width = width;
        }
        if ((seen & 1024) == 0) {
            body.height = null;
        } else {
            body.height = height;
        }
        if ((seen & 2048) == 0) {
            body.bitrate = null;
        } else {
            body.bitrate = bitrate;
        }
        if ((seen & 4096) == 0) {
            body.code = null;
        } else {
            body.code = code;
        }
        if ((seen & 8192) == 0) {
            body.medium = null;
        } else {
            body.medium = medium;
        }
        if ((seen & 16384) == 0) {
            body.os = null;
        } else {
            body.os = os;
        }
        if ((seen & 32768) == 0) {
            body.deviceModel = null;
        } else {
            body.deviceModel = deviceModel;
        }
        if ((seen & 65536) == 0) {
            body.app = null;
        } else {
            body.app = app;
        }
        if ((seen & 131072) == 0) {
            body.appVersion = null;
        } else {
            body.appVersion = appVersion;
        }
        if ((seen & 262144) == 0) {
            body.type = null;
        } else {
            body.type = type;
        }
        if ((seen & 524288) == 0) {
            body.token = null;
        } else {
            body.token = token;
        }
        if ((seen & 1048576) == 0) {
            body.message = null;
        } else {
            body.message = message;
        }
        // The result depends only on the 21 values read, so decoding the same input twice gives
        // bodies that are equal under QoeRequestBody.equals.
        return body;
    }

    /**
     * Returns the same static descriptor that serialize and deserialize use, so every format sees
     * one element layout.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any object other than a QoeRequestBody throws ClassCastException here, before the Intrinsics.checkNotNullParameter
        // calls run.
        QoeRequestBody body = (QoeRequestBody) obj;
        // A null encoder or a null body throws here, naming the parameter; a null obj gets past
        // the cast above and is caught by the second check.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(body, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        // Opens the output structure; every element write below must happen between this call and
        // endStructure.
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // An element is written when shouldEncodeElementDefault returns true for its index or when
        // the field is non-null, so a null field is left out unless the format keeps defaults.
        // Example: with defaults off and only title and width set, exactly indices 2 and 9 are
        // written, in that order.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || body.contentId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, body.contentId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || body.containerId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, body.containerId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || body.title != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, body.title);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || body.streamUrl != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, body.streamUrl);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || body.sessionId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, body.sessionId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || body.userId != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, body.userId);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || body.streamType != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, body.streamType);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 7) || body.value != null) {
            // value goes through DoubleSerializer and must stay at index 7 to match the
            // descriptor, childSerializers and deserialize.
            output.encodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, body.value);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 8) || body.device != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, body.device);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 9) || body.width != null) {
            // width, height and bitrate, at indices 9 to 11, are written as nullable Int values.
            output.encodeNullableSerializableElement(serialDescriptor, 9, IntSerializer.INSTANCE, body.width);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 10) || body.height != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 10, IntSerializer.INSTANCE, body.height);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 11) || body.bitrate != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 11, IntSerializer.INSTANCE, body.bitrate);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 12) || body.code != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, body.code);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 13) || body.medium != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, body.medium);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 14) || body.os != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, body.os);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 15) || body.deviceModel != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, body.deviceModel);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 16) || body.app != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 16, StringSerializer.INSTANCE, body.app);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 17) || body.appVersion != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 17, StringSerializer.INSTANCE, body.appVersion);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 18) || body.type != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 18, StringSerializer.INSTANCE, body.type);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 19) || body.token != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 19, StringSerializer.INSTANCE, body.token);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 20) || body.message != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 20, StringSerializer.INSTANCE, body.message);
        }
        // Closes the structure opened above, once, after all 21 checks, however many elements were
        // written.
        output.endStructure(serialDescriptor);
    }

    /**
     * QoeRequestBody takes no type parameters, so this returns the shared empty serializer array.
     */
    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
