/*
 * IOException wrapper that BodyWriter throws for non-I/O failures while writing a request body.
 */
package app.http;

import java.io.IOException;

public final class NetworkException extends IOException {
    public NetworkException(Throwable th) {
        super(th);
    }
}
