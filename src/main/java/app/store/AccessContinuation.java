package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccessContinuation extends ContinuationImpl {
    public eg.t_2 dataState;
    public Object first;
    public Object input;
    public int labelBits;
    public final Logger2 owner;
    public Object second;
    public FileDataStore store;
    public Object third;

    public AccessContinuation(Logger2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        // access is re-entered with a null first argument, so after a resume its values come from
        // this frame's fields.
        return owner.access(null, this);
    }
}
