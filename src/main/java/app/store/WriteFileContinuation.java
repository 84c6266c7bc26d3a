package app.store;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.FileOutputStream;

public final class WriteFileContinuation extends ContinuationImpl {
    public Object input;
    public int labelBits;
    public final FileDataStore owner;
    public File file;
    public FileDataStore store;
    public FileOutputStream output;
    /**
     * The file and both output streams live in this frame, so writeFile resumes with the same open
     * handles rather than reopening.
     */
    public FileOutputStream tempOutput;

    public WriteFileContinuation(FileDataStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.writeFile(null, this);
    }
}
