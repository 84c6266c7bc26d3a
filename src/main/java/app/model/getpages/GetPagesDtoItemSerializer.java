/*
 * Converts GetPagesDtoItem to and from kotlinx.serialization formats through a two-element
 * descriptor with optional innerPages and item elements. Decoding reads elements in whatever order
 * the decoder reports them and records each index it sees in a bitmask. It then hands the values
 * and the mask to the GetPagesDtoItem constructor. Encoding writes only non-null elements unless
 * the format asks for defaults. The static block creates the singleton before the descriptor,
 * because the descriptor is built with that singleton as its generated serializer.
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

public final class GetPagesDtoItemSerializer implements GeneratedSerializer {
    public static final GetPagesDtoItemSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        GetPagesDtoItemSerializer getPagesDtoItemSerializer = new GetPagesDtoItemSerializer();
        instance = getPagesDtoItemSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.erstream.cmspublic.data.model.getpages.GetPagesDtoItem", getPagesDtoItemSerializer, 2);
        // The true flag marks the element optional in the descriptor, matching the constructor,
        // which stores null for any absent element.
        pluginGeneratedSerialDescriptor.addElement("innerPages", true);
        pluginGeneratedSerialDescriptor.addElement("item", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Each child is wrapped so that null is an accepted value. Slot 0 comes from the model's
        // shared array and the item slot from ItemSerializer.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(GetPagesDtoItem.fieldSerializers[0]), BuiltinSerializersKt.getNullable(ItemSerializer.instance)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Only slot 0 of this array is read here; the item element goes through ItemSerializer
        // directly.
        KSerializer[] kSerializerArr = GetPagesDtoItem.fieldSerializers;
        beginStructure.decodeSequentially();
        List list = null;
        Item item = null;
        boolean running = true;
        // Presence mask: bit 0 is set for innerPages and bit 1 for item, as each is decoded.
        int i = 0;
        while (running) {
            // Returns the next element index found by the format, or -1 once the structure has no
            // more elements. Any index other than 0 or 1 raises UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                running = false;
            } else if (decodeElementIndex == 0) {
                // The value read so far is passed as the previous value. Bit 0 is set even when
                // the decoded value is null, so an explicit null still counts as present.
                list = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, kSerializerArr[0], list);
                i |= 1;
            } else {
                if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // Item decoding is delegated to ItemSerializer, which builds the nested Item with
                // its own defaults.
                item = (Item) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, ItemSerializer.instance, item);
                i |= 2;
            }
        }
        // endStructure follows the loop so the decoder can close the object before the result is
        // built.
        beginStructure.endStructure(serialDescriptor);
        // Example: input holding only item yields mask 2, so the constructor leaves innerPages
        // null.
        return new GetPagesDtoItem(i, list, item);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        GetPagesDtoItem getPagesDtoItem = (GetPagesDtoItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPagesDtoItem, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        GetPagesDtoItemCompanion companion = GetPagesDtoItem.Companion;
        // A null innerPages is skipped unless the format requests defaults. This matches the null
        // that decoding produces for a missing element, so a round trip gives back the same value.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || getPagesDtoItem.innerPages != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, GetPagesDtoItem.fieldSerializers[0], getPagesDtoItem.innerPages);
        }
        // Same rule for item: null is the absent value, so only a non-null Item is written by
        // default.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || getPagesDtoItem.item != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, ItemSerializer.instance, getPagesDtoItem.item);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
