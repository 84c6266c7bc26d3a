/*
 * HttpClientCall subclass that only binds a client and adds no behaviour.
 */
package response;

import io.ktor.client.HttpClient;

import io.ktor.client.call.HttpClientCall;

public final class HttpCallImpl extends HttpClientCall {

    public HttpCallImpl(HttpClient client) {
        super(client);
    }

}
