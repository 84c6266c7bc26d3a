/*
 * Holds one top-level page entry: an optional list of nested InnerPage nodes and an optional Item,
 * each null when absent. GetPagesDtoItemSerializer decodes the two elements and passes them to the
 * constructor together with a presence bitmask. The shared fieldSerializers array supplies the
 * list serializer that both decoding and encoding use.
 */
package app.model.getpages;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class GetPagesDtoItem {
    public static final GetPagesDtoItemCompanion Companion = new GetPagesDtoItemCompanion();
    /**
     * Indexed by element position. Slot 1 is null because the serializer uses ItemSerializer
     * directly for the item element.
     */
    public static final KSerializer[] fieldSerializers;
    public final List innerPages;
    public final Item item;

    static {
        kotlinx.serialization.internal.ArrayListSerializer arrayListSerializer = new kotlinx.serialization.internal.ArrayListSerializer(InnerPageSerializer.instance);
        fieldSerializers = new KSerializer[]{arrayListSerializer, null};
    }

    /**
     * Bit 0 of i marks innerPages as decoded and bit 1 marks item; a cleared bit leaves the field
     * null. Example: with i = 2 the list argument is ignored and only item is kept.
     */
    public GetPagesDtoItem(int i, List list, Item item) {
        if ((i & 1) == 0) {
            this.innerPages = null;
        } else {
            this.innerPages = list;
        }
        if ((i & 2) == 0) {
            this.item = null;
        } else {
            this.item = item;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check is on this class, so an InnerPage with the same contents is never equal.
        if (!(obj instanceof GetPagesDtoItem)) {
            return false;
        }
        GetPagesDtoItem getPagesDtoItem = (GetPagesDtoItem) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.innerPages, getPagesDtoItem.innerPages) && kotlin.jvm.internal.Intrinsics.areEqual(this.item, getPagesDtoItem.item);
    }

    public final int hashCode() {
        List list = this.innerPages;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        Item item = this.item;
        return hashCode + (item != null ? item.hashCode() : 0);
    }

    public final String toString() {
        return "GetPagesDtoItem(innerPages=" + this.innerPages + ", item=" + this.item + ")";
    }
}
