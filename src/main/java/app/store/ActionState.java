package app.store;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionState extends StoreMessage {
    public final Function2 action;
    public final og.r_2 scope;
    public final StoreState parentState;
    public final CoroutineContext callerContext;

    /**
     * scope arrives as og.s_2 but is stored as og.r_2; only callerContext is null-checked, so the
     * other arguments may be null.
     */
    public ActionState(Function2 action, og.s_2 scope, StoreState parentState, CoroutineContext callerContext) {
        Intrinsics.checkNotNullParameter(callerContext, "callerContext");
        this.action = action;
        this.scope = scope;
        this.parentState = parentState;
        this.callerContext = callerContext;
    }
}
