package coroutine;

import dg.p_2;

public interface CoroutineContext {
    CoroutineContext plus(CoroutineContext context);

    Object fold(Object initial, p_2 operation);

    /**
     * Returns a context without the element stored under key.
     */
    CoroutineContext minusKey(Key key);

    Element get(Key key);
}
