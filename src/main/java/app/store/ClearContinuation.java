package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public Object first;
    public Object input;
    public int labelBits;
    public final FileDataStore owner;
    public Object second;
    public FileDataStore store;

    public ClearContinuation(FileDataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        // clear is re-entered with null extra arguments; after a resume its values come from first
        // and second here.
        return owner.clear(this, null, null);
    }
}
