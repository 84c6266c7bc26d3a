/*
 * Wraps a delegate continuation so that a result arriving before the caller decides to suspend is
 * returned directly, while one arriving afterwards is forwarded to the delegate. The volatile
 * result field changes only by compare-and-set. It starts as UNDECIDED, then holds either the
 * stored value (resumeWith won) or COROUTINE_SUSPENDED (getOrThrowResult won), and moves from
 * suspended to RESUMED when the result is forwarded. resumeWith and getOrThrowResult may race on
 * different threads, and whichever wins the CAS on UNDECIDED chooses the path. A second resume
 * throws.
 */
package coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    /**
     * The name string must match the volatile field below, or creating the updater fails when the
     * class loads.
     */
    public static final AtomicReferenceFieldUpdater<SafeContinuation, Object> RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    private volatile Object result;
    public final Continuation delegate;

    public SafeContinuation(Continuation delegate) {
        Object undecided = CoroutineSingletons.UNDECIDED;
        this.delegate = delegate;
        this.result = undecided;
    }

    /**
     * Returns the stored value if resumeWith already ran, otherwise COROUTINE_SUSPENDED; a stored
     * Result.Failure is rethrown as its exception instead of being returned.
     */
    public final Object getOrThrowResult() {
        Object result = this.result;
        Object undecided = CoroutineSingletons.UNDECIDED;
        if (result == undecided) {
            AtomicReferenceFieldUpdater<SafeContinuation, Object> updater = RESULT_UPDATER;
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Mark as suspended unless a result arrived in the meantime
            do {
                if (updater.compareAndSet(this, undecided, suspended)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } while (updater.get(this) == undecided);
            // The loop ends only when the state left UNDECIDED, meaning resumeWith stored a value;
            // reread it.
            result = this.result;
        }
        // RESUMED means the delegate already received the value, so the caller still sees a
        // suspension.
        if (result == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (result instanceof Result.Failure) {
            throw rethrow(((Result.Failure) result).exception);
        }
        return result;
    }

    @Override // xf.d_2
    public final CoroutineStackFrame getCallerFrame() {
        // The delegate is exposed as the caller frame only when it is itself a stack frame;
        // otherwise null.
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override // coroutine.Continuation
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override // coroutine.Continuation
    public final void resumeWith(Object value) {
        // Retries when a CAS fails. With UNDECIDED the value is stored and the method returns.
        // With SUSPENDED, the state is set to RESUMED and the value is forwarded to the delegate
        // exactly once.
        while (true) {
            Object current = this.result;
            Object undecided = CoroutineSingletons.UNDECIDED;
            if (current != undecided) {
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (current != suspended) {
                    // Any stored value or RESUMED means a result was already delivered.
                    throw new IllegalStateException("Already resumed");
                }
                AtomicReferenceFieldUpdater<SafeContinuation, Object> updater = RESULT_UPDATER;
                Object resumed = CoroutineSingletons.RESUMED;
                // Already suspended: pass the result on to the delegate once
                do {
                    if (updater.compareAndSet(this, suspended, resumed)) {
                        this.delegate.resumeWith(value);
                        return;
                    }
                } while (updater.get(this) == suspended);
                // The state left SUSPENDED under a racing resume, so start over; the next pass
                // then throws.
                continue;
            }
            AtomicReferenceFieldUpdater<SafeContinuation, Object> updater = RESULT_UPDATER;
            // Not suspended yet: store the result for getOrThrowResult
            do {
                if (updater.compareAndSet(this, undecided, value)) {
                    return;
                }
            } while (updater.get(this) == undecided);
        }
    }

    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
