/*
 * Key-indexed context contract: combine with plus, fold over elements, remove by key, look up by
 * key.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    CoroutineContext plus(CoroutineContext context);

    Object fold(Object initial, Function2 operation);

    CoroutineContext minusKey(Key key);

    Element get(Key key);
}
