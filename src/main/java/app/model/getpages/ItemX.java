/*
 * Immutable serializable record of an optional dynamic flag, an optional list of ItemXX entries, a
 * query and a name, filled by ItemXSerializer through the mask constructor. All four fields drive
 * equals, hashCode and toString, and the items list is compared element by element.
 */
package app.model.getpages;

import java.util.List;

import app.util.StringFormatter;

@kotlinx.serialization.Serializable
public final class ItemX {
    public final Boolean isDynamic;
    public final List<ItemXX> items;
    public final String name;
    public final String query;

    // Per-element serializers; only the items list needs its own.
    public static final kotlinx.serialization.KSerializer[] serializers = {null, new kotlinx.serialization.internal.ArrayListSerializer(ItemXXSerializer.INSTANCE), null, null};

    public static final ItemXCompanion Companion = new ItemXCompanion();

    // Fields whose bit is not set in seenMask were absent and stay null.
    public ItemX(int seenMask, Boolean isDynamic, List items, String query, String name) {
        // Parameters run isDynamic, items, query, name and match bits 1, 2, 4, 8. If only query
        // and name were read, seenMask is 12 and the first two fields stay null.
        if ((seenMask & 1) == 0) {
            this.isDynamic = null;
        } else {
            this.isDynamic = isDynamic;
        }
        if ((seenMask & 2) == 0) {
            this.items = null;
        } else {
            this.items = items;
        }
        if ((seenMask & 4) == 0) {
            this.query = null;
        } else {
            this.query = query;
        }
        if ((seenMask & 8) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemX)) {
            return false;
        }
        ItemX itemX = (ItemX) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.isDynamic, itemX.isDynamic) && kotlin.jvm.internal.Intrinsics.areEqual(this.items, itemX.items) && kotlin.jvm.internal.Intrinsics.areEqual(this.query, itemX.query) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, itemX.name);
    }

    @Override
    public final int hashCode() {
        Boolean isDynamic = this.isDynamic;
        // With isDynamic true and the rest null: 1231 * 31 = 38161, then 38161 * 31 = 1182991,
        // then * 31 = 36672721, and a null name adds 0.
        int result = (isDynamic == null ? 0 : isDynamic.hashCode()) * 31;
        List<ItemXX> items = this.items;
        result = (result + (items == null ? 0 : items.hashCode())) * 31;
        String query = this.query;
        result = (result + (query == null ? 0 : query.hashCode())) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ItemX(isDynamic=");
        sb.append(this.isDynamic);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", query=");
        sb.append(this.query);
        sb.append(", name=");
        return StringFormatter.appendClosing(sb, this.name, ')');
    }
}
