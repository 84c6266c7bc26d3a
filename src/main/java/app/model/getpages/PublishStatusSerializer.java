/*
 * Encodes and decodes PublishStatus through one shared instance and a two-element descriptor, with
 * an integer id at index 0 and a string name at index 1. serialize reads the value's id and name
 * fields and writes those present. deserialize walks element indices until the decoder reports the
 * end, keeps the values and a bit mask of indices seen, and passes them to the PublishStatus
 * constructor. The element layout matches ItemStatusSerializer's, under a different serial name.
 */
package app.model.getpages;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class PublishStatusSerializer implements GeneratedSerializer {
    public static final PublishStatusSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PublishStatusSerializer publishStatusSerializer = new PublishStatusSerializer();
        INSTANCE = publishStatusSerializer;
        // The instance is passed in so the descriptor can obtain element serializers from
        // childSerializers; the size 2 covers the id and name elements added next.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.erstream.cmspublic.data.model.getpages.PublishStatus", publishStatusSerializer, 2);
        // Both elements are optional, so absent keys produce null fields instead of a decoding
        // error.
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        PublishStatus value = (PublishStatus) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        // Null elements are written only when the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || value.id != null) {
            output.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, value.id);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.name != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.name);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        String name = null;
        boolean reading = true;
        Integer id = null;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        while (reading) {
            // -1 ends the loop; any index besides 0 and 1 raises UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, id);
                seenMask |= 1;
            } else if (index != 1) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                // Passing the current name as the previous value lets a repeated key be decoded
                // again; bit 1 is already set, so the mask stays the same.
                name = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
                seenMask |= 2;
            }
        }
        input.endStructure(desc);
        // Example: input with only a name gives seenMask 2, so the id stays null.
        return new PublishStatus(seenMask, id, name);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Nullable serializers listed in index order, id then name; they must stay aligned with
        // the descriptor elements.
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
