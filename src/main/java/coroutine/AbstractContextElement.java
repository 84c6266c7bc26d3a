/*
 * Base for a context element that is also a one-element context: fold calls the operation exactly
 * once with the initial value and this element. plus, get and minusKey use the library's default
 * element behaviour, which matches against the key from getKey.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements Element {

    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override // coroutine.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override // coroutine.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // For example, folding from "" with ContextFoldOperation.JOIN returns this element's
        // toString, because the accumulator is empty.
        return operation.invoke(initial, this);
    }

    @Override // coroutine.Element
    public final Key getKey() {
        return this.key;
    }

    public CoroutineContext minusKey(Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // coroutine.CoroutineContext
    public Element get(Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }
}
