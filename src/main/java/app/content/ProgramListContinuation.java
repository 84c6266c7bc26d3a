/*
 * Resumes PageListLoader.loadPages with this object as continuation once the suspended call
 * completes, saving the resumed value in result.
 */
package app.content;

import kotlin.coroutines.Continuation;

public final class ProgramListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PageListLoader outer;
    public Object result;
    public int label;

    public ProgramListContinuation(PageListLoader outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadPages(this);
    }
}
