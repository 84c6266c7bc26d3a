/*
 * Singleton key the COMBINE fold uses to find and remove the interceptor.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext.Key;

public final class InterceptorKey implements Key {

    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
