/*
 * Context element type that the COMBINE fold always places outermost.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext.Element;

public interface ContinuationInterceptor extends Element {
    static final int FLAGS = 0;
}
