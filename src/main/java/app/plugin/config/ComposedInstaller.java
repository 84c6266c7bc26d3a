/*
 * Chains two configuration callbacks into one callback that runs the first and then the second on
 * the same receiver, returning Unit. The variant chosen at construction sets the receiver type: 0
 * casts to HttpClientEngineConfig, 1 leaves it as Object and allows a null first function, and any
 * other value casts to OkHttpClient.Builder. A receiver of the wrong type throws
 * ClassCastException.
 */
package app.plugin.config;

import okhttp3.OkHttpClient;

import io.ktor.client.engine.HttpClientEngineConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ComposedInstaller extends Lambda implements Function1 {
    /**
     * Selects the receiver cast in invoke; ModuleRegistry passes 0 from addInstaller and 1 from
     * register.
     */
    public final int variant;
    public final Function1 first;
    public final Function1 second;

    public ComposedInstaller(Function1 first, Function1 second, int variant) {
        super(1);
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Function1 secondFunction = this.second;
        Function1 firstFunction = this.first;
        switch (variant) {
            case 0:
                HttpClientEngineConfig engineConfig = (HttpClientEngineConfig) obj;
                Intrinsics.checkNotNullParameter(engineConfig, "$this$null");
                // First always runs before second, so anything second sets is applied after what
                // first set.
                firstFunction.invoke(engineConfig);
                secondFunction.invoke(engineConfig);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(obj, "$this$null");
                // There is no first function when nothing was configured before.
                if (firstFunction != null) {
                    firstFunction.invoke(obj);
                }
                secondFunction.invoke(obj);
                return unit;
            // Any variant other than 0 and 1 treats the receiver as an OkHttpClient.Builder.
            default:
                OkHttpClient.Builder builder = (OkHttpClient.Builder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$null");
                firstFunction.invoke(builder);
                secondFunction.invoke(builder);
                return unit;
        }
    }
}
