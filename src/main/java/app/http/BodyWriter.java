/*
 * Sends an OkHttp request body by streaming a Ktor ByteReadChannel into the sink. Each writeTo
 * calls the provider for a channel and reads it through a blocking InputStream adapter. Once the
 * okio source exists, it is closed on both success and failure. contentLength reports the given
 * length, or -1 when none was given, and contentType is null, so this body adds no Content-Type of
 * its own.
 */
package app.http;

import io.ktor.utils.io.ByteReadChannel;
import java.io.IOException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BodyWriter extends okhttp3.RequestBody {
    public final Function0 bodyProvider;
    public final Long contentLength;

    public BodyWriter(Long l, Function0 function0) {
        this.contentLength = l;
        this.bodyProvider = function0;
    }

    @Override
    public final void writeTo(okio.BufferedSink sink) {
        try {
            try {
                // The provider is invoked on every writeTo, not once at construction, so each
                // write reads whatever channel the provider returns at that moment.
                ByteReadChannel byteChannel = (ByteReadChannel) this.bodyProvider.invoke();
                Intrinsics.checkNotNullParameter(byteChannel, "<this>");
                Throwable failure = null;
                // The blocking adapter turns channel reads into InputStream reads, so writeTo
                // blocks the calling thread until the channel is drained or closed.
                okio.Source source = okio.Okio.source(io.ktor.utils.io.jvm.javaio.BlockingKt.toInputStream(byteChannel, null));
                Long written;
                // If writeAll throws, the source is still closed, and any close error is added as
                // suppressed to the write error; if writing succeeds but close throws, the close
                // error is raised.
                write: {
                    try {
                        written = sink.writeAll(source);
                    } catch (Throwable th) {
                        try {
                            source.close();
                        } catch (Throwable th2) {
                            kotlin.ExceptionsKt.addSuppressed(th, th2);
                        }
                        failure = th;
                        written = null;
                        break write;
                    }
                    try {
                        source.close();
                    } catch (Throwable th) {
                        failure = th;
                    }
                }
                if (failure != null) {
                    throw failure;
                }
                Intrinsics.checkNotNull(written);
                return;
            } catch (IOException e) {
                throw e;
            } catch (Throwable th) {
                throw new NetworkException(th);
            }
        } catch (Throwable thrown) {
            // Anything that escapes the inner handler is rethrown as is through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final long contentLength() {
        Long l = this.contentLength;
        // A null length gives -1, which OkHttp treats as an unknown length.
        return l != null ? l.longValue() : -1L;
    }

    @Override
    public final okhttp3.MediaType contentType() {
        return null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
