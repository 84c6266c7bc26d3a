package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.FileInputStream;

public final class OpenStreamContinuation extends ContinuationImpl {
    public Object input;
    public FileInputStream inputStream;
    public int labelBits;
    public final FileDataStore owner;
    public FileDataStore store;

    public OpenStreamContinuation(FileDataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Marks a resume, so openStream reuses this frame, including the input stream it opened
        // before suspending.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.openStream(this);
    }
}
