package app.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * DEFAULT passes 0 to Lambda, matching Function0's arity. Every invoke builds a new OkHttpClient.
 */
public final class DefaultClientFactory extends Lambda implements Function0 {
    public static final DefaultClientFactory DEFAULT = new DefaultClientFactory(0);

    public DefaultClientFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new okhttp3.OkHttpClient.Builder().build();
    }
}
