/*
 * Resumes StreamAvailabilityChecker.checkAvailability once a suspended call completes, saving the
 * resumed value in result and passing the method's outcome up. The long, boolean, int and
 * reference slots are neither read nor written in this class; only result and label change here.
 */
package app.content;

import java.io.Serializable;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class ContentDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long J$0;
    public long J$1;
    public boolean Z$0;
    public int I$0;
    public int I$1;
    public StreamAvailabilityChecker L$0;
    public Object L$1;
    public String L$2;
    public String L$3;
    public List L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public String L$8;
    public String L$9;
    public String L$10;
    public String L$11;
    public String L$12;
    public int label;
    public final StreamAvailabilityChecker outer;
    public Object result;

    public ContentDetailContinuation(StreamAvailabilityChecker streamAvailabilityChecker, Continuation continuation) {
        super(continuation);
        this.outer = streamAvailabilityChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, the Kotlin signal that this call
        // is a resumption.
        this.label |= Integer.MIN_VALUE;
        Object checkAvailability = this.outer.checkAvailability(null, null, 0, this);
        // A COROUTINE_SUSPENDED marker is returned as is; any other outcome is passed through
        // UseCaseCallsKt.boxResult.
        return checkAvailability == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? checkAvailability : UseCaseCallsKt.boxResult(checkAvailability);
    }
}
