/*
 * Immutable serializable record of a nullable integer id and a nullable name. ItemStatusSerializer
 * builds it from a bit mask of which elements it read, and equality, hash and string form all
 * cover both fields.
 */
package app.model.getpages;

import app.util.StringFormatter;

@kotlinx.serialization.Serializable
public final class ItemStatus {
    public final Integer id;
    public final String name;

    public static final ItemStatusCompanion Companion = new ItemStatusCompanion();

    /**
     * Leaves both fields null, so it equals an instance decoded from input that has neither
     * element.
     */
    public ItemStatus() {
        this.id = null;
        this.name = null;
    }

    // Fields whose bit is not set in seenMask were absent and stay null.
    public ItemStatus(int seenMask, Integer id, String name) {
        if ((seenMask & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seenMask & 2) == 0) {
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
        if (!(obj instanceof ItemStatus)) {
            return false;
        }
        ItemStatus itemStatus = (ItemStatus) obj;
        // Intrinsics.areEqual treats two nulls as equal, so absent fields match absent fields.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, itemStatus.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, itemStatus.name);
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        // Null-safe hash of id then name: id 5 with a null name gives 5 * 31 + 0 = 155.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ItemStatus(id=");
        sb.append(this.id);
        sb.append(", name=");
        return StringFormatter.appendClosing(sb, this.name, ')');
    }
}
