/*
 * Resumes ClientRegistry.resolve with this object as continuation, after storing the resumed value
 * in result. The registry, context, settings and call-state slots are neither read nor written in
 * this class.
 */
package app.http;

import config.RequestSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import state.CallState;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ClientRegistry L$0;
    public CoroutineContext L$1;
    public RequestSettings L$2;
    public CallState L$3;
    public final ClientRegistry outer;
    public Object result;
    public int label;

    public ResolveContinuation(ClientRegistry clientRegistry, Continuation continuation) {
        super(continuation);
        this.outer = clientRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever resolve returns, a suspension marker or a result, goes back to the caller
        // unchanged.
        return this.outer.resolve(null, null, null, null, this);
    }
}
