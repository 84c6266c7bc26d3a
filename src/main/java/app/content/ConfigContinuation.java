/*
 * Resumes TicketInfoLoader.loadTicketInfo with this object as continuation, after saving the
 * resumed value in result.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TicketInfoLoader outer;
    public Object result;
    public int label;

    public ConfigContinuation(TicketInfoLoader outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object ticketInfo = this.outer.loadTicketInfo(null, this);
        // The suspension marker is passed up unchanged so the caller keeps waiting; a finished
        // value goes through UseCaseCallsKt.boxResult first.
        return ticketInfo == CoroutineSingletons.COROUTINE_SUSPENDED ? ticketInfo : UseCaseCallsKt.boxResult(ticketInfo);
    }
}
