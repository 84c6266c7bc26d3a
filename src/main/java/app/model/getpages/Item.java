/*
 * Data model for one content item with sixteen fields. Each field gets a default when it is absent
 * from decoded input: empty strings for the text fields, 0 for id and FALSE for searchable.
 * ContentType, ItemStatus and PublishStatus get newly built objects, customFields and itemList get
 * an empty list, and images and videos get null. ItemSerializer decodes elements into a bitmask
 * and calls the masked constructor. It encodes by comparing each field against these same
 * defaults, so the defaults here and the comparisons there have to change together. The
 * no-argument constructor sets the same values a decode of an empty object would.
 */
package app.model.getpages;

import java.util.List;

import app.model.media.ImageSerializer;
import app.model.media.VideoSerializer;
import kotlin.collections.EmptyList;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Item {
    public static final ItemCompanion Companion = new ItemCompanion();
    /**
     * Sixteen slots indexed by element position. Only slots 2, 8, 9 and 15 hold list serializers,
     * for customFields, images, itemList and videos. The other slots stay null because
     * ItemSerializer uses fixed serializers for those elements.
     */
    public static final KSerializer[] fieldSerializers;
    /**
     * Every field is nullable: an explicit null in decoded input is kept, not replaced by the
     * default.
     */
    public final ContentType contentType;
    public final String createdDate;
    public final List customFields;
    public final String displayEnd;
    public final String displayStart;
    public final String displayTitle;
    public final String encodedName;
    public final Integer id;
    public final List images;
    public final List itemList;
    public final ItemStatus itemStatus;
    public final String name;
    public final PublishStatus publishStatus;
    public final Boolean searchable;
    public final String updatedDate;
    public final List videos;

    static {
        kotlinx.serialization.internal.ArrayListSerializer arrayListSerializer = new kotlinx.serialization.internal.ArrayListSerializer(CustomFieldSerializer.INSTANCE);
        kotlinx.serialization.internal.ArrayListSerializer arrayListSerializer2 = new kotlinx.serialization.internal.ArrayListSerializer(ImageSerializer.INSTANCE);
        kotlinx.serialization.internal.ArrayListSerializer arrayListSerializer3 = new kotlinx.serialization.internal.ArrayListSerializer(ItemXSerializer.INSTANCE);
        kotlinx.serialization.internal.ArrayListSerializer arrayListSerializer4 = new kotlinx.serialization.internal.ArrayListSerializer(VideoSerializer.INSTANCE);
        KSerializer[] kSerializerArr = new KSerializer[16];
        kSerializerArr[2] = arrayListSerializer;
        kSerializerArr[8] = arrayListSerializer2;
        kSerializerArr[9] = arrayListSerializer3;
        kSerializerArr[15] = arrayListSerializer4;
        fieldSerializers = kSerializerArr;
    }

    /**
     * Assigns the same default values that the masked constructor uses when given mask 0. The
     * locals only carry those defaults into the fields.
     */
    public Item() {
        ContentType contentType = new ContentType();
        EmptyList emptyList = EmptyList.INSTANCE;
        Integer zero = Integer.valueOf(0);
        ItemStatus itemStatus = new ItemStatus();
        PublishStatus publishStatus = new PublishStatus();
        Boolean notSearchable = Boolean.FALSE;
        // images and videos default to null, not to an empty list as customFields and itemList do.
        // The serializer tests them against null to match.
        List noList = null;
        String empty = "";
        this.contentType = contentType;
        this.createdDate = "";
        List emptyItems = emptyList;
        this.customFields = emptyItems;
        this.displayEnd = "";
        this.displayStart = "";
        this.displayTitle = "";
        this.encodedName = "";
        this.id = zero;
        this.images = noList;
        this.itemList = emptyItems;
        this.itemStatus = itemStatus;
        this.name = empty;
        this.publishStatus = publishStatus;
        this.searchable = notSearchable;
        this.updatedDate = empty;
        this.videos = noList;
    }

    /**
     * Compares all sixteen fields in declaration order with null-tolerant equality and stops at
     * the first difference. ContentType, ItemStatus and PublishStatus are compared through their
     * own equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Item)) {
            return false;
        }
        Item item = (Item) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.contentType, item.contentType) && kotlin.jvm.internal.Intrinsics.areEqual(this.createdDate, item.createdDate) && kotlin.jvm.internal.Intrinsics.areEqual(this.customFields, item.customFields) && kotlin.jvm.internal.Intrinsics.areEqual(this.displayEnd, item.displayEnd) && kotlin.jvm.internal.Intrinsics.areEqual(this.displayStart, item.displayStart) && kotlin.jvm.internal.Intrinsics.areEqual(this.displayTitle, item.displayTitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.encodedName, item.encodedName) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, item.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.images, item.images) && kotlin.jvm.internal.Intrinsics.areEqual(this.itemList, item.itemList) && kotlin.jvm.internal.Intrinsics.areEqual(this.itemStatus, item.itemStatus) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, item.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.publishStatus, item.publishStatus) && kotlin.jvm.internal.Intrinsics.areEqual(this.searchable, item.searchable) && kotlin.jvm.internal.Intrinsics.areEqual(this.updatedDate, item.updatedDate) && kotlin.jvm.internal.Intrinsics.areEqual(this.videos, item.videos);
    }

    /**
     * Combines the field hashes with a multiply-by-31 chain, counting null as 0. Example: for two
     * fields a and b the result is hash(a) * 31 + hash(b). Each later field multiplies the earlier
     * total by 31 again, and int overflow wraps around.
     */
    public final int hashCode() {
        ContentType contentType = this.contentType;
        int hashCode = (contentType == null ? 0 : contentType.hashCode()) * 31;
        String createdDate = this.createdDate;
        int hashCode2 = (hashCode + (createdDate == null ? 0 : createdDate.hashCode())) * 31;
        List customFields = this.customFields;
        int hashCode3 = (hashCode2 + (customFields == null ? 0 : customFields.hashCode())) * 31;
        String displayEnd = this.displayEnd;
        int hashCode4 = (hashCode3 + (displayEnd == null ? 0 : displayEnd.hashCode())) * 31;
        String displayStart = this.displayStart;
        int hashCode5 = (hashCode4 + (displayStart == null ? 0 : displayStart.hashCode())) * 31;
        String displayTitle = this.displayTitle;
        int hashCode6 = (hashCode5 + (displayTitle == null ? 0 : displayTitle.hashCode())) * 31;
        String encodedName = this.encodedName;
        int hashCode7 = (hashCode6 + (encodedName == null ? 0 : encodedName.hashCode())) * 31;
        Integer id = this.id;
        int hashCode8 = (hashCode7 + (id == null ? 0 : id.hashCode())) * 31;
        List images = this.images;
        int hashCode9 = (hashCode8 + (images == null ? 0 : images.hashCode())) * 31;
        List itemList = this.itemList;
        int hashCode10 = (hashCode9 + (itemList == null ? 0 : itemList.hashCode())) * 31;
        ItemStatus itemStatus = this.itemStatus;
        int hashCode11 = (hashCode10 + (itemStatus == null ? 0 : itemStatus.hashCode())) * 31;
        String name = this.name;
        int hashCode12 = (hashCode11 + (name == null ? 0 : name.hashCode())) * 31;
        PublishStatus publishStatus = this.publishStatus;
        int hashCode13 = (hashCode12 + (publishStatus == null ? 0 : publishStatus.hashCode())) * 31;
        Boolean searchable = this.searchable;
        int hashCode14 = (hashCode13 + (searchable == null ? 0 : searchable.hashCode())) * 31;
        String updatedDate = this.updatedDate;
        int hashCode15 = (hashCode14 + (updatedDate == null ? 0 : updatedDate.hashCode())) * 31;
        List videos = this.videos;
        return hashCode15 + (videos != null ? videos.hashCode() : 0);
    }

    /**
     * Lists every field in declaration order, printing null for missing values.
     */
    public final String toString() {
        return "Item(contentType=" + this.contentType + ", createdDate=" + this.createdDate + ", customFields=" + this.customFields + ", displayEnd=" + this.displayEnd + ", displayStart=" + this.displayStart + ", displayTitle=" + this.displayTitle + ", encodedName=" + this.encodedName + ", id=" + this.id + ", images=" + this.images + ", itemList=" + this.itemList + ", itemStatus=" + this.itemStatus + ", name=" + this.name + ", publishStatus=" + this.publishStatus + ", searchable=" + this.searchable + ", updatedDate=" + this.updatedDate + ", videos=" + this.videos + ")";
    }

    /**
     * Bit n of i marks element n as present, following the descriptor order in ItemSerializer; a
     * cleared bit substitutes the default. Example: i = 2176 is 128 + 2048, so only id and name
     * take the passed values and every other field gets its default.
     */
    public Item(int i, ContentType contentType, String createdDate, List customFields, String displayEnd, String displayStart, String displayTitle, String encodedName, Integer id, List images, List itemList, ItemStatus itemStatus, String name, PublishStatus publishStatus, Boolean searchable, String updatedDate, List videos) {
        // A missing contentType gets a new ContentType, and encoding compares against a new
        // instance too.
        if ((i & 1) == 0) {
            this.contentType = new ContentType();
        } else {
            this.contentType = contentType;
        }
        if ((i & 2) == 0) {
            this.createdDate = "";
        } else {
            this.createdDate = createdDate;
        }
        // One shared empty list serves as the default for both customFields and itemList.
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((i & 4) == 0) {
            this.customFields = emptyList;
        } else {
            this.customFields = customFields;
        }
        if ((i & 8) == 0) {
            this.displayEnd = "";
        } else {
            this.displayEnd = displayEnd;
        }
        if ((i & 16) == 0) {
            this.displayStart = "";
        } else {
            this.displayStart = displayStart;
        }
        if ((i & 32) == 0) {
            this.displayTitle = "";
        } else {
            this.displayTitle = displayTitle;
        }
        if ((i & 64) == 0) {
            this.encodedName = "";
        } else {
            this.encodedName = encodedName;
        }
        // Autoboxed to an Integer holding 0, which the serializer's id check treats as the
        // default.
        if ((i & 128) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }
        // images defaults to null, so a missing images element and an explicit null give the same
        // result.
        if ((i & 256) == 0) {
            this.images = null;
        } else {
            this.images = images;
        }
        if ((i & 512) == 0) {
            this.itemList = emptyList;
        } else {
            this.itemList = itemList;
        }
        if ((i & 1024) == 0) {
            this.itemStatus = new ItemStatus();
        } else {
            this.itemStatus = itemStatus;
        }
        if ((i & 2048) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((i & 4096) == 0) {
            this.publishStatus = new PublishStatus();
        } else {
            this.publishStatus = publishStatus;
        }
        // searchable defaults to FALSE, so a decoded TRUE or null is the only way to get another
        // value.
        if ((i & 8192) == 0) {
            this.searchable = Boolean.FALSE;
        } else {
            this.searchable = searchable;
        }
        if ((i & 16384) == 0) {
            this.updatedDate = "";
        } else {
            this.updatedDate = updatedDate;
        }
        // Bit 15 (32768) is the highest one used, so a decode that finds all sixteen elements
        // yields mask 65535.
        if ((i & 32768) == 0) {
            this.videos = null;
        } else {
            this.videos = videos;
        }
    }
}
