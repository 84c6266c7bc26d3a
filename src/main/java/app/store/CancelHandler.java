/*
 * Two-argument callback that takes a queued message and an optional cause and fails the deferred
 * of an ActionState message; other messages are ignored, and every call returns Unit.
 */
package app.store;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableDeferred;

import java.util.concurrent.CancellationException;

public final class CancelHandler extends Lambda implements Function2 {
    /**
     * Shared instance; arity 2 matches the two parameters invoke takes.
     */
    public static final CancelHandler instance = new CancelHandler(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object msg = obj;
        Throwable th = (Throwable) obj2;
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (msg instanceof ActionState) {
            ActionState actionState = (ActionState) msg;
            if (th == null) {
                // A null cause is replaced, so the deferred is still completed exceptionally.
                th = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            CompletableDeferred deferred = actionState.scope;
            // Throws NullPointerException here when scope is null.
            deferred.getClass();
            deferred.completeExceptionally(th);
        }
        return Unit.INSTANCE;
    }

    public CancelHandler(int arity) {
        super(arity);
    }
}
