/*
 * Suspending predicate that compares a state with the one captured at construction. create makes a
 * fresh copy for each call, with the argument stored in state, and invoke runs that copy at once.
 * The result is a Boolean that never suspends.
 */
package app.store;

import androidx.datastore.core.Data;
import androidx.datastore.core.Final;
import androidx.datastore.core.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    /**
     * The state compared against; it is fixed for this instance and passed to every copy create
     * makes.
     */
    public final State store;

    public StateCheck(State storeState, Continuation continuation) {
        super(2, continuation);
        this.store = storeState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StateCheck stateCheck = new StateCheck(store, completion);
        // The argument is stored on the copy only, so the shared instance's state field is not
        // touched.
        stateCheck.state = value;
        return stateCheck;
    }

    @Override
    public final Object invoke(Object storeState, Object continuation) {
        // A fresh call has no earlier result, so Unit is passed in as the result.
        return ((StateCheck) create((State) storeState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here; Unit passes through.
        ResultKt.throwOnFailure(result);
        State current = (State) state;
        State storeState = store;
        boolean matches = false;
        // True only when the current state is the very same instance as the captured one, and the
        // captured state is neither Data nor Final. An equal but distinct object does
        // not match.
        if (!(storeState instanceof Data) && !(storeState instanceof Final) && current == storeState) {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }
}
