package app.diskcache;

import com.bumptech.glide.disklrucache.DiskLruCache;

/** The value count a DiskLruCache was opened with; the library keeps it in a private field with no getter. */
final class ValueCount {
    private ValueCount() {
    }

    static int of(DiskLruCache cache) {
        try {
            java.lang.reflect.Field field = DiskLruCache.class.getDeclaredField("valueCount");
            field.setAccessible(true);
            return field.getInt(cache);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
