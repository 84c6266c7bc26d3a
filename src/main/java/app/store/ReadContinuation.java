/*
 * Continuation whose resume records the incoming result and then waits for the first element of
 * the owner store's data flow, which completes the caller's continuation.
 */
package app.store;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.InitializerApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Holds read's state between suspensions.
 */
public final class ReadContinuation extends ContinuationImpl {
    public Object current;
    public Object input;
    public InitializerApi entry;
    public Iterator iterator;
    public int labelBits;
    public final DataStore owner;
    public Serializable stream;
    public Object pending;
    public DataStore store;

    public ReadContinuation(DataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // ORing in the top bit leaves the lower bits of labelBits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        // If no value is ready, first returns COROUTINE_SUSPENDED and the completion is resumed
        // later with the value.
        return kotlinx.coroutines.flow.FlowKt.first(owner.getData(), getCompletion());
    }
}
