/*
 * Converts InnerPage to and from kotlinx.serialization formats through a descriptor with optional
 * innerPages and item elements. The innerPages element is a list whose element serializer is this
 * same singleton, so decoding and encoding recurse through nested pages. Each level builds its own
 * presence bitmask for the InnerPage constructor. Items at every level go through ItemSerializer.
 * Encoding leaves out null elements unless the format asks for defaults.
 */
package app.model.getpages;

import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class InnerPageSerializer implements GeneratedSerializer {
    public static final InnerPageSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        InnerPageSerializer innerPageSerializer = new InnerPageSerializer();
        // instance is set first because the descriptor takes it. The list serializers built later
        // in each method wrap this same object for nested pages.
        instance = innerPageSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.erstream.cmspublic.data.model.getpages.InnerPage", innerPageSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("innerPages", true);
        pluginGeneratedSerialDescriptor.addElement("item", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // A new list serializer over this singleton is built on each call. Its element serializer
        // is always the same object, so nesting can go to any depth.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(new kotlinx.serialization.internal.ArrayListSerializer(instance)), BuiltinSerializersKt.getNullable(ItemSerializer.instance)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // The loop below handles elements in any order the decoder reports them.
        beginStructure.decodeSequentially();
        List list = null;
        Item item = null;
        boolean running = true;
        int i = 0;
        while (running) {
            // -1 ends the loop. Index 0 decodes the nested list, calling this serializer again for
            // each element. Index 1 decodes the item.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                running = false;
            } else if (decodeElementIndex == 0) {
                list = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, new kotlinx.serialization.internal.ArrayListSerializer(instance), list);
                // The bit is set even for a decoded null. Here both an explicit null and a missing
                // key end as null.
                i |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    // Any index outside 0 and 1 means the input has an element this descriptor
                    // does not list.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                item = (Item) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, ItemSerializer.instance, item);
                i |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Example: an object with innerPages [ {} ] and no item gives mask 1 at this level. The
        // nested empty object gives mask 0, so both of its fields are null.
        return new InnerPage(i, list, item);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        InnerPage innerPage = (InnerPage) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerPage, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Null is the absent value for both elements, so null values are left out unless the
        // format asks for defaults. Nested lists are written through the same recursive
        // serializer.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || innerPage.innerPages != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, new kotlinx.serialization.internal.ArrayListSerializer(instance), innerPage.innerPages);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || innerPage.item != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, ItemSerializer.instance, innerPage.item);
        }
        // endStructure closes this level only after both elements are handled.
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
