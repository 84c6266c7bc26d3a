package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseContinuation extends ContinuationImpl {
    public Object input;
    public int labelBits;
    public final FileDataStore owner;
    public FileDataStore store;

    public CloseContinuation(FileDataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The sign bit flags a resume, so close continues from this frame instead of starting
        // over.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.close(this);
    }
}
