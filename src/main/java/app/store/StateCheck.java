package app.store;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateCheck extends SuspendLambda implements Function2 {
    public Object state;
    public final StoreState store;

    public StateCheck(StoreState storeState, Continuation continuation) {
        super(2, continuation);
        this.store = storeState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A fresh instance per call, so separate checks never share the state field.
        StateCheck stateCheck = new StateCheck(store, completion);
        stateCheck.state = value;
        return stateCheck;
    }

    @Override
    public final Object invoke(Object storeState, Object continuation) {
        return ((StateCheck) create((StoreState) storeState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        StoreState current = (StoreState) state;
        StoreState storeState = store;
        boolean matches = false;
        // True only when the current state is the very same instance as the captured one, and the
        // captured state is neither ReadState nor FinalFailure. An equal but distinct object does
        // not match.
        if (!(storeState instanceof ReadState) && !(storeState instanceof FinalFailure) && current == storeState) {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }
}
