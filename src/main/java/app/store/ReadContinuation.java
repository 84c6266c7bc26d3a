package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Holds read's state between suspensions; iterator, entry and stream let it carry on a loop after
 * resuming.
 */
public final class ReadContinuation extends ContinuationImpl {
    public Object current;
    public Object input;
    public Logger2 entry;
    public Iterator iterator;
    public int labelBits;
    public final FileDataStore owner;
    public Serializable stream;
    public Object pending;
    public FileDataStore store;

    public ReadContinuation(FileDataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.read(this);
    }
}
