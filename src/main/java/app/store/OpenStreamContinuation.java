/*
 * Suspension frame whose resume returns the first value of the owner DataStore's data flow to its
 * completion; inputStream and store are slots for state kept across a suspension.
 */
package app.store;

import androidx.datastore.core.DataStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.FileInputStream;

public final class OpenStreamContinuation extends ContinuationImpl {
    public Object input;
    public FileInputStream inputStream;
    public int labelBits;
    public final DataStore owner;
    public DataStore store;

    public OpenStreamContinuation(DataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // A resume reads the stored value through the store's public data flow and hands it on.
        this.labelBits |= Integer.MIN_VALUE;
        return kotlinx.coroutines.flow.FlowKt.first(owner.getData(), getCompletion());
    }
}
