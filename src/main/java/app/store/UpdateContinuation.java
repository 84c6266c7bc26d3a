package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public Object input;
    public int labelBits;
    public final FileDataStore owner;
    public Object value;
    public og.r_2 lock;
    public FileDataStore store;

    public UpdateContinuation(FileDataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Setting the sign bit marks a resume, so update reuses this frame and its saved fields
        // instead of allocating another.
        this.labelBits |= Integer.MIN_VALUE;
        return FileDataStore.update(owner, null, this);
    }
}
