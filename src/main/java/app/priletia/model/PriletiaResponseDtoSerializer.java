/*
 * Encodes and decodes PriletiaResponseDto through kotlinx.serialization, using one shared instance
 * and one static descriptor whose four elements are all optional. deserialize takes elements in
 * whatever order the decoder yields them and reads each through a nullable child serializer. It
 * sets that element's bit in a presence mask, then hands the mask and values to the DTO's mask
 * constructor. serialize writes an element only when it is non-null or the encoder asks for
 * defaults, so null fields are normally left out. childSerializers lists the serializers in
 * descriptor index order.
 */
package app.priletia.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for PriletiaResponseDto; all four elements are registered as optional, so any of
 * them may be absent from input.
 */
public final class PriletiaResponseDtoSerializer implements GeneratedSerializer {
    /**
     * Sole instance, created in the static block before the descriptor that refers back to it.
     */
    public static final PriletiaResponseDtoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PriletiaResponseDtoSerializer priletiaResponseDtoSerializer = new PriletiaResponseDtoSerializer();
        INSTANCE = priletiaResponseDtoSerializer;
        // Element count 4; the addElement calls below fix indices 0 to 3, which deserialize and
        // serialize rely on when they switch on or pass an index.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.erstream.priletia.data.model.PriletiaResponseDto", priletiaResponseDtoSerializer, 4);
        // The true flag marks each element optional, so a missing key leaves its field null
        // instead of raising an error.
        pluginGeneratedSerialDescriptor.addElement("errorCode", true);
        pluginGeneratedSerialDescriptor.addElement("errorMessage", true);
        pluginGeneratedSerialDescriptor.addElement("result", true);
        pluginGeneratedSerialDescriptor.addElement("success", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // The type has no type parameters, so there are no serializers to supply here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Each child is wrapped in getNullable because every field may carry an explicit null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(PriletiaResultSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PriletiaResult priletiaResult;
        int i;
        Boolean bool;
        String str;
        String str2;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        // Locals start null and the mask starts at 0, so an object with no known keys yields a DTO
        // with all four fields null.
        String str5 = null;
        String str6 = null;
        PriletiaResult priletiaResult3 = null;
        Boolean bool2 = null;
        int i3 = 0;
        boolean z = true;
        while (z) {
            // -1 means no elements remain and ends the loop; any index outside 0 to 3 raises
            // UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // If a key repeats, the variable is overwritten by the latest read and the OR
                // below leaves its bit set.
                str5 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str5);
                i3 |= 1;
            } else if (decodeElementIndex == 1) {
                str6 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str6);
                i3 |= 2;
            } else if (decodeElementIndex == 2) {
                priletiaResult3 = (PriletiaResult) beginStructure.decodeNullableSerializableElement(descriptor2, 2, PriletiaResultSerializer.INSTANCE, priletiaResult3);
                i3 |= 4;
            } else if (decodeElementIndex != 3) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                bool2 = (Boolean) beginStructure.decodeNullableSerializableElement(descriptor2, 3, BooleanSerializer.INSTANCE, bool2);
                i3 |= 8;
            }
        }
        str = str6;
        priletiaResult = priletiaResult3;
        bool = bool2;
        i = i3;
        str2 = str5;
        beginStructure.endStructure(descriptor2);
        // Example: input containing only success set to true leaves the mask at 8, so the DTO
        // keeps success and the other three fields stay null.
        return new PriletiaResponseDto(i, str2, str, priletiaResult, bool);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PriletiaResponseDto value = (PriletiaResponseDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // An element is written when it is non-null or when shouldEncodeElementDefault says
        // defaults should be emitted; in that second case a null field goes out as an explicit
        // null.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.errorCode != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, value.errorCode);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.errorMessage != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.errorMessage);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.result != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, PriletiaResultSerializer.INSTANCE, value.result);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || value.success != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, BooleanSerializer.INSTANCE, value.success);
        }
        beginStructure.endStructure(descriptor2);
    }
}
