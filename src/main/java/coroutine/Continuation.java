/*
 * Contract for a resumable callback: its context plus resumeWith for delivering a result.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
