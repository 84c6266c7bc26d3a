/*
 * Holds a value weakly, so garbage collection may still reclaim it.
 */
package app.cache;

import java.lang.ref.WeakReference;

public final class WeakValueRef extends WeakReference<Object> {
    public WeakValueRef(Object referent) {
        super(referent);
    }
}
