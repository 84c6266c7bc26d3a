/*
 * Reads US-ASCII lines from a file stream through an 8192-byte buffer, where position and end
 * bound the unread bytes. readLine returns the text up to the next LF, with a CR just before it
 * cut off. A line that runs past the buffer is gathered in a LineBuffer over repeated fills. Both
 * readLine and close lock on the input stream, and after close the buffer is null, so readLine
 * throws IOException.
 */
package app.diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Objects;

public final class LineReader implements Closeable {

    public final Charset charset;

    public final InputStream input;

    public byte[] buffer;

    public int position;

    public int end;

    public LineReader(FileInputStream inputStream, Charset charset) {
        Objects.requireNonNull(charset);
        if (charset.equals(java.nio.charset.StandardCharsets.US_ASCII)) {
            this.input = inputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.input) {
            byte[] bytes = this.buffer;
            if (bytes == null) {
                throw new IOException("LineReader is closed");
            }
            // Both fields start at 0, so the first call fills the buffer; a fill that reaches end
            // of stream throws EOFException instead of returning null.
            if (this.position >= this.end) {
                fillBuffer();
            }
            for (int index = this.position; index != this.end; index++) {
                if (this.buffer[index] == 10) {
                    int start = this.position;
                    // A CR is cut only when it sits in this buffer right before the LF: "ab\r\n"
                    // at position 0 puts LF at index 3 and gives length 3 - 1 - 0 = 2, so "ab".
                    String line = new String(this.buffer, start, (index == start || this.buffer[index + (-1)] != 13) ? index - start : (index - 1) - start, this.charset.name());
                    this.position = index + 1;
                    return line;
                }
            }
            // The LineBuffer starts with room for the leftover bytes plus 80, and grows as further
            // fills are appended.
            LineBuffer out = new LineBuffer(this, (this.end - this.position) + 80);
            while (true) {
                out.write(this.buffer, this.position, this.end - this.position);
                // Marks the buffer as empty while it is refilled
                this.end = -1;
                fillBuffer();
                for (int index = this.position; index != this.end; index++) {
                    if (this.buffer[index] == 10) {
                        if (index != this.position) {
                            out.write(this.buffer, this.position, index - this.position);
                        }
                        this.position = index + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.input) {
            if (this.buffer != null) {
                this.buffer = null;
                this.input.close();
            }
        }
    }

    private void fillBuffer() throws IOException {
        InputStream inputStream = this.input;
        byte[] bytes = this.buffer;
        int read = inputStream.read(bytes, 0, bytes.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.position = 0;
        this.end = read;
    }
}
