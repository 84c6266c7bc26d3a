/*
 * Immutable serializable pair of optional integers, id and order, decoded by ItemXXSerializer and
 * used as the element type of ItemX's items list.
 */
package app.model.getpages;

@kotlinx.serialization.Serializable
public final class ItemXX {
    public final Integer id;
    public final Integer order;

    public static final ItemXXCompanion Companion = new ItemXXCompanion();

    // Fields whose bit is not set in seenMask were absent and stay null.
    public ItemXX(int seenMask, Integer id, Integer order) {
        if ((seenMask & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seenMask & 2) == 0) {
            this.order = null;
        } else {
            this.order = order;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemXX)) {
            return false;
        }
        ItemXX itemXX = (ItemXX) obj;
        // Null fields compare equal to null fields through Intrinsics.areEqual.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, itemXX.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.order, itemXX.order);
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        // id 2 and order 3 hash to 2 * 31 + 3 = 65; a null field contributes 0.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        Integer order = this.order;
        return result + (order != null ? order.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints, for example, ItemXX(id=2, order=3), or null for a missing field.
        return "ItemXX(id=" + this.id + ", order=" + this.order + ')';
    }
}
