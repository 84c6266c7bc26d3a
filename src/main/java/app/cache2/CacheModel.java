/*
 * Pairs any value with the wall-clock time in epoch milliseconds at which the instance was built,
 * and bases equality, hashing and printing on both fields.
 */
package app.cache2;

import kotlin.jvm.internal.Intrinsics;

public final class CacheModel {
    public final Object data;
    public final long lastFetchTime;

    public CacheModel(Object data) {
        // The time is read once, before any field is set, so two models wrapping equal data are
        // equal only if both were built in the same millisecond.
        long currentTimeMillis = System.currentTimeMillis();
        this.data = data;
        this.lastFetchTime = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheModel)) {
            return false;
        }
        CacheModel cacheModel = (CacheModel) obj;
        return Intrinsics.areEqual(this.data, cacheModel.data) && this.lastFetchTime == cacheModel.lastFetchTime;
    }

    @Override
    public final int hashCode() {
        Object obj = this.data;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        long time = this.lastFetchTime;
        // Folds the upper 32 bits of the timestamp into the lower 32, the same mixing
        // Long.hashCode uses, and adds it to 31 times the data hash, with null data counting as 0.
        return hashCode + ((int) (time ^ (time >>> 32)));
    }

    @Override
    public final String toString() {
        return "CacheModel(data=" + this.data + ", lastFetchTime=" + this.lastFetchTime + ")";
    }
}
