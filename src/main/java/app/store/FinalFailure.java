/*
 * Holds a non-null Throwable; the constructor rejects null with Kotlin's parameter check.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class FinalFailure {
    public final Throwable cause;

    public FinalFailure(Throwable finalException) {
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.cause = finalException;
    }
}
