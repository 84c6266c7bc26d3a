/*
 * Resumes PackageLoader.loadPackages with this object as continuation, storing the resumed value
 * in result first; L$0 is not touched here.
 */
package app.content;

import kotlin.coroutines.Continuation;

public final class PlaylistContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public final PackageLoader outer;
    public Object result;
    public int label;

    public PlaylistContinuation(PackageLoader outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadPackages(this);
    }
}
