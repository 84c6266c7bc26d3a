/*
 * Describes one key of a DiskLruCache: for each of the cache's values it holds a length, a final
 * file and a temporary file in the cache directory, plus an editor, a ready flag and a sequence
 * number.
 */
package app.diskcache;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;

public final class Entry {

    public final File[] cleanFiles;

    public final File[] dirtyFiles;

    public final DiskLruCache cache;

    public final String key;

    public DiskLruCache.Editor editor;

    public final long[] lengths;

    public boolean ready;

    public long sequence;

    public Entry(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // The value count is read from the cache's valueCount field through PrivateMembers.field,
        // and all three arrays are sized by it.
        int count = (Integer) app.store.PrivateMembers.field(cache, "valueCount");
        this.lengths = new long[count];
        this.cleanFiles = new File[count];
        this.dirtyFiles = new File[count];
        // Files are named "<key>.<index>" and "<key>.<index>.tmp"
        StringBuilder builder = new StringBuilder(key).append('.');
        int length = builder.length();
        for (int index = 0; index < count; index++) {
            builder.append(index);
            this.cleanFiles[index] = new File(this.cache.getDirectory(), builder.toString());
            builder.append(".tmp");
            this.dirtyFiles[index] = new File(this.cache.getDirectory(), builder.toString());
            builder.setLength(length);
        }
    }

    public final String getLengths() {
        // Each length gets a leading space, so {12, 0} gives " 12 0"; with no values the result is
        // an empty string.
        StringBuilder builder = new StringBuilder();
        for (long length : this.lengths) {
            builder.append(' ').append(length);
        }
        return builder.toString();
    }
}
