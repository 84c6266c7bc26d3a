/*
 * Reads and writes Tag with kotlinx.serialization, using one shared instance and a static
 * descriptor of two required string elements: name at index 0 and value at index 1. deserialize
 * collects elements in any order into locals and a presence mask. It leaves the missing-field
 * check to Tag's mask constructor, which throws MissingFieldException when either field is absent.
 * serialize always writes both strings.
 */
package app.priletia.model;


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

public final class TagSerializer implements GeneratedSerializer {
    /**
     * Created in the static block and handed to the descriptor that describes it.
     */
    public static final TagSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        TagSerializer tagSerializer = new TagSerializer();
        INSTANCE = tagSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.erstream.priletia.data.model.Tag", tagSerializer, 2);
        // false marks each element required; Tag's mask constructor also reads these element names
        // from the descriptor to name missing fields in its error.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The same non-null string serializer is used for both elements, since neither field may
        // be null.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String str;
        String str2;
        int i;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        boolean z = true;
        // str3 and str4 hold name and value; each stays null if its key never appears, and its
        // cleared bit then makes Tag throw.
        String str3 = null;
        String str4 = null;
        int i2 = 0;
        while (z) {
            // -1 ends the loop, 0 and 1 are read, and any other index throws
            // UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    str3 = beginStructure.decodeStringElement(descriptor2, 0);
                    i2 |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    str4 = beginStructure.decodeStringElement(descriptor2, 1);
                    i2 |= 2;
                }
            } else {
                z = false;
            }
        }
        str2 = str4;
        str = str3;
        i = i2;
        beginStructure.endStructure(descriptor2);
        // Example: input with only name yields mask 1, and the constructor throws
        // MissingFieldException reporting "value" as missing.
        return new Tag(i, str, str2);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        Tag value = (Tag) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // Both elements are written unconditionally, with no shouldEncodeElementDefault check,
        // because both are required and non-null.
        beginStructure.encodeStringElement(descriptor2, 0, value.name);
        beginStructure.encodeStringElement(descriptor2, 1, value.value);
        beginStructure.endStructure(descriptor2);
    }
}
