/*
 * Context holding no elements, shared as the singleton INSTANCE: plus returns the other context,
 * fold returns the initial value without calling the operation, get finds nothing and minusKey
 * returns itself. Code such as ContextFoldOperation's COMBINE branch tests for emptiness by
 * comparing against INSTANCE by reference, so identity with INSTANCE must hold.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext INSTANCE;

    static {
        EmptyCoroutineContext emptyCoroutineContext = new EmptyCoroutineContext();
        INSTANCE = emptyCoroutineContext;
    }

    @Override // coroutine.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Empty plus a context is that context itself with no wrapper, so EMPTY.plus(ctx) == ctx.
        return context;
    }

    @Override // coroutine.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override // coroutine.CoroutineContext
    public final Element get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        // equals is not overridden, so identity decides equality; the constant hash agrees with
        // that.
        return 0;
    }

    public final CoroutineContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }

    /** A deserialized copy is read back as INSTANCE, so reference checks still match. */
    private Object readResolve() {
        return INSTANCE;
    }
}
