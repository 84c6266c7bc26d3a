/*
 * Collects the bytes of a line that spans more than one LineReader buffer fill, and decodes them
 * with that reader's charset.
 */
package app.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {

    public final LineReader reader;

    public LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public final String toString() {
        // A CR that ended one fill and was followed by LF in the next lands here, and this cut
        // removes it.
        int length = this.count;
        // Drops a trailing carriage return
        if (length > 0) {
            byte[] bytes = this.buf;
            if (bytes[length - 1] == 13) {
                length--;
            }
        }
        try {
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
