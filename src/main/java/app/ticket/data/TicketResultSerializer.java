/*
 * Converts TicketResult to and from any kotlinx format as a structure of three optional, nullable
 * string elements. Decoding collects elements until the decoder reports it is done, tracks
 * presence in a bitmask and calls the bitmask constructor. Encoding writes each element only when
 * it is non-null or the format asks for defaults.
 */
package app.ticket.data;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class TicketResultSerializer implements GeneratedSerializer {

    /**
     * Created once in the static block and shared. Its element indices 0 to 2 tie together every
     * method here.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    public static final TicketResultSerializer INSTANCE;

    static {
        TicketResultSerializer ticketResult = new TicketResultSerializer();
        INSTANCE = ticketResult;
        // The count of 3 must match the addElement calls, whose order defines indices 0 for
        // duration, 1 for expiresAt and 2 for url.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.erstream.ticket_service.data.model.TicketResult", ticketResult, 3);
        // Each element is marked optional, so missing keys decode as null instead of failing.
        desc.addElement("duration", true);
        desc.addElement("expiresAt", true);
        desc.addElement("url", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry i serves element i, and each is nullable so that explicit nulls decode.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        // Each field keeps null unless its key appears.
        String duration = null;
        String expiresAt = null;
        String url = null;
        boolean reading = true;
        int bitmask = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE, the signal that no elements remain.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // A repeated key is decoded again, and the later value replaces the earlier
                    // one.
                    duration = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, duration);
                    // Presence bits accumulate. For example, input with only url ends with bitmask
                    // 4, so duration and expiresAt stay null.
                    bitmask |= 1;
                } else if (decodeElementIndex == 1) {
                    expiresAt = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, expiresAt);
                    bitmask |= 2;
                } else if (decodeElementIndex == 2) {
                    url = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, url);
                    bitmask |= 4;
                } else {
                    // An index other than 0, 1 or 2 fails with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                reading = false;
            }
        }
        // The structure is closed only after every element has been read.
        beginStructure.endStructure(descriptor2);
        return new TicketResult(bitmask, duration, expiresAt, url);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TicketResult value = (TicketResult) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Null is the default value, so a null field is omitted unless the format asks for
        // defaults. A result with only url set writes just the url element.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.duration != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, value.duration);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.expiresAt != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.expiresAt);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.url != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.url);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // TicketResult is not generic, so there are no type parameter serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
