/*
 * Recursive page node: each InnerPage may hold a list of further InnerPage nodes plus an optional
 * Item, so nesting depth is limited only by the input. It has the same shape as GetPagesDtoItem,
 * but equals checks for InnerPage, so the two types never compare equal.
 */
package app.model.getpages;

import java.util.List;

import kotlinx.serialization.Serializable;

@Serializable
public final class InnerPage {
    public static final InnerPageCompanion Companion = new InnerPageCompanion();
    public final List innerPages;
    public final Item item;

    /**
     * Bits 0 and 1 of i tell which of list and item were decoded; a cleared bit forces null.
     * Example: i = 3 keeps both arguments.
     */
    public InnerPage(int i, List list, Item item) {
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
        if (!(obj instanceof InnerPage)) {
            return false;
        }
        InnerPage innerPage = (InnerPage) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.innerPages, innerPage.innerPages) && kotlin.jvm.internal.Intrinsics.areEqual(this.item, innerPage.item);
    }

    /**
     * Null fields count as 0, so a node with both fields null hashes to 0.
     */
    public final int hashCode() {
        List list = this.innerPages;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        Item item = this.item;
        return hashCode + (item != null ? item.hashCode() : 0);
    }

    public final String toString() {
        return "InnerPage(innerPages=" + this.innerPages + ", item=" + this.item + ")";
    }
}
