/*
 * Resumes ChannelBatcher.emit with this object as continuation, after saving the resumed value in
 * result; the collector, value and set slots are not read here.
 */
package app.content;

import java.util.Set;
import kotlin.coroutines.Continuation;

public final class SetCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector L$0;
    public Object L$1;
    public Set L$2;
    public final ChannelBatcher outer;
    public Object result;
    public int label;

    public SetCollectContinuation(ChannelBatcher outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, so the call is treated as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
