/*
 * Exercises this package's own coroutine context classes, SafeContinuation and
 * CombineSuspendLambda. Unqualified EmptyCoroutineContext and Continuation resolve to this
 * package's classes, while the kotlin.coroutines ones are written out in full where kotlinx needs
 * them. The context test checks plus, minusKey, get and the COMBINE fold. The continuation test
 * checks that a continuation resumes only once. The flow test runs both combiners through
 * runBlocking and compares the emitted lists.
 */
package coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.combine.CombineSuspendLambda;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

/** The bundled copies of kotlin.coroutines and kotlinx combineInternal. */
public class CoroutineCopiesTest {
    /**
     * Two distinct keys, so A and B live side by side while A2 shares A's key.
     */
    static final CoroutineContext.Key KEY_A = new CoroutineContext.Key() {};
    static final CoroutineContext.Key KEY_B = new CoroutineContext.Key() {};

    /**
     * toString returns the name so a fold with JOIN yields readable text such as "A, B, I".
     */
    static class Named extends AbstractContextElement {
        final String name;

        Named(CoroutineContext.Key key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Uses InterceptorKey.INSTANCE as its key, which is how the test finds it again after
     * combining.
     */
    static final class Interceptor extends Named implements ContinuationInterceptor {
        Interceptor() {
            super(InterceptorKey.INSTANCE, "I");
        }
    }

    @Test
    public void contextAlgebra() {
        Named a = new Named(KEY_A, "A");
        Named b = new Named(KEY_B, "B");
        Named a2 = new Named(KEY_A, "A2");
        Interceptor i = new Interceptor();
        CoroutineContext ab = a.plus(b);
        assertSame(b, ab.get(KEY_B));
        // Removing B leaves the element a itself, not a one-element wrapper around it.
        assertSame(a, ab.minusKey(KEY_B));
        // A2 has A's key, so it replaces a instead of joining it.
        assertSame(a2, a.plus(a2));
        assertSame(a, EmptyCoroutineContext.INSTANCE.plus(a));

        // COMBINE keeps the interceptor outermost and lets an element replace one with its key.
        CoroutineContext ctx = (CoroutineContext) ContextFoldOperation.COMBINE.invoke(ContextFoldOperation.COMBINE.invoke(i, a), b);
        assertEquals("A, B, I", ctx.fold("", ContextFoldOperation.JOIN));
        ctx = (CoroutineContext) ContextFoldOperation.COMBINE.invoke(ctx, a2);
        // Adding A2 drops A from its place and appends A2 just ahead of the interceptor, giving
        // "B, A2, I".
        assertEquals("B, A2, I", ctx.fold("", ContextFoldOperation.JOIN));
        assertSame(i, ctx.get(InterceptorKey.INSTANCE));

        AbstractContextKey sub = new AbstractContextKey(KEY_A, e -> e) {};
        // The rootKey of a key built on sub is KEY_A, sub's own base, not sub.
        assertSame(KEY_A, new AbstractContextKey(sub, e -> e) {}.rootKey);
    }

    @Test
    public void safeContinuationResumesOnce() {
        List<Object> delivered = new ArrayList<>();
        Continuation delegate = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                delivered.add(result);
            }
        };
        SafeContinuation direct = new SafeContinuation(delegate);
        // Resumed before the result is asked for, so getOrThrowResult returns the value directly
        // and nothing reaches the delegate.
        direct.resumeWith("now");
        assertEquals("now", direct.getOrThrowResult());
        assertThrows(IllegalStateException.class, () -> direct.resumeWith("again"));

        SafeContinuation suspended = new SafeContinuation(delegate);
        // Asked before any resume, it reports COROUTINE_SUSPENDED; the later resume then goes on
        // to the delegate.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, suspended.getOrThrowResult());
        suspended.resumeWith("later");
        assertThrows(IllegalStateException.class, () -> suspended.resumeWith("twice"));
        // Only "later" arrived: "now" was handed back directly, and the repeated resumes threw
        // before any delivery.
        assertEquals(List.of("later"), delivered);

        SafeContinuation failed = new SafeContinuation(delegate);
        failed.resumeWith(new Result.Failure(new IOException("boom")));
        // A Result.Failure is rethrown from getOrThrowResult as its own exception.
        assertThrows(IOException.class, failed::getOrThrowResult);
    }

    @Test
    public void combinesTwoFlowsAsKotlinxDoes() throws InterruptedException {
        Flow<Object> numbers = FlowKt.flowOf(new Object[] {1, 2, 3});
        Flow<Object> letters = FlowKt.flowOf(new Object[] {"a", "b"});
        List<Object> combined = new ArrayList<>();
        FlowCollector<Object> collector = (value, cont) -> {
            combined.add(value);
            return Unit.INSTANCE;
        };
        // The transform wraps a clone of the values array because Arrays.asList is a view over its
        // argument.
        CombineSuspendLambda combine = new CombineSuspendLambda(new Flow[] {numbers, letters}, () -> null, collector,
                (out, values, cont) -> out.emit(Arrays.asList(values.clone()), cont));
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> combine.invoke(scope, cont));

        Object expected = BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                FlowKt.toList(FlowKt.combine(numbers, letters, (x, y, c) -> Arrays.asList(x, y)), new ArrayList<>(), (kotlin.coroutines.Continuation) cont));
        assertEquals(expected, combined);
        // The last emission pairs the final value of each flow, 3 and "b".
        assertEquals(Arrays.asList(3, "b"), combined.get(combined.size() - 1));
    }
}
