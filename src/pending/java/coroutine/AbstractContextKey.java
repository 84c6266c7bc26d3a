package coroutine;

import dg.l_2;

import mf.h_2;

import og.z_2;

/**
 * rootKey is never itself an AbstractContextKey when every nested key is built through this
 * constructor.
 */
public abstract class AbstractContextKey implements Key {

    public final l_2 safeCast;

    public final Key rootKey;

    public AbstractContextKey(Key baseKey, z_2 safeCast) {
        h_2.h(baseKey, "baseKey");
        this.safeCast = safeCast;
        // Nested keys all resolve to the outermost base key
        this.rootKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).rootKey : baseKey;
    }
}
