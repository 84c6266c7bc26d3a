package app.http;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import listener.ItemListener;
import app.plugin.config.ComposedInstaller;
import app.store.ConfigHandler;

public final class InterceptorChain extends qe.h_2 {
    public Lambda pending;

    public final void addInterceptor(ItemListener interceptor) {
        // pending is null before the first call. Each call wraps the previous pending in a new
        // ComposedInstaller, so earlier interceptors are kept.
        pending = new ComposedInstaller((Function1) pending, new ConfigHandler(interceptor, 11), 2);
    }
}
