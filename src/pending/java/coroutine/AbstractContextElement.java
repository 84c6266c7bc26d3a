package coroutine;

import dg.p_2;

import mf.h_2;

/**
 * A context that holds only this element, looked up under the key given at construction.
 */
public abstract class AbstractContextElement implements Element {

    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override // coroutine.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        h_2.h(context, "context");
        return uh.b_2.D(this, context);
    }

    @Override // coroutine.CoroutineContext
    public final Object fold(Object initial, p_2 operation) {
        h_2.h(operation, "operation");
        return operation.g(initial, this);
    }

    @Override // coroutine.Element
    public final Key getKey() {
        return this.key;
    }

    public CoroutineContext minusKey(Key key) {
        return o9.a_2.g0(this, key);
    }

    @Override // coroutine.CoroutineContext
    public Element get(Key key) {
        return o9.a_2.K(this, key);
    }
}
