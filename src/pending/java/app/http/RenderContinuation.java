/*
 * Resumes ClientRegistry.render with this object as continuation, after storing the resumed value
 * in result; the registry and settings slots are not read here.
 */
package app.http;

import config.RequestSettings;
import kotlin.coroutines.Continuation;

public final class RenderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ClientRegistry L$0;
    public RequestSettings L$1;
    public final ClientRegistry outer;
    public Object result;
    public int label;

    public RenderContinuation(ClientRegistry clientRegistry, Continuation continuation) {
        super(continuation);
        this.outer = clientRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, which marks the call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.render(null, this);
    }
}
