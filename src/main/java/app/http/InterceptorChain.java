package app.http;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.Interceptor;
import app.plugin.config.ComposedInstaller;
import app.store.ConfigHandler;

public final class InterceptorChain extends io.ktor.client.engine.HttpClientEngineConfig {
    public Lambda pending = RequestConfigurator.CONFIGURE_HEADERS;

    public final void addInterceptor(Interceptor interceptor) {
        // pending starts as the default builder set-up. Each call wraps the previous pending in a new
        // ComposedInstaller, so earlier interceptors are kept.
        pending = new ComposedInstaller((Function1) pending, new ConfigHandler(interceptor, 11), 2);
    }
}
