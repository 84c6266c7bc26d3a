package app.store;

import androidx.datastore.core.DataStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ClearContinuation extends ContinuationImpl {
    public Object first;
    public Object input;
    public int labelBits;
    public final DataStore owner;
    public Object second;
    public DataStore store;

    public ClearContinuation(DataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        // A resume stores the value it brings through the store's public updateData; the caller gets
        // the stored value.
        return owner.updateData((Function2) (data, c) -> result, getCompletion());
    }
}
