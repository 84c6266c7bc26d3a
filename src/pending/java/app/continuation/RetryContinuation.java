/*
 * Continuation object for RetryStateMachine.fetchList, with an extra label field. Each resume
 * re-enters fetchList with null, 0 and this object, so its fields carry state across suspensions.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public RetryStateMachine stateMachine;
    public Object result;
    public int resultState;
    public int label;
    public final RetryStateMachine owner;

    public RetryContinuation(RetryStateMachine retryStateMachine, Continuation continuation) {
        super(continuation);
        this.owner = retryStateMachine;
    }

    // Stores the resumed result, flags the resumption and re-enters the owner.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the lower 31 bits, so a resultState of 3 becomes -2147483645.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.fetchList(null, 0, this);
    }
}
