/*
 * Continuation object for FlowStateMachine.fetchFilter, with name and tag slots beside the result.
 * Each resume re-enters fetchFilter with null for both arguments and this object.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public FlowStateMachine stateMachine;
    public String name;
    public String tag;
    public Object result;
    public int resultState;
    public final FlowStateMachine owner;

    public FlowContinuation(FlowStateMachine flowStateMachine, Continuation continuation) {
        super(continuation);
        this.owner = flowStateMachine;
    }

    // Stores the resumed result, flags the resumption and re-enters the owner.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so a resultState of 2 becomes -2147483646.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.fetchFilter(null, null, this);
    }
}
