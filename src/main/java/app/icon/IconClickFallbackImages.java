/*
 * Holds a required list of icon click fallback images as a Parcelable value whose equality, hash
 * and text form all come from that list alone. The static helper turns an ArrayList into a Guava
 * ImmutableList, rejecting null elements, and stores the result in the items field of a new
 * ListHolder instead of building an instance of this class.
 */
package app.icon;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import registry.ListHolder;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.UnmodifiableListIterator;

public abstract class IconClickFallbackImages implements Parcelable {
    public final List iconClickFallbackImageList;

    /**
     * A null list is rejected here, so every instance can call methods on the list without null
     * checks.
     */
    public IconClickFallbackImages(List iconClickFallbackImageList) {
        if (iconClickFallbackImageList == null) {
            throw new NullPointerException("Null iconClickFallbackImageList");
        } else {
            this.iconClickFallbackImageList = iconClickFallbackImageList;
        }
    }

    /**
     * The argument itself must not be null, because the non-immutable path calls toArray on it.
     * Any null element throws NullPointerException naming its position, so the stored list never
     * holds nulls.
     */
    public static ListHolder createFromList(ArrayList arrayList) {
        ListHolder holder = new ListHolder(1);
        // Only the static field read matters; the value is not used.
        UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();

        ImmutableList immutableCollection;
        if ((Object) arrayList instanceof ImmutableCollection) {
            immutableCollection = ((ImmutableCollection) (Object) arrayList).asList();
            // Guava's copyOf returns the same list when it can be shared as is. A different result
            // means this view must be copied through an array before it is stored.
            if (ImmutableList.copyOf(immutableCollection) != immutableCollection) {
                Object[] array = immutableCollection.toArray(new Object[0]);
                int length = array.length;
                if (length != 0) {
                    immutableCollection = ImmutableList.copyOf(array);
                } else {
                    immutableCollection = ImmutableList.of();
                }
            }
        } else {
            Object[] array2 = arrayList.toArray();
            int length2 = array2.length;

            // Scans for nulls before copying. For example, a list of three items with null in the
            // middle throws "at index 1".
            int index = 0;
            while (index < length2) {
                if (array2[index] != null) {
                    ++index;
                } else {
                    throw new NullPointerException("at index " + index);
                }
            }
            // An empty input yields the shared empty ImmutableList rather than a new copy.
            if (length2 != 0) {
                immutableCollection = ImmutableList.copyOf(array2);
            } else {
                immutableCollection = ImmutableList.of();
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
            // Only the lists are compared, so any two IconClickFallbackImages subclasses with
            // equal lists are equal.
            return iconClickFallbackImageList.equals(((IconClickFallbackImages)o).iconClickFallbackImageList);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // An empty list has hash 1, so the result is 1000003 ^ 1 = 1000002.
        return 1000003 ^ this.iconClickFallbackImageList.hashCode();
    }

    @Override
    public final String toString() {
        return "IconClickFallbackImages{iconClickFallbackImageList=" + this.iconClickFallbackImageList.toString() + "}";
    }
}
