/*
 * Encodes and decodes ItemX through one shared instance and a four-element descriptor: isDynamic
 * 0, items 1, query 2, name 3. Booleans and strings use the built-in serializers directly. The
 * items list goes through the list serializer held at ItemX.serializers[1], which handles each
 * ItemXX via ItemXXSerializer. Decoding gathers values plus a bit mask of the elements seen and
 * passes them to ItemX's mask constructor.
 */
package app.model.getpages;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class ItemXSerializer implements GeneratedSerializer {
    public static final ItemXSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ItemXSerializer itemXSerializer = new ItemXSerializer();
        INSTANCE = itemXSerializer;
        // The descriptor is created with this instance so it can obtain element serializers from
        // childSerializers; the count 4 sizes the element table that the four addElement calls
        // fill.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.erstream.cmspublic.data.model.getpages.ItemX", itemXSerializer, 4);
        // All elements are optional, so missing keys decode as null rather than failing.
        pluginGeneratedSerialDescriptor.addElement("isDynamic", true);
        pluginGeneratedSerialDescriptor.addElement("items", true);
        pluginGeneratedSerialDescriptor.addElement("query", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        ItemX value = (ItemX) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        // Null elements are written only when the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || value.isDynamic != null) {
            output.encodeNullableSerializableElement(desc, 0, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, value.isDynamic);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.items != null) {
            // The list serializer encodes each ItemXX with ItemXXSerializer; an empty list is
            // still written because only null is skipped.
            output.encodeNullableSerializableElement(desc, 1, ItemX.serializers[1], value.items);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.query != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.query);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.name != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.name);
        }
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        // Read once before the loop, so every items element decodes with the same list serializer.
        kotlinx.serialization.KSerializer[] itemSerializers = ItemX.serializers;
        input.decodeSequentially();
        String name = null;
        boolean reading = true;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        List items = null;
        String query = null;
        Boolean isDynamic = null;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // -1 ends the loop; indices 0 to 3 map to fields in descriptor order, and anything
            // else raises UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                isDynamic = input.decodeNullableSerializableElement(desc, 0, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, isDynamic);
                seenMask |= 1;
            } else if (index == 1) {
                // The list decoded so far is handed back as the previous value when the items key
                // repeats, and bit 1 simply stays set.
                items = input.decodeNullableSerializableElement(desc, 1, itemSerializers[1], items);
                seenMask |= 2;
            } else if (index == 2) {
                query = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, query);
                seenMask |= 4;
            } else if (index != 3) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                name = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, name);
                seenMask |= 8;
            }
        }
        input.endStructure(desc);
        // For input holding only isDynamic and name, seenMask is 1 | 8 = 9, so items and query
        // stay null.
        return new ItemX(seenMask, isDynamic, items, query, name);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] itemSerializers = ItemX.serializers;
        // Each child is wrapped nullable, matching the null checks in serialize; the order must
        // stay isDynamic, items, query, name.
        return new kotlinx.serialization.KSerializer[]{BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(itemSerializers[1]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // ItemX has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
