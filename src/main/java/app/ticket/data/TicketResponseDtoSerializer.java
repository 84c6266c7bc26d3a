/*
 * Converts TicketResponseDto to and from any kotlinx format as a structure of four optional,
 * nullable elements. Decoding reads elements in whatever order the decoder reports them, records
 * which ones appeared in a bitmask and hands everything to the bitmask constructor. Encoding
 * writes an element only when it is non-null or the format asks for defaults to be written.
 */
package app.ticket.data;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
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

public final class TicketResponseDtoSerializer implements GeneratedSerializer {
    /**
     * Built once in the static block and shared by every call; it lists the elements by index.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final TicketResponseDtoSerializer INSTANCE;

    static {
        TicketResponseDtoSerializer ticketResponse = new TicketResponseDtoSerializer();
        INSTANCE = ticketResponse;
        // The element count of 4 and the order of the addElement calls fix the indices 0 to 3.
        // childSerializers, deserialize and serialize all rely on that order.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "com.erstream.ticket_service.data.model.TicketResponseDto", ticketResponse, 4);
        // The true flag marks each element optional, so input missing any key still decodes,
        // leaving that field null.
        desc.addElement("errorCode", true);
        desc.addElement("errorMessage", true);
        desc.addElement("result", true);
        desc.addElement("success", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entry i is the serializer for element i. Each is wrapped as nullable so that a JSON null
        // is accepted.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(TicketResultSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        // Every field starts as null, which is the value kept when its key never appears.
        Boolean success = null;
        TicketResult result = null;
        String errorMessage = null;
        String errorCode = null;
        boolean reading = true;
        int bitmask = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once no elements remain.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // If a key repeats, it is decoded again and the later result is assigned.
                    errorCode = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0,
                            StringSerializer.INSTANCE, errorCode);
                    // Presence bits accumulate. For example, input holding only result and success
                    // ends with bitmask 4 | 8 = 12, so the constructor nulls errorCode and
                    // errorMessage.
                    bitmask |= 1;
                } else if (decodeElementIndex == 1) {
                    errorMessage = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1,
                            StringSerializer.INSTANCE, errorMessage);
                    bitmask |= 2;
                } else if (decodeElementIndex == 2) {
                    result = (TicketResult) beginStructure.decodeNullableSerializableElement(descriptor2, 2,
                            TicketResultSerializer.INSTANCE, result);
                    bitmask |= 4;
                } else if (decodeElementIndex == 3) {
                    success = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 3,
                            BooleanSerializer.INSTANCE, success);
                    bitmask |= 8;
                } else {
                    // Any index outside 0 to 3 fails decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                reading = false;
            }
        }
        // The structure is closed only after the loop has consumed every element.
        beginStructure.endStructure(descriptor2);
        // The bitmask passes on which keys were present.
        return new TicketResponseDto(bitmask, errorCode, errorMessage, result, success);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TicketResponseDto value = (TicketResponseDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // A null field counts as the default and is skipped unless the format asks to encode
        // defaults. For example, with success null, the success key is left out of the output.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.errorCode != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE,
                    value.errorCode);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.errorMessage != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE,
                    value.errorMessage);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.result != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, TicketResultSerializer.INSTANCE,
                    value.result);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || value.success != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, BooleanSerializer.INSTANCE,
                    value.success);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // TicketResponseDto has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
