package app.icon;

import android.os.Parcelable;

import com.google.android.gms.internal.pal.j7_2;

import java.util.ArrayList;
import java.util.List;

import strings.ObjectFormatter;

import registry.ListHolder;

import collect.ImmutableCollection;
import collect.ImmutableCollectionMarker;
import collect.ImmutableIterator;
import collect.RegularImmutableList;

/**
 * Holds a list that is never null. Equality and hash depend only on that list.
 */
public abstract class IconClickFallbackImages implements Parcelable {
    public final List iconClickFallbackImageList;

    public IconClickFallbackImages(List iconClickFallbackImageList) {
        if (iconClickFallbackImageList == null) {
            throw new NullPointerException("Null iconClickFallbackImageList");
        } else {
            this.iconClickFallbackImageList = iconClickFallbackImageList;
        }
    }

    /**
     * Copies the input into an immutable list and stores it in a ListHolder. Empty input maps to
     * the shared RegularImmutableList.EMPTY.
     */
    public static ListHolder createFromList(ArrayList arrayList) {
        ListHolder holder = new ListHolder(1);
        // Only the static field read matters; the value is not used.
        ImmutableIterator emptyIterator = ImmutableCollection.EMPTY_ITERATOR;

        ImmutableCollection immutableCollection;
        // Input that is already immutable is reused as is, unless it is a partial view. A partial
        // view is copied into an array of its own.
        if ((Object) arrayList instanceof ImmutableCollectionMarker) {
            immutableCollection = ((ImmutableCollectionMarker) (Object) arrayList).asImmutableList();
            if (immutableCollection.isPartialView()) {
                Object[] array = immutableCollection.toArray(ImmutableCollectionMarker.EMPTY_ARRAY);
                int length = array.length;
                if (length != 0) {
                    immutableCollection = new RegularImmutableList(array, length);
                } else {
                    immutableCollection = RegularImmutableList.EMPTY;
                }
            }
        } else {
            Object[] array2 = arrayList.toArray();
            int length2 = array2.length;

            int index = 0;
            // Any null element throws NullPointerException before a list is built, so the stored
            // list never contains null.
            while (index < length2) {
                if (array2[index] != null) {
                    ++index;
                } else {
                    throw new NullPointerException(j7_2.k("at index ", index));
                }
            }
            if (length2 != 0) {
                immutableCollection = new RegularImmutableList(array2, length2);
            } else {
                immutableCollection = RegularImmutableList.EMPTY;
            }
        }
        if (immutableCollection == null) {
            throw new NullPointerException("Null iconClickFallbackImageList");
        } else {
            holder.items = immutableCollection;
            return holder;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof IconClickFallbackImages) {
            return iconClickFallbackImageList.equals(((IconClickFallbackImages)o).iconClickFallbackImageList);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // XORs the list hash with 1000003. Equal lists give equal hashes, as equals requires.
        return 1000003 ^ this.iconClickFallbackImageList.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectFormatter.format("IconClickFallbackImages{iconClickFallbackImageList=", this.iconClickFallbackImageList.toString(), "}");
    }
}
