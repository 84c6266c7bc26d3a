package app.store;

import app.favorites.FavoritesSource;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DataCollector {
    /**
     * Suspends; the continuation argument carries the caller's frame, as in any Kotlin suspend
     * function.
     */
    Object collect(Function2 function2, Continuation continuation);

    FavoritesSource getData();
}
