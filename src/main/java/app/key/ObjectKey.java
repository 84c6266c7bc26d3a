/*
 * A Glide Key wrapping any non-null object. Its disk cache digest comes from the object's toString
 * bytes in Key.CHARSET, while equality and hashing delegate to the object itself.
 */
package app.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        if (object != null) {
            this.object = object;
        } else {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * Two objects with equal toString text produce the same disk digest even if equals calls them
     * different.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            // Equality ignores the object's class beyond what its own equals checks.
            return object.equals(((ObjectKey) o).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + object + "}";
    }
}
