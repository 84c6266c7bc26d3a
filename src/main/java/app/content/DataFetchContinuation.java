/*
 * Resumes DeviceChecker.checkDevice with this object as continuation, after saving the resumed
 * value in result.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DataFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DeviceChecker outer;
    public Object result;
    public int label;

    public DataFetchContinuation(DeviceChecker outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object checkDevice = this.outer.checkDevice(this);
        // The suspension marker is returned unchanged; a finished value is passed through
        // UseCaseCallsKt.boxResult first.
        return checkDevice == CoroutineSingletons.COROUTINE_SUSPENDED ? checkDevice : UseCaseCallsKt.boxResult(checkDevice);
    }
}
