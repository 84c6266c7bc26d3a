/*
 * Drives CompletionHandler, one class whose final int argument picks which behaviour invoke runs,
 * together with the ScopeContinuation frame. These run against real coroutines, DataStore, okio
 * and Ktor objects. Each test builds a handler with the objects one case needs, calls invoke once
 * and checks the side effects. The cases cover queued actor messages handed to an undelivered
 * callback, channel elements passed to the channel's handler, handler failures sent to a
 * CoroutineExceptionHandler, byte counts from an okio read, and clean-up order in a migration
 * frame.
 */
package bundled;

import static org.junit.Assert.*;

import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.SimpleActor;
import app.store.CompletionHandler;
import app.store.ScopeContinuation;
import io.ktor.client.network.sockets.SocketTimeoutException;
import io.ktor.client.request.HttpRequestBuilder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.UndeliveredElementException;
import kotlinx.coroutines.selects.SelectImplementation;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import org.junit.Test;

/** The DataStore, channel and Ktor/okio lambda copies (CompletionHandler, ScopeContinuation) against the real libraries. */
public class ChannelCopiesTest {

    @Test
    public void actorCompletionClosesTheQueueAndHandsQueuedMessagesOn() {
        List<Object> seen = new ArrayList<>();
        // A dispatcher that never runs its tasks keeps the offered messages queued.
        SimpleActor<String> actor = new SimpleActor<>(CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(task -> { })),
                cause -> Unit.INSTANCE, (message, cause) -> Unit.INSTANCE, (message, c) -> Unit.INSTANCE);
        // Because the tasks never run, both offers stay in the actor's queue.
        actor.offer("a");
        actor.offer("b");
        Exception cause = new Exception("gone");
        Function1<Object, Object> onComplete = seen::add;
        Function2<Object, Object, Object> onUndelivered = (m, t) -> seen.add(m + "/" + ((Throwable) t).getMessage());
        // Invoking with a cause first passes the cause to onComplete, then gives each queued
        // message, together with the cause, to onUndelivered in queue order.
        new CompletionHandler(onComplete, actor, onUndelivered, 0).invoke(cause);
        assertEquals(List.of(cause, "a/gone", "b/gone"), seen);
    }

    @Test
    public void receiveCancellationHandsTheElementToTheChannelsHandler() {
        List<Object> undelivered = new ArrayList<>();
        // A rendezvous channel whose undelivered-element handler records each element it is given.
        Object channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, element -> undelivered.add(element) ? Unit.INSTANCE : null);
        SelectImplementation<Object> select = new SelectImplementation<>(EmptyCoroutineContext.INSTANCE);
        // The NO_RECEIVE_RESULT marker means nothing was received, so the channel's handler is not
        // called.
        new CompletionHandler(new Symbol("NO_RECEIVE_RESULT"), channel, select, 2).invoke(null);
        // A real element is handed to the channel's handler, which is why only x ends up recorded.
        new CompletionHandler("x", channel, select, 2).invoke(null);
        assertEquals(List.of("x"), undelivered);
    }

    @Test
    public void failingUndeliveredHandlerIsReportedToTheContext() {
        List<Throwable> reported = new ArrayList<>();
        Function1<Object, Object> handler = element -> { throw new IllegalStateException("boom"); };
        // The handler's own exception is wrapped in UndeliveredElementException and reported to
        // the exception handler in the context, rather than thrown to the caller.
        new CompletionHandler(handler, "x", CoroutineExceptionHandlerKt.CoroutineExceptionHandler((ctx, e) -> reported.add(e) ? Unit.INSTANCE : null), 3).invoke(null);
        assertTrue(reported.get(0) instanceof UndeliveredElementException);
        assertEquals("boom", reported.get(0).getCause().getMessage());
    }

    @Test
    public void sourceReadStoresTheCountAndMapsSocketTimeouts() {
        Ref.IntRef read = new Ref.IntRef();
        Object request = new HttpRequestBuilder().build();
        // The read copies the three buffered bytes into the eight-byte ByteBuffer and stores the
        // count 3 in the IntRef.
        new CompletionHandler(read, new Buffer().writeUtf8("abc"), request, 1).invoke(ByteBuffer.allocate(8));
        assertEquals(3, read.element);
        // A source on which every read throws java.net's SocketTimeoutException.
        BufferedSource stalled = Okio.buffer(new ForwardingSource(new Buffer()) {
            @Override
            public long read(Buffer sink, long byteCount) throws java.io.IOException {
                throw new java.net.SocketTimeoutException("slow");
            }
        });
        // The timeout reaches the caller as Ktor's SocketTimeoutException rather than the java.net
        // type.
        assertThrows(SocketTimeoutException.class, () -> new CompletionHandler(read, stalled, request, 1).invoke(ByteBuffer.allocate(8)));
    }

    @Test
    public void migrationFrameRunsTheRemainingCleanUpsAndThrowsTheFirstFailure() {
        List<String> ran = new ArrayList<>();
        Function1<Object, Object> failing = c -> { throw new IllegalStateException("second"); };
        Function1<Object, Object> last = c -> ran.add("last") ? Unit.INSTANCE : null;
        // The frame is resumed with the remaining clean-ups in iterator and an empty stream
        // reference.
        ScopeContinuation frame = new ScopeContinuation(DataMigrationInitializer.Companion, null);
        frame.iterator = List.of(failing, last).iterator();
        frame.stream = new Ref.ObjectRef<>();
        // Resuming with the failure first still runs every remaining clean-up. The second
        // clean-up's exception is attached as suppressed, last runs anyway, and first is rethrown.
        Throwable thrown = assertThrows(IllegalStateException.class,
                () -> frame.invokeSuspend(ResultKt.createFailure(new IllegalStateException("first"))));
        assertEquals("first", thrown.getMessage());
        assertEquals("second", thrown.getSuppressed()[0].getMessage());
        assertEquals(List.of("last"), ran);
    }
}
