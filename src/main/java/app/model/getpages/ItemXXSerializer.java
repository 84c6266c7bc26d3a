/*
 * Encodes and decodes ItemXX as a structure of two optional integer elements, keeping one shared
 * instance whose descriptor both directions read. serialize writes each non-null field, or every
 * field when defaults are requested, in index order. deserialize loops until the decoder reports
 * the end, recording which indices appeared in a bit mask that ItemXX's constructor uses to decide
 * which values to keep.
 */
package app.model.getpages;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;

/**
 * Singleton serializer for ItemXX. id is element 0 and order is element 1, both read with IntSerializer.INSTANCE
 * and cast to Integer.
 */
public final class ItemXXSerializer implements GeneratedSerializer {
    public static final ItemXXSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ItemXXSerializer itemXXSerializer = new ItemXXSerializer();
        INSTANCE = itemXXSerializer;
        // The instance is handed to the descriptor so the descriptor can draw element serializers
        // from childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.erstream.cmspublic.data.model.getpages.ItemXX", itemXXSerializer, 2);
        // Marked optional, so an object with only order, or with neither key, still decodes.
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("order", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        ItemXX value = (ItemXX) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        // Null elements are written only when the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || value.id != null) {
            output.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, value.id);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.order != null) {
            // order uses the same integer serializer as id; only the element index and name tell
            // them apart.
            output.encodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, value.order);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        boolean reading = true;
        Integer id = null;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        Integer order = null;
        while (reading) {
            // -1 ends the loop; index 0 fills id, 1 fills order, and any other index raises
            // UnknownFieldException before endStructure is reached.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The current id is passed as the previous value, so a repeated id key sets bit 0
                // again with no other effect on the mask.
                id = input.decodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, id);
                seenMask |= 1;
            } else if (index != 1) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                order = input.decodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, order);
                seenMask |= 2;
            }
        }
        input.endStructure(desc);
        // Example: input with only order 4 yields seenMask 2, so the result is ItemXX(id=null,
        // order=4).
        return new ItemXX(seenMask, id, order);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Both entries are nullable integer serializers in index order, matching the two
        // addElement calls.
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
