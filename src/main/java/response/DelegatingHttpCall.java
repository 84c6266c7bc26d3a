/*
 * HttpResponse that takes its call and body channel from the constructor. It reports headers,
 * status, protocol version and request and response times by asking an origin response on each
 * call. The coroutine context, by contrast, is read from the origin once at construction and
 * cached, so later calls return that captured value.
 */
package response;

import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;

import kotlin.coroutines.CoroutineContext;

import io.ktor.client.call.HttpClientCall;
import io.ktor.utils.io.ByteReadChannel;

import io.ktor.client.statement.HttpResponse;

public final class DelegatingHttpCall extends HttpResponse {

    public final HttpClientCall call;

    public final ByteReadChannel content;

    public final CoroutineContext coroutineContext;

    public final HttpResponse origin;

    /**
     * The call parameter is narrowed to HttpCallImpl, though the field accepts any HttpClientCall.
     */
    public DelegatingHttpCall(HttpCallImpl call, ByteReadChannel content, HttpResponse origin) {
        this.call = call;
        this.content = content;
        this.origin = origin;
        // origin is dereferenced here, so it must be non-null; call and content are stored without
        // checks.
        this.coroutineContext = origin.getCoroutineContext();
    }

    @Override
    public final Headers getHeaders() {
        return this.origin.getHeaders();
    }

    @Override
    public final HttpClientCall getCall() {
        return this.call;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final ByteReadChannel getContent() {
        return this.content;
    }

    @Override
    public final io.ktor.util.date.GMTDate getRequestTime() {
        return this.origin.getRequestTime();
    }

    @Override
    public final io.ktor.util.date.GMTDate getResponseTime() {
        return this.origin.getResponseTime();
    }

    @Override
    public final HttpStatusCode getStatus() {
        return this.origin.getStatus();
    }

    @Override
    public final HttpProtocolVersion getVersion() {
        return this.origin.getVersion();
    }
}
