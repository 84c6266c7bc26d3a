package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public int labelBits;
    public final Flusher owner;
    public Object value;

    public FlushContinuation(Flusher flusher, Continuation continuation) {
        super(continuation);
        this.owner = flusher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit flags a resume, so flush continues from this frame; here the result is kept
        // in value.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.flush(null, this);
    }
}
