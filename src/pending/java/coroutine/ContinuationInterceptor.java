package coroutine;

/**
 * Context element that ContextFoldOperation always keeps outermost when combining contexts.
 */
public interface ContinuationInterceptor extends Element {
    static final int FLAGS = 0;
}
