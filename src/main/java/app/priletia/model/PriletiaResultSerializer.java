/*
 * Reads and writes PriletiaResult with kotlinx.serialization, using one shared instance and one
 * static descriptor of three optional string elements. deserialize loops over the element indices
 * the decoder yields and reads each as a nullable string. It marks each one in a presence mask and
 * then builds the result from the mask and values. serialize leaves out null fields unless the
 * encoder asks for defaults. Index meaning must agree across the descriptor, childSerializers,
 * deserialize and serialize.
 */
package app.priletia.model;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
 * Serializer for PriletiaResult: three optional string elements, sessionResult 0, userlistResult
 * 1, watchSummaryResult 2.
 */
public final class PriletiaResultSerializer implements GeneratedSerializer {
    /**
     * Created in the static block and handed to the descriptor that describes it.
     */
    public static final PriletiaResultSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PriletiaResultSerializer priletiaResultSerializer = new PriletiaResultSerializer();
        INSTANCE = priletiaResultSerializer;
        // Element count 3; the addElement order below fixes indices 0 to 2 used throughout this
        // class.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.erstream.priletia.data.model.PriletiaResult", priletiaResultSerializer, 3);
        // Optional elements: an absent key is not an error and leaves the field null.
        pluginGeneratedSerialDescriptor.addElement("sessionResult", true);
        pluginGeneratedSerialDescriptor.addElement("userlistResult", true);
        pluginGeneratedSerialDescriptor.addElement("watchSummaryResult", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // One nullable wrapper per element, in index order, because every field may be explicitly
        // null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // The type has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        // str, str5 and str6 hold elements 0, 1 and 2; starting from null with mask 0, input with
        // no keys produces all-null fields.
        String str = null;
        boolean z = true;
        String str5 = null;
        String str6 = null;
        int i = 0;
        while (z) {
            // -1 ends the loop, indices 0 to 2 are read, and any other index throws
            // UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    str = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                    // A repeated key overwrites the earlier value, and OR-ing keeps the bit set,
                    // so the mask still marks the field as present.
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    str5 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str5);
                    i |= 2;
                } else if (decodeElementIndex != 2) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    str6 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str6);
                    i |= 4;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Example: keys userlistResult and watchSummaryResult give mask 2|4 = 6, so the
        // constructor keeps those two and sets sessionResult to null.
        return new PriletiaResult(i, str, str5, str6);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PriletiaResult value = (PriletiaResult) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Written when non-null or when the encoder wants defaults, in which case a null goes out
        // as an explicit null.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.sessionResult != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, value.sessionResult);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.userlistResult != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.userlistResult);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.watchSummaryResult != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.watchSummaryResult);
        }
        beginStructure.endStructure(descriptor2);
    }
}
