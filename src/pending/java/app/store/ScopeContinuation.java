package app.store;

import app.store.scope.DataStoreScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

public final class ScopeContinuation extends ContinuationImpl {
    public Object input;
    public Iterator iterator;
    public int labelBits;
    public final DataStoreScope owner;
    public Serializable stream;

    public ScopeContinuation(DataStoreScope owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        // Both leading arguments are null on resume; run restores its place from this frame once
        // the sign bit flags it.
        return DataStoreScope.run(owner, null, null, this);
    }
}
