/*
 * Suspending collect with a two-argument callback, plus a Flow of data.
 */
package app.store;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface DataCollector {
    Object collect(Function2 function2, Continuation continuation);

    Flow getData();
}
