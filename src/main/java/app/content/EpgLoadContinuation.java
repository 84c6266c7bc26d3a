/*
 * Resumes CategoryRepository.loadCategories with this object as continuation, after saving the
 * resumed value in result.
 */
package app.content;

import kotlin.coroutines.Continuation;

public final class EpgLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public final CategoryRepository outer;
    public Object result;
    public int label;

    public EpgLoadContinuation(CategoryRepository outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the low bits, which marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadCategories(null, this);
    }
}
