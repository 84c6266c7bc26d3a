package app.store;

import androidx.datastore.core.DataStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;

public final class UpdateContinuation extends ContinuationImpl {
    public Object input;
    public int labelBits;
    public final DataStore owner;
    public Object value;
    public CompletableDeferred lock;
    public DataStore store;

    public UpdateContinuation(DataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // A resume stores the value it brings through the store's public updateData; the caller gets
        // the stored value.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.updateData((Function2) (data, c) -> result, getCompletion());
    }
}
