/*
 * Suspension frame whose resume stores the incoming result through the owner DataStore's
 * updateData and returns what updateData returns.
 */
package app.store;

import androidx.datastore.core.DataStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;

public final class WriteFileContinuation extends ContinuationImpl {
    public Object input;
    public int labelBits;
    public final DataStore owner;
    public File file;
    public DataStore store;
    public FileOutputStream output;
    /**
     * The file and both output streams of a write in progress.
     */
    public FileOutputStream tempOutput;

    public WriteFileContinuation(DataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        // The transform ignores the current data, so the stored value is always the resumed
        // result.
        return owner.updateData((Function2) (data, c) -> result, getCompletion());
    }
}
