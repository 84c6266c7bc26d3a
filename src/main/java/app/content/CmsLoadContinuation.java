/*
 * Resumes FavoriteToggler.toggleFavorite by storing the resumed value in result and calling the
 * method again with this object as its continuation.
 */
package app.content;

import kotlin.coroutines.Continuation;

public final class CmsLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public FavoriteToggler L$0;
    public int label;
    public final FavoriteToggler outer;
    public Object result;

    public CmsLoadContinuation(FavoriteToggler outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so 2 becomes 0x80000002, which marks a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.toggleFavorite(0, this);
    }
}
