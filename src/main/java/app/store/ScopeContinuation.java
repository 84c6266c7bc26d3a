/*
 * Suspension frame tied to DataMigrationInitializer's companion; each resume passes this frame and
 * the result to MigrationCleanUps.resume and returns whatever that returns.
 */
package app.store;

import androidx.datastore.core.DataMigrationInitializer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

public final class ScopeContinuation extends ContinuationImpl {
    public Object input;
    public Iterator iterator;
    public int labelBits;
    public final DataMigrationInitializer.Companion owner;
    public Serializable stream;

    public ScopeContinuation(DataMigrationInitializer.Companion owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Only the top bit is set, so the lower bits of labelBits are kept for MigrationCleanUps
        // to read.
        this.labelBits |= Integer.MIN_VALUE;
        // The library's runMigrations is private; the resume carries on its clean-ups from this frame.
        return MigrationCleanUps.resume(this, result);
    }
}
