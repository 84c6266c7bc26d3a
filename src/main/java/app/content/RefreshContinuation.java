/*
 * Resumes PageFetcher.fetchPage with this object as continuation, after saving the resumed value
 * in result.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PageFetcher outer;
    public Object result;
    public int label;

    public RefreshContinuation(PageFetcher outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchPage = this.outer.fetchPage(0, this);
        // A suspension marker is returned unchanged; any finished value is passed through
        // UseCaseCallsKt.boxResult.
        return fetchPage == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchPage : UseCaseCallsKt.boxResult(fetchPage);
    }
}
