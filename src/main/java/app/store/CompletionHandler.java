/*
 * Function1 whose caseId picks one of four behaviours over three captured objects. Case 0 runs a
 * callback with the cause, closes an actor's message queue and passes every message left in it to
 * a second callback. Case 1 reads an okio source into a ByteBuffer and records the count. Case 2
 * and the default branch hand an element to a channel's undelivered-element handler. invoke sends
 * cases 0, 2 and any other number through onCompletion, handles case 1 itself, and rethrows any
 * failure unchecked.
 */
package app.store;

import kotlinx.coroutines.internal.UndeliveredElementException;
import androidx.datastore.core.SimpleActor;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import io.ktor.client.plugins.HttpTimeoutKt;

import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

public final class CompletionHandler extends Lambda implements Function1 {
    /**
     * 0, 1 and 2 have their own branches; any other value takes the default branch in both invoke
     * and onCompletion.
     */
    public final int caseId;
    /**
     * The meaning of first, second and third depends on caseId; in case 0 they are the completion
     * callback, the SimpleActor and the Function2 that receives each leftover message.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public CompletionHandler(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public final void onCompletion(Throwable th) {
        int caseId = this.caseId;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (caseId) {
            case 0:
                {
                    ((Function1) first).invoke(th);
                    SimpleActor actor = (SimpleActor) second;
                    ((kotlinx.coroutines.channels.Channel) PrivateMembers.field(actor, "messageQueue")).close(th);
                    // Hand every message still queued to the undelivered-element callback
                    Unit delivered;
                    // The loop stops at the first empty receive; with two messages left, third is
                    // called twice and the third tryReceive ends the loop.
                    do {
                        Object message = ActorQueue.tryReceive((kotlinx.coroutines.channels.Channel) PrivateMembers.field(actor, "messageQueue"));
                        // A ChannelResult.Failed result counts as no message, so it ends the loop just like
                        // null.
                        if (message instanceof kotlinx.coroutines.channels.ChannelResult.Failed) {
                            message = null;
                        }
                        if (message == null) {
                            delivered = null;
                        } else {
                            ((Function2) third).invoke(message, th);
                            delivered = Unit.INSTANCE;
                        }
                    } while (delivered != null);
                    return;
                }
            case 2:
                // Nothing happens when first is the NO_RECEIVE_RESULT symbol.
                if (!(first instanceof kotlinx.coroutines.internal.Symbol && "NO_RECEIVE_RESULT".equals(((kotlinx.coroutines.internal.Symbol) first).symbol))) {
                    // The handler comes from the channel in second, and the context comes from the
                    // select instance in third.
                    Function1 undeliveredHandler = ((kotlinx.coroutines.channels.BufferedChannel) second).onUndeliveredElement;
                    kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(undeliveredHandler, first, ((kotlinx.coroutines.selects.SelectInstance) third).getContext());
                }
                return;
            default:
                {
                    // first is the undelivered callback, second is the element, and third is the
                    // context where a failure is reported.
                    Function1 onUndelivered = (Function1) first;
                    CoroutineContext context = (CoroutineContext) third;
                    // A returned exception means the callback threw; it goes to the context's
                    // exception handler instead of propagating from here.
                    UndeliveredElementException failure = kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndelivered, second, null);
                    if (failure != null) {
                        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, failure);
                    }
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (caseId) {
                case 0:
                    onCompletion((Throwable) obj);
                    return unit;
                case 1:
                    {
                        // Case 1 reads as much of the source in second as fits in buffer and
                        // stores the count in the IntRef in first.
                        ByteBuffer buffer = (ByteBuffer) obj;
                        Intrinsics.checkNotNullParameter(buffer, "buffer");
                        Ref.IntRef bytesRead = (Ref.IntRef) first;
                        int read;
                        try {
                            read = ((okio.BufferedSource) second).read(buffer);
                        } catch (Throwable e) {
                            io.ktor.client.request.HttpRequestData request = (io.ktor.client.request.HttpRequestData) third;
                            // Only a SocketTimeoutException is rewrapped, through Ktor's factory
                            // with the request from third; any other failure is rethrown
                            // unchanged.
                            throw e instanceof SocketTimeoutException ? HttpTimeoutKt.SocketTimeoutException(request, e) : e;
                        }
                        bytesRead.element = read;
                        return unit;
                    }
                case 2:
                    onCompletion((Throwable) obj);
                    return unit;
                default:
                    onCompletion((Throwable) obj);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave invoke as they are, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable
        // propagates; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
