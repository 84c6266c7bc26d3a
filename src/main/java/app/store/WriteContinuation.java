package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public Object first;
    public Object input;
    public int labelBits;
    public final FileDataStore owner;
    public Object second;

    public WriteContinuation(FileDataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // The sign bit flags a resume, so write continues from this frame and its two saved
        // values.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.write(this);
    }
}
