package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlushContinuation extends ContinuationImpl {
    public int labelBits;
    public final FlowCollector owner;
    public Object value;

    public FlushContinuation(FlowCollector flusher, Continuation continuation) {
        super(continuation);
        this.owner = flusher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // A resume hands the value it brings to the collector; the caller goes on once it is taken.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.emit(value, getCompletion());
    }
}
