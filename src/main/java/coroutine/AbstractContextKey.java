/*
 * Key type for derived context keys: it stores a cast function and a root key taken from its base
 * key.
 */
package coroutine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext.Key;

public abstract class AbstractContextKey implements Key {

    public final Function1 safeCast;

    public final Key rootKey;

    public AbstractContextKey(Key baseKey, Function1 safeCast) {
        // Only baseKey is null-checked; safeCast is stored as given and may be null.
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.safeCast = safeCast;
        // Nested keys all resolve to the outermost base key
        this.rootKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).rootKey : baseKey;
    }
}
