/*
 * Function1 whose behaviour is chosen by variant. Variant 0 adjusts the OkHttpClient.Builder
 * passed in, and any other value only null-checks an OkHttpClient and returns Unit.
 * CONFIGURE_HEADERS is the shared variant 0 instance and IGNORE_RESPONSE the variant 1 instance.
 */
package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestConfigurator extends Lambda implements Function1 {
    public final int variant;

    public static final RequestConfigurator CONFIGURE_HEADERS = new RequestConfigurator(0);
    public static final RequestConfigurator IGNORE_RESPONSE = new RequestConfigurator(1);

    public RequestConfigurator(int variant) {
        super(1);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.variant) {
            case 0:
                // For variant 0 the receiver must be an OkHttpClient.Builder; any other type fails
                // with ClassCastException.
                okhttp3.OkHttpClient.Builder clientBuilder = (okhttp3.OkHttpClient.Builder) receiver;
                Intrinsics.checkNotNullParameter(clientBuilder, "$this$null");
                // Turns redirects and SSL redirects off and connection retry on for the builder that is passed in.
                clientBuilder.followRedirects(false);
                clientBuilder.followSslRedirects(false);
                clientBuilder.retryOnConnectionFailure(true);
                return Unit.INSTANCE;
            // Variant 1 and any other non-zero value take this branch and leave the client
            // unchanged.
            default:
                Intrinsics.checkNotNullParameter((okhttp3.OkHttpClient) receiver, "it");
                return Unit.INSTANCE;
        }
    }
}
