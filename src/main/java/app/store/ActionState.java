/*
 * Immutable carrier that pairs an update action with the deferred that receives its outcome, the
 * state it was issued against and the caller's coroutine context; CancelHandler reads only the
 * scope field.
 */
package app.store;

import androidx.datastore.core.State;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

public final class ActionState {
    public final Function2 action;
    /**
     * Completed exceptionally by CancelHandler, so a waiter on it sees the cause.
     */
    public final CompletableDeferred scope;
    public final State parentState;
    public final CoroutineContext callerContext;

    /**
     * Only callerContext is null-checked, so the other arguments may be null.
     */
    public ActionState(Function2 action, CompletableDeferred scope, State parentState, CoroutineContext callerContext) {
        Intrinsics.checkNotNullParameter(callerContext, "callerContext");
        this.action = action;
        this.scope = scope;
        this.parentState = parentState;
        this.callerContext = callerContext;
    }
}
