/*
 * Converts Item to and from kotlinx.serialization formats through a sixteen-element descriptor.
 * The element order fixes each field's index and its bit in the presence mask. Decoding loops over
 * the indices the format reports, reads each element with the matching serializer and sets bit 1
 * << index. It then calls Item's masked constructor, which fills defaults for cleared bits.
 * Encoding writes fields in index order and leaves out each one that equals the default Item
 * assigns when the element is absent, unless the format asks to encode defaults. A missing value
 * and a default value therefore decode to the same Item. List elements use the serializers stored
 * in Item.fieldSerializers; the rest use library or sibling singletons.
 */
package app.model.getpages;

import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ItemSerializer implements GeneratedSerializer {
    public static final ItemSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The singleton exists before the descriptor because the descriptor is built with it as
        // its generated serializer.
        ItemSerializer itemSerializer = new ItemSerializer();
        instance = itemSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.erstream.cmspublic.data.model.getpages.Item", itemSerializer, 16);
        // Element positions here must match the switch cases in deserialize, the mask bits in
        // Item's constructor and the slots of Item.fieldSerializers; reordering any one of them
        // puts the others out of step.
        pluginGeneratedSerialDescriptor.addElement("contentType", true);
        pluginGeneratedSerialDescriptor.addElement("createdDate", true);
        // Index 2 here is why Item.fieldSerializers[2] holds the customFields list serializer; the
        // same holds for 8, 9 and 15 below.
        pluginGeneratedSerialDescriptor.addElement("customFields", true);
        pluginGeneratedSerialDescriptor.addElement("displayEnd", true);
        pluginGeneratedSerialDescriptor.addElement("displayStart", true);
        pluginGeneratedSerialDescriptor.addElement("displayTitle", true);
        pluginGeneratedSerialDescriptor.addElement("encodedName", true);
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("images", true);
        pluginGeneratedSerialDescriptor.addElement("itemList", true);
        pluginGeneratedSerialDescriptor.addElement("itemStatus", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("publishStatus", true);
        pluginGeneratedSerialDescriptor.addElement("searchable", true);
        pluginGeneratedSerialDescriptor.addElement("updatedDate", true);
        // Index 15 is the last element, giving the highest mask bit, 32768.
        pluginGeneratedSerialDescriptor.addElement("videos", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Slots 2, 8, 9 and 15 come from Item's shared array. The other positions use scalar or
        // object serializers directly, and each one is wrapped to accept null.
        KSerializer[] kSerializerArr = Item.fieldSerializers;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(ContentTypeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(kSerializerArr[2]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(kSerializerArr[8]), BuiltinSerializersKt.getNullable(kSerializerArr[9]), BuiltinSerializersKt.getNullable(ItemStatusSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(PublishStatusSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(kSerializerArr[15])};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = Item.fieldSerializers;
        beginStructure.decodeSequentially();
        // Presence mask: bit n is set once element n has been decoded, whether or not the value
        // was null.
        int i = 0;
        ContentType contentType = null;
        String createdDate = null;
        List customFields = null;
        String displayEnd = null;
        String displayStart = null;
        String displayTitle = null;
        String encodedName = null;
        Integer id = null;
        List images = null;
        List itemList = null;
        ItemStatus itemStatus = null;
        String name = null;
        PublishStatus publishStatus = null;
        Boolean searchable = null;
        String updatedDate = null;
        List videos = null;
        boolean running = true;
        while (running) {
            // The format reports element indices in its own order, so the switch handles any order
            // and any subset of elements.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                // -1 means no elements are left and is the only way out of the loop.
                case -1:
                    running = false;
                    break;
                case 0:
                    // Each case passes the value decoded so far as the previous value and then
                    // sets its bit.
                    contentType = (ContentType) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, ContentTypeSerializer.INSTANCE, contentType);
                    i |= 1;
                    break;
                case 1:
                    // A decoded null sets bit 2 and stays null, so createdDate ends up null rather
                    // than empty.
                    createdDate = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, createdDate);
                    i |= 2;
                    break;
                case 2:
                    customFields = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, kSerializerArr[2], customFields);
                    i |= 4;
                    break;
                case 3:
                    displayEnd = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, displayEnd);
                    i |= 8;
                    break;
                case 4:
                    displayStart = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, displayStart);
                    i |= 16;
                    break;
                case 5:
                    displayTitle = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, displayTitle);
                    i |= 32;
                    break;
                case 6:
                    encodedName = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, encodedName);
                    i |= 64;
                    break;
                case 7:
                    // id arrives as a nullable Integer. A decoded null sets bit 128 and stays
                    // null, while a missing id becomes 0 in the constructor.
                    id = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, id);
                    i |= 128;
                    break;
                case 8:
                    images = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, kSerializerArr[8], images);
                    i |= 256;
                    break;
                case 9:
                    itemList = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, kSerializerArr[9], itemList);
                    i |= 512;
                    break;
                case 10:
                    itemStatus = (ItemStatus) beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, ItemStatusSerializer.INSTANCE, itemStatus);
                    i |= 1024;
                    break;
                case 11:
                    name = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, name);
                    i |= 2048;
                    break;
                case 12:
                    publishStatus = (PublishStatus) beginStructure.decodeNullableSerializableElement(serialDescriptor, 12, PublishStatusSerializer.INSTANCE, publishStatus);
                    i |= 4096;
                    break;
                case 13:
                    searchable = (Boolean) beginStructure.decodeNullableSerializableElement(serialDescriptor, 13, BooleanSerializer.INSTANCE, searchable);
                    i |= 8192;
                    break;
                case 14:
                    updatedDate = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, updatedDate);
                    i |= 16384;
                    break;
                case 15:
                    videos = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 15, kSerializerArr[15], videos);
                    i |= 32768;
                    break;
                // Reached for any index outside 0 to 15, which aborts the decode with
                // UnknownFieldException.
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // endStructure runs after the loop so the format can finish the object before Item is
        // built. An exception from any element skips it, and no Item is returned.
        beginStructure.endStructure(serialDescriptor);
        // Example: input holding only name "A" and searchable true sets bits 2048 and 8192, mask
        // 10240. Name becomes "A", searchable becomes TRUE, and the other fourteen fields take
        // their defaults.
        return new Item(i, contentType, createdDate, customFields, displayEnd, displayStart, displayTitle, encodedName, id, images, itemList, itemStatus, name, publishStatus, searchable, updatedDate, videos);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        Item item = (Item) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        ItemCompanion companion = Item.Companion;
        // A field is written when the format wants defaults or when it differs from Item's
        // absent-value default. For object fields that default is a new instance compared through
        // equals.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(item.contentType, new ContentType())) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, ContentTypeSerializer.INSTANCE, item.contentType);
        }
        // createdDate is written when it is null or non-empty. An empty string is skipped because
        // decoding a missing createdDate produces "" again.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(item.createdDate, "")) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, item.createdDate);
        }
        // The field's own equals compares it with the shared empty list, so an empty customFields
        // counts as the default and is left out.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(item.customFields, EmptyList.INSTANCE)) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, Item.fieldSerializers[2], item.customFields);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(item.displayEnd, "")) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, item.displayEnd);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !kotlin.jvm.internal.Intrinsics.areEqual(item.displayStart, "")) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, item.displayStart);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !kotlin.jvm.internal.Intrinsics.areEqual(item.displayTitle, "")) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, item.displayTitle);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || !kotlin.jvm.internal.Intrinsics.areEqual(item.encodedName, "")) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, item.encodedName);
        }
        // id is skipped only when it is exactly 0; null and any other number are written. Example:
        // id 0 is omitted, while id 7 and a null id are both encoded.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || item.id == null || item.id.intValue() != 0) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, item.id);
        }
        // images and videos default to null, so any non-null list is written, an empty one
        // included, because it differs from null.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || item.images != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 8, Item.fieldSerializers[8], item.images);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || !kotlin.jvm.internal.Intrinsics.areEqual(item.itemList, EmptyList.INSTANCE)) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 9, Item.fieldSerializers[9], item.itemList);
        }
        // Whether itemStatus and publishStatus are left out depends on how their equals treats a
        // newly built instance.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || !kotlin.jvm.internal.Intrinsics.areEqual(item.itemStatus, new ItemStatus())) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 10, ItemStatusSerializer.INSTANCE, item.itemStatus);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || !kotlin.jvm.internal.Intrinsics.areEqual(item.name, "")) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, item.name);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 12) || !kotlin.jvm.internal.Intrinsics.areEqual(item.publishStatus, new PublishStatus())) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 12, PublishStatusSerializer.INSTANCE, item.publishStatus);
        }
        // Skipped only for Boolean.FALSE; TRUE and null are written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 13) || !kotlin.jvm.internal.Intrinsics.areEqual(item.searchable, Boolean.FALSE)) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 13, BooleanSerializer.INSTANCE, item.searchable);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 14) || !kotlin.jvm.internal.Intrinsics.areEqual(item.updatedDate, "")) {
            // updatedDate follows the same empty-string rule as the other text fields.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, item.updatedDate);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 15) || item.videos != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 15, Item.fieldSerializers[15], item.videos);
        }
        // endStructure closes the object after all sixteen checks, which run in index order.
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // Item has no type parameters, so the shared empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
