/*
 * OutputStream that passes writes and flushes to a FileOutputStream but ignores close.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileOutput extends OutputStream {
    public final FileOutputStream output;

    public FileOutput(FileOutputStream output) {
        this.output = output;
    }

    /**
     * Closing does nothing, so output stays open; only a direct close of that field closes the
     * file.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        this.output.flush();
    }

    @Override
    public final void write(int b) throws IOException {
        this.output.write(b);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        this.output.write(b);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        // offset and length are checked by the FileOutputStream, not here.
        this.output.write(bytes, offset, length);
    }
}
